/*
 * Lays tabs out horizontally from a list of TabInfo and keeps the inflated cells in tabViews in
 * list order, so one position indexes both. currentItem is the shared state: taps, setCurrentItem
 * and setTabList change or check it, and each change ends in updateTabs, which repaints every
 * cell's selected flag and title colour. setColorId only swaps the colour used for the selected
 * title, then repaints.
 */
package com.evtaza.okoildemo.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: one equal-width cell per tab, its icon above its title. The current tab's title takes
 * the colour given to setColorId (its selected-state colour when it is a selector), the others
 * grey; the cells are marked selected, so selector icons follow too. A tap selects the tab and
 * tells the listener; setCurrentItem only moves the mark.
 */
public class TabChooser extends LinearLayout {

    /**
     * Parallel to the children added in setTabList; updateTabs and setCurrentItem index into it.
     */
    private final List<View> tabViews = new ArrayList<>();
    private TabSelectListener listener;
    private int selectedColor;
    private int normalColor;
    /**
     * Kept across setTabList calls and reset to 0 only when the new list is too short for it.
     */
    private int currentItem = 0;

    public TabChooser(Context context) {
        super(context);
        init();
    }

    public TabChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Both title colours start from resources, until setColorId replaces the selected one.
        normalColor = ContextCompat.getColor(getContext(), R.color.tab_chooser_text_normal);
        selectedColor = ContextCompat.getColor(getContext(), R.color.tab_chooser_text_selected);
    }

    public void setColorId(int colorId) {
        ColorStateList colors = ContextCompat.getColorStateList(getContext(), colorId);
        if (colors != null) {
            // A list without a selected state returns its default colour; if no list is found, the
            // earlier selected colour stays.
            selectedColor = colors.getColorForState(new int[]{android.R.attr.state_selected},
                    colors.getDefaultColor());
        }
        updateTabs();
    }

    public void setTabList(List<TabInfo> tabList) {
        // Rebuilds from scratch, so a second call replaces the tabs instead of appending to them.
        removeAllViews();
        tabViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabList.size(); i++) {
            TabInfo info = tabList.get(i);
            View tab = inflater.inflate(R.layout.item_tab_chooser, this, false);
            ((ImageView) tab.findViewById(R.id.iv_tab_icon)).setImageResource(info.iconResId);
            TextView title = (TextView) tab.findViewById(R.id.tv_tab_title);
            title.setText(info.title);
            // An empty title takes no line, so the icon stays centred.
            title.setVisibility(TextUtils.isEmpty(info.title) ? GONE : VISIBLE);
            // A final copy of the index, so each click listener captures its own position.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each cell an equal share; four tabs each take a quarter.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(tab, lp);
            tabViews.add(tab);
        }
        // currentItem 3 with a new two-tab list becomes 0; with an empty list it also becomes 0,
        // and updateTabs then paints nothing.
        if (currentItem >= tabViews.size()) {
            currentItem = 0;
        }
        updateTabs();
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored and leave the mark where it was; the listener is not
        // told from here.
        if (position < 0 || position >= tabViews.size()) return;
        currentItem = position;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            boolean selected = i == currentItem;
            // The selected flag lets selector drawables inside the cell follow the current tab.
            tab.setSelected(selected);
            ((TextView) tab.findViewById(R.id.tv_tab_title)).setTextColor(selected ? selectedColor : normalColor);
        }
    }
}
