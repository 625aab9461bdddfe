// Stand-in for AndroidPicker's wheel picker (com.github.gzuliyujiang.wheelpicker): year/month/day NumberPickers kept inside a date range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Paint paint = new Paint();
    private DateEntity start;
    private DateEntity end;
    private boolean resetWhenLinkage = true;
    private boolean curtainEnabled;
    private boolean indicatorEnabled;
    private int curtainColor;
    private int indicatorColor;
    private float indicatorSize;
    private int textColor = 0xFF333333;
    private int selectedTextColor = 0xFF333333;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        yearWheel = wheel();
        monthWheel = wheel();
        dayWheel = wheel();
        yearWheel.setOnValueChangedListener((p, old, year) ->
                select(year, resetWhenLinkage ? 0 : monthWheel.getValue(), resetWhenLinkage ? 0 : dayWheel.getValue()));
        monthWheel.setOnValueChangedListener((p, old, month) ->
                select(yearWheel.getValue(), month, resetWhenLinkage ? 0 : dayWheel.getValue()));
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 50, 1, 1), DateEntity.target(today.getYear() + 50, 12, 31), today);
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setSelectionDividerHeight(0);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** 0: year, month and day; 1: year and month; 2: month and day. */
    public void setDateMode(int mode) {
        yearWheel.setVisibility(mode == 2 ? GONE : VISIBLE);
        dayWheel.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setDateFormatter(UnitDateFormatter formatter) {
        for (int i = 0; i < getChildCount(); i++) {
            NumberPicker wheel = (NumberPicker) getChildAt(i);
            for (int j = 0; j < wheel.getChildCount(); j++)
                if (wheel.getChildAt(j) instanceof EditText) ((EditText) wheel.getChildAt(j)).setFilters(new InputFilter[0]);
        }
        yearWheel.setFormatter(formatter::formatYear);
        monthWheel.setFormatter(formatter::formatMonth);
        dayWheel.setFormatter(formatter::formatDay);
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity value) {
        this.start = start;
        this.end = end;
        setDefaultValue(value);
    }

    public void setDefaultValue(DateEntity value) {
        select(value.getYear(), value.getMonth(), value.getDay());
    }

    private void select(int year, int month, int day) {
        bound(yearWheel, start.getYear(), end.getYear(), year);
        year = yearWheel.getValue();
        boolean firstYear = year == start.getYear(), lastYear = year == end.getYear();
        bound(monthWheel, firstYear ? start.getMonth() : 1, lastYear ? end.getMonth() : 12, month);
        month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        bound(dayWheel, firstYear && month == start.getMonth() ? start.getDay() : 1,
                lastYear && month == end.getMonth() ? end.getDay() : days, day);
    }

    private static void bound(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(false);
    }

    public DateEntity getSelectedDate() {
        return DateEntity.target(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
    }

    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(float px) {
        indicatorSize = px;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        applyTextColors();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyTextColors();
    }

    public void setTextSize(float px) {
        for (int i = 0; i < getChildCount(); i++) ((NumberPicker) getChildAt(i)).setTextSize(px);
    }

    private void applyTextColors() {
        for (int i = 0; i < getChildCount(); i++) {
            NumberPicker wheel = (NumberPicker) getChildAt(i);
            wheel.setTextColor(textColor);
            for (int j = 0; j < wheel.getChildCount(); j++)
                if (wheel.getChildAt(j) instanceof EditText) ((EditText) wheel.getChildAt(j)).setTextColor(selectedTextColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // In this stub the curtain band and indicator lines are drawn once across the whole row,
        // from one third to two thirds of its height, whatever the wheels show; in AndroidPicker
        // each WheelView draws its own curtain and indicator around its selected item.
        float top = getHeight() / 3f, bottom = getHeight() * 2 / 3f;
        if (curtainEnabled) {
            paint.setColor(curtainColor);
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        super.dispatchDraw(canvas);
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, top, getWidth(), top + indicatorSize, paint);
            canvas.drawRect(0, bottom - indicatorSize, getWidth(), bottom, paint);
        }
    }
}
