package com.elvobex.showandtell.views.multichoiceview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for lists whose items can be selected. Subclasses draw the selection in setActive.
 * <p>
 * In single-click mode a tap toggles the tapped item. Otherwise a long click selects the first item
 * and, while anything is selected, taps toggle; with nothing selected a tap runs
 * defaultItemViewClickListener. With a limit set, selecting beyond it is refused. Every change is
 * reported to the Listener with the number of selected items and of all items, and shown on the
 * MultiChoiceToolbar, if one is set.
 */
public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Integer> selectedItemList = new ArrayList<>();
    private boolean isSingleClickMode;
    private boolean isLimitEnabled;
    private int noOfSelectionsCanBeMade;
    private Listener listener;
    private MultiChoiceToolbar multiChoiceToolbar;

    /**
     * Draws the item's view as selected (state true) or not.
     */
    public abstract void setActive(View view, boolean state);

    /**
     * The tap action for an item while nothing is selected and single-click mode is off.
     */
    protected abstract View.OnClickListener defaultItemViewClickListener(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        setActive(holder.itemView, selectedItemList.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSingleClickMode || !selectedItemList.isEmpty()) {
                    toggle(position);
                } else {
                    defaultItemViewClickListener(holder, position).onClick(view);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onLongClickOfItem(holder, position);
                return true;
            }
        });
    }

    /**
     * Outside single-click mode a long click toggles the item, which is how selecting starts.
     */
    protected void onLongClickOfItem(VH holder, int position) {
        if (!isSingleClickMode) {
            toggle(position);
        }
    }

    public void setSingleClickMode(boolean singleClickMode) {
        isSingleClickMode = singleClickMode;
    }

    /**
     * With isLimitEnabled, at most noOfSelections items can be selected at once.
     */
    public void setNoOfSelectionsCanBeMade(boolean isLimitEnabled, int noOfSelections) {
        this.isLimitEnabled = isLimitEnabled;
        this.noOfSelectionsCanBeMade = noOfSelections;
    }

    public void setMultiChoiceSelectionListener(Listener listener) {
        this.listener = listener;
    }

    public void setMultiChoiceToolbar(MultiChoiceToolbar multiChoiceToolbar) {
        this.multiChoiceToolbar = multiChoiceToolbar;
        multiChoiceToolbar.setAdapter(this);
    }

    /**
     * The selected positions in the order they were selected.
     */
    public List<Integer> getSelectedItemList() {
        return new ArrayList<>(selectedItemList);
    }

    /**
     * Selects the item if it is not selected yet; an item already selected stays selected.
     */
    public void selectInitialCategories(int position) {
        if (!selectedItemList.contains(position)) {
            select(position);
        }
    }

    public void deselectAll() {
        selectedItemList.clear();
        notifyDataSetChanged();
        updateToolbar();
        if (listener != null) {
            listener.OnDeselectAll(0, getItemCount());
        }
    }

    /**
     * Clears the selection, as from the toolbar's clear button.
     */
    public void onClearButtonPressed() {
        deselectAll();
    }

    private void toggle(int position) {
        if (selectedItemList.contains(position)) {
            selectedItemList.remove(Integer.valueOf(position));
            notifyItemChanged(position);
            updateToolbar();
            if (listener != null) {
                listener.OnItemDeselected(position, selectedItemList.size(), getItemCount());
            }
        } else {
            select(position);
        }
    }

    private void select(int position) {
        if (isLimitEnabled && selectedItemList.size() >= noOfSelectionsCanBeMade) {
            return;
        }
        selectedItemList.add(position);
        notifyItemChanged(position);
        updateToolbar();
        if (listener != null) {
            listener.OnItemSelected(position, selectedItemList.size(), getItemCount());
        }
    }

    private void updateToolbar() {
        if (multiChoiceToolbar != null) {
            multiChoiceToolbar.updateToolbar(selectedItemList.size());
        }
    }

    /**
     * Hears selection changes. selectionsCount is the number selected after the change and
     * allItemsCount the adapter's item count.
     */
    public interface Listener {
        void OnItemSelected(int position, int selectionsCount, int allItemsCount);

        void OnItemDeselected(int position, int selectionsCount, int allItemsCount);

        void OnSelectAll(int selectionsCount, int allItemsCount);

        void OnDeselectAll(int selectionsCount, int allItemsCount);
    }
}
