/*
 * Exposes the views of each_showtell_details_layout as public final fields and offers static
 * inflate and bind factories for that layout. Callers either inflate a fresh view tree or bind an
 * existing one. Each overload without a component argument passes DataBindingUtil's default
 * component to its counterpart, which hands R.layout.each_showtell_details_layout to
 * ViewDataBinding.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;
import com.gtomato.android.ui.widget.CarouselView;

/**
 * Binding for each_showtell_details_layout: the Show & Tell's picture, carousel, title and
 * description.
 */
public abstract class EachShowtellDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView eachShowTellBigProfilePic;

  @NonNull
  public final CarouselView eachShowTellCarousel;

  /**
   * The description and the title below are both AppCompatEditText, so their text can be edited by
   * the user rather than only displayed.
   */
  @NonNull
  public final AppCompatEditText eachShowTellDesc;

  @NonNull
  public final AppCompatEditText eachShowTellTitle;

  @NonNull
  public final LinearLayout eachShowtellTopOptions;

  @NonNull
  public final ImageView sntTypeBtn;

  @NonNull
  public final TextView templateView;

  protected EachShowtellDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView eachShowTellBigProfilePic,
      CarouselView eachShowTellCarousel, AppCompatEditText eachShowTellDesc,
      AppCompatEditText eachShowTellTitle, LinearLayout eachShowtellTopOptions,
      ImageView sntTypeBtn, TextView templateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eachShowTellBigProfilePic = eachShowTellBigProfilePic;
    this.eachShowTellCarousel = eachShowTellCarousel;
    this.eachShowTellDesc = eachShowTellDesc;
    this.eachShowTellTitle = eachShowTellTitle;
    this.eachShowtellTopOptions = eachShowtellTopOptions;
    this.sntTypeBtn = sntTypeBtn;
    this.templateView = templateView;
  }

  @NonNull
  public static EachShowtellDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut; with attachToRoot false, root lends layout parameters to the
    // inflated root view but does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachShowtellDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachShowtellDetailsLayoutBinding>inflateInternal(inflater, R.layout.each_showtell_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EachShowtellDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachShowtellDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, for callers that add the root view themselves.
    return ViewDataBinding.<EachShowtellDetailsLayoutBinding>inflateInternal(inflater, R.layout.each_showtell_details_layout, null, false, component);
  }

  @NonNull
  public static EachShowtellDetailsLayoutBinding bind(@NonNull View view) {
    // Use on a view already inflated from each_showtell_details_layout; the overload below
    // performs the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachShowtellDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (EachShowtellDetailsLayoutBinding)bind(component, view, R.layout.each_showtell_details_layout);
  }
}
