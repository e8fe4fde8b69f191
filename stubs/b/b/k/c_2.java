// Stand-in for ActionBarDrawerToggle (obfuscated b.b.k.c): the toolbar's drawer button.
package b.b.k;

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
public class c_2 implements DrawerLayout.DrawerListener {
    /** The toolbar's navigation button. */
    public ToolbarDelegate a;
    public DrawerLayout b;
    /** The three-bar icon. */
    public Drawable c;
    /** Slide position of the drawer: 0 closed, 1 open. */
    public float d;
    /** Whether the icon is shown. */
    public boolean e = true;
    /** Description while closed ("open drawer") and while open ("close drawer"). */
    public int f;
    public int g;
    /** Whether the missing-icon warning was logged. */
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.a = new ToolbarDelegate(toolbar);
        this.b = drawer;
        this.f = openRes;
        this.g = closeRes;
        this.c = menuIcon(activity);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (b.n(GravityCompat.START)) {
                    b.b(GravityCompat.START);
                } else {
                    b.openDrawer(GravityCompat.START);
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
    public void e(float slideOffset) {
        d = Math.min(1f, Math.max(0f, slideOffset));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        if (e) {
            a.a(c, g);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        if (e) {
            a.a(c, f);
        }
    }

    /**
     * The toolbar's navigation button.
     */
    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /**
         * Whether the navigation icon can show: a toolbar always has room for it.
         */
        public boolean b() {
            return true;
        }

        /**
         * Sets the navigation icon and its content description.
         */
        public void a(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
