/*
 * Holds the integer IDs of the app's drawable resources as named constants, so other classes can
 * pass them to Android calls that take a drawable ID, as PayResultHandler does with alipay_info
 * for its result dialogs. The class has no methods or state beyond these values. Each number must
 * equal the ID the app's resources really use; a value that drifts makes a lookup load another
 * image or throw Resources.NotFoundException. These are drawable IDs only, so a constant from here
 * must not be passed where a string, layout or view ID is expected.
 */
package com.tornevel.starshop;

/**
 * Drawable resources in App.
 */
public final class DrawableIds {

	//Ad related
	public static final int ad_bg = 2130837505;
	public static final int ad = 2130837504;
	
	public static final int starshop_goods_from_type_shop = 2130837957;
	public static final int starshop_goods_from_type_auction = 2130837956;
	public static final int wenbenbg=2130838207;

	//Shop begin
	public static final int duihuan_line = 2130837612;
	public static final int	anser_bg=2130837511;
	public static final int stars_icon = 2130837955;
	/**
	 * gif10 to gif24 run in steps of one from 2130837650 to 2130837664, directly after gif09, so
	 * gifN always equals gif01 plus N minus 1, e.g. gif12 = 2130837641 + 11 = 2130837652.
	 */
	public static final int gif10 = 2130837650;
	public static final int gif11 = 2130837651;
	public static final int gif12 = 2130837652;
	public static final int gif13 = 2130837653;
	public static final int gif14 = 2130837654;
	public static final int gif15 = 2130837655;
	public static final int gif16 = 2130837656;
	public static final int gif17 = 2130837657;
	public static final int gif18 = 2130837658;
	public static final int gif19 = 2130837659;
	public static final int gif20 = 2130837660;
	public static final int gif21 = 2130837661;
	public static final int gif22 = 2130837662;
	public static final int gif23 = 2130837663;
	public static final int gif24 = 2130837664;
	
	/**
	 * gif01 to gif09 are declared out of order, but their values are consecutive from 2130837641;
	 * as compile-time constants they are copied into callers when those compile, so a changed
	 * value needs those callers rebuilt.
	 */
	public static final int gif02 = 2130837642;
	public static final int gif01 = 2130837641;
	public static final int gif04 = 2130837644;
	public static final int gif03 = 2130837643;
	public static final int gif05 = 2130837645;
	public static final int gif06 = 2130837646;
	public static final int gif07 = 2130837647;
	public static final int gif08 = 2130837648;
	public static final int gif09 = 2130837649;
	//Shop end
	
	public static final int back = 2130837539;
	public static final int dialog_bg_inshop = 2130837600;
	public static final int input_border_inshop = 2130837754;
	public static final int	 done = 2130837605;
	public static final int	 title_icon_done_inshop = 2130838030;

	public static final int ic_launcher = 2130837732;
	
	public static final int little_ring_blue = 2130837789;
	public static final int little_ring_gray = 2130837790;

	public static final int page_indicator = 2130837831;
	public static final int page_indicator_focused = 2130837832;

	public static final int shop_play_btn = 2130837937;
	public static final int shop_pause_btn = 2130837936;
	
	public static final int richen_bnt_off = 2130837905;
	public static final int richen_bnt_on = 2130837906;

	public static final int home_exchange = 2130837711;
	public static final int home_blue_btn_inshop = 2130837710;
	public static final int home_green_btn_inshop = 2130837713;
	
	public static final int one_line = 2130837819;
	
	public static final int bnt_duihuan_gray = 2130837549;
	public static final int	bnt_goumai=2130837551;
	public static final int	bnt_duihuan_hover=2130837550;
	public static final int	bnt_duihuan=2130837548;
	public static final int	duihuan_dizbg=2130837609;
	public static final int	duihuan_icon_more=2130837610;
	public static final int	duihuan_img_kong=2130837611;
	
	
	public static final int sound_play =2130837947;
	
	public static final int icon_delete = 2130837734;

	public static final int goods_confirm_bg_pic = 2130837668;

	
	public static final int arrow_right = 2130837527;
	
	public static final int goods_exchange = 2130837673;

	public static final int goods_item_bg_color = 2130837674;
	public static final int goods_detail_label_bg_selected = 2130837671;
	public static final int goods_detail_label_bg_unselected = 2130837672;


	
	public static final int attention_selected = 2130837534;
	public static final int attention_unselected = 2130837535;
	
	public static final int goods_default_pic = 2130837669;
	public static final int goods_default_pic_big = 2130837670;
	
	public static final int goods_open_soon = 2130837677;
	public static final int goods_lottery = 2130837675;
	public static final int goods_lucky = 2130837676;

	public static final int exchange_process_result_bg = 2130837628;
	public static final int exchange_process_result_true = 2130837630;
	public static final int exchange_process_result_false = 2130837629;
	public static final int exchange_processing_gif = 2130837631;
	public static final int exchange_processing_text = 2130837632;
	
	public static final int exchange_code_left_bg = 2130837626;
	public static final int exchange_code_right_bg = 2130837627;

	public static final int pay_tip_info_icon=2130837837;
	public static final int avatar_white_bg = 2130837538;
	
	/**
	 * Unlike the other fields, alipay_info is a blank final set in the static block, so it is not
	 * a compile-time constant: callers read it when the class initialises instead of inlining it,
	 * and it cannot serve as a switch case label. PayResultHandler passes it as the icon of both
	 * the success and the failure dialog.
	 */
	public static final int alipay_info;

	static {
		// Must run exactly once; Java rejects the class if a blank static final is left unassigned
		// or assigned twice.
		alipay_info = 2130837510;
	}

}
