package app.callback;

import app.model.GifItem;

import java.util.ArrayList;

/**
 * Receives a loaded list of wallpapers: onLoaded, then onComplete.
 */
public interface GifListCallback {
    void onLoaded(String success, ArrayList<GifItem> items);

    void onComplete();
}
