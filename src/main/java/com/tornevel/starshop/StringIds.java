/*
 * Holds the integer IDs of the app's string resources as named constants; callers such as
 * PayResultHandler resolve them to text through Activity.getString. There is no state beyond these
 * values, which must match the IDs the resources really carry; a stale number yields the wrong
 * text or throws Resources.NotFoundException. Most fields are compile-time constants copied into
 * callers at compile time, while twelve are blank finals assigned in the static block and read at
 * class initialisation.
 */
package com.tornevel.starshop;

/**
 * IDs of strings in App.
 */
public final class StringIds {


	public static final int app_name = 2131099685;
	public static final int hello_world = 2131099686;
	public static final int action_settings= 2131099687;
	
	public static final int noWords=2131099688;
	public static final int focusPeople=2131099689;
	

	/**
	 * alert is a blank final whose value comes from the static block, so it cannot be a switch
	 * case label and is not inlined into other classes.
	 */
	public static final int alert;
	public static final int Ensure = 2131099664;
	/**
	 * Cancel (2131099665) and the lowercase cancel below (2131099747) are separate fields with
	 * different IDs; Java names are case-sensitive, so choosing the wrong case gives a different
	 * string.
	 */
	public static final int Cancel;
	public static final int check_sign_failed = 2131099667;
	public static final int check_ali_server_version = 2131099668;
	public static final int empty_parameters;
	public static final int product_is_null;
	public static final int paying;
	/**
	 * pay_success is a constant, but the success dialog in PayResultHandler uses exchangeSuccess
	 * and exchangeSuccessMsg instead; pay_failure below supplies that handler's failure message.
	 */
	public static final int pay_success = 2131099672;
	public static final int pay_failure;
	public static final int hasNoAliyPayClient;
	/**
	 * exchangeSuccess, exchangeSuccessMsg and exchangeFailure supply the titles and the success
	 * message of PayResultHandler's result dialogs.
	 */
	public static final int exchangeSuccess;
	public static final int exchangeSuccessMsg;
	public static final int exchangeFailure;

	public static final int confirm_install_hint = 2131099662;
	public static final int confirm_install = 2131099663;
	public static final int cancel = 2131099747;
	public static final int signTypeHint = 2131099661;
	public static final int charsetHint = 2131099660;
	public static final int notify_urlHint = 2131099659;
	public static final int total_feeHint = 2131099658;
	public static final int bodyHint = 2131099657;
	public static final int subjectHint = 2131099656;
	public static final int out_trade_noHint = 2131099655;
	public static final int partnerHint = 2131099653;
	public static final int sellerHint = 2131099654;

	public static final int payment_para_missing = 2131099678;	

	// Remote service binding
	public static final int activity_remote_service_binding=2131099651;
	
	/**
	 * These six keys are consecutive string IDs from 2131099679 to 2131099684; like every field
	 * here they are resource IDs, and the key text itself lives in the resources.
	 */
	public static final int starShopGoodsLogKey = 2131099679;
	public static final int starShopGoodExchangeLogKey = 2131099680;
	public static final int starShopGoodGoAddressPageLogKey = 2131099681;
	public static final int starShopMyCardListPageItemLogKey = 2131099682;
	public static final int starShopGoodDetailIntroTabLogKey = 2131099683;
	public static final int starShopGoodDetailDealListTabLogKey = 2131099684;
	
	public static final int exchangeListLabel = 2131099692;
	public static final int lotteryListLabel = 2131099693;
	public static final int processFailure = 2131099690;
	
	public static final int mystar = 2131099704;
	public static final int home_shop_star_shop = 2131099705;
	public static final int home_shop_my_exchange = 2131099707;
	
	public static final int home_shop_gift = 2131099708;
	public static final int home_shop_del_star = 2131099709;
	public static final int home_shop_cashed = 2131099710;
	public static final int home_shop_cash_yuan = 2131099711;
	
	public static final int event = 2131099725;
	public static final int home_shop_exchange_empty = 2131099706;
	public static final int home_shop_delivery = 2131099700;
	public static final int home_shop_delivery1 = 2131099701;
	
