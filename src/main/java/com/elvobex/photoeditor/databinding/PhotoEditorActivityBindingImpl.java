/*
 * Concrete binding for the photo editor layout: it finds every view once, fills the parent's
 * fields, and keeps a dirty-flag state that the data binding library drives. sViewsWithIds gives
 * each view id a slot. mapBindings fills a 23-element array whose slot 0 is the root, and the
 * private constructor casts each slot into the matching parameter. No variable or observable field
 * is bound, so a rebind only clears mDirtyFlags and changes no view.
 */
package com.elvobex.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvobex.photoeditor.R;

public class PhotoEditorActivityBindingImpl extends PhotoEditorActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts to map.
        sIncludes = null;
        // Slot per view id; each slot must stay below the 23 passed to mapBindings and match a
        // cast in the private constructor. For example, R.id.drawing_view maps to 4, which becomes
        // (BrushDrawingView) bindings[4] and then the drawingView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.parent_image_rl, 2);
        sViewsWithIds.put(R.id.photo_edit_iv, 3);
        sViewsWithIds.put(R.id.drawing_view, 4);
        sViewsWithIds.put(R.id.done_drawing_tv, 5);
        sViewsWithIds.put(R.id.erase_drawing_tv, 6);
        sViewsWithIds.put(R.id.drawing_view_color_picker_recycler_view, 7);
        sViewsWithIds.put(R.id.top_parent_rl, 8);
        sViewsWithIds.put(R.id.close_tv, 9);
        sViewsWithIds.put(R.id.cropBtn, 10);
        sViewsWithIds.put(R.id.add_text_tv, 11);
        sViewsWithIds.put(R.id.add_pencil_tv, 12);
        sViewsWithIds.put(R.id.add_image_emoji_tv, 13);
        sViewsWithIds.put(R.id.bottom_parent_rl, 14);
        sViewsWithIds.put(R.id.clear_all_tv, 15);
        sViewsWithIds.put(R.id.undo_tv, 16);
        sViewsWithIds.put(R.id.save_tv, 17);
        sViewsWithIds.put(R.id.delete_rl, 18);
        sViewsWithIds.put(R.id.delete_tv, 19);
        sViewsWithIds.put(R.id.image_emoji_bottom_sheet, 20);
        sViewsWithIds.put(R.id.image_emoji_indicator, 21);
        sViewsWithIds.put(R.id.image_emoji_view_pager, 22);
    }

    public PhotoEditorActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root in slot 0 plus the 22 mapped ids. The array is built before this(...) so
        // the private constructor can pass its entries to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private PhotoEditorActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing observable is tracked. bindings[0] is the root and
        // becomes parent. A cast throws ClassCastException if a view's type in the layout changes
        // without this list changing too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (com.elvobex.photoeditorsdk.BrushDrawingView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[17]
            , (com.elvobex.photoeditor.widget.SlidingUpPanelLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[16]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.parent.setTag(null);
        setRootTag(root);
        // Requests a first rebind and lowers mDirtyFlags from its all-ones start value to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock: here, in hasPendingBindings and in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable calls in, and returning false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: there are no expressions to evaluate, so
            // views stay as they are and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
