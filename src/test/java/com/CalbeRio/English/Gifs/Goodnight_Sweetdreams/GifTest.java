/*
 * Covers the GIF screens end to end against the stub server: the main grid, its search box and the
 * detail screen that each cell opens. Helpers flatten the grid into cells, read their names and
 * drive a tap through to the details, where they check the title, the loaded image and the share
 * text. search starts from a fresh app launch, so each test runs the whole start before it reaches
 * its screen.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.SearchView;

import app.consent.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class GifTest extends AppHarness {

    /** The grid's cells, row by row. */
    static List<View> cells(View grid) {
        // Rows are walked in order and their cells appended, so an index counts across rows: with
        // two columns, index 2 is the first cell of the second row.
        List<View> cells = new ArrayList<>();
        ViewGroup rows = (ViewGroup) grid;
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add(row.getChildAt(c));
            }
        }
        return cells;
    }

    static List<String> names(View grid) {
        List<String> names = new ArrayList<>();
        for (View cell : cells(grid)) {
            names.add(((TextView) cell.findViewById(R.id.tv_gif_name)).getText().toString());
        }
        return names;
    }

    static String title(Activity activity, int toolbar) {
        return ((Toolbar) activity.findViewById(toolbar)).getTitle().toString();
    }

    /** Taps GIF number i in grid and checks its details: title, image, share. */
    static void openDetails(Activity from, View grid, int i, String name, String colour) {
        cells(grid).get(i).performClick();
        GIFsDetailsActivity details = follow(from, GIFsDetailsActivity.class);
        assertEquals(name, title(details, R.id.toolbar_gif_details));
        ImageView image = details.findViewById(R.id.iv_gif_details);
        // Polls because the image loads in the background; the width check tells the loaded bitmap
        // apart from what the view showed before it.
        waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
        details.findViewById(R.id.button_gif_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the name, a newline and the image URL. For index 1 of the main grid
        // that is "Sweet Dreams Moon", a newline, then the server base plus images/c62828.gif.
        assertEquals(name + "\n" + server.baseUrl() + "images/" + colour + ".gif",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** From the app's start, submits query in the GIF list's search box. */
    static SearchGIFActivity search(String query) {
        MainActivity main = startApp();
        ((SearchView) main.findViewById(R.id.search_gif)).setQuery(query, true);
        SearchGIFActivity search = follow(main, SearchGIFActivity.class);
        assertEquals(query, title(search, R.id.toolbar_wall_by_cat));
        // The progress bar stays visible until the search ends, whether or not anything matched.
        waitFor(() -> search.progressBar.getVisibility() != View.VISIBLE);
        return search;
    }

    static void assertEmpty(SearchGIFActivity search) {
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }

    @Test
    public void gifListOpensDetailsThatShare() {
        MainActivity main = startApp();
        View grid = main.findViewById(R.id.rv_grid);
        waitFor(() -> cells(grid).size() == 5);
        assertEquals(List.of("Good Night Love", "Sweet Dreams Moon", "Good Night Stars",
                "Sweet Dreams Baby", "Good Night Friends"), names(grid));
        openDetails(main, grid, 1, "Sweet Dreams Moon", "c62828");
    }

    @Test
    public void searchShowsMatchesAndOpensTheirDetails() {
        // The lower-case query still matches the three names that start with "Good Night", in grid
        // order.
        SearchGIFActivity search = search("good night");
        assertEquals(List.of("Good Night Love", "Good Night Stars", "Good Night Friends"),
                names(search.recyclerView));
        openDetails(search, search.recyclerView, 2, "Good Night Friends", "00838f");
    }

    @Test
    public void noMatchOrOfflineShowsEmptyView() {
        assertEmpty(search("nightmare"));
        setOnline(false);
        // The screen is built without an intent, so the query it runs comes from pendingQuery.
        AppConfig.pendingQuery = "good";
        SearchGIFActivity offline = Robolectric.buildActivity(SearchGIFActivity.class).setup().get();
        assertEmpty(offline);
        // Offline, the bar is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, offline.progressBar.getVisibility());
    }

    @Test
    public void menuRemoveAdsUnpaidAndFavourites() {
        SearchGIFActivity search = search("love");
        // startServer reset the purchase flag, so removing ads reports a failed purchase.
        shadowOf(search).clickMenuItem(R.id.menu_noads);
        assertEquals(search.getString(R.string.core_purchase_failed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        shadowOf(search).clickMenuItem(R.id.nav_fav);
        assertEquals(FavoriteActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
