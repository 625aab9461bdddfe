/*
 * A ring chart: setList supplies the values and redraws, and onDraw divides the ring by each
 * value's share of the sum, starting at the top and going clockwise.
 */
package com.melbedex.assetmanagement.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: one arc per value, its share of the sum; a grey ring when the sum is 0.
 */
public class RoundRateView extends View {
    /**
     * Colours by position: the value at index i takes COLORS[i % 9], so a tenth value reuses the
     * first colour.
     */
    private static final int[] COLORS = {0xFF65C466, 0xFFFDBA4A, 0xFFBF82F4, 0xFF81D4FA, 0xFFF44336,
            0xFFFF8800, 0xFFCC66FF, 0xFFA68064, 0xFF757575};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<Double> list = new ArrayList<>();

    public RoundRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setList(List<Double> list) {
        this.list = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Ring width is a sixth of the shorter side, so a 120-pixel view gets a 20-pixel ring.
        // Insetting the oval by the full width keeps the stroke inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 6f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        double sum = 0;
        for (Double value : list) {
            sum += value;
        }
        // A zero sum would divide by zero below, so an all-zero or empty list draws one grey ring
        // instead.
        if (sum == 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(oval, 0, 360, false, paint);
            return;
        }
        // -90 degrees is twelve o'clock, so the first arc starts at the top.
        float start = -90;
        for (int i = 0; i < list.size(); i++) {
            // Values 1 and 3 sum to 4, giving sweeps of 90 and 270 degrees, so the arcs close the
            // ring at 360.
            float sweep = (float) (list.get(i) / sum * 360);
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
