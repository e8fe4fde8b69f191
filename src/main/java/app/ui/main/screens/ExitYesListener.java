package app.ui.main.screens;

import android.view.View;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.MainActivity;

/**
 * The exit dialog's yes button: finishes the main screen.
 */
public class ExitYesListener implements View.OnClickListener {
    public MainActivity activity;

    public ExitYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
