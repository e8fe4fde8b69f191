package app.ui.main.screens;

import android.app.Dialog;
import android.view.View;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.MainActivity;

/**
 * The exit dialog's no button: dismisses the dialog and stays on the main screen.
 */
public class ExitNoListener implements View.OnClickListener {
    public MainActivity activity;
    public Dialog dialog;

    public ExitNoListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
