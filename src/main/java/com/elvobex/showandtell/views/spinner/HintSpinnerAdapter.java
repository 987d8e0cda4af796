/*
 * Serves both the closed spinner and its drop-down rows from one bind routine. The hint sits at
 * position 0 in grey, and the real items follow in black.
 */
package com.elvobex.showandtell.views.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvobex.showandtell.R;

import java.util.Arrays;
import java.util.List;

/**
 * Spinner adapter with a grey hint row at position 0 and the items after it, so item i sits at
 * position i + 1. Each item shows its toString().
 */
public class HintSpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<?> items;
    private final String hint;

    public HintSpinnerAdapter(Context context, List<?> items, String hint) {
        mContext = context;
        this.items = items;
        this.hint = hint;
    }

    public HintSpinnerAdapter(Context context, Object[] items, String hint) {
        this(context, Arrays.asList(items), hint);
    }

    @Override
    public int getCount() {
        // One extra row for the hint, so an empty item list still gives a count of 1: the hint
        // alone.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? hint : items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the hint row has id 0 and item i has id i + 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled row is reused as is, with only its text and colour rewritten. Both platform
        // layouts inflate a TextView, which is what this cast relies on.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(layout, parent, false));
        // String.valueOf shows a null item as the text "null" rather than failing.
        row.setText(String.valueOf(getItem(position)));
        // The colour is set on every bind because a row that once showed the hint may be recycled
        // for an item.
        row.setTextColor(ContextCompat.getColor(mContext, position == 0 ? R.color.darker_gray : R.color.black));
        return row;
    }
}
