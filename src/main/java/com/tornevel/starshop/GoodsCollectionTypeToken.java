/*
 * Gives Gson the full ArrayList of GoodsCollectionBean type, which a plain class literal cannot
 * carry because of type erasure. It is built in GoodsCollectionCallback to parse the attention
 * list.
 */
package com.tornevel.starshop;

import com.tornevel.base.model.GoodsCollectionBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GoodsCollectionTypeToken extends TypeToken<ArrayList<GoodsCollectionBean>> {
	final GoodsCollectionCallback callback;
	
	GoodsCollectionTypeToken(GoodsCollectionCallback callback) {
		super();
		this.callback = callback;
	}
}
