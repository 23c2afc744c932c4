/*
 * Gives each of the calendar's ten colour attributes a named index into the CustomCalendarView
 * styleable array, so code that reads the attribute set can look a colour up by its role rather
 * than by a raw index.
 */
package com.telnorio.calendarview.constant;

import com.telnorio.calendarview.R;

/**
 * Indexes of the calendar's colour attributes in R.styleable.CustomCalendarView.
 */
public interface StyleableConst {
    /**
     * Index values come from the generated R class, not from here; renaming or removing an
     * attribute in the styleable breaks these constants at compile time.
     */
    int CALENDAR_BACKGROUND_COLOR = R.styleable.CustomCalendarView_calendarBackgroundColor;
    int TITLE_BACKGROUND_COLOR = R.styleable.CustomCalendarView_calendarTitleBackgroundColor;
    int TITLE_TEXT_COLOR = R.styleable.CustomCalendarView_calendarTitleTextColor;
    int WEEK_BACKGROUND_COLOR = R.styleable.CustomCalendarView_calendarWeekBackgroundColor;
    int DAY_TEXT_COLOR = R.styleable.CustomCalendarView_calendarDayTextColor;
    int DISABLE_DAY_BACKGROUND_COLOR = R.styleable.CustomCalendarView_calendarDisabledDayBackgroundColor;
    int DISABLE_DAY_TEXT_COLOR = R.styleable.CustomCalendarView_calendarDisabledDayTextColor;
    int SELECTED_DAY_BACKGROUND_COLOR = R.styleable.CustomCalendarView_calendarSelectedDayBackgroundColor;
    int SELECTED_DAY_TEXT_COLOR = R.styleable.CustomCalendarView_calendarSelectedDayTextColor;
    int CURRENT_DAY_COLOR = R.styleable.CustomCalendarView_calendarCurrentDayColor;
}
