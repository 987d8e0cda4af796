// Stand-in for the maker's chart library AAStyle (com.elvobex.charts, not served by any registry).
package com.elvobex.charts.optionsmodel;

/** Text style of data labels: font size (dp). Labels are drawn without outline, whatever is asked. */
public class AAStyle {
    public float fontSize = 11f;

    public AAStyle fontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public AAStyle textOutline(String textOutline) {
        return this;
    }
}
