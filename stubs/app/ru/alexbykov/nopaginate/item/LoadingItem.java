// Stand-in for NoPaginate's LoadingItem (ru.alexbykov.nopaginate, not served by any registry).
package ru.alexbykov.nopaginate.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The row shown at the end of the list while a page loads. */
public interface LoadingItem {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
