/*
 * Holds direct references to the views of one Show & Tell card and offers static factories that
 * either inflate the home_page_showtell_layout resource or attach to a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id; the
 * concrete subclass built there finds the views and hands them to the protected constructor, which
 * fills the final fields. The carousel field is a binding for a nested layout rather than a plain
 * view, and it is registered as a child so that its pending work travels with this binding's own
 * rebind cycle.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.shapeimageview.CircularImageView;
import com.github.curioustechizen.ago.RelativeTimeTextView;

/**
 * Binding for home_page_showtell_layout, one Show & Tell card of the stage and profile lists.
 */
public abstract class HomePageShowtellLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton copyIcon;

  @NonNull
  public final CircularImageView eachShowTellBigProfilePic;

  /**
   * Binding of the included center view rather than a plain View; reach the nested views through
   * it.
   */
  @NonNull
  public final EachStCenterViewBinding eachShowTellCarousel;

  @NonNull
  public final ImageView eachShowTellPlayIcon;

  @NonNull
  public final LinearLayout eachShowTellShareOptions;

  @NonNull
  public final CircularImageView eachShowTellSmallProfilePic;

  @NonNull
  public final TextView eachShowtellDesc;

  @NonNull
  public final ImageButton moreIcon;

  @NonNull
  public final TextView noOfViews;

  @NonNull
  public final RelativeTimeTextView publishedTime;

  @NonNull
  public final ImageButton smsIcon;

  @NonNull
  public final ImageView sntTypeBtn;

  @NonNull
  public final TextView templateView;

  @NonNull
  public final ImageButton whatsAppIcon;

  /**
   * The subclass passes every view it has already found in the inflated tree, so no lookups happen
   * here; _localFieldCount is the number of observed objects the subclass tracks, which is one
   * there: the carousel binding.
   */
  protected HomePageShowtellLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton copyIcon, CircularImageView eachShowTellBigProfilePic,
      EachStCenterViewBinding eachShowTellCarousel, ImageView eachShowTellPlayIcon,
      LinearLayout eachShowTellShareOptions, CircularImageView eachShowTellSmallProfilePic,
      TextView eachShowtellDesc, ImageButton moreIcon, TextView noOfViews,
      RelativeTimeTextView publishedTime, ImageButton smsIcon, ImageView sntTypeBtn,
      TextView templateView, ImageButton whatsAppIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIcon = copyIcon;
    this.eachShowTellBigProfilePic = eachShowTellBigProfilePic;
    this.eachShowTellCarousel = eachShowTellCarousel;
    // Registers the nested binding as a child of this one, so its rebinds are driven from this
    // binding; it must follow the assignment because it reads the field.
    setContainedBinding(this.eachShowTellCarousel);
    this.eachShowTellPlayIcon = eachShowTellPlayIcon;
    this.eachShowTellShareOptions = eachShowTellShareOptions;
    this.eachShowTellSmallProfilePic = eachShowTellSmallProfilePic;
    this.eachShowtellDesc = eachShowtellDesc;
    this.moreIcon = moreIcon;
    this.noOfViews = noOfViews;
    this.publishedTime = publishedTime;
    this.smsIcon = smsIcon;
    this.sntTypeBtn = sntTypeBtn;
    this.templateView = templateView;
    this.whatsAppIcon = whatsAppIcon;
  }

  /**
   * Uses the DataBindingComponent set as the default through DataBindingUtil, which is null when
   * none was ever set.
   */
  @NonNull
  public static HomePageShowtellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageShowtellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root; otherwise root only supplies layout
    // parameters and the returned binding's root stays detached.
    return ViewDataBinding.<HomePageShowtellLayoutBinding>inflateInternal(inflater, R.layout.home_page_showtell_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageShowtellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageShowtellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to apply to and the card comes
    // back detached for the caller to add.
    return ViewDataBinding.<HomePageShowtellLayoutBinding>inflateInternal(inflater, R.layout.home_page_showtell_layout, null, false, component);
  }

  @NonNull
  public static HomePageShowtellLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageShowtellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so view must be the root of
    // home_page_showtell_layout.
    return (HomePageShowtellLayoutBinding)bind(component, view, R.layout.home_page_showtell_layout);
  }
}
