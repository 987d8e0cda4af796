// Stand-in for the maker's chart library AAChartModel (com.elvobex.charts, not served by any registry).
package com.elvobex.charts.chartcreator;

/**
 * What to draw: chart type, title and subtitle, colour theme, background and series. The chart is
 * drawn still and a funnel has no axes, so the animation type and y-axis title change nothing.
 */
public class AAChartModel {
    public String chartType;
    public String title;
    public String subtitle;
    public String[] colorsTheme;
    public String backgroundColor;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel animationType(String animationType) {
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        return this;
    }

    public AAChartModel colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