	public static final int home_shop_intro = 2131099691;
	public static final int home_shop_need_star = 2131099694;
	public static final int home_shop_point_remain = 2131099696;
	public static final int home_shop_buy = 2131099695;
	public static final int home_shop_exchange = 2131099698;
	public static final int openSoon = 2131099697;
	public static final int home_shop_lottery = 2131099699;
	public static final int home_shop_goods_detail = 2131099702;
	public static final int timeCounterFormat = 2131099703;
	
	public static final int home_shop_sure_exchange = 2131099722;
	public static final int useIntro = 2131099719;
	public static final int home_shop_exchangeExplain = 2131099723;
	public static final int home_shop_will_spend_start = 2131099726;
	public static final int home_shop_need_cash = 2131099724;
	public static final int checkExpressInfo = 2131099716;
	public static final int noTrackInfo = 2131099721;
	public static final int home_shop_address = 2131099713;
	/**
	 * Blank final like the payment strings above; the static block gives it 2131099720, which sits
	 * between useIntro (2131099719) and noTrackInfo (2131099721).
	 */
	public static final int expressTrackNo;
	public static final int exchangeCode=2131099718;
	
	public static final int home_shop_exchange_time=2131099714;
	public static final int home_shop_exchange_detail=2131099715;
	/**
	 * expressTrack also exists in ViewIds with another value; the class the constant comes from
	 * decides whether it names a string or a view.
	 */
	public static final int expressTrack= 2131099717;
	public static final int home_shop_express_info= 2131099712;
	public static final int home_shop_exchange_error= 2131099730;
	public static final int home_shop_lottery_now=2131099729;
	public static final int home_shop_success=2131099732;
	public static final int home_shop_confirm = 2131099733;
	public static final int starShopTitleDetail = 2131099734;
	public static final int inputPhoneHint = 2131099735;
	public static final int inputPhoneHint1 = 2131099736;
	public static final int inputZipCodeHint = 2131099737;
	public static final int inputAddressHint = 2131099738;
	public static final int inputAddressHint1 = 2131099739;
	public static final int inputNameHint = 2131099740;
	public static final int inputNameHint1 = 2131099741;
	public static final int submit = 2131099742;
	public static final int home_shop_sure_exchange_and_pay_cash = 2131099728;
	public static final int addressTextIntroForAnswerQuestion = 2131099746;
	public static final int addressTextIntro = 2131099745;
	
	public static final int inputImformations = 2131099744;
	public static final int home_address = 2131099743;
	
	public static final int confirm=2131099731;
	public static final int sure = 2131099727;
	
	public static final int starShopUseCardAsSoonAsPossible = 2131099753;
	public static final int starShopWant = 2131099754;
	public static final int starShopIWant = 2131099755;
	
	public static final int pleaseInputAllInfo = 2131099748;
	public static final int canReInputInMyAddressPage = 2131099749;
	
	public static final int exchangeVisaulGoodsAlertMsg = 2131099750;
	
	public static final int starShopCopy = 2131099751;
	public static final int starShopCopySuccess = 2131099752;
	
	//Activity Class Name
	public static final int editDeliveryAddressPageActivityClassName = 2131099648;
	/**
	 * Blank final, assigned 2131099652 in the static block.
	 */
	public static final int remote_call_failed;
	
	/**
	 * Like the field under the comment above, these hold string resource IDs, so any class name
	 * they refer to must be read from the resource text, not from the int.
	 */
	public static final int eranStarsWayJumpManagerClassName = 2131099650;
	public static final int showEranStarsBtnWhenShortageOfStars = 2131099649;

	static {
		// Assignments run once, when StringIds is first initialised, in alphabetical order of
		// name; each blank final above must be set exactly once here or the class fails to
		// compile.
		Cancel = 2131099665;
		alert = 2131099666;
		empty_parameters = 2131099669;
		exchangeFailure = 2131099677;
		exchangeSuccess = 2131099675;
		exchangeSuccessMsg = 2131099676;
		expressTrackNo = 2131099720;
		hasNoAliyPayClient = 2131099674;
		pay_failure = 2131099673;
		paying = 2131099671;
		product_is_null = 2131099670;
		remote_call_failed = 2131099652;
	}
	
}
