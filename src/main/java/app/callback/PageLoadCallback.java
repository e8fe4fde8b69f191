/*
 * AdPreferences.openItem calls loadPage with each click, then onComplete.
 */
package app.callback;

public interface PageLoadCallback {
    void loadPage(int position, String location);

    void onComplete();
}
