// Stand-in for NoPaginate's ErrorItem (ru.alexbykov.nopaginate, not served by any registry).
package ru.alexbykov.nopaginate.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.alexbykov.nopaginate.callback.OnRepeatListener;

/** The row shown at the end of the list after a page failed to load. */
public interface ErrorItem {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position, OnRepeatListener onRepeatListener);
}
