/*
 * Holds the integer IDs of views declared in the app's XML layouts, for lookups such as
 * findViewById after a layout from LayoutIds is inflated. It has no methods or state beyond these
 * values, and each number must match the ID the layouts really define, or a lookup finds another
 * view or returns null. Most fields are compile-time constants; the four dialog IDs are blank
 * finals set in the static block at the end.
 */
package com.tornevel.starshop;

/**
 * IDs of views in XML defined layout in App.
 */
public final class ViewIds {

	 // Dialog
	public static final int dialogTitle;
	/**
	 * dialogTitle, dialogContext, dialogSureBtn and dialogCancelBtn get their values in the static
	 * block, so they are read at class initialisation and cannot serve as switch case labels.
	 */
	public static final int dialogContext;
	public static final int dialogSureBtn;
	public static final int dialogCancelBtn;
	
	public static final int intro = 2131427395;
	
	public static final int title = 2131427425;
	public static final int backBtn = 2131427493;
	public static final int containView = 2131427740;
	
	public static final int tabsFrame = 2131427664;
	public static final int activityFrame = 2131427474;
	public static final int defaultFrame = 2131427457;
	/**
	 * label1 to label9 are not evenly spaced (label1 2131427458, label2 2131427459, label3
	 * 2131427461), so no label ID can be derived from another.
	 */
	public static final int label1 = 2131427458;
	public static final int label2 = 2131427459;
	public static final int label3 = 2131427461;
	public static final int label4 = 2131427463;
	public static final int label5 = 2131427466;
	public static final int needStarFrame = 2131427462;
	public static final int needStarNum = 2131427464;
	public static final int label6 = 2131427468;
	public static final int needCashNum = 2131427469;
	public static final int cashFrame = 2131427467;
	
	
	//Shop begin
	public static final int infoPic=2131427470;
	public static final int img=2131427657;

	public static final int needStar=2131427668;
	public static final int buy=2131427669;
	
	
	public static final int type=2131427870;
	public static final int time=2131427845;
	public static final int icon=2131427544;
	public static final int content=2131427516;
	public static final int code=2131427842;
	public static final int headIcon = 2131427843;
	public static final int headMask = 2131427844;

	public static final int lasta=2131427545;


	
	public static final int dealLabel = 2131427666;
	public static final int introLabel = 2131427665;
	public static final int remain = 2131427663;
	public static final int separateLine = 2131427662;
	
	public static final int wantFrame = 2131427659;
	public static final int wantPic = 2131427660;
	public static final int wantText = 2131427661;
	
	public static final int listview1=2131427656;
	/**
	 * listview (2131427409), listView (2131427431) and listview1 (2131427656) are three different
	 * IDs; the names differ only by case or suffix, so each must be matched to the view its layout
	 * defines.
	 */
	public static final int listview=2131427409;
	

	public static final int goodStatus = 2131427554;
	public static final int moreInfoArrow = 2131427553;
	public static final int line1 = 2131427550;
	public static final int delivery = 2131427473;
	public static final int copy = 2131427841;

	
	
	//Shop end
	
	public static final int label9 = 2131427552;
	public static final int topFrame = 2131427456;
	
	public static final int exchangeFrameBottom = 2131427454;
	public static final int exchange = 2131427455;
	
	
	
	public static final int exchangeStarExplainFrame = 2131427465;
	public static final int companyInfoView = 2131427442;

	
	public static final int dealList = 2131427667;
	public static final int listView = 2131427431;
	public static final int starIcon = 2131428001;
	public static final int statusIcon = 2131427884;
	public static final int emptyView = 2131427432;

	public static final int delete = 2131427854;
	public static final int starTitle = 2131428002;
	
	public static final int payTip = 2131427471;

	public static final int submitBtn = 2131427541;
	public static final int name_edit = 2131427538;
	public static final int address_edit = 2131427539;
	public static final int zipcode_edit = 2131427540;
	public static final int receiving_area_edit = 2131427542;
	public static final int receiving_qq_edit = 2131427543;
	public static final int receiving_address_edit = 2131427399;
	public static final int receiving_contacts_edit = 2131427398;
	public static final int receiving_phone_edit = 2131427400;
	public static final int receiving_layout=2131427396;

	
	public static final int codeList = 2131427546;
	public static final int exchangeTime = 2131427548;
	public static final int userIntro = 2131427547;

	public static final int gif = 2131427488;
	
	//Lottery process
	public static final int lotteryProcessFrame = 2131427486;
	public static final int lotteryProcessingFrame = 2131427487;
	public static final int lotteryProcessResultFrame = 2131427489;
	public static final int processResultPicBG = 2131427490;
	public static final int processResultPic = 2131427491;
	public static final int processResultCloseBtn = 2131427492;

	public static final int relativeActivityName = 2131427478;
	public static final int praiseNum = 2131427476;
	public static final int willSpendStars = 2131427479;
	public static final int willSpendStarsText = 2131427480;
	public static final int phone = 2131427484;
	public static final int address = 2131427485;
	public static final int user = 2131427483;
	public static final int label = 2131427481;
	public static final int name = 2131427460;
	
	public static final int line = 2131427475;
	
	public static final int aboutTv=2131427397;
	
	public static final int starNum = 2131427882;

	public static final int moreBtn = 2131427928;

	//View3pagers
	public static final int just_view3pagers_ViewPager=2131427891;
	public static final int just_view3pagers_PointsLayout=2131427892;
	
	public static final int just_use_for_widget_view3pagers_Title=2131427894;
	public static final int just_use_for_widget_view3pagers_Img = 2131427893;

	public static final int myAddressDoneInStarShop = 2131428184;

	/**
	 * action_settings here (2131428183) differs from StringIds.action_settings (2131099687);
	 * same-named fields in different ID classes are unrelated values.
	 */
	public static final int action_settings = 2131428183;
	public static final int addressFrame = 2131427482;
	public static final int companyIcon = 2131427443;
	public static final int companyName = 2131427444;
	public static final int expressInfoFrame = 2131427551;
	/**
	 * expressTrack likewise differs from StringIds.expressTrack.
	 */
	public static final int expressTrack = 2131427446;
	public static final int label7 = 2131427549;
	public static final int label8 = 2131427472;
	public static final int orderNumber = 2131427445;
	public static final int phone_edit = 2131427448;
	public static final int playBtn = 2131427658;
	public static final int praiseUseBtn = 2131427477;
	public static final int ring = 2131427846;
	public static final int timeCounter = 2131427670;
	public static final int typeIcon = 2131427883;

	static {
		// Runs once on first use of ViewIds; each dialog ID must be set exactly once here, and
		// dialogSureBtn takes 2131427420 while the other three take 2131427741 to 2131427743.
		dialogCancelBtn = 2131427743;
		dialogContext = 2131427742;
		dialogSureBtn = 2131427420;
		dialogTitle = 2131427741;
	}
}
