// Stand-in for BottomSheet's BottomSheet (com.kennyc.bottomsheet, not served by any registry).
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen listing a menu resource's visible items (icon and title)
 * under an optional title. Choosing an item tells the listener and closes the sheet.
 */
public class BottomSheet extends Dialog {
    public static final int DISMISS_CANCELED = -1;
    private BottomSheetListener listener;
    private int dismissEvent = DISMISS_CANCELED;

    private BottomSheet(Context context, int style) {
        super(context, style);
    }

    private void build(CharSequence title, int menuRes, boolean cancelable, BottomSheetListener listener) {
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        Context context = getContext();
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, padding / 2, 0, padding / 2);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setPadding(padding, padding, padding, padding);
            list.addView(titleView);
        }
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                dismissEvent = item.getItemId();
                if (this.listener != null) this.listener.onSheetItemSelected(this, item);
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnShowListener(d -> {
            if (this.listener != null) this.listener.onSheetShown(this);
        });
        setOnDismissListener(d -> {
            if (this.listener != null) this.listener.onSheetDismissed(this, dismissEvent);
        });
    }

    /** Collects the sheet's style, title, menu and listener; show() builds and shows it. */
    public static class Builder {
        private final Context context;
        private final int style;
        private CharSequence title;
        private int menuRes;
        private boolean cancelable = true;
        private BottomSheetListener listener;

        public Builder(Context context, int style) {
            this.context = context;
            this.style = style;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSheet(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, style);
            sheet.build(title, menuRes, cancelable, listener);
            sheet.show();
            return sheet;
        }
    }
}
