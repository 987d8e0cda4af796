package com.elvobex.showandtell.models;

/**
 * One row of the navigation drawer: its title and icon drawable.
 */
public class EachNavigationItem {
    private String title;
    private int icon;

    public EachNavigationItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
