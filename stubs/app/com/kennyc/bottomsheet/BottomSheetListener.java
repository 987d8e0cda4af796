// Stand-in for BottomSheet's BottomSheetListener (com.kennyc.bottomsheet, not served by any registry).
package com.kennyc.bottomsheet;

import android.view.MenuItem;

/** Told when the sheet shows, when an item is chosen and when the sheet closes. */
public interface BottomSheetListener {
    void onSheetShown(BottomSheet bottomSheet);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem menuItem);

    /** dismissEvent: the chosen item's id, or BottomSheet.DISMISS_CANCELED when none was chosen. */
    void onSheetDismissed(BottomSheet bottomSheet, int dismissEvent);
}
