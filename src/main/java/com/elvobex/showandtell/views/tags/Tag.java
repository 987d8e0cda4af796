package com.elvobex.showandtell.views.tags;

/**
 * One tag of a {@link TagView} and how it is drawn. Colours are ARGB values; sizes are in dp,
 * except the two text sizes, which are in sp.
 */
public class Tag {

    public String text;
    public int tagTextColor;
    public float tagTextSize;
    public int layoutColor;
    public int layoutColorPress;
    public float radius;
    public float layoutBorderSize;
    public int layoutBorderColor;
    public boolean isDeletable;
    public float deleteIndicatorSize;

    public Tag(String text) {
        this.text = text;
    }
}
