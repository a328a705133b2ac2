/*
 * Shows one month as a seven-column grid. The first row holds weekday names and the next six rows
 * hold 42 dated cells that start on a Monday. readAttributes runs first and reads styling, weekday
 * labels and selection rules from XML attributes. init then records today's date, rebuilds the
 * cell list through fillDays and binds a CalendarDayAdapter. The notify methods pass year, month
 * and day events to an optional ItemSelectionCallback. Setters that change the selection rules
 * rebuild the cells through refresh, while setInitSelectedDays reruns init.
 */
package com.tornevel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tornevel.base.R;
import com.tornevel.base.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class EagleCalendarView extends GridView {

	/**
	 * 调试期间观察使用
	 */
	public static final String TAG = EagleCalendarView.class.getCanonicalName();
	/**
	 * 星期的背景
	 */
	int weekNameColor;
	/**
	 * 主要星期的文本颜色
	 */
	int weekNameTextColor;
	/**
	 * 次要星期的文本颜色
	 */
	int weekNameTextColorSecondary;
	/**
	 * 其他的文本颜色
	 */
	int weekNameTextColorOther;
	/**
	 * 星期的文本大小
	 */
	float weekNameTextSize;
	/**
	 * 天数的文本颜色
	 */
	int dayTextColorFuture;
	/**
	 * 天数的文本颜色
	 */
	int dayTextColorPast;
	/**
	 * 天数的文本颜色
	 */
	int dayTextColorOther;
	/**
	 * 周末文本的颜色
	 */
	int dayTextColorWeekend;
	/**
	 * 当天的文本颜色
	 */
	int currentDayTextColor;
	/**
	 * 默认字体颜色
	 */
	private int defaultTextColor = Color.BLACK;
	/**
	 * 默认选中的天数的文本颜色
	 */
	private int defaultSelectedDayTextColor = Color.LTGRAY;
	/**
	 * 默认星期的背景颜色
	 */
	private int defaultWeekNameColor = Color.WHITE;
	/**
	 * 默认字休次要颜色（如：周日、周六的一些字体颜色）
	 */
	private int defaultSecondaryColor = Color.GRAY;
	/**
	 * 默认星期的字体颜色
	 */
	private int defaultWeekNameTextColor = Color.WHITE;
	/**
	 * 默认未来天数的文本颜色
	 */
	private int defaultDayTextColorFuture = Color.GRAY;
	/**
	 * 默认文本大小
	 */
	private float defaultTextSize = 18f;
	/**
	 * 日历代表的年
	 */
	private int currentYear;
	/**
	 * 日历代表的月
	 */
	private int currentMonth;
	/**
	 * 当前日期 年内第几天 （年内第几天相同 在闰年和非闰年会有不同，结果也就不同）
	 */
	private int todayDayOfYear;
	/**
	 * 当前日期文本
	 */
	String todayString;
	/**
	 * Formats dates as yyyy-MM-dd. Both todayString and every cell's date come from it, so
	 * comparing those strings orders them by date.
	 */
	private SimpleDateFormat dateFormat;
	private Context context;
	/**
	 * 每天实体对象集合
	 */
	List<CalendarDayItem> days;
	/**
	 * 选中的日期的串
	 */
	Set<String> selectedDaySet;
	/**
	 * 当天选中背景图片（可没有，如 可用自定义字体加颜色）
	 * 
	 */
	Drawable currentDayBgDrawable;
	/**
	 * 选中天数的背景图片
	 */
	Drawable selectedDaysBgDrawable;
	/**
	 * CalendarDayAdapter 用于填充天数视图
	 */
	CalendarDayAdapter adapter;
	ViewGroup.LayoutParams layoutParams;
	/**
	 * 文本的颜色 （大部分为黑色）
	 */
	int textColor;
	/**
	 * 选中的天数文本颜色
	 */
	int selectedDayTextColor;

	/**
	 * 文本的大小 （一般为18f）
	 */
	float textSize;
	/**
	 * 默认背景
	 */
	Drawable defaultBgDrawable;
	/**
	 * 是否允许选择当天之前的日期
	 */
	boolean perCurrentDaySelectable;
	/**
	 * 是否支持选择每个月多个日期
	 */
	boolean multiSelect;
	int numColumns;
	/** Day cell width in pixels; -1 until the first layout pass measures it. */
	int cellWidth = -1;
	int cellRemainder;
	int selectedPosition = -1;
	int dayOffset = 0;
	/**
	 * 日历变化监听
	 */
	private ItemSelectionCallback changeListener;
	/**
	 * 星期文本（周一）
	 */
	private String weekName0;
	/**
	 * 星期文本（周二）
	 */
	private String weekName1;
	/**
	 * 星期文本（周三）
	 */
	private String weekName2;
	/**
	 * 星期文本（周四）
	 */
	private String weekName3;
	/**
	 * 星期文本（周五）
	 */
	private String weekName4;
	/**
	 * 星期文本（周六）
	 */
	private String weekName5;
	/**
	 * 星期文本（周日）
	 */
	private String weekName6;
	/**
	 * 初始设置选中的天文本集
	 */
	private List<String> initSelectedDays;

	/**
	 * readAttributes must come before init, because init builds header labels from the weekday
	 * names and each cell's selectable flag from perCurrentDaySelectable, both of which
	 * readAttributes sets.
	 */
	public EagleCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.e(TAG, "************* EagleCalendarView(Context context, AttributeSet attrs)");
		this.context = context;
		readAttributes(context, attrs);
		init();
	}

	/**
	 * Same order as the two-argument constructor: attributes are read first, then init builds the
	 * grid.
	 */
	public EagleCalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Log.e(TAG, "************* EagleCalendarViewContext context, AttributeSet attrs, int defStyle)");
		this.context = context;
		readAttributes(context, attrs);
		init();
	}

	/**
	 * Builds today's state and the cell list. The null guards let later runs (from
	 * setInitSelectedDays) keep the existing date format, selected-day set, initial list and
	 * adapter. The days list is always new, and today is read again on every run.
	 */
	private void init() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}

		if (selectedDaySet == null) {
			selectedDaySet = new HashSet<String>();
		}

		if (initSelectedDays == null) {
			initSelectedDays = new ArrayList<String>();
		}

		if (defaultBgDrawable == null) {
			defaultBgDrawable = context.getResources().getDrawable(2130838362);
		}

		Calendar currentCal = Calendar.getInstance();
		todayDayOfYear = currentCal.get(Calendar.DAY_OF_YEAR);
		Date todayDate = currentCal.getTime();
		todayString = dateFormat.format(todayDate);
		currentYear = currentCal.get(Calendar.YEAR);
		// Calendar.MONTH starts at 0, so plus 1.
		currentMonth = currentCal.get(Calendar.MONTH) + 1;
		// During construction changeListener is still null, so these calls only log. When init
		// reruns from setInitSelectedDays, they reach any listener set by then.
		onYearChanged(currentYear);
		notifyMonthChanged(currentMonth);
		// Seven columns match the seven header items and the seven days in each grid row.
		setNumColumns(7);
		days = new ArrayList<CalendarDayItem>();
		addWeekHeaders();
		fillDays(currentYear, currentMonth);
		// The adapter is created only once and given this view; later runs of init bind the same
		// adapter again.
		if (adapter == null) {
			adapter = new CalendarDayAdapter(this, context);
		}
		setAdapter(adapter);
		getViewTreeObserver().addOnPreDrawListener(new CalendarPreDrawListener(this));
	}

	private void onYearChanged(int year) {
		Log.e(TAG, "callOnYearChanged(" + year + ")");
		if (changeListener != null) {
			changeListener.onYearChanged(currentYear);
		}
	}

	// 填充天数
	private void fillDays(int year, int month) {
		// 日历
		Calendar calendar = Calendar.getInstance();
		// month is 1-based here and Calendar months are 0-based, hence month - 1; day 10 is set
		// first and then moved to day 1.
		calendar.set(year, month - 1, 10);
		// Calendar.MONTH begin 0 but in this, begin 1. so we should minus 1.
		// set date begin 1
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// getTime() makes the calendar compute its fields from the values just set, before
		// DAY_OF_WEEK is read.
		calendar.getTime();
		// Number of days to step back to reach the Monday that opens the grid. A month that starts
		// on Wednesday gives 2, so the grid begins two days earlier. A month that starts on Monday
		// gives 7, so the first grid row is the whole previous week.
		int firstDayInMonth = 0;
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			firstDayInMonth = 6;
			break;
		case Calendar.MONDAY:
			firstDayInMonth = 7;
			break;
		case Calendar.TUESDAY:
			firstDayInMonth = 1;
			break;
		case Calendar.WEDNESDAY:
			firstDayInMonth = 2;
			break;
		case Calendar.THURSDAY:
			firstDayInMonth = 3;
			break;
		case Calendar.FRIDAY:
			firstDayInMonth = 4;
			break;
		case Calendar.SATURDAY:
			firstDayInMonth = 5;
			break;
		default:
			break;
		}
		// step back to the Monday before the first day of the month
		calendar.add(Calendar.DAY_OF_YEAR, -firstDayInMonth);
		// Clearing and re-adding the headers keeps the seven header items at positions 0 to 6, so
		// day cells always occupy positions 7 to 48.
		days.clear();
		addWeekHeaders();
		// 用于日历选择存数据，用42位存取，设计值，因为自然月份的行数最多为6行，6行*7天=42天
		for (int i = 0; i < 42; i++) {
			// Each cell is created fresh, so its selected flag depends only on whether its date
			// appears in initSelectedDays.
			CalendarDayItem dayItem = new CalendarDayItem(this);
			dayItem.label = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
			Date date = calendar.getTime();
			dayItem.date = dateFormat.format(date);
			// 是否选中
			boolean selected = false;
			// Linear scan of the initial list; a duplicate entry only sets the flag again.
			for (String initSelectedDay : initSelectedDays) {
				if (initSelectedDay.equals(dayItem.date)) {
					selected = true;
				}
			}
			if (selected) {
				dayItem.selected = true;
			} else {
				dayItem.selected = false;
			}
			dayItem.disabled = false;
			// When earlier days may not be chosen, a cell is selectable only if its date is not
			// before today's.
			if (!perCurrentDaySelectable) {
				// 在当天之前的天数不能选
				if (dayItem.date.compareTo(todayString) < 0) {
					dayItem.selectable = false;
				} else {
					dayItem.selectable = true;
				}
			} else {
				dayItem.selectable = true;
			}
			days.add(dayItem);
			// Moves one day per cell and crosses into the next month after this month's last day,
			// so trailing cells show the following month.
			calendar.add(Calendar.DATE, 1);
		}
	}

	/**
	 * Reads the styleable attributes by index into the color, size, drawable, flag and
	 * weekday-label fields. Each attribute that is absent falls back to the matching default
	 * field.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// 通过context.obtainStyledAttributes，获取在 attrs.xml 中定义的属性即在res/values/attrs.xml中的<declare-styleable
		// name="EagleCalendarView">，在布局文件中填充的每一个属性，都将存放在 TypedArray 类型的 typedArray 的对应数组的对应位置里
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EagleCalendarView);
		textColor = typedArray.getColor(4, defaultTextColor);
		weekNameTextColor = typedArray.getColor(5, defaultWeekNameTextColor);
		textSize = typedArray.getDimension(3, defaultTextSize);
		// 限制最大的字体
		if (textSize > defaultTextSize) {
			textSize = defaultTextSize;
		}
		Logger.logError(TAG, "mTextSize=" + textSize);

		weekNameColor = typedArray.getColor(0, defaultWeekNameColor);
		weekNameTextSize = typedArray.getDimension(1, defaultTextSize);

		// 限制最大的字体
		if (weekNameTextSize > defaultTextSize) {
			weekNameTextSize = defaultTextSize;
		}
		Logger.logError(TAG, "mWeekNameTextSize=" + weekNameTextSize);

		weekNameTextColorSecondary = typedArray.getColor(2, defaultSecondaryColor);
		dayTextColorOther = typedArray.getColor(6, defaultTextColor);

		dayTextColorPast = typedArray.getColor(7, defaultTextColor);
		dayTextColorFuture = typedArray.getColor(8, defaultDayTextColorFuture);
		dayTextColorWeekend = typedArray.getColor(10, defaultSecondaryColor);
		weekNameTextColorOther = typedArray.getColor(9, defaultTextColor);
		// Both background drawables may stay null when their attribute is absent; this is only
		// logged.
		currentDayBgDrawable = typedArray.getDrawable(11);
		if (currentDayBgDrawable == null) {
			Log.e(TAG, "mCurrentDayBgPic = null");
		}
		currentDayTextColor = typedArray.getColor(12, defaultTextColor);
		selectedDayTextColor = typedArray.getColor(13, defaultSelectedDayTextColor);
		selectedDaysBgDrawable = typedArray.getDrawable(14);

		if (selectedDaysBgDrawable == null) {
			Log.e(TAG, "mSelectedDaysBgPic = null");
		}
		multiSelect = typedArray.getBoolean(15, false);
		// Past days stay selectable unless the attribute turns this off.
		perCurrentDaySelectable = typedArray.getBoolean(16, true);

		weekName0 = typedArray.getString(17);
		// 用户可配置，系统判断不同语言，有不同的文字表示。如：中文的周一 ->周日 这样表现
		String languageString = Locale.getDefault().getLanguage();
		if (weekName0 == null) {
			if (languageString.equals("zh")) {
				weekName0 = "一";
			} else {
				weekName0 = "Mon";
			}
		}
		weekName1 = typedArray.getString(18);
		if (weekName1 == null) {
			if (languageString.equals("zh")) {
				weekName1 = "二";
			} else {
				weekName1 = "Tue";
			}
		}
		weekName2 = typedArray.getString(19);
		if (weekName2 == null) {
			if (languageString.equals("zh")) {
				weekName2 = "三";
			} else {
				weekName2 = "Wed";
			}
		}
		weekName3 = typedArray.getString(20);
		if (weekName3 == null) {
			if (languageString.equals("zh")) {
				weekName3 = "四";
			} else {
				weekName3 = "Thu";
			}
		}
		weekName4 = typedArray.getString(21);
		if (weekName4 == null) {
			if (languageString.equals("zh")) {
				weekName4 = "五";
			} else {
				weekName4 = "Fri";
			}
		}
		weekName5 = typedArray.getString(22);
		if (weekName5 == null) {
			if (languageString.equals("zh")) {
				weekName5 = "六";
			} else {
				weekName5 = "Sat";
			}
		}
		weekName6 = typedArray.getString(23);
		if (weekName6 == null) {
			if (languageString.equals("zh")) {
				weekName6 = "日";
			} else {
				weekName6 = "Sun";
			}
		}
		// recycling attribute object
		typedArray.recycle();
	}

	/**
	 * Passes the selected date to the listener; when no listener is set, it only logs.
	 */
	void notifyDaySelected(String date) {
		Log.e(TAG, "callOnDaySelected(" + date + ")");
		if (changeListener != null) {
			changeListener.onItemSelected(date);
		}
	}

	/**
	 * A null list keeps the previous one, and a non-null list is stored by reference. init then
	 * reruns in full, so the grid returns to the current month and its cells are rebuilt with the
	 * new selections.
	 */
	public void setInitSelectedDays(List<String> selectedDays) {
		if (selectedDays != null) {
			this.initSelectedDays = selectedDays;
		}
		init();
	}

	/**
	 * refresh rebuilds the cells of the shown month; fillDays itself does not read multiSelect.
	 */
	public void setMulitySelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
		refresh();
	}

	public void setOnEagleCalendarChangeLisenter(ItemSelectionCallback changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * 设置当天之前的日期是否可选
	 */
	public void setPerCurrentDaySelectable(boolean perCurrentDaySelectable) {
		// The rebuild checks every cell's selectable flag against today again.
		this.perCurrentDaySelectable = perCurrentDaySelectable;
		refresh();
	}

	/**
	 * Relies on adapter, which init creates during construction. Rebuilding resets each cell's
	 * selected flag from initSelectedDays.
	 */
	private void refresh() {
		fillDays(currentYear, currentMonth);
		adapter.notifyDataSetChanged();
	}

	private void notifyMonthChanged(int month) {
		Log.e(TAG, "callOnMonthChanged(" + month + ")");
		if (changeListener != null) {
			changeListener.onMonthChanged(currentMonth);
		}
	}

	/**
	 * Passes the deselected date to the listener; when no listener is set, it only logs.
	 */
	void notifyDayUnselected(String date) {
		Log.e(TAG, "callOnDayUnselected(" + date + ")");
		if (changeListener != null) {
			changeListener.onItemDeselected(date);
		}
	}

	// 添加星期 head
	private void addWeekHeaders() {

		// Appends seven header items, Monday first, labelled from weekName0 to weekName6. They
		// carry no date and are marked disabled, while fillDays marks day cells enabled.
		CalendarDayItem cdi1 = new CalendarDayItem(this);
		cdi1.label = weekName0;
		cdi1.date = "";
		cdi1.selected = false;
		cdi1.disabled = true;
		days.add(cdi1);

		CalendarDayItem cdi2 = new CalendarDayItem(this);
		cdi2.label = weekName1;
		cdi2.date = "";
		cdi2.selected = false;
		cdi2.disabled = true;
		days.add(cdi2);

		CalendarDayItem cdi3 = new CalendarDayItem(this);
		cdi3.label = weekName2;
		cdi3.date = "";
		cdi3.selected = false;
		cdi3.disabled = true;
		days.add(cdi3);

		CalendarDayItem cdi4 = new CalendarDayItem(this);
		cdi4.label = weekName3;
		cdi4.date = "";
		cdi4.selected = false;
		cdi4.disabled = true;
		days.add(cdi4);

		CalendarDayItem cdi5 = new CalendarDayItem(this);
		cdi5.label = weekName4;
		cdi5.date = "";
		cdi5.selected = false;
		cdi5.disabled = true;
		days.add(cdi5);

		CalendarDayItem cdi6 = new CalendarDayItem(this);
		cdi6.label = weekName5;
		cdi6.date = "";
		cdi6.selected = false;
		cdi6.disabled = true;
		days.add(cdi6);

		CalendarDayItem cdi7 = new CalendarDayItem(this);
		cdi7.label = weekName6;
		cdi7.date = "";
		cdi7.selected = false;
		cdi7.disabled = true;
		days.add(cdi7);
	}
}
