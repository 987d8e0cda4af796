/*
 * Routes the context-menu cut, copy and paste actions of a text field to a single listener set
 * through setOnCutCopyPasteListener. Both paste variants map to onPaste. Other menu ids reach no
 * callback, and without a listener nothing is reported.
 */
package com.elvobex.showandtell.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports cut, copy and paste from its context menu to an
 * {@link OnCutCopyPasteListener}, after the text has been changed.
 */
public class CutCopyPasteEditText extends AppCompatEditText {

    private OnCutCopyPasteListener mOnCutCopyPasteListener;

    public CutCopyPasteEditText(Context context) {
        super(context);
    }

    public CutCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutCopyPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        mOnCutCopyPasteListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass handles the item first and its result is returned as is, so adding a
        // listener never changes what the menu does.
        boolean consumed = super.onTextContextMenuItem(id);
        if (mOnCutCopyPasteListener != null) {
            switch (id) {
                case android.R.id.cut:
                    mOnCutCopyPasteListener.onCut();
                    break;
                case android.R.id.copy:
                    mOnCutCopyPasteListener.onCopy();
                    break;
                case android.R.id.paste:
                // Paste as plain text lands in onPaste too, so callers cannot tell the two apart.
                case android.R.id.pasteAsPlainText:
                    mOnCutCopyPasteListener.onPaste();
                    break;
            }
        }
        return consumed;
    }

    public interface OnCutCopyPasteListener {
        void onCut();

        void onCopy();

        void onPaste();
    }
}
