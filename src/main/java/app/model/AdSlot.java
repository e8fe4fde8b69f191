/*
 * Holds ten text fields set once through the constructor. handleAction shows the privacy policy in
 * its own dialog and formats eight of the fields into the about dialog.
 */
package app.model;

/**
 * The app's "about" details from the remote config.
 */
public class AdSlot {
    public String appName;
    public String appLogo;
    public String appDescription;
    public String appVersion;
    public String appAuthor;
    public String appContact;
    public String appEmail;
    public String appWebsite;
    public String appPrivacyPolicy;
    public String appDevelopedBy;

    /**
     * Arguments follow the field order, with appDescription third, before appVersion.
     */
    public AdSlot(String appName, String appLogo, String appDescription, String appVersion, String appAuthor,
                  String appContact, String appEmail, String appWebsite, String appPrivacyPolicy, String appDevelopedBy) {
        this.appName = appName;
        this.appLogo = appLogo;
        this.appDescription = appDescription;
        this.appVersion = appVersion;
        this.appAuthor = appAuthor;
        this.appContact = appContact;
        this.appEmail = appEmail;
        this.appWebsite = appWebsite;
        this.appPrivacyPolicy = appPrivacyPolicy;
        this.appDevelopedBy = appDevelopedBy;
    }
}
