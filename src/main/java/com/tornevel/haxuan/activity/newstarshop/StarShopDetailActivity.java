/*
 * Shows one points-shop item. onCreate injects the views, registers a receiver for three goods
 * actions and requests the item's detail, and the detail callback fills goods. Clicks then switch
 * between the buy and style tabs or open a shared GoodsActionDialog in a mode chosen from
 * goods.type. The receiver and the request callbacks are each handed this activity, and
 * exchangeGoods, addToCart, loadEarnStarWay and the static playAudio accessor are not private, so
 * those classes can reach them. The MediaPlayer from playAudio is paused in onPause and released
 * in onDestroy, and the cart badge is redrawn from the stored cartNum on create and on resume.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.util.DensityUtils;
import com.tornevel.base.view.ListViewInScrollView;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.net.RequestHelper;
import com.tornevel.haxuan.adapter.newstarshop.GoodsStyleAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.dialog.GoodsActionDialog;
import com.tornevel.haxuan.util.AppLog;
import com.tornevel.haxuan.model.newstarshop.Goods;
import com.tornevel.haxuan.model.newstarshop.VirtualExchangeItemBean;
import com.tornevel.haxuan.view.GoodsDetailPicRoller;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分商城Activity
 */
public class StarShopDetailActivity extends NetBaseActivity {
	
	@ViewInject(R.id.tv_title)
	TextView titleView;
	@ViewInject(R.id.detail_pic_roller)
	GoodsDetailPicRoller picRoller;
	@ViewInject(R.id.price_view)
	TextView priceView;
	@ViewInject(R.id.original_price_view)
	TextView originalPriceView;
	@ViewInject(R.id.desc_sub_item)
	TextView descriptionView;
	@ViewInject(R.id.style_list_container)
	TextView styleListContainer;
	@ViewInject(R.id.stock_view)
	TextView stockView;
	@ViewInject(R.id.play_video)
	ImageView playButton;
	@ViewInject(R.id.detail_container)
	LinearLayout detailContainer;

	@ViewInject(R.id.tv_exchange_tab)
	TextView exchangeTab;
	@ViewInject(R.id.tv_buy_goods)
	TextView buyTab;
	@ViewInject(R.id.tv_goods_spec)
	TextView styleTab;
	@ViewInject(R.id.lv_goods_style_view)
	private ListViewInScrollView styleList;
	
	@ViewInject(R.id.bottom_action_bar)
	LinearLayout bottomBar;
	@ViewInject(R.id.tv_share)
	TextView shareView;
	@ViewInject(R.id.iv_goods_cart)
	ImageView cartIcon;
	@ViewInject(R.id.tv_cart_goods_number)
	private TextView cartCountView;
	
	BitmapUtils imageLoader;
	GoodsStyleAdapter styleAdapter;
	
	private Context context;
	int screenWidth; 
	
	Goods goods;
	private List<VirtualExchangeItemBean> exchangeItems = new ArrayList<VirtualExchangeItemBean>();
	boolean isBuyTabSelected = false;
	boolean isPlaying = false;
	private GoodsActionDialog actionDialog;
	
	private int currentPage = 1;
	private String goodsId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// pageName is set before super.onCreate, so it already holds its value while the base
		// class's onCreate runs.
		pageName = getResources().getString(R.string.pv_goods_detail);
		this.context = this;
		super.onCreate(savedInstanceState);
		titleBar.hide();
		setContentView(R.layout.net_activity_goods_detail);
		// Fills every @ViewInject field from the layout just set, so it must run after
		// setContentView and before any of those fields is used.
		ViewUtils.inject(this);
		
		imageLoader = new BitmapUtils(this);
		
		// The adapter gets the same exchangeItems list object that this activity holds, not a
		// separate list.
		styleAdapter = new GoodsStyleAdapter(this, exchangeItems);
		styleList.setAdapter(styleAdapter);
		
		// This receiver is unregistered in onDestroy, and the two calls must stay paired.
		goodsReceiver = new GoodsActionReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tornevel.eagle.action.ACTION_GOODS_STYLE_SELECTED");
		filter.addAction("com.tornevel.eagle.action.ACTION_BUY_OR_EXCHANGE_GOODS");
		filter.addAction("com.tornevel.eagle.action.ACTION_ADD_GOODS_TO_CART");
		registerReceiver(goodsReceiver, filter);
		
