package com.elvobex.showandtell.views.multichoiceview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * Switches a toolbar between its default look and a selection look, following the selection of the
 * MultiChoiceAdapter it is set on. While items are selected the title reads e.g. "3 - Selected",
 * the toolbar and status bar take the multi-choice colours and the navigation icon clears the
 * selection; with nothing selected the default title, colours and icon come back.
 */
public class MultiChoiceToolbar {

    private final Activity activity;
    private final Toolbar toolbar;
    private String defaultTitle;
    private String selectedTitle;
    private int multiChoiceToolbarColour;
    private int multiChoiceStatusBarColour;
    private int defaultIcon;
    private View.OnClickListener defaultIconClickListener;
    private Drawable defaultToolbarBackground;
    private int defaultStatusBarColour;
    private MultiChoiceAdapter<?> adapter;

    private MultiChoiceToolbar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    void setAdapter(MultiChoiceAdapter<?> adapter) {
        this.adapter = adapter;
    }

    void updateToolbar(int selectedCount) {
        if (selectedCount > 0) {
            toolbar.setTitle(selectedCount + selectedTitle);
            toolbar.setBackground(new ColorDrawable(multiChoiceToolbarColour));
            activity.getWindow().setStatusBarColor(multiChoiceStatusBarColour);
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onClearButtonPressed();
                }
            });
        } else {
            toolbar.setTitle(defaultTitle);
            toolbar.setBackground(defaultToolbarBackground);
            activity.getWindow().setStatusBarColor(defaultStatusBarColour);
            toolbar.setNavigationIcon(defaultIcon);
            toolbar.setNavigationOnClickListener(defaultIconClickListener);
        }
    }

    public static class Builder {
        private final MultiChoiceToolbar multiChoiceToolbar;

        public Builder(Activity activity, Toolbar toolbar) {
            multiChoiceToolbar = new MultiChoiceToolbar(activity, toolbar);
        }

        /**
         * defaultTitle shows with nothing selected; selectedTitle follows the count otherwise.
         */
        public Builder setTitles(String defaultTitle, String selectedTitle) {
            multiChoiceToolbar.defaultTitle = defaultTitle;
            multiChoiceToolbar.selectedTitle = selectedTitle;
            return this;
        }

        public Builder setMultiChoiceColours(@ColorRes int toolbarColour, @ColorRes int statusBarColour) {
            multiChoiceToolbar.multiChoiceToolbarColour = ContextCompat.getColor(multiChoiceToolbar.activity, toolbarColour);
            multiChoiceToolbar.multiChoiceStatusBarColour = ContextCompat.getColor(multiChoiceToolbar.activity, statusBarColour);
            return this;
        }

        public Builder setDefaultIcon(@DrawableRes int icon, View.OnClickListener clickListener) {
            multiChoiceToolbar.defaultIcon = icon;
            multiChoiceToolbar.defaultIconClickListener = clickListener;
            return this;
        }

        /**
         * Keeps the toolbar's and status bar's current colours as the defaults and shows the
         * default look.
         */
        public MultiChoiceToolbar build() {
            multiChoiceToolbar.defaultToolbarBackground = multiChoiceToolbar.toolbar.getBackground();
            multiChoiceToolbar.defaultStatusBarColour = multiChoiceToolbar.activity.getWindow().getStatusBarColor();
            multiChoiceToolbar.updateToolbar(0);
            return multiChoiceToolbar;
        }
    }
}
