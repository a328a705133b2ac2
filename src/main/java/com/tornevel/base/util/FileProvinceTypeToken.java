/*
 * Captures ArrayList<ProvinceBean> as a Gson type so CityDataLoader can parse the city.json file
 * into a typed list.
 */
package com.tornevel.base.util;

import com.tornevel.haxuan.model.ProvinceBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FileProvinceTypeToken extends TypeToken<ArrayList<ProvinceBean>> {

	final CityDataLoader owner;

	FileProvinceTypeToken(CityDataLoader loader) {
		owner = loader;
	}
}
