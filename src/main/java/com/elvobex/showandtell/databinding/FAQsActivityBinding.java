/*
 * Exposes the five views of the activity_faqs layout as final fields: the search bar, search
 * field, list, empty-list text and search button. Static factories either inflate that layout or
 * attach to a view already inflated from it. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component. They then pass through to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FAQsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView faqEmptyView;

  @NonNull
  public final EmptyRecyclerView faqRecyclerView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final FloatingActionButton searchFaqFAB;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The concrete binding
   * passes 0, and the view arguments arrive already cast from its mapped array.
   */
  protected FAQsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView faqEmptyView, EmptyRecyclerView faqRecyclerView, AppCompatEditText searchEditText,
      FloatingActionButton searchFaqFAB, LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqEmptyView = faqEmptyView;
    this.faqRecyclerView = faqRecyclerView;
    this.searchEditText = searchEditText;
    this.searchFaqFAB = searchFaqFAB;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static FAQsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FAQsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FAQsActivityBinding>inflateInternal(inflater, R.layout.activity_faqs, root, attachToRoot, component);
  }

  @NonNull
  public static FAQsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FAQsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FAQsActivityBinding>inflateInternal(inflater, R.layout.activity_faqs, null, false, component);
  }

  @NonNull
  public static FAQsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FAQsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_faqs hierarchy. The layout id selects which
    // binding class is built for it.
    return (FAQsActivityBinding)bind(component, view, R.layout.activity_faqs);
  }
}
