package app.consent;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The close button of the start-up error dialog: dismisses it and finishes the screen.
 */
public class DialogCloseListener implements DialogInterface.OnClickListener {
    public AdPreferences prefs;

    public DialogCloseListener(AdPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) prefs.context).finish();
    }
}
