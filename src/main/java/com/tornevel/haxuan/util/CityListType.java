/*
 * Subclassing TypeToken keeps the ArrayList<ProvinceBean> type at runtime for the fromJson call in
 * CityDataLoader.
 */
package com.tornevel.haxuan.util;

import com.tornevel.haxuan.model.ProvinceBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CityListType extends TypeToken<ArrayList<ProvinceBean>> {
	final CityDataLoader loader;

	CityListType(CityDataLoader cityDataLoader) {
		super();
		this.loader = cityDataLoader;
	}
}
