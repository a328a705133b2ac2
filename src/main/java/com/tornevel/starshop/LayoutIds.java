/*
 * Holds the integer IDs of the app's layout resources as named constants for code that inflates
 * screens and list items. It keeps no state, and each value must match the layout ID the resources
 * really carry.
 */
package com.tornevel.starshop;

/**
 * IDs of layouts in App.
 */
public final class LayoutIds {

	/**
	 * Blank final filled in by the static block at the end, so it is read at class initialisation
	 * rather than inlined into callers, and it cannot be a switch case label; every other field
	 * here is a compile-time constant.
	 */
	public static final int custom_alert_dialog_inshop;
	////Shop begin
	public static final int item_exchange_history = 2130903180;
	public static final int activity_my_exchange_detail = 2130903087;
	public static final int item_my_card = 2130903194;
	public static final int activity_my_card_detail = 2130903084;
	public static final int activity_my_card_package = 2130903085;
	//Shop end
	
	public static final int star_shop_header = 2130903252;
	public static final int item_star_shop_new = 2130903206;
	public static final int activity_goods_collection = 2130903057;
	public static final int item_goods_collection = 2130903184;
	public static final int activity_my_address_starshop = 2130903083;
	
	public static final int activity_star_shop=2130903109;
	public static final int activity_my_exchange=2130903086;
	public static final int item_my_exchange=2130903195;
	
	public static final int activity_expressinfo=2130903053;
	public static final int item_express_info=2130903181;
	public static final int item_exchange_code=2130903179;
	public static final int activity_my_address=2130903082;
	
	
	public static final int activity_star_shop_detail=2130903110;
	public static final int just_use_for_widget_view3pagers=2130903216;
	
	public static final int just_use_for_widget_view3pagers_subview=2130903217;
	public static final int just_use_for_widget_goods_pics_roller_view=2130903215;
	public static final int just_use_for_widget_goods_detail_view3pagers=2130903214;

	public static final int activity_goods_confirm=2130903058;
	public static final int title_bar_inshop=2130903257;

	static {
		custom_alert_dialog_inshop = 2130903130;
	}
}
