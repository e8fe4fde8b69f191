// Stand-in for Material's TabLayout: a row whose child views are the tabs.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A tap on a child selects that tab. The selected tab is marked selected and drawn dark with
 * white text, the others light with dark text. Tab 0 starts selected.
 */
public class TabLayout extends LinearLayout {

    /**
     * Told when another tab is selected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public int selectedPosition = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(position);
                }
            });
        }
        if (getChildCount() > 0) {
            selectTab(0);
        }
    }

    /**
     * Selects the tab and tells the listeners; selecting the selected tab does nothing.
     */
    public void selectTab(int position) {
        if (position == selectedPosition || position < 0 || position >= getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setBackgroundColor(selected ? Color.rgb(0x30, 0x3F, 0x9F) : Color.rgb(0xE8, 0xEA, 0xF6));
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(selected ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21));
            }
        }
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(position);
        }
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    /**
     * Page listener that selects the page's tab.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.selectTab(position);
        }
    }

    /**
     * Tab listener that shows the tab's page.
     */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        public final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(int position) {
            viewPager.setCurrentItem(position);
        }
    }
}
