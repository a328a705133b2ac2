/*
 * Connects the generic paged list controller to StarShopActivity: each page it asks for through
 * loadPage is fetched by the activity's loadGoods, whose reply returns through
 * StarShopGoodsListCallback.
 */
package com.tornevel.haxuan.activity.shop;

import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.model.Goods;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;

class StarShopPagingCallback extends PagedListController<Goods>{

	final StarShopActivity activity;
	
	StarShopPagingCallback(StarShopActivity activity,ArrayList<Goods> list,XListView listView,int pageSize){
		super(list, listView, pageSize);
		this.activity = activity;
	}
	
	@Override
	protected void loadPage(int page) {
		activity.loadGoods(page);
	}


}
