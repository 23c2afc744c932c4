/*
 * Builds its whole view tree in code. The constructor adds the title bar, the weekday row and an
 * empty days container, then refreshCalendar clears and refills the weekday names and the 42 day
 * cells each time the month or the selection changes. The field month always holds the first day
 * of the shown month, and the buttons and day cells read it. currentDay and selectedDay are
 * compared with each cell as yyyyMMdd strings, and the same strings serve as cell tags for
 * findViewByDate. The setters for first weekday, overflow visibility and current day take effect
 * only at the next refreshCalendar.
 */
package com.telnorio.calendarview.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorio.calendarview.util.AttributeUtil;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A month calendar: a title bar with back and next buttons, the weekday names and a six-week
 * grid of days. Tapping a day of the shown month selects it; back and next change the month. Its
 * colours come from the CustomCalendarView attributes through AttributeUtil.
 */
public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(@NonNull Date date);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(@NonNull Date date);
    }

    /**
     * Uses a fixed locale and date-only pattern, so two times on the same day give the same
     * string; that makes the string usable both for comparing days and as a view tag.
     */
    private static final SimpleDateFormat DAY_TAG = new SimpleDateFormat("yyyyMMdd", Locale.US);
    /**
     * Read by position in the order of StyleableConst: 0 background, 1 title bar, 2 title text, 3
     * weekday row, 4 day text, 5 and 6 other-month background and text, 7 and 8 selected
     * background and text, 9 today's text.
     */
    private final int[] colors;
    private final Button back;
    private final Button next;
    private final TextView title;
    private final LinearLayout weekDays;
    private final LinearLayout days;
    /**
     * After refreshCalendar this is set to day 1 of the shown month, keeping the caller's time of
     * day.
     */
    private Calendar month = Calendar.getInstance();
    /**
     * Takes a Calendar weekday constant from SUNDAY (1) to SATURDAY (7); the weekday and grid
     * arithmetic in refreshCalendar depends on that range.
     */
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean overflowDateVisible = true;
    private Date currentDay;
    private Date selectedDay;
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors = AttributeUtil.getAttributes(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(colors[0]);
        LinearLayout bar = row();
        bar.setBackgroundColor(colors[1]);
        back = button("<", -1);
        title = cell(colors[2]);
        next = button(">", 1);
        bar.addView(back);
        bar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(next);
        addView(bar);
        weekDays = row();
        weekDays.setBackgroundColor(colors[3]);
        addView(weekDays);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        // Draws the current month straight away, using the defaults, because setters called later
        // do not redraw.
        refreshCalendar(month);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(int color) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setTextColor(color);
        return cell;
    }

    private Button button(String text, final int months) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clone keeps month unchanged until refreshCalendar replaces it. Calendar.add
                // rolls the year over, so December plus one gives January of the next year. The
                // listener runs after the refresh, so it receives day 1 of the new month.
                Calendar shown = (Calendar) month.clone();
                shown.add(Calendar.MONTH, months);
                refreshCalendar(shown);
                if (onMonthChangedListener != null) {
                    onMonthChangedListener.onMonthChanged(month.getTime());
                }
            }
        });
        return button;
    }

    /**
     * Does not redraw; call refreshCalendar afterwards to apply it.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setIsOverflowDateVisible(boolean visible) {
        overflowDateVisible = visible;
    }

    /**
     * Without a later refreshCalendar, the today colour is not shown.
     */
    public void setCurrentDay(Date day) {
        currentDay = day;
    }

    public void setBackButtonColor(@ColorRes int color) {
        back.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setNextButtonColor(@ColorRes int color) {
        next.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    /**
     * Shows the month of the given date.
     */
    public void refreshCalendar(Calendar calendar) {
        // Cloning leaves the caller's Calendar untouched; the day is then forced to 1 so the grid
        // start below can be computed.
        month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        weekDays.removeAllViews();
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = cell(colors[4]);
            // getShortWeekdays is indexed 1 to 7, with index 0 empty. With firstDayOfWeek MONDAY
            // (2), i = 0 gives index 2 (Monday) and i = 6 gives (1 + 6) % 7 + 1 = 1 (Sunday).
            name.setText(names[(firstDayOfWeek - 1 + i) % 7 + 1]);
            weekDays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        days.removeAllViews();
        Calendar day = (Calendar) month.clone();
        // Steps back to the first column's day. If a month starts on a Wednesday (4) with a Sunday
        // start, it moves back (4 - 1 + 7) % 7 = 3 days; with a Monday start, it moves back 2
        // days.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        // A null day becomes "", which no yyyyMMdd tag can equal, so no cell is highlighted for
        // it.
        String today = currentDay == null ? "" : DAY_TAG.format(currentDay);
        String selected = selectedDay == null ? "" : DAY_TAG.format(selectedDay);
        // Six fixed rows (42 cells) cover every month, including a 31-day month that begins in the
        // last column and spans six weeks.
        for (int week = 0; week < 6; week++) {
            LinearLayout row = row();
            // The day advances after each cell, so by the end of the loop it has moved 42 days
            // from the grid start.
            for (int d = 0; d < 7; d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                row.addView(dayCell(day.getTime(), day.get(Calendar.MONTH) == month.get(Calendar.MONTH), today, selected),
                        new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            days.addView(row);
        }
    }

    private TextView dayCell(final Date date, boolean inMonth, String today, String selected) {
        String tag = DAY_TAG.format(date);
        TextView cell = cell(colors[4]);
        cell.setTag(tag);
        cell.setText(new SimpleDateFormat("d", Locale.getDefault()).format(date));
        // Cells from the neighbouring months get the disabled colours and no click listener.
        // INVISIBLE rather than GONE keeps their space, so the columns stay aligned.
        if (!inMonth) {
            cell.setTextColor(colors[6]);
            cell.setBackgroundColor(colors[5]);
            cell.setVisibility(overflowDateVisible ? VISIBLE : INVISIBLE);
            return cell;
        }
        // Selection takes precedence: a day that is both today and selected is drawn with the
        // selected colours.
        if (tag.equals(selected)) {
            cell.setTextColor(colors[8]);
            cell.setBackgroundColor(colors[7]);
        } else if (tag.equals(today)) {
            cell.setTextColor(colors[9]);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws the same month so the highlight moves to the new day; month itself does
                // not change.
                selectedDay = date;
                refreshCalendar(month);
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(date);
                }
            }
        });
        return cell;
    }

    /**
     * The day cell of a date in the shown weeks, or null.
     */
    public View findViewByDate(Date date) {
        // Searches only the 42 cells now shown, so a date outside them gives null.
        return days.findViewWithTag(DAY_TAG.format(date));
    }
}
