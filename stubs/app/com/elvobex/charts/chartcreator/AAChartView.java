// Stand-in for the maker's chart library chart view (com.elvobex.charts, not served by any registry).
package com.elvobex.charts.chartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elvobex.charts.optionsmodel.AADataLabels;
import com.elvobex.charts.tools.AAColor;

/**
 * Draws a chart model's "funnel" plainly: the first series' points as stacked sections from top
 * to bottom, each a trapezoid whose top width follows its value (the widest is full width) and
 * whose bottom meets the next section, coloured from the theme, with "name: value" labels.
 */
public class AAChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel model;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the model, takes its background colour and redraws. */
    public void aa_drawChartWithChartModel(AAChartModel model) {
        this.model = model;
        if (model.backgroundColor != null) setBackgroundColor(parse(model.backgroundColor));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null || !"funnel".equalsIgnoreCase(model.chartType) || model.series == null
                || model.series.length == 0 || model.series[0].data == null || model.series[0].data.length == 0) return;
        AASeriesElement series = model.series[0];
        Object[] data = series.data;
        String[] colors = model.colorsTheme != null && model.colorsTheme.length > 0 ? model.colorsTheme : AAColor.colorsArr;
        float density = getResources().getDisplayMetrics().density;
        float top = 0f;
        if (model.title != null && !model.title.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(16f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            top = paint.getTextSize() * 1.5f;
            canvas.drawText(model.title, getWidth() / 2f, paint.getTextSize(), paint);
        }
        if (model.subtitle != null && !model.subtitle.isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(model.subtitle, getWidth() / 2f, top + paint.getTextSize(), paint);
            top += paint.getTextSize() * 1.5f;
        }
        float max = 0f;
        float[] values = new float[data.length];
        String[] names = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            if (data[i] instanceof Object[]) {
                Object[] point = (Object[]) data[i];
                names[i] = String.valueOf(point[0]);
                values[i] = point.length > 1 && point[1] instanceof Number ? ((Number) point[1]).floatValue() : 0f;
            } else {
                values[i] = data[i] instanceof Number ? ((Number) data[i]).floatValue() : 0f;
            }
            max = Math.max(max, values[i]);
        }
        if (max <= 0f) max = 1f;
        float width = getWidth(), height = (getHeight() - top) / data.length, cx = width / 2f;
        AADataLabels labels = series.dataLabels;
        Path path = new Path();
        for (int i = 0; i < data.length; i++) {
            float topHalf = width * Math.max(values[i] / max, 0.05f) / 2f;
            float bottomHalf = i + 1 < data.length ? width * Math.max(values[i + 1] / max, 0.05f) / 2f : topHalf * 0.6f;
            float y0 = top + i * height, y1 = y0 + height;
            path.reset();
            path.moveTo(cx - topHalf, y0);
            path.lineTo(cx + topHalf, y0);
            path.lineTo(cx + bottomHalf, y1);
            path.lineTo(cx - bottomHalf, y1);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(parse(colors[i % colors.length]));
            canvas.drawPath(path, paint);
            if (series.borderWidth > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(series.borderWidth * density);
                paint.setColor(Color.WHITE);
                canvas.drawPath(path, paint);
            }
            if (labels != null && labels.enabled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(labels.color != null ? parse(labels.color) : Color.BLACK);
                paint.setTextSize((labels.style != null ? labels.style.fontSize : 11f) * density);
                String text = names[i] == null ? format(values[i]) : names[i] + ": " + format(values[i]);
                float textY = "top".equals(labels.verticalAlign) ? y0 + paint.getTextSize()
                        : "bottom".equals(labels.verticalAlign) ? y1 - paint.getTextSize() / 3f
                        : (y0 + y1) / 2f + paint.getTextSize() / 3f;
                if (labels.inside) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx, textY, paint);
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, cx + topHalf + 4f * density, textY, paint);
                }
            }
        }
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** "#rrggbb" / colour names via Color.parseColor, or "rgba(r,g,b,a)" with a from 0 to 1. */
    private static int parse(String css) {
        String s = css.trim();
        if (s.startsWith("rgba(") && s.endsWith(")")) {
            String[] p = s.substring(5, s.length() - 1).split(",");
            return Color.argb(Math.round(Float.parseFloat(p[3].trim()) * 255f), Integer.parseInt(p[0].trim()),
                    Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
        }
        return Color.parseColor(s);
    }
}
