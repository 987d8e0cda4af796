/*
 * Gives typed access to an FAQ entry: a TextView header, an ExpansionLayout from the
 * expansionpanel library and an AutoLinkTextView from the autolink library. Each inflate and bind
 * overload resolves to the each_faq_layout layout. The short overloads pass DataBindingUtil's
 * default component into the deprecated ones.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.luseen.autolinklibrary.AutoLinkTextView;

/**
 * Binding for each_faq_layout: the question, and the answer inside an expansion layout.
 */
public abstract class EachFaqLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinkTextView descriptionTextView;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final TextView headerTitle;

  /**
   * Takes the views in the order descriptionTextView, expansionLayout, headerTitle;
   * EachFaqLayoutBindingImpl supplies them from slots 3, 2 and 1.
   */
  protected EachFaqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoLinkTextView descriptionTextView, ExpansionLayout expansionLayout, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.expansionLayout = expansionLayout;
    this.headerTitle = headerTitle;
  }

  /**
   * With attachToRoot true the entry becomes a child of root right away; with false it is returned
   * detached, and root only supplies layout parameters.
   */
  @NonNull
  public static EachFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EachFaqLayoutBinding>inflateInternal(inflater, R.layout.each_faq_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static EachFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EachFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EachFaqLayoutBinding>inflateInternal(inflater, R.layout.each_faq_layout, null, false, component);
  }

  /**
   * Finds or creates the binding for a view already inflated from each_faq_layout.
   */
  @NonNull
  public static EachFaqLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EachFaqLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EachFaqLayoutBinding)bind(component, view, R.layout.each_faq_layout);
  }
}
