/*
 * Maps attribute names to IDs under the 0x7f01 prefix, one static final int per attribute, with
 * low halves from 0x00 (guidelines) to 0xb1 (gapWidth). Names that match platform view attributes,
 * such as padding or focusable, still get their own 0x7f01 values, so they stay apart from the
 * platform's 0x0101 attribute IDs. Several names differ only by case or by one letter and resolve
 * to different numbers, so a lookup must use the exact spelling.
 */
package com.tornevel.haxuan;

public final class R$attr {
    /**
     * The four capitalised names form one consecutive block even though the alphabetical listing
     * scatters them: Paint_Width 0x76, Paint_Color 0x77, Show_Bottom 0x78 and Inside_Interval
     * 0x79.
     */
    public static final int Inside_Interval=0x7f010079;
    public static final int Paint_Color=0x7f010077;
    public static final int Paint_Width=0x7f010076;
    public static final int Show_Bottom=0x7f010078;
    /**
     * absListViewStyle (0x05) and listViewStyle (0x06) are adjacent IDs directly after
     * imageResource at 0x04.
     */
    public static final int absListViewStyle=0x7f010005;
    public static final int accessibilityFocusable=0x7f01004b;
    public static final int addStatesFromChildren=0x7f010053;
    public static final int alpha=0x7f01003b;
    public static final int alwaysDrawnWithCache=0x7f010052;
    /** 判断当前的视图层级是否支持动画属性
     */
    public static final int animateLayoutChanges=0x7f01004c;
    public static final int animationCache=0x7f010050;
    public static final int aspectRatioX=0x7f010002;
    public static final int aspectRatioY=0x7f010003;
    /**
     * backGroundColor (0x7f01009c) and backgroundColor on the next line (0x7f010094) differ only
     * in the case of one letter, yet they are distinct IDs, so swapping the spelling selects a
     * different attribute.
     */
    public static final int backGroundColor=0x7f01009c;
    public static final int backgroundColor=0x7f010094;
    public static final int border_color=0x7f010073;
    public static final int border_width=0x7f010072;
    public static final int btnTextColor=0x7f01006b;
    public static final int btnWidth=0x7f01006a;
    public static final int btntext=0x7f010067;
    public static final int cacheColorHint=0x7f01005c;
    public static final int centered=0x7f0100ac;
    public static final int choiceMode=0x7f01005f;
    public static final int clickable=0x7f01002d;
    /** 创建子孩子的时候的时候，剪切属性
      */
    public static final int clipChildren=0x7f01004d;
    /** 表示视图的内容是否在填充
     */
    public static final int clipToPadding=0x7f01004e;
    public static final int contentDescription=0x7f010038;
    public static final int currentDayBgPic=0x7f010085;
    /** currentDay的背景颜色
     */
    public static final int currentDayCellBgColor=0x7f010084;
    /** currentDay的textColor
     */
    public static final int currentDayTextColor=0x7f010083;
    /** defaultHour
     */
    public static final int defaultHour=0x7f0100a1;
    /** defaultMinute
     */
    public static final int defaultMinute=0x7f0100a2;
    public static final int descendantFocusability=0x7f010054;
    public static final int dividerHeight=0x7f010061;
    public static final int drawSelectorOnTop=0x7f010057;
    public static final int drawingCacheQuality=0x7f010031;
    public static final int duplicateParentState=0x7f010033;
    public static final int fadeScrollbars=0x7f01001b;
    public static final int fadingEdge=0x7f010025;
    public static final int fadingEdgeLength=0x7f010027;
    public static final int fastScrollAlwaysVisible=0x7f010060;
    public static final int fastScrollEnabled=0x7f01005d;
    public static final int fill=0x7f010075;
    /** 过滤被遮挡对象的接触动作
     */
    public static final int filterTouchesWhenObscured=0x7f010030;
    /** 设置系统的fits属性
     */
    public static final int fitsSystemWindows=0x7f010017;
    public static final int fixAspectRatio=0x7f010001;
    /** 表示视图的获取/失去焦点的接触方式
     */
    public static final int focusable=0x7f010014;
    /** 表示视图在接触方式下面的获取/失去焦点行为
     */
    public static final int focusableInTouchMode=0x7f010015;
    public static final int footerDividersEnabled=0x7f010063;
    /**
     * The weekday-name IDs are consecutive from mondayName at 0x7f01008b to sundayName at
     * 0x7f010091, so in ID order Monday comes first and Sunday last, while the alphabetical
     * listing starts with fridayName at 0x8f.
     */
    public static final int fridayName=0x7f01008f;
    /**
     * gapWidth carries the highest attribute ID, 0x7f0100b1. It ends the run centered 0xac,
     * selectedColor 0xad, strokeWidth 0xae, unselectedColor 0xaf, lineWidth 0xb0.
     */
    public static final int gapWidth=0x7f0100b1;
    /**
     * guidelines holds the lowest attribute ID, 0x7f010000. It is followed by fixAspectRatio,
     * aspectRatioX, aspectRatioY and imageResource at 0x01 to 0x04.
     */
    public static final int guidelines=0x7f010000;
    public static final int hapticFeedbackEnabled=0x7f010037;
    public static final int headerDividersEnabled=0x7f010062;
    public static final int hideImg=0x7f010069;
    public static final int hourName=0x7f01009d;
    /**
     * hourText (0x95) and showHourText (0x98) are different IDs, as are minuteText (0x96) and
     * showMinuteText (0x99). hourName (0x9d) and showHourName (0x9f) form a third such pair.
     */
    public static final int hourText=0x7f010095;
    /**
     * id (0x0b) and tag (0x0c) are adjacent app-local IDs, unrelated to the platform attributes of
     * the same names.
     */
    public static final int id=0x7f01000b;
    public static final int imageResource=0x7f010004;
    public static final int importantForAccessibility=0x7f01004a;
    public static final int isScrollContainer=0x7f01001a;
    public static final int keepScreenOn=0x7f010032;
    /** 标签的属性
      */
    public static final int labelSize=0x7f0100a3;
    public static final int layerType=0x7f010046;
    public static final int layoutAnimation=0x7f01004f;
    public static final int layoutDirection=0x7f010047;
    public static final int lineWidth=0x7f0100b0;
    public static final int listSelector=0x7f010056;
    public static final int listViewStyle=0x7f010006;
    /** 表示视图的长效动作监听
     */
    public static final int longClickable=0x7f01002e;
    public static final int max=0x7f010074;
    /** 中间的maxHour
     */
    public static final int maxHour=0x7f010092;
    /** 中间的maxMinute
     */
    public static final int maxMinute=0x7f010093;
    /** maxHours
     */
    public static final int maxHours=0x7f01009a;
    /** maxMinute
     */
    public static final int maxMinutes=0x7f01009b;
    public static final int minHeight=0x7f010034;
    public static final int minWidth=0x7f010035;
    public static final int minuteName=0x7f01009e;
    /** 中间的minuteText
     */
    public static final int minuteText=0x7f010096;
    public static final int mondayName=0x7f01008b;
    public static final int multiSelectable=0x7f010089;
    /** 下一个视图的向下的焦点行为的
     */
    public static final int nextFocusDown=0x7f01002b;
    public static final int nextFocusForward=0x7f01002c;
    /** 下一个视图的向左的焦点行为的
     */
    public static final int nextFocusLeft=0x7f010028;
    /** 下一个视图的向右的焦点行为的
     */
    public static final int nextFocusRight=0x7f010029;
    /** 下一个视图的向上的焦点行为的
     */
    public static final int nextFocusUp=0x7f01002a;
    /**
     * In each day group the text-color ID sits one below the cell background ID:
     * nomalDaysTextColor 0x7e with background 0x7f, perAndNextMonthDaysTextColor 0x81 with 0x82,
     * currentDayTextColor 0x83 with 0x84. The current and selected groups also add a picture ID
     * right after the background, at 0x85 and 0x88.
     */
    public static final int nomalDaysCellBgColor=0x7f01007f;
    /** nomalDays的textColor
     */
    public static final int nomalDaysTextColor=0x7f01007e;
    /** 创建监听器事件为视图的父层次
     */
    public static final int onClick=0x7f010039;
    public static final int overScrollFooter=0x7f010065;
    public static final int overScrollHeader=0x7f010064;
    public static final int overScrollMode=0x7f01003a;
    /** 视图的填充属性，内外间距
     */
    public static final int padding=0x7f01000f;
    /** 视图填充的下层边界
     */
    public static final int paddingBottom=0x7f010013;
    /** 视图填充的左边界
     */
    public static final int paddingLeft=0x7f010010;
    /** 视图填充的右层边界
     */
    public static final int paddingRight=0x7f010012;
    /** 视图填充的上层边界
     */
    public static final int paddingTop=0x7f010011;
    public static final int perAndNextMonthDaysCellBgColor=0x7f010082;
    /** perAndNextMonthDays的textColor
     */
    public static final int perAndNextMonthDaysTextColor=0x7f010081;
    /** 日历中是否当前天是否可以选择
     */
    public static final int perCurrentDaySelectable=0x7f01008a;
    public static final int persistentDrawingCache=0x7f010051;
    /**
     * plaColumnNumber (0x07) and plaLandscapeColumnNumber (0x08) are adjacent, followed by
     * plaColumnPaddingLeft (0x09) and plaColumnPaddingRight (0x0a).
     */
    public static final int plaColumnNumber=0x7f010007;
    /** 表示视图的左边填充
     */
    public static final int plaColumnPaddingLeft=0x7f010009;
    /** 表示视图的右边填充
     */
    public static final int plaColumnPaddingRight=0x7f01000a;
    public static final int plaLandscapeColumnNumber=0x7f010008;
    public static final int requiresFadingEdge=0x7f010026;
    public static final int rightImg=0x7f01006f;
    public static final int rightText=0x7f01006e;
    /** 滚轮中央和上下字体的颜色。
     */
    public static final int rollingTextColor=0x7f0100a5;
    public static final int rotation=0x7f010040;
    public static final int rotationX=0x7f010041;
    public static final int rotationY=0x7f010042;
    /** 修改星期六的名字的属性
      */
    public static final int saturdayName=0x7f010090;
    /** saturdaysAndSundays的textColor
     */
    public static final int saturdaysAndSundaysTextColor=0x7f010080;
    public static final int saveEnabled=0x7f01002f;
    public static final int scaleX=0x7f010043;
    public static final int scaleY=0x7f010044;
    /** 滚动的偏移数量
      */
    public static final int scrollX=0x7f01000d;
    /** 增加y轴的视图滚动偏移
     */
    public static final int scrollY=0x7f01000e;
    /**
     * The scrollbar image and track IDs run in one block: ThumbHorizontal 0x1f, ThumbVertical
     * 0x20, TrackHorizontal 0x21, TrackVertical 0x22, then AlwaysDrawHorizontalTrack 0x23 and
     * AlwaysDrawVerticalTrack 0x24.
     */
    public static final int scrollbarAlwaysDrawHorizontalTrack=0x7f010023;
    public static final int scrollbarAlwaysDrawVerticalTrack=0x7f010024;
    public static final int scrollbarDefaultDelayBeforeFade=0x7f01001d;
    public static final int scrollbarFadeDuration=0x7f01001c;
    public static final int scrollbarSize=0x7f01001e;
    public static final int scrollbarStyle=0x7f010019;
    /** 水平方向的滚动条图片
      */
    public static final int scrollbarThumbHorizontal=0x7f01001f;
    /** Verticle方向的滚动条图片
     */
    public static final int scrollbarThumbVertical=0x7f010020;
    /** 横向滚动条的轨迹图
     */
    public static final int scrollbarTrackHorizontal=0x7f010021;
    /** 垂直的滚动条视图的轨迹图
     */
    public static final int scrollbarTrackVertical=0x7f010022;
    public static final int scrollbars=0x7f010018;
    public static final int scrollingCache=0x7f010059;
    public static final int select=0x7f01006c;
    /**
     * selectedColor (0xad), selectedDaysTextColor (0x86) and selectedTextColor (0xa4) are three
     * unrelated IDs. selectedTextColor appears further down, after strokeWidth.
     */
    public static final int selectedColor=0x7f0100ad;
    public static final int selectedDaysBgColor=0x7f010087;
    public static final int selectedDaysBgPic=0x7f010088;
    /** selectedDays的textColor
     */
    public static final int selectedDaysTextColor=0x7f010086;
    public static final int showBack=0x7f010071;
    public static final int showBtn=0x7f010070;
    /** 中间的hourName
     */
    public static final int showHourName=0x7f01009f;
    /** 中间的hourText
     */
    public static final int showHourText=0x7f010098;
    public static final int showImg=0x7f010068;
    /** 中间的minuteName
     */
    public static final int showMinuteName=0x7f0100a0;
    /** 中间的minuteText
     */
    public static final int showMinuteText=0x7f010099;
    public static final int smoothScrollbar=0x7f01005e;
    public static final int soundEffectsEnabled=0x7f010036;
    public static final int splitMotionEvents=0x7f010055;
    public static final int stackFromBottom=0x7f010058;
    public static final int strokeWidth=0x7f0100ae;
    /** 滚轮选中的颜色
     */
    public static final int selectedTextColor=0x7f0100a4;
    public static final int sundayName=0x7f010091;
    public static final int tab=0x7f010066;
    public static final int tag=0x7f01000c;
    /** 构建的文本对齐视图
     */
    public static final int textAlignment=0x7f010049;
    public static final int textColor=0x7f010097;
    /** 视图中文本的方向
     */
    public static final int textDirection=0x7f010048;
    public static final int textFilterEnabled=0x7f01005a;
    public static final int textSize=0x7f01007d;
    public static final int thursdayName=0x7f01008e;
    public static final int topTitle=0x7f01006d;
    public static final int transcriptMode=0x7f01005b;
    public static final int transformPivotX=0x7f01003e;
    public static final int transformPivotY=0x7f01003f;
    public static final int translationX=0x7f01003c;
    public static final int translationY=0x7f01003d;
    public static final int tuesdayName=0x7f01008c;
    public static final int unselectedColor=0x7f0100af;
    public static final int verticalScrollbarPosition=0x7f010045;
    public static final int visibility=0x7f010016;
    /**
     * The six vpi*Style IDs run from 0xa6 to 0xab. Title (0xa9) is numbered before Tab (0xaa),
     * even though Tab sorts first here.
     */
    public static final int vpiCirclePageIndicatorStyle=0x7f0100a6;
    public static final int vpiIconPageIndicatorStyle=0x7f0100a7;
    public static final int vpiLinePageIndicatorStyle=0x7f0100a8;
    public static final int vpiTabPageIndicatorStyle=0x7f0100aa;
    public static final int vpiTitlePageIndicatorStyle=0x7f0100a9;
    public static final int vpiUnderlinePageIndicatorStyle=0x7f0100ab;
    public static final int wednesdayName=0x7f01008d;
    /** 月头的背景颜色
     */
    public static final int weekNameCellBgColor=0x7f01007c;
    /** 月头的字颜色
     */
    public static final int weekNameColor=0x7f01007a;
    /**
     * weekNameTextSize at 0x7b lies between weekNameColor (0x7a) and weekNameCellBgColor (0x7c),
     * and textSize follows at 0x7d.
     */
    public static final int weekNameTextSize=0x7f01007b;
}
