// Stand-in for the maker's chart library AASeriesElement (com.elvobex.charts, not served by any registry).
package com.elvobex.charts.chartcreator;

import com.elvobex.charts.optionsmodel.AADataLabels;

/** One series: name, section border width, data labels and points ([name, value] pairs or numbers). */
public class AASeriesElement {
    public String name;
    public float borderWidth;
    public AADataLabels dataLabels;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement borderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
