/*
 * Typed, final references to the four id-bearing views of the activity_blocked_users layout: a
 * SwipeRefreshLayout, a LinearLayout, an EmptyRecyclerView and an AppCompatTextView. Creation goes
 * through the static inflate methods, which call ViewDataBinding.inflateInternal with that layout
 * id, or through bind for a view already inflated from it. The overloads lacking a component fall
 * back to DataBindingUtil.getDefaultComponent(). BlockedUsersActivityBindingImpl extends this
 * class and fills the fields.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.views.EmptyRecyclerView;

public abstract class BlockedUsersActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView blockedUsersEmptyView;

    @NonNull
    public final LinearLayout blockedUsersListLayout;

    @NonNull
    public final EmptyRecyclerView blockedUsersRecyclerView;

    @NonNull
    public final SwipeRefreshLayout blockedUsersRefreshList;

    /**
     * Subclasses supply the views once; the public fields are final, so they never point elsewhere
     * afterward.
     */
    protected BlockedUsersActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView blockedUsersEmptyView,
            LinearLayout blockedUsersListLayout, EmptyRecyclerView blockedUsersRecyclerView,
            SwipeRefreshLayout blockedUsersRefreshList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockedUsersEmptyView = blockedUsersEmptyView;
        this.blockedUsersListLayout = blockedUsersListLayout;
        this.blockedUsersRecyclerView = blockedUsersRecyclerView;
        this.blockedUsersRefreshList = blockedUsersRefreshList;
    }

    @NonNull
    public static BlockedUsersActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or only uses root for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BlockedUsersActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BlockedUsersActivityBinding>inflateInternal(inflater, R.layout.activity_blocked_users, root, attachToRoot, component);
    }

    @NonNull
    public static BlockedUsersActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned tree is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static BlockedUsersActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BlockedUsersActivityBinding>inflateInternal(inflater, R.layout.activity_blocked_users, null, false, component);
    }

    public static BlockedUsersActivityBinding bind(@NonNull View view) {
        // Returns the binding for a tree already inflated from activity_blocked_users, cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static BlockedUsersActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (BlockedUsersActivityBinding)bind(component, view, R.layout.activity_blocked_users);
    }
}
