// Stand-in for the maker's bottom bar library's SpaceOnClickListener (com.elvobex.spacenavigation is not served by any registry).
package com.elvobex.spacenavigation;

public interface SpaceOnClickListener {

    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
