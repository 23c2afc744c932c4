/*
 * Reads the calendar view's colors from layout attributes and returns them to the caller as a
 * fixed-order int array. The index constants come from StyleableConst. Any attribute absent from
 * the XML falls back to a color resource.
 */
package com.telnorio.calendarview.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.telnorio.calendarview.R;
import com.telnorio.calendarview.constant.StyleableConst;

/**
 * Util class used to get the color values defined in the attributes.
 */
public class AttributeUtil implements StyleableConst {

    /**
     * Returns ten colors in this order: calendar background, title background, title text, week
     * background, day text, disabled-day background, disabled-day text, selected-day background,
     * selected-day text, current day. Callers must read the array by these positions, so
     * reordering the return list breaks them.
     */
    public static int[] getAttributes(@NonNull Context context, AttributeSet attrs) {
        // Default style attribute and default style resource are both 0, so values come only from
        // attrs and the theme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView, 0, 0);
        try {
            int calendarBackgroundColor = typedArray.getColor(CALENDAR_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.white));
            int titleBackgroundColor = typedArray.getColor(TITLE_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.white));
            int titleTextColor = typedArray.getColor(TITLE_TEXT_COLOR, ContextCompat.getColor(context, R.color.black));
            int weekBackgroundColor = typedArray.getColor(WEEK_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.white));
            int dayTextColor = typedArray.getColor(DAY_TEXT_COLOR, ContextCompat.getColor(context, R.color.black));
            int disableDayBackgroundColor = typedArray.getColor(DISABLE_DAY_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.day_disabled_background_color));
            int disableDayTextColor = typedArray.getColor(DISABLE_DAY_TEXT_COLOR, ContextCompat.getColor(context, R.color.day_disabled_text_color));
            int selectedDayBackgroundColor = typedArray.getColor(SELECTED_DAY_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.selected_day_background));
            int selectedDayTextColor = typedArray.getColor(SELECTED_DAY_TEXT_COLOR, ContextCompat.getColor(context, R.color.white));
            int currentDayOfMonthColor = typedArray.getColor(CURRENT_DAY_COLOR, ContextCompat.getColor(context, R.color.current_day_of_month));

            // A new color must be added here and handled by every caller that indexes the array,
            // or the positions shift.
            return new int[]{calendarBackgroundColor, titleBackgroundColor, titleTextColor, weekBackgroundColor,
                    dayTextColor, disableDayBackgroundColor, disableDayTextColor, selectedDayBackgroundColor, selectedDayTextColor,
                    currentDayOfMonthColor};
        } finally {
            // The finally block returns the TypedArray even when a getColor call throws. Without
            // it the array would not be released on the error path.
            typedArray.recycle();
        }
    }
}
