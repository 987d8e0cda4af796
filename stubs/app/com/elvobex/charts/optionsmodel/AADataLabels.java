// Stand-in for the maker's chart library AADataLabels (com.elvobex.charts, not served by any registry).
package com.elvobex.charts.optionsmodel;

/**
 * Labels on the data points: shown or not, inside the section or beside it, vertical alignment
 * ("top", "middle", "bottom"), text colour and text style. Labels get no box, so the border
 * colour changes nothing.
 */
public class AADataLabels {
    public boolean enabled;
    public boolean inside;
    public String verticalAlign = "middle";
    public String color;
    public AAStyle style;

    public AADataLabels enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels inside(boolean inside) {
        this.inside = inside;
        return this;
    }

    public AADataLabels verticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
        return this;
    }

    public AADataLabels color(String color) {
        this.color = color;
        return this;
    }

    public AADataLabels borderColor(String borderColor) {
        return this;
    }

    public AADataLabels style(AAStyle style) {
        this.style = style;
        return this;
    }
}
