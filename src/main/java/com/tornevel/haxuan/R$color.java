package com.tornevel.haxuan;

/**
 * Maps color resource names to integer IDs under the 0x7f07 prefix, one static final int each,
 * with low halves from 0x00 (TextGray) to 0xad (text_color_selector). Neither the listing order
 * nor the numeric suffixes in names follow the IDs. Many names that read alike are separate
 * entries, so each must be referenced by its exact spelling.
 */
public final class R$color {
    /**
     * TextBlack (0x01) and TextColorBlack (0x94) are separate IDs far apart, as are TextWhite
     * (0x02) with TextColorWhite (0x95) and TextGray (0x00) with TextColorGray (0x96). Changing
     * one name's value leaves its look-alike untouched.
     */
    public static final int TextBlack=0x7f070001;
    public static final int TextBlue=0x7f070004;
    public static final int TextBrown=0x7f070006;
    public static final int TextColorBlack=0x7f070094;
    public static final int TextColorGray=0x7f070096;
    public static final int TextColorWhite=0x7f070095;
    public static final int TextGray=0x7f070000;
    public static final int TextLightBrown=0x7f070005;
    public static final int TextOrange=0x7f070003;
    public static final int TextWhite=0x7f070002;
    public static final int TitleTextWhite=0x7f070007;
    public static final int ToastBgColor=0x7f070097;
    public static final int alphaBgColor=0x7f07006e;
    public static final int avatar_border=0x7f070088;
    /**
     * backgroud (0x2c) and backgroudInAddressPage (0x1a) must be referenced with this exact
     * spelling. Neither is related by ID to bgColor or bg_color.
     */
    public static final int backgroud=0x7f07002c;
    public static final int backgroudInAddressPage=0x7f07001a;
    /**
     * bgColor (0x9c) and bg_color (0x33) differ only by an underscore and case but are unrelated
     * IDs.
     */
    public static final int bgColor=0x7f07009c;
    public static final int bg_color=0x7f070033;
    public static final int black=0x7f070030;
    public static final int black_translucent=0x7f07002d;
    public static final int blue=0x7f070015;
    public static final int blueText=0x7f07002a;
    public static final int bnt_playback=0x7f0700ac;
    public static final int brown=0x7f070019;
    public static final int btnColor=0x7f070098;
    /**
     * The colorN suffixes do not follow ID order. color1 is 0x0c, color4 0x0d and color6 0x13,
     * while color2, color3, color5 and color7 through color13 take the run 0x6f to 0x78.
     */
    public static final int color1=0x7f07000c;
    public static final int color10=0x7f070075;
    public static final int color11=0x7f070076;
    public static final int color12=0x7f070077;
    public static final int color13=0x7f070078;
    public static final int color2=0x7f07006f;
    public static final int color3=0x7f070070;
    public static final int color4=0x7f07000d;
    public static final int color5=0x7f070071;
    public static final int color6=0x7f070013;
    public static final int color7=0x7f070072;
    public static final int color8=0x7f070073;
    public static final int color9=0x7f070074;
    public static final int darkgrey=0x7f070032;
    /**
     * The nine default indicator colors run consecutively from 0xa3 to 0xab: three circle entries,
     * two line entries, three title entries and one underline entry.
     */
    public static final int default_circle_indicator_fill_color=0x7f0700a3;
    public static final int default_circle_indicator_page_color=0x7f0700a4;
    public static final int default_circle_indicator_stroke_color=0x7f0700a5;
    public static final int default_font_color=0x7f070090;
    public static final int default_line_indicator_selected_color=0x7f0700a6;
    public static final int default_line_indicator_unselected_color=0x7f0700a7;
    public static final int default_title_indicator_footer_color=0x7f0700a8;
    public static final int default_title_indicator_selected_color=0x7f0700a9;
    public static final int default_title_indicator_text_color=0x7f0700aa;
    public static final int default_underline_indicator_selected_color=0x7f0700ab;
    public static final int del_color=0x7f07003b;
    public static final int dialog_tiltle_blue=0x7f0700a2;
    /**
     * The download colors occupy 0x9d to 0xa1 with the text colors first: downLoadTextNomal 0x9d
     * and downLoadTextPressed 0x9e, then the back colors Nomal 0x9f, Focus 0xa0 and Pressed 0xa1.
     */
    public static final int downLoadBackFocus=0x7f0700a0;
    public static final int downLoadBackNomal=0x7f07009f;
    public static final int downLoadBackPressed=0x7f0700a1;
    public static final int downLoadTextNomal=0x7f07009d;
    public static final int downLoadTextPressed=0x7f07009e;
    public static final int encode_view=0x7f070042;
    /**
     * gray (0x12), grey (0x09), grgray (0x59) and light_grey (0x92) are all distinct entries, so
     * the spelling chosen decides which color is loaded.
     */
    public static final int gray=0x7f070012;
    public static final int gray_divider=0x7f070011;
    public static final int green=0x7f070041;
    public static final int grey=0x7f070009;
    public static final int grgray=0x7f070059;
    public static final int half_transparent=0x7f07003e;
    public static final int happyJumpMsgColor=0x7f07005f;
    public static final int happy_jump_bgColor=0x7f07008b;
    public static final int happy_jump_textColorBlack=0x7f07008d;
    public static final int happy_jump_textColorLightBlack=0x7f07008c;
    public static final int header=0x7f070058;
    public static final int help_button_view=0x7f070043;
    public static final int help_view=0x7f070044;
    public static final int home_blue=0x7f070086;
    public static final int home_blue_text=0x7f07002b;
    public static final int home_divider_line=0x7f070080;
    public static final int home_light_blue=0x7f070084;
    public static final int home_light_green=0x7f070087;
    public static final int home_text_color=0x7f070081;
    public static final int item_tag_bg_color=0x7f07007c;
    public static final int levelsbgcolor=0x7f07005e;
    public static final int light_bg_color=0x7f07007b;
    public static final int light_blue=0x7f07008e;
    public static final int light_grey=0x7f070092;
    public static final int line_color=0x7f07003d;
    public static final int magical_btn_border=0x7f07006b;
    public static final int magical_call_btn_bg=0x7f07006c;
    public static final int magical_pay_btn_red=0x7f07006a;
    public static final int magical_text_red=0x7f070069;
    public static final int magical_yellow_btn_bg=0x7f07006d;
    public static final int main_divider_line=0x7f07007f;
    public static final int main_participation=0x7f070091;
    public static final int main_tab_color=0x7f07007a;
    public static final int map_view_default=0x7f07007d;
    public static final int map_view_done=0x7f07007e;
    public static final int message_action_color=0x7f070068;
    /**
     * music_top1 (0x35) and music_top2 (0x3a) are five apart, with the four today* colors at 0x36
     * to 0x39 between them.
     */
    public static final int music_top1=0x7f070035;
    public static final int music_top2=0x7f07003a;
    public static final int musicipanhangbg_color=0x7f070034;
    public static final int new_bg_color=0x7f070017;
    public static final int orange=0x7f070010;
    public static final int orange_red_color=0x7f070016;
    public static final int pinkColor=0x7f070093;
    public static final int possible_result_points=0x7f070045;
    public static final int ranking_bg_color=0x7f070029;
    public static final int ranking_fg_color=0x7f070064;
    public static final int recommend_grey=0x7f070014;
    public static final int recommend_item_describe_color=0x7f070066;
    public static final int recommend_item_title_color=0x7f070065;
    public static final int red=0x7f07000e;
    public static final int result_image_border=0x7f070046;
    public static final int result_minor_text=0x7f070047;
    public static final int result_points=0x7f070048;
    public static final int result_text=0x7f070049;
    public static final int result_view=0x7f07004a;
    /**
     * sbc_list_item (0x4d) is numbered before sbc_layout_view (0x4e), the reverse of the listing
     * order.
     */
    public static final int sbc_header_text=0x7f07004b;
    public static final int sbc_header_view=0x7f07004c;
    public static final int sbc_layout_view=0x7f07004e;
    public static final int sbc_list_item=0x7f07004d;
    public static final int sbc_page_number_text=0x7f07004f;
    public static final int sbc_snippet_text=0x7f070050;
    public static final int secondbtntextColor=0x7f07009a;
    public static final int separator_color=0x7f07003f;
    public static final int share_text=0x7f070051;
    public static final int share_view=0x7f070052;
    public static final int shopBlue=0x7f070079;
    public static final int sort_select_color=0x7f070067;
    public static final int stars_shop_grey=0x7f07000a;
    public static final int stars_shop_head=0x7f07000b;
    /**
     * status_view (0x53) comes before status_text (0x54) by ID, even though the listing shows
     * status_text first.
     */
    public static final int status_text=0x7f070054;
    public static final int status_view=0x7f070053;
    public static final int stone_ranking_text_color=0x7f070063;
    public static final int stone_reward_bg=0x7f070062;
    public static final int stone_text_color=0x7f070061;
    public static final int stroke=0x7f07005d;
    public static final int tab_bg=0x7f07005a;
    public static final int tangerine=0x7f070040;
    public static final int taxi_type_blue=0x7f070089;
    public static final int taxi_type_brown=0x7f07008a;
    public static final int teaTimeMsgColor=0x7f070060;
    public static final int teatime_title_color=0x7f07008f;
    public static final int textColorforCheckBox=0x7f07009b;
    public static final int textColorforItemTitle=0x7f070099;
    public static final int text_color=0x7f070018;
    public static final int text_color_default=0x7f07005b;
    public static final int text_color_pressed=0x7f07005c;
    public static final int text_color_selector=0x7f0700ad;
    public static final int title_color=0x7f070085;
    public static final int todayall=0x7f070037;
    public static final int todayjiang=0x7f070039;
    public static final int todayother=0x7f070036;
    public static final int todayzan=0x7f070038;
    public static final int top_bg_color=0x7f070008;
    public static final int topjingzi=0x7f07002e;
    public static final int touming=0x7f07003c;
    public static final int translucence=0x7f070031;
    public static final int transparent=0x7f07001b;
    /**
     * The thirteen entries starting here fill the contiguous block 0x1c to 0x28. The block begins
     * with comments_bg at 0x1c rather than with the first-listed color_group at 0x1d.
     */
    public static final int umeng_socialize_color_group=0x7f07001d;
    public static final int umeng_socialize_comments_bg=0x7f07001c;
    public static final int umeng_socialize_divider=0x7f070020;
    public static final int umeng_socialize_edit_bg=0x7f070027;
    public static final int umeng_socialize_grid_divider_line=0x7f070028;
    public static final int umeng_socialize_list_item_bgcolor=0x7f07001f;
    public static final int umeng_socialize_list_item_textcolor=0x7f07001e;
    public static final int umeng_socialize_text_friends_list=0x7f070023;
    public static final int umeng_socialize_text_share_content=0x7f070024;
    public static final int umeng_socialize_text_time=0x7f070021;
    public static final int umeng_socialize_text_title=0x7f070022;
    public static final int umeng_socialize_text_ucenter=0x7f070026;
    public static final int umeng_socialize_ucenter_bg=0x7f070025;
    public static final int up_vip_divider_line=0x7f070083;
    public static final int up_vip_text_color=0x7f070082;
    public static final int viewfinder_frame=0x7f070055;
    public static final int viewfinder_laser=0x7f070056;
    public static final int viewfinder_mask=0x7f070057;
    /**
     * white (0x2f) and black (0x30) are adjacent IDs, between topjingzi (0x2e) and translucence
     * (0x31).
     */
    public static final int white=0x7f07002f;
    public static final int yellow=0x7f07000f;
}