		// Reads cartCountView, so it has to run after injection.
		refreshCartBadge();
		screenWidth = DensityUtils.getDisplayMetrics(this).widthPixels;
		// goods stays null until the detail request's callback fills it. The click handlers that
		// read goods.id and goods.type do nothing until then.
		loadGoodsDetail();
	}

	@OnClick({R.id.tv_exchange, R.id.tv_buy_goods, R.id.tv_attention, R.id.tv_goods_spec, R.id.stock_view, R.id.back, R.id.iv_goods_cart, R.id.tv_cart_number})
	public void click(View view) {
		// Only back and the cart-number view work before goods is set, because every other branch
		// reads goods.
		if(goods == null && view.getId() != R.id.back && view.getId() != R.id.tv_cart_number) return;
		if(view.getId()== R.id.tv_buy_goods){
			String pv_buy_goods= context.getResources().getString(R.string.pv_buy_goods);
			// The event name is a string resource formatted with goods.id, and no event is logged
			// when that resource is empty.
			if(!TextUtils.isEmpty(pv_buy_goods)){
				String sb_pv_buy_goods = String.format(pv_buy_goods, goods.id);
				AppLog.logEvent(context, sb_pv_buy_goods);
			}
			switchTab(true);
		} else if(view.getId()== R.id.tv_goods_spec) {
			String pv_goods_spec= context.getResources().getString(R.string.pv_goods_spec);
			if(!TextUtils.isEmpty(pv_goods_spec)){
				String sb_pv_goods_spec = String.format(pv_goods_spec, goods.id);
				AppLog.logEvent(context, sb_pv_goods_spec);
			}
			switchTab(false);
		}else if(view.getId()== R.id.tv_attention) {
			if (!isLogined()) return;
			// One dialog is created lazily and then reused by the attention, exchange and stock
			// branches.
			if(actionDialog==null){
				actionDialog = new GoodsActionDialog(StarShopDetailActivity.this, R.style.bottom_dialog_style);
			}
			
			// Type 4 gives mode 1 and type 10 gives mode 0. Any other type leaves the mode the
			// reused dialog was last given.
			if(goods.type == 4){
				actionDialog.setMode(1);
			}else if(goods.type == 10){
				actionDialog.setMode(0);
			}
			actionDialog.setGoods(goods);
			actionDialog.show();
		}else if(view.getId()== R.id.tv_exchange){
			if (!isLogined()) return;
			if(actionDialog==null){
				actionDialog = new GoodsActionDialog(StarShopDetailActivity.this, R.style.bottom_dialog_style);
			}
			actionDialog.setMode(2);
			actionDialog.setGoods(goods);
			actionDialog.show();
		}else if(view.getId() == R.id.stock_view){
			if (!isLogined()) return;
			if(actionDialog==null){
				actionDialog = new GoodsActionDialog(StarShopDetailActivity.this, R.style.bottom_dialog_style);
			}
			// For stock, type 4 gives mode 4 and type 10 gives mode 3. Other types keep the
			// dialog's previous mode.
			if(goods.type == 4){
				actionDialog.setMode(4);
			}else if(goods.type == 10){
				actionDialog.setMode(3);
			}
			actionDialog.setGoods(goods);
			actionDialog.show();
		}else if(view.getId() == R.id.tv_cart_number){
			if (!isLogined()) return;
			jumpActivity(MyCartActivity.class);
		}else if(view.getId()== R.id.back) {
			onBackPressed();
		}else if(view.getId()== R.id.iv_goods_cart) {
			if (!isLogined()) return;
			toggleAttention(goods);
		}
	}
	
	/**
	 * Flips the favourite flag: "1" becomes "0" and any other value becomes "1". The local goods
	 * and the prefs are updated before the request is sent, so they show the new state even while
	 * the server has not answered. attentionFlag must be non-null, because equals is called on it.
	 */
	private void toggleAttention(final Goods goods) {
		/**
		 * uid	用户ID
		 * goodsId	商品ID
		 * attentionFlag	收藏 0:未收藏 1:已收藏
		 */
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("goodsId", goods.id);

		final String newFlag = goods.attentionFlag.equals("1") ? "0" : "1";
		params.put("attentionFlag", newFlag);
		String url = AppPaths.baseUrl + "creditShopAttention";
		goods.attentionFlag = newFlag;
		// Keeps the id and new status of the most recently toggled item in prefs.
		PrefsHelper.putString("attentionGoodsId", goods.id);
		PrefsHelper.putString("attentionGoodsStatus",newFlag);
		RequestHelper.request(this, url, new AttentionCallback(this, goods), params);
	}

	// Static accessor for playAudio
	static void access$1300(StarShopDetailActivity activity, String url) {
		activity.playAudio(url);
	}
	
	/**
	 * 加载详情
	 */
	private void loadGoodsDetail() {
		// An id passed in the intent is saved as lastViewedGoodsId. Without one, the saved id is
		// used, so opening this screen with no extra reloads the last item viewed.
		goodsId = getIntent().getStringExtra("goodsId");
		if(!TextUtils.isEmpty(goodsId)){
			PrefsHelper.putString("lastViewedGoodsId", goodsId);
		}else{
			goodsId = PrefsHelper.getString("lastViewedGoodsId");
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("goodsId", goodsId);
		
		RequestHelper.request(this, AppPaths.baseUrl + "creditShopDetailV2", new GoodsDetailCallback(this, this), params);
	}
	
	/**
	 * 切换Tab
	 * @param isBuyTabSelected
	 */
	private void switchTab(boolean isBuyTabSelected){
		// The parameter shadows the field of the same name, and the field is not updated here. For
		// type 10 the buy tab does nothing. Otherwise the two tabs swap backgrounds and show
		// either styleListContainer or styleList, hiding the other.
		if(isBuyTabSelected){
			if(goods.type != 10){
				buyTab.setBackgroundResource(R.drawable.shape_goods_tab_selected);
				styleTab.setBackgroundResource(R.drawable.shape_goods_tab_unselected);
				styleListContainer.setVisibility(View.VISIBLE);
				styleList.setVisibility(View.GONE);
			}
		}else{
			styleTab.setBackgroundResource(R.drawable.shape_goods_tab_selected);
			buyTab.setBackgroundResource(R.drawable.shape_goods_tab_unselected);
			styleList.setVisibility(View.VISIBLE);
			styleListContainer.setVisibility(View.GONE);
		}
	}

	void resetPlayer() {
	}

	void startPlayback() {
		// The button icon always shows the opposite action: pause while playing, play while
		// paused.
		mediaPlayer.start();
		playButton.setImageResource(R.drawable.selector_btn_pause);
	}

	void pausePlayback() {
		mediaPlayer.pause();
		playButton.setImageResource(R.drawable.selector_btn_play);
	}

	MediaPlayer mediaPlayer;
	
	private void playAudio(String url) {
		// Each call makes a new player and replaces the field. prepareAsync returns at once and
		// preparation finishes later. Any exception thrown while setting up is printed and
		// swallowed, which leaves the player in the field unprepared.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new PlaybackCompleteListener(this));
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepareAsync();
			mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	final void exchangeGoods(String url, int orderNum, String uniqueStyleId, boolean isAddToCart) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("goodsId", goods.id);
		params.put("styleId", uniqueStyleId);
		params.put("orderNum", String.valueOf(orderNum));
		// isAddToCart chooses between the cart-add endpoint and the exchange endpoint. orderNum is
		// sent as a decimal string, for example 3 as "3".
		String requestUri = isAddToCart ? "creditShopMyShoppingListAdd" : "creditShopExchangeV2";
		RequestHelper.request(this, AppPaths.baseUrl + requestUri, new ExchangeCallback(this, this, isAddToCart, uniqueStyleId), params);
	}
	
	final void addToCart(){
		// Adds one to the stored cart count and shows it: a stored 2 becomes 3 and the badge reads
		// "3".
		int cartNum = PrefsHelper.getInt("cartNum");
		PrefsHelper.putInt("cartNum", cartNum + 1);
		cartCountView.setVisibility(View.VISIBLE);
		cartCountView.setText(String.valueOf(cartNum + 1));
	}
	
	private GoodsActionReceiver goodsReceiver;

	@Override
	protected void onDestroy() {
		// The player is stopped only if it is playing, then always released and set to null, so a
		// later onPause skips it.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		unregisterReceiver(goodsReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Pauses only a player that is playing, and pausePlayback also resets the button icon.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			pausePlayback();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		refreshCartBadge();
		super.onResume();
	}
	
	private void refreshCartBadge(){
		// The badge appears only for a positive count. A count of zero or below hides it.
		if(PrefsHelper.getInt("cartNum") > 0){
			cartCountView.setVisibility(View.VISIBLE);
			cartCountView.setText(String.valueOf(PrefsHelper.getInt("cartNum")));
		}else{
			cartCountView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 加载赚星界面
	 */
	final void loadEarnStarWay(String filterSign, String filterValue) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");

		// filterSign and filterValue are not sent with the request. They go only to
		// EarnWayCallback along with this activity.
		RequestHelper.request(this, AppPaths.baseUrl + "earnStarWay/getEarnStarWay", 
				new EarnWayCallback(this, this, filterSign, filterValue), params);
	}
	
}
