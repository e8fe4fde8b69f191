// Stand-in for Material's NavigationView: lists the items of its app:menu as clickable rows.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A scrolling column with one 48dp row per menu item (a sub-menu's title becomes a grey header
 * above its items). Rows follow MenuItem.isVisible(), also for items hidden after getMenu().
 */
public class NavigationView extends FrameLayout {

    /**
     * Told which item was tapped; true when handled.
     */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final Menu menu;
    public OnNavigationItemSelectedListener listener;
    /** The rows, and the menu item of each row at the same index. */
    public final ArrayList<TextView> rows = new ArrayList<>();
    public final ArrayList<MenuItem> rowItems = new ArrayList<>();
    private final LinearLayout list;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Taps on the drawer must not reach the content below it.
        setClickable(true);
        menu = new PopupMenu(context, this).getMenu();
        int menuAttr = getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (menuAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
            int menuRes = a.getResourceId(0, 0);
            a.recycle();
            if (menuRes != 0) {
                new MenuInflater(context).inflate(menuRes, menu);
            }
        }
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addRows(menu);
    }

    private void addRows(Menu items) {
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), 0, dp(16), 0);
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
            rows.add(row);
            rowItems.add(item);
            if (item.hasSubMenu()) {
                row.setTextColor(Color.GRAY);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                addRows(item.getSubMenu());
            } else {
                row.setTextColor(Color.rgb(0x21, 0x21, 0x21));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onNavigationItemSelected(item);
                        }
                    }
                });
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows exactly the rows whose items are visible.
     */
    private void syncRows() {
        for (int i = 0; i < rows.size(); i++) {
            int visibility = rowItems.get(i).isVisible() ? View.VISIBLE : View.GONE;
            if (rows.get(i).getVisibility() != visibility) {
                rows.get(i).setVisibility(visibility);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        syncRows();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        syncRows();
        // Unless the layout fixes the width, the drawer is at most 280dp wide.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            int width = widthMode == MeasureSpec.UNSPECIFIED
                    ? dp(280) : Math.min(dp(280), MeasureSpec.getSize(widthMeasureSpec));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
