// Stand-in for NoPaginate's NoPaginate (ru.alexbykov.nopaginate, not served by any registry).
package ru.alexbykov.nopaginate.paginate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.item.ErrorItem;
import ru.alexbykov.nopaginate.item.LoadingItem;

/**
 * Paging for a RecyclerView with a LinearLayoutManager. Once built, and after each scroll or
 * layout, it asks the listener for more when the last visible row is within the threshold of the
 * end of the list (an empty list asks for its first page), unless a page is loading, the error row
 * shows or there are no more items. The list's adapter is wrapped so that one loading or error row
 * can follow the items; unbind() puts the adapter back.
 */
public final class NoPaginate {
    private static final int LOADING_TYPE = Integer.MIN_VALUE + 101;
    private static final int ERROR_TYPE = Integer.MIN_VALUE + 102;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final FooterAdapter footerAdapter;
    private final OnLoadMoreListener onLoadMoreListener;
    private final int threshold;
    private final LoadingItem loadingItem;
    private final ErrorItem errorItem;
    private boolean loading;
    private boolean error;
    private boolean noMoreItems;

    private final Runnable check = this::checkLoadMore;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            rv.removeCallbacks(check);
            rv.post(check);
        }
    };

    @SuppressWarnings("unchecked")
    private NoPaginate(Builder builder) {
        recyclerView = builder.recyclerView;
        adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recyclerView.getAdapter();
        onLoadMoreListener = builder.onLoadMoreListener;
        threshold = builder.threshold;
        loadingItem = builder.loadingItem;
        errorItem = builder.errorItem;
        footerAdapter = new FooterAdapter();
        recyclerView.setAdapter(footerAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.post(check);
    }

    /** Starts a builder for a list whose adapter is already set. */
    public static Builder with(RecyclerView recyclerView) {
        return new Builder(recyclerView);
    }

    /** Shows or hides the loading row; showing it hides the error row. */
    public void showLoading(boolean show) {
        setFooter(show, show ? false : error);
    }

    /** Shows or hides the error row; showing it hides the loading row. */
    public void showError(boolean show) {
        setFooter(show ? false : loading, show);
    }

    /** With true, the listener is not asked for more until this is set back to false. */
    public void setNoMoreItems(boolean noMoreItems) {
        this.noMoreItems = noMoreItems;
        if (!noMoreItems) recyclerView.post(check);
    }

    /** Stops paging and gives the list back its own adapter. */
    public void unbind() {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeCallbacks(check);
        if (recyclerView.getAdapter() == footerAdapter) recyclerView.setAdapter(adapter);
        footerAdapter.release();
    }

    private void setFooter(boolean newLoading, boolean newError) {
        boolean had = loading || error, has = newLoading || newError;
        boolean changedType = had && has && loading != newLoading;
        loading = newLoading;
        error = newError;
        int position = adapter.getItemCount();
        if (had && !has) footerAdapter.notifyItemRemoved(position);
        else if (!had && has) footerAdapter.notifyItemInserted(position);
        else if (changedType) footerAdapter.notifyItemChanged(position);
    }

    private void checkLoadMore() {
        if (loading || error || noMoreItems || onLoadMoreListener == null) return;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - threshold) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /** The list's own items followed by the loading or error row while one shows. */
    private final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.AdapterDataObserver forward = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                for (int i = 0; i < count; i++) notifyItemMoved(from + i, to + i);
            }
        };

        FooterAdapter() {
            adapter.registerAdapterDataObserver(forward);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(forward);
        }

        private boolean isFooter(int position) {
            return position == adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + (loading || error ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooter(position)) return loading ? LOADING_TYPE : ERROR_TYPE;
            return adapter.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == LOADING_TYPE) return loadingItem.onCreateViewHolder(parent, viewType);
            if (viewType == ERROR_TYPE) return errorItem.onCreateViewHolder(parent, viewType);
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (!isFooter(position)) {
                adapter.onBindViewHolder(holder, position);
            } else if (loading) {
                loadingItem.onBindViewHolder(holder, position);
            } else {
                errorItem.onBindViewHolder(holder, position, () -> {
                    showError(false);
                    if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isFooter(position)) onBindViewHolder(holder, position);
            else adapter.onBindViewHolder(holder, position, payloads);
        }
    }

    /** Collects the listener, threshold and rows, then build() starts paging. */
    public static final class Builder {
        private final RecyclerView recyclerView;
        private OnLoadMoreListener onLoadMoreListener;
        private int threshold = 1;
        private LoadingItem loadingItem;
        private ErrorItem errorItem;

        private Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener;
            return this;
        }

        /** How many rows before the end the next page is asked for. */
        public Builder setLoadingTriggerThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setCustomLoadingItem(LoadingItem loadingItem) {
            this.loadingItem = loadingItem;
            return this;
        }

        public Builder setCustomErrorItem(ErrorItem errorItem) {
            this.errorItem = errorItem;
            return this;
        }

        public NoPaginate build() {
            return new NoPaginate(this);
        }
    }
}
