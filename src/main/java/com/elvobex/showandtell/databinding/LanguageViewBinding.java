/*
 * Exposes the language text field and the cancel and save buttons of the language_view layout and
 * provides static factories to inflate the layout or attach to an existing view. Each factory ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, which builds the concrete
 * subclass; that subclass finds the three views and supplies them through the protected
 * constructor.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Binding for language_view, the dialog asking for the vDetail language.
 */
public abstract class LanguageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText languageEditText;

  @NonNull
  public final Button vDetailCancelBtn;

  @NonNull
  public final Button vDetailSaveBtn;

  /**
   * _localFieldCount is zero from the subclass, which observes nothing; the views arrive already
   * found.
   */
  protected LanguageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText languageEditText, Button vDetailCancelBtn, Button vDetailSaveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageEditText = languageEditText;
    this.vDetailCancelBtn = vDetailCancelBtn;
    this.vDetailSaveBtn = vDetailSaveBtn;
  }

  @NonNull
  public static LanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<LanguageViewBinding>inflateInternal(inflater, R.layout.language_view, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to apply to and the view
    // comes back detached.
    return ViewDataBinding.<LanguageViewBinding>inflateInternal(inflater, R.layout.language_view, null, false, component);
  }

  @NonNull
  public static LanguageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of language_view, since the layout id selects the binding class.
    return (LanguageViewBinding)bind(component, view, R.layout.language_view);
  }
}
