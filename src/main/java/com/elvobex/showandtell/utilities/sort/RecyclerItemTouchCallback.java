/*
 * Turns long-press drags in a RecyclerView into move reports. Each time a dragged row passes over
 * another, onMove hands both adapter positions to the RecyclerItemTouch receiver. Swiping is
 * turned off, so onSwiped is never reached through a swipe.
 */
package com.elvobex.showandtell.utilities.sort;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchCallback extends ItemTouchHelper.Callback {

  RecyclerItemTouch recyclerItemTouch;

  public RecyclerItemTouchCallback(final RecyclerItemTouch recyclerItemTouch){
    this.recyclerItemTouch = recyclerItemTouch;
  }

  /**
   * The flags come from ACTION_STATE_DRAG only, so no swipe direction is ever enabled.
   */
  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    // Dragging is allowed in all four directions
    return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
    // The old position is the dragged row's and the new one is the row it passed over, both read
    // before anything is moved.
    recyclerItemTouch.itemTouchOnMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    // Returning true tells ItemTouchHelper the move was accepted, so it goes on dragging from the
    // target's position.
    return true;
  }

  @Override
  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    // No Implementation has been added
  }
}
