/*
 * Shows the shopping cart as a paged list with a bottom bar that either checks out or deletes,
 * depending on edit mode. onCreate registers a broadcast receiver for price and selection updates,
 * wires CartListLoader and CartAdapter to the shared cartItems list and starts the first load
 * through the footer click; loadPage fetches each page. The bottom button goes through click,
 * which checks for a selected item and then calls deleteSelected in edit mode or goToConfirm
 * otherwise. The receiver is unregistered in onDestroy.
 */
package com.tornevel.haxuan.activity.newstarshop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.base.common.ListLoader;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.widget.XListView;
import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.adapter.newstarshop.CartAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.http.HttpCallback;
import com.tornevel.haxuan.http.RequestHelper;
import com.tornevel.haxuan.model.newstarshop.GoodsInCartBean;
import com.tornevel.haxuan.model.newstarshop.MyCartGoodsConfirmBean;
import com.tornevel.haxuan.model.newstarshop.MyCartGoodsItemBean;
import com.tornevel.haxuan.model.newstarshop.MyCartGoodsItemListBean;
import com.tornevel.haxuan.model.newstarshop.MyShopingListBean;
import com.tornevel.haxuan.util.DialogUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 超级星店 我的购物车
 * 
 */
public class MyCartActivity extends NetBaseActivity {

	@ViewInject(R.id.title_text)
	private TextView titleText;
	@ViewInject(R.id.share_text)
	TextView editButton;

	@ViewInject(R.id.activity_shoppingcart_listview)
	XListView listView;
	@ViewInject(R.id.activity_shoppingcart_emptytv)
	LinearLayout emptyView;

	@ViewInject(R.id.cartBottomBar_checkBox)
	CheckBox selectAllCheckBox;
	@ViewInject(R.id.cartBottomBar_totalPriceText)
	TextView totalPriceText;
	@ViewInject(R.id.cartBottomBar_payButton)
	TextView actionButton;
	@ViewInject(R.id.cartBottomBar)
	RelativeLayout bottomBar;

	ListLoader<GoodsInCartBean> listener;
	CartAdapter cartAdapter;
	MyShopingListBean shoppingList;

	private UpdateReceiver updateReceiver;
	/**
	 * Shared by the adapter, the list loader and the delete and checkout code; each item's
	 * selected flag records what the user ticked.
	 */
	ArrayList<GoodsInCartBean> cartItems = new ArrayList<GoodsInCartBean>();// 所有的购物车商品列表
	private int pageSize = 10;
	double totalPrice = 0.0;
	boolean editMode = false;// 是否为编辑状态

	/**
	 * Joins the ids of the selected items with commas and counts them, e.g. selected ids 5 and 8
	 * give "5,8" and a count of 2, then asks for confirmation; the id string is handed to
	 * DeleteConfirmListener for the positive button.
	 */
	private void deleteSelected() {
		StringBuffer ids = new StringBuffer("");
		int count = 0;
		for (GoodsInCartBean item : cartItems) {
			if (item.selected) {
				// An empty buffer marks the first id, which gets no leading comma.
				if (ids.toString().equals("")) {
					ids.append(item.id);
				} else {
					ids.append("," + item.id);
				}
				count++;
			}
		}
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("确定要删除所选择的" + count + "种商品吗？");
		dialog.setPositiveButton("确定", new DeleteConfirmListener(this, ids));
		dialog.setNegativeButton("取消", new DeleteCancelListener(this));
		dialog.create().show();
	}

