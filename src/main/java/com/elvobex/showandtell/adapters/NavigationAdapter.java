/*
 * Turns the caller's list of EachNavigationItem into list rows: getCount and getItem read that
 * list directly, and getView fills one row per position from the matching item.
 */
package com.elvobex.showandtell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.EachNavigationItem;

import java.util.List;

/**
 * Rows of the navigation drawer list, each an icon and a title.
 */
public class NavigationAdapter extends BaseAdapter {

    private Context context;
    private List<EachNavigationItem> navItems;

    public NavigationAdapter(Context context, List<EachNavigationItem> navItems) {
        this.context = context;
        // The list is kept by reference, so later changes to it alter what getCount and getItem
        // return.
        this.navItems = navItems;
    }

    @Override
    public int getCount() {
        return navItems.size();
    }

    @Override
    public EachNavigationItem getItem(int position) {
        return navItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id means ids follow the list order, not the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and overwritten; inflating with parent but false applies the
        // parent's layout params without adding the row to it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.each_navigation_item, parent, false);
        EachNavigationItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.navItemIcon)).setImageResource(item.getIcon());
        ((TextView) view.findViewById(R.id.navItemTitle)).setText(item.getTitle());
        return view;
    }
}
