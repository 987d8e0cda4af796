/*
 * Declares typed, non-null references to the views of the photo editor layout, plus static
 * factories that produce a binding for it. The inflate variants inflate
 * R.layout.activity_photo_editor through ViewDataBinding.inflateInternal, and bind wraps a view
 * that already holds that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component. A concrete subclass
 * hands the views to the protected constructor, which stores each one once in a final field.
 * Callers then reach the drawing surface, emoji pager, color picker and toolbar buttons directly
 * instead of looking each view up.
 */
package com.elvobex.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvobex.photoeditor.R;
import com.elvobex.photoeditor.widget.SlidingUpPanelLayout;
import com.elvobex.photoeditorsdk.BrushDrawingView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Abstract, so a concrete subclass locates the views; the public final fields here are the only
 * surface callers use.
 */
public abstract class PhotoEditorActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addImageEmojiTv;

  @NonNull
  public final TextView addPencilTv;

  @NonNull
  public final TextView addTextTv;

  @NonNull
  public final RelativeLayout bottomParentRl;

  @NonNull
  public final Button clearAllTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageButton cropBtn;

  @NonNull
  public final RelativeLayout deleteRl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView doneDrawingTv;

  @NonNull
  public final BrushDrawingView drawingView;

  @NonNull
  public final RecyclerView drawingViewColorPickerRecyclerView;

  @NonNull
  public final TextView eraseDrawingTv;

  @NonNull
  public final RelativeLayout imageEmojiBottomSheet;

  @NonNull
  public final CirclePageIndicator imageEmojiIndicator;

  @NonNull
  public final ViewPager imageEmojiViewPager;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout parentImageRl;

  @NonNull
  public final ImageView photoEditIv;

  @NonNull
  public final Button saveTv;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout topParentRl;

  @NonNull
  public final Button undoTv;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. Every
   * other argument is assigned to the field of the same name. The argument order must match the
   * subclass call exactly: there are seven TextView and six RelativeLayout parameters, so a
   * swapped pair still compiles but wires the wrong view.
   */
  protected PhotoEditorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addImageEmojiTv, TextView addPencilTv, TextView addTextTv,
      RelativeLayout bottomParentRl, Button clearAllTv, TextView closeTv, ImageButton cropBtn,
      RelativeLayout deleteRl, TextView deleteTv, TextView doneDrawingTv,
      BrushDrawingView drawingView, RecyclerView drawingViewColorPickerRecyclerView,
      TextView eraseDrawingTv, RelativeLayout imageEmojiBottomSheet,
      CirclePageIndicator imageEmojiIndicator, ViewPager imageEmojiViewPager, RelativeLayout parent,
      RelativeLayout parentImageRl, ImageView photoEditIv, Button saveTv,
      SlidingUpPanelLayout slidingLayout, RelativeLayout topParentRl, Button undoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageEmojiTv = addImageEmojiTv;
    this.addPencilTv = addPencilTv;
    this.addTextTv = addTextTv;
    this.bottomParentRl = bottomParentRl;
    this.clearAllTv = clearAllTv;
    this.closeTv = closeTv;
    this.cropBtn = cropBtn;
    this.deleteRl = deleteRl;
    this.deleteTv = deleteTv;
    this.doneDrawingTv = doneDrawingTv;
    this.drawingView = drawingView;
    this.drawingViewColorPickerRecyclerView = drawingViewColorPickerRecyclerView;
    this.eraseDrawingTv = eraseDrawingTv;
    this.imageEmojiBottomSheet = imageEmojiBottomSheet;
    this.imageEmojiIndicator = imageEmojiIndicator;
    this.imageEmojiViewPager = imageEmojiViewPager;
    this.parent = parent;
    this.parentImageRl = parentImageRl;
    this.photoEditIv = photoEditIv;
    this.saveTv = saveTv;
    this.slidingLayout = slidingLayout;
    this.topParentRl = topParentRl;
    this.undoTv = undoTv;
  }

  @NonNull
  public static PhotoEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set for the process and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
    // layout params and may be null.
    return ViewDataBinding.<PhotoEditorActivityBinding>inflateInternal(inflater, R.layout.activity_photo_editor, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoEditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the layout standalone. The caller must put
    // binding.getRoot() into a hierarchy itself, for example with setContentView.
    return ViewDataBinding.<PhotoEditorActivityBinding>inflateInternal(inflater, R.layout.activity_photo_editor, null, false, component);
  }

  public static PhotoEditorActivityBinding bind(@NonNull View view) {
    // Same as the two-argument bind, but with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoEditorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_photo_editor, since the lookup is keyed by that layout id and
    // its result is cast to this type.
    return (PhotoEditorActivityBinding)bind(component, view, R.layout.activity_photo_editor);
  }
}
