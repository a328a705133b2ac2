/*
 * Binds each entry of the calendar view's days list to a newly inflated cell, sized from the
 * column width that the pre-draw listener works out and coloured from the day's flags and the
 * calendar's colour and drawable fields. Styling runs in layers, and each layer can override the
 * one before: default background, neighbouring-month colour, disabled/selected/plain state,
 * today's marker, then the unselectable tint. Every cell gets its own click listener holding its
 * position. That listener changes the shared day items and calls notifyDataSetChanged, so all
 * cells are bound again.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.base.R;

class CalendarDayAdapter extends BaseAdapter{

    final EagleCalendarView calendar;
    private LayoutInflater inflater;

    public CalendarDayAdapter(EagleCalendarView calendar, Context context) {
        super();
        this.calendar = calendar;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return calendar.days.size();
    }

    @Override
    public Object getItem(int position) {
        return calendar.days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on every call and convertView is not reused, so nothing set for
        // an earlier position carries over.
        convertView = inflater.inflate(R.layout.calendar_day_item, null);
        FrameLayout dayLayout = (FrameLayout) convertView.findViewById(R.id.day_layout);
        TextView dayText = (TextView) convertView.findViewById(R.id.day);
        ImageView dayBackground = (ImageView) convertView.findViewById(R.id.day_bg);

        // Cells keep the layout's own size until cellWidth holds a positive width.
        if (calendar.cellWidth > 0) {
            // One LayoutParams object is created once and shared by all cells, so its fields are
            // rewritten on each bind before it is applied.
            if (calendar.layoutParams == null) {
                calendar.layoutParams = new AbsListView.LayoutParams(
                        calendar.cellWidth, calendar.cellWidth);
            }
            calendar.layoutParams.height = calendar.layoutParams.width;
            // Spreads the leftover pixels over the first columns: a 1000 px wide view gives
            // cellWidth 142 and cellRemainder 6, so columns 0 to 5 get 143 px and column 6 gets
            // 142, which adds up to exactly 1000.
            if (position % 7 < calendar.cellRemainder) {
                calendar.layoutParams.width = calendar.cellWidth + 1;
            } else {
                calendar.layoutParams.width = calendar.cellWidth;
            }
            dayLayout.setLayoutParams(calendar.layoutParams);
        }
        // 设置默认背景
        dayBackground.setBackgroundDrawable(this.calendar.defaultBgDrawable);
        // set text size
        dayText.setTextSize(this.calendar.textSize);
        // color those days where not in the current month
        if (!this.calendar.days.get(position).disabled) {
            // A day whose numeric label is more than 15 away from its grid position counts as a
            // neighbouring month's day: position 1 holding "30" differs by 29, while position 3
            // holding "1" differs by 2. Labels of non-disabled items must parse as integers.
            if (Math.abs(Integer
                    .parseInt(this.calendar.days.get(position).label) - position) > 15) {
                dayLayout.setBackgroundColor(this.calendar.dayTextColorFuture);
            } else {
                dayLayout.setBackgroundColor(this.calendar.weekNameTextColor);
            }
        }

        // set label and color to text
        dayText.setText(this.calendar.days.get(position).label);
        if (this.calendar.days.get(position).disabled) {
            dayLayout.setBackgroundColor(this.calendar.weekNameTextColorSecondary);
            dayText.setTextColor(this.calendar.weekNameColor);
            dayText.setTextSize(this.calendar.weekNameTextSize);
        } else if (this.calendar.days.get(position).selected) {
            // 设置选择日期
            dayText.setTextColor(this.calendar.currentDayTextColor);
            if (this.calendar.selectedDaysBgDrawable != null) {
                dayBackground.setBackgroundDrawable(this.calendar.selectedDaysBgDrawable);
            } else {
                dayLayout.setBackgroundColor(this.calendar.selectedDayTextColor);
            }
        } else {
            if (Math.abs(Integer
                    .parseInt(this.calendar.days.get(position).label) - position) > 15) {
                dayLayout.setBackgroundColor(this.calendar.dayTextColorFuture);
                dayText.setTextColor(this.calendar.dayTextColorPast);
            } else {
                dayLayout.setBackgroundColor(this.calendar.weekNameTextColor);
                // (position + 1) % 7 is 6 or 0 for the last two columns of each row of seven
                // (positions 5 and 6, 12 and 13, and so on), which take dayTextColorOther.
                if ((position + 1) % 7 == 6 || (position + 1) % 7 == 0) {
                    dayText.setTextColor(this.calendar.dayTextColorOther);
                } else {
                    dayText.setTextColor(this.calendar.textColor);
                }
            }
        }

        // set marker on current day
        if (this.calendar.days.get(position).date.equals(this.calendar.todayString)) {
            if (this.calendar.days.get(position).selected) {
                if (this.calendar.selectedDaysBgDrawable != null) {
                    dayBackground.setBackgroundDrawable(this.calendar.selectedDaysBgDrawable);
                } else {
                    dayLayout.setBackgroundColor(this.calendar.selectedDayTextColor);
                }
                dayText.setTextColor(this.calendar.currentDayTextColor);
            } else {
                if (this.calendar.currentDayBgDrawable != null) {
                    dayBackground.setBackgroundDrawable(this.calendar.currentDayBgDrawable);
                } else {
                    dayLayout.setBackgroundColor(this.calendar.dayTextColorWeekend);
                }
                dayText.setTextColor(this.calendar.weekNameTextColorOther);
            }
        }
        // Runs last, so when perCurrentDaySelectable is false every enabled but unselectable day
        // gets dayTextColorPast, even today or a day coloured above.
        if (!this.calendar.perCurrentDaySelectable) {
            if (!this.calendar.days.get(position).disabled
                    && !this.calendar.days.get(position).selectable) {
                dayText.setTextColor(this.calendar.dayTextColorPast);
            }
        }

        dayLayout.setOnClickListener(new CalendarDayClickListener(this, position));

        return convertView;
    }
}
