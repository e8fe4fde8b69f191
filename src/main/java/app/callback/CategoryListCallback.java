package app.callback;

import app.model.Category;

import java.util.ArrayList;

/**
 * Receives a loaded list of GIFs or categories: onLoaded, then onComplete.
 */
public interface CategoryListCallback {
    void onLoaded(String success, ArrayList<Category> items);

    void onComplete();
}
