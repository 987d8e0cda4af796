// Stand-in for NoPaginate's OnLoadMoreListener (ru.alexbykov.nopaginate, not served by any registry).
package ru.alexbykov.nopaginate.callback;

/** Asked for the next page when the list nears its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
