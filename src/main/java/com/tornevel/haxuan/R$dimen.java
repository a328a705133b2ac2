package com.tornevel.haxuan;

/**
 * Maps dimension resource names to integer IDs under the 0x7f08 prefix, with low halves 0x00 to
 * 0x2e. Width and height pairs mostly sit next to each other, but their order varies. One member's
 * ID cannot be found by adding or subtracting one from the other without checking.
 */
public final class R$dimen {
    /**
     * The achievement IDs run left 0x13, width 0x14, height 0x15, then header width 0x16 and
     * height 0x17, then statistics text size 0x18 and distribution height 0x19.
     */
    public static final int achievement_dailog_height=0x7f080015;
    public static final int achievement_dailog_left=0x7f080013;
    public static final int achievement_dailog_width=0x7f080014;
    public static final int achievement_header_height=0x7f080017;
    public static final int achievement_header_width=0x7f080016;
    public static final int achievement_statistics_distribution_height=0x7f080019;
    public static final int achievement_statistics_text_size=0x7f080018;
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    public static final int alphabet_size=0x7f080009;
    public static final int avatar_round_border_size=0x7f08001e;
    public static final int checkPointIconLeftMargin=0x7f080020;
    public static final int custom_dialog_padding=0x7f08001f;
    public static final int custom_dialog_padding_top=0x7f080021;
    public static final int default_circle_indicator_radius=0x7f080022;
    public static final int default_circle_indicator_stroke_width=0x7f080023;
    /**
     * default_line_indicator_line_width (0x24) is numbered before gap_width (0x25), though it is
     * listed after it. The title indicator's footer_line_height (0x28) likewise comes before
     * footer_indicator_height (0x29).
     */
    public static final int default_line_indicator_gap_width=0x7f080025;
    public static final int default_line_indicator_line_width=0x7f080024;
    public static final int default_line_indicator_stroke_width=0x7f080026;
    public static final int default_title_indicator_clip_padding=0x7f080027;
    public static final int default_title_indicator_footer_indicator_height=0x7f080029;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f08002a;
    public static final int default_title_indicator_footer_line_height=0x7f080028;
    public static final int default_title_indicator_footer_padding=0x7f08002b;
    public static final int default_title_indicator_text_size=0x7f08002c;
    public static final int default_title_indicator_title_padding=0x7f08002d;
    public static final int default_title_indicator_top_padding=0x7f08002e;
    /**
     * goods_list_item_height is 0x03, one above the width on the next line at 0x02. The track_pic
     * and learning_detail_icon pairs also put width first, at 0x0c and 0x0e.
     */
    public static final int goods_list_item_height=0x7f080003;
    public static final int goods_list_item_width=0x7f080002;
    public static final int item_first_page_interact_gv_height=0x7f08001d;
    public static final int item_first_page_interact_image_height=0x7f08001c;
    public static final int item_first_page_interact_image_width=0x7f08001b;
    public static final int item_text_size=0x7f080011;
    public static final int learning_detail_footer_height=0x7f080010;
    public static final int learning_detail_icon_height=0x7f08000f;
    public static final int learning_detail_icon_width=0x7f08000e;
    public static final int slide_menu_width=0x7f08001a;
    /**
     * The five text_size IDs are numbered small 0x04, normal 0x05, button 0x06, item 0x07 and
     * title 0x08, not in the alphabetical order shown.
     */
    public static final int text_size_button=0x7f080006;
    public static final int text_size_item=0x7f080007;
    public static final int text_size_normal=0x7f080005;
    public static final int text_size_small=0x7f080004;
    public static final int text_size_title=0x7f080008;
    public static final int track_pic_height=0x7f08000d;
    public static final int track_pic_width=0x7f08000c;
    /**
     * The pad window pair puts height at 0x0a and width at 0x0b, the opposite of the
     * goods_list_item pair.
     */
    public static final int umeng_socialize_pad_window_height=0x7f08000a;
    public static final int umeng_socialize_pad_window_width=0x7f08000b;
    public static final int value_text_size=0x7f080012;
}
