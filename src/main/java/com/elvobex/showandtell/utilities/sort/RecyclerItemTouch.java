/*
 * Receives a dragged list item's old and new adapter positions.
 */
package com.elvobex.showandtell.utilities.sort;

public interface RecyclerItemTouch {
  void itemTouchOnMove(int oldPosition, int newPostion);
}