	final void loadPage(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getString("uid"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("page", page + "");
		params.put("pageNum", pageSize + "");
		RequestHelper.request((Context) this, AppPaths.baseUrl + "creditShopMyShoppingList", (HttpCallback) new LoadPageCallback(this), params);
	}

	/**
	 * 确认订单
	 */
	private void goToConfirm() {
		String uid = PrefsHelper.getString("uid");
		MyCartGoodsConfirmBean goodsConfirmBean = new MyCartGoodsConfirmBean();
		goodsConfirmBean.ctype = "1";
		goodsConfirmBean.uid = uid;
		goodsConfirmBean.vsn = AppPaths.version;

		MyCartGoodsItemListBean jsonInfo = new MyCartGoodsItemListBean();
		jsonInfo.data = new ArrayList<MyCartGoodsItemBean>();
		goodsConfirmBean.jsonInfo = jsonInfo;

		MyCartGoodsItemBean item;// 接口item参数
		ArrayList<GoodsInCartBean> goodsList = new ArrayList<GoodsInCartBean>();// 打包剩余库存大于0的商品
		for (GoodsInCartBean goodsItem : cartItems) {
			// An item is sent only if it is not taken down (deleteFlag N, any case), is selected
			// and has stock left; deleteFlag must be non-null here. goodsList keeps the matching
			// cart items in the same order as the request data.
			if (goodsItem.deleteFlag.equalsIgnoreCase("N") && goodsItem.selected && goodsItem.remain > 0) {
				item = new MyCartGoodsItemBean();
				item.id = goodsItem.id;
				item.goodsId = goodsItem.goodsId;
				item.styleId = goodsItem.styleId;
				item.orderNum = goodsItem.orderNum;
				goodsConfirmBean.jsonInfo.data.add(item);
				goodsList.add(goodsItem);
			}
		}

		Gson gson = new Gson();
		// The bean is serialized with Gson and reparsed into a JSONObject because this request
		// takes a JSON body; on a JSONException the stack trace is printed and no request is sent.
		String stringValue = gson.toJson(goodsConfirmBean);
		try {
			JSONObject jsonObject = new JSONObject(stringValue);
			// The number of items actually sent, which is 0 when every selected item is out of
			// stock, goes to GoToConfirmCallback along with the matching goods.
			final int size = goodsConfirmBean.jsonInfo.data.size();
			RequestHelper.request(this, AppPaths.baseUrl + "creditShopMyShoppingListGoToConfirmPic", new GoToConfirmCallback(this, this, goodsList, size), jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@OnClick({ R.id.cartBottomBar_payButton, R.id.backAction, R.id.share_text })
	public void click(View view) {
		boolean hasChecked = false;
		switch (view.getId()) {
		case R.id.backAction:
			onBackPressed();
			break;
		case R.id.share_text:
			// Switching mode in either direction clears every selection, the price text and the
			// select-all box, so a checkout choice never carries over into delete mode or back.
			editMode = !editMode;
			for (GoodsInCartBean goods : cartItems) {
				goods.selected = false;
			}
			cartAdapter.notifyDataSetChanged();
			cartAdapter.setEditMode(editMode);
			if (editMode) {
				actionButton.setText("删除");
				editButton.setText("完成");
				totalPriceText.setText("");
				selectAllCheckBox.setChecked(false);
			} else {
				totalPriceText.setText("");
				actionButton.setText("去结算");
				editButton.setText("编辑");
				selectAllCheckBox.setChecked(false);
			}
			break;
		case R.id.cartBottomBar_payButton:
			// In edit mode any selected item allows deleting; at checkout a taken-down item is
			// ignored but stock is not checked, so a selected item with remain 0 passes here and
			// is then dropped by the filter in goToConfirm.
			for (GoodsInCartBean item : cartItems) {
				if (editMode) {
					if (item.selected) {
						hasChecked = true;
						break;
					}
				} else {// 结算功能状态
					if (item.deleteFlag.equalsIgnoreCase("N")) {// 忽略下架商品(库存为零不影响结算)
						if (item.selected) {
							hasChecked = true;
							break;
						}
					}

				}
			}
			// With no qualifying selection the tap does nothing.
			if (hasChecked) {
				if (editMode) {
					deleteSelected();
				} else {
					goToConfirm();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = "购物车";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppingcart);
		ViewUtils.inject(this);
		actionBar.hide();
		DialogUtils.applyFont(titleText);
		DialogUtils.applyFont(editButton);

		updateReceiver = new UpdateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// 更新选中商品行总价
		intentFilter.addAction("com.tornevel.eagle.action.ACTION_UPDATE_ALL_PRICE");
		intentFilter.addAction("com.tornevel.eagle.action.ACTION_UPDATE_ITEM_SELECTED_STATUS");
		// Registered here and unregistered in onDestroy; the receiver is built with this activity.
		registerReceiver(updateReceiver, intentFilter);
		listView.setPullLoadEnable(true);
		listener = new CartListLoader(this, cartItems, listView, pageSize);
		listView.setXListViewListener(listener);
		cartAdapter = new CartAdapter(this, cartItems, false);
		//加载默认添加在购物车里面的商品列表
		listView.setAdapter(cartAdapter);
		// 触发加载
		listView.getFooterView().performClick();
		selectAllCheckBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
}
