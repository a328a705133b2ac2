/*
 * Captures ArrayList<ProvinceBean> as a Gson type so CityDataLoader can parse the bundled asset
 * JSON into a typed list.
 */
package com.tornevel.base.util;

import com.tornevel.haxuan.model.ProvinceBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AssetProvinceTypeToken extends TypeToken<ArrayList<ProvinceBean>> {

	final CityDataLoader owner;

	AssetProvinceTypeToken(CityDataLoader loader) {
		owner = loader;
	}
}
