/*
 * Loads the province, city and area hierarchy from the city.json asset at construction and exposes
 * name arrays for each level. Each province holds its cities in sub and each city holds its areas
 * in sub, so callers walk down by passing the chosen bean to the next getter.
 */
package com.tornevel.haxuan.util;

import android.content.Context;

import com.tornevel.haxuan.model.AreaBean;
import com.tornevel.haxuan.model.CityBean;
import com.tornevel.haxuan.model.ProvinceBean;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityDataLoader {
	
	public ArrayList<ProvinceBean> provinces;
	
	public CityDataLoader(Context context) {
		try {
			loadCities(context);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void loadCities(Context context) throws IOException {
		    InputStream is = context.getAssets().open("city.json");
	        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
	        byte[] buf = new byte[1024];
	        int len;
	        while ((len = is.read(buf)) != -1) {
	            baos.write(buf, 0, len);
	        }
	        baos.close();
	        is.close();
	        byte[] data = baos.toByteArray();
	        // The bytes are decoded with the platform default charset.
	        String jsondata = new String(data);
	        Gson gson = new Gson();
	        // CityListType carries the full generic type, so Gson builds ProvinceBean elements
	        // rather than untyped maps.
	        ArrayList<ProvinceBean> areaSets = gson.fromJson(jsondata, new CityListType(this).getType());
	        this.provinces = areaSets;
	}
	
	public String[] getProvinceNames() {
		String[] provinceNames = new String[provinces.size()];
		List<String> names = new ArrayList<String>();
		for (ProvinceBean item : provinces) {
			names.add(item.name);
		}
		// The array is pre-sized to the list size, so toArray fills it in place and its return
		// value can be ignored.
		names.toArray(provinceNames);
		return provinceNames;
	}
	
	public String[] getAreaNames(CityBean city) {
		ArrayList<AreaBean> areas = city.sub;
		String[] areaNames = new String[areas.size()];
		List<String> nameList = new ArrayList<String>();
		for (AreaBean item : areas) {
			nameList.add(item.name);
		}
		nameList.toArray(areaNames);
		return areaNames;
	}
	
	public String[] getCityNames(ProvinceBean province) {
		String[] cityNames;
		ArrayList<CityBean> cities = province.sub;
		cityNames = new String[cities.size()];
		List<String> nameList = new ArrayList<String>();
		for (CityBean city : cities) {
			nameList.add(city.name);
		}
		nameList.toArray(cityNames);
		return cityNames;
	}

}
