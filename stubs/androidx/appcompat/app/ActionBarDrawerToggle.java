// Stand-in for ActionBarDrawerToggle: the toolbar's drawer button.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Puts a three-bar icon on the toolbar's navigation button; a tap opens the drawer when closed
 * and closes it otherwise. As a drawer listener it keeps the button's description in step.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The toolbar's navigation button. */
    public ToolbarCompatDelegate mActivityImpl;
    public DrawerLayout mDrawerLayout;
    /** The three-bar icon. */
    public Drawable mSlider;
    /** Slide position of the drawer: 0 closed, 1 open. */
    public float mPosition;
    /** Whether the icon is shown. */
    public boolean mDrawerIndicatorEnabled = true;
    /** Description while closed ("open drawer") and while open ("close drawer"). */
    public int mOpenDrawerContentDescRes;
    public int mCloseDrawerContentDescRes;
    /** Whether the missing-icon warning was logged. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.mActivityImpl = new ToolbarCompatDelegate(toolbar);
        this.mDrawerLayout = drawer;
        this.mOpenDrawerContentDescRes = openRes;
        this.mCloseDrawerContentDescRes = closeRes;
        this.mSlider = menuIcon(activity);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /**
     * Three white bars, 24dp square (the toolbars are dark with white titles).
     */
    private static Drawable menuIcon(Activity activity) {
        Path path = new Path();
        path.addRect(3, 6, 21, 8, Path.Direction.CW);
        path.addRect(3, 11, 21, 13, Path.Direction.CW);
        path.addRect(3, 16, 21, 18, Path.Direction.CW);
        ShapeDrawable icon = new ShapeDrawable(new PathShape(path, 24, 24));
        icon.getPaint().setColor(Color.WHITE);
        int size = (int) (24 * activity.getResources().getDisplayMetrics().density);
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(size);
        return icon;
    }

    /**
     * Records the drawer's slide position (clamped to 0..1).
     */
    public void setPosition(float slideOffset) {
        mPosition = Math.min(1f, Math.max(0f, slideOffset));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        if (mDrawerIndicatorEnabled) {
            mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        if (mDrawerIndicatorEnabled) {
            mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
        }
    }

    /**
     * The toolbar's navigation button.
     */
    public static class ToolbarCompatDelegate {
        public final Toolbar toolbar;

        public ToolbarCompatDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /**
         * Whether the navigation icon can show: a toolbar always has room for it.
         */
        public boolean isNavigationVisible() {
            return true;
        }

        /**
         * Sets the navigation icon and its content description.
         */
        public void setActionBarUpIndicator(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
