/*
 * Loads a province, city and area hierarchy from JSON into provinces when constructed, then
 * returns name arrays for each level. A city.json in the FileUtils data directory takes precedence
 * over the bundled area.json asset; either is read fully into memory and parsed with Gson through
 * a type token for ArrayList<ProvinceBean>. An IOException is printed and leaves provinces null.
 */
package com.tornevel.base.util;

import android.content.Context;

import com.tornevel.haxuan.model.AreaBean;
import com.tornevel.haxuan.model.CityBean;
import com.tornevel.haxuan.model.ProvinceBean;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CityDataLoader {
	public ArrayList<ProvinceBean> provinces;

	public CityDataLoader(Context context) {
		try {
			File sdFile = new File(FileUtils.getDataDir(), "city.json");
			if (sdFile.exists()) {
				loadFromFile(sdFile);
			} else {
				loadFromAssets(context);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void loadFromAssets(Context context) throws IOException {
		InputStream is = context.getAssets().open("area.json");
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

		byte[] buffer = new byte[1024];
		int len = 0;
		// Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
		while ((len = is.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		baos.close();
		is.close();
		byte[] data = baos.toByteArray();
		// Decodes with the platform default charset.
		String json = new String(data);
		Gson gson = new Gson();
		provinces = gson.fromJson(json, new AssetProvinceTypeToken(this).getType());
	}

	private void loadFromFile(File sdFile) throws IOException {
		InputStream is = new FileInputStream(sdFile);
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = is.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		baos.close();
		is.close();
		byte[] data = baos.toByteArray();
		String json = new String(data);
		Gson gson = new Gson();
		provinces = gson.fromJson(json, new FileProvinceTypeToken(this).getType());
	}

	public String[] getProvinceNames() {
		// The array is sized to the list, so toArray fills it in place; three provinces give a
		// three-element array in list order.
		String[] names = new String[provinces.size()];
		ArrayList<String> strings = new ArrayList<String>();
		for (ProvinceBean province : provinces) {
			strings.add(province.name);
		}
		strings.toArray(names);
		return names;
	}

	public String[] getAreaNames(CityBean city) {
		// Reads the city's sub list, which must be non-null; a city with two areas yields their
		// two names.
		ArrayList<AreaBean> source = city.sub;
		String[] names = new String[source.size()];
		ArrayList<String> strings = new ArrayList<String>();
		for (AreaBean area : source) {
			strings.add(area.name);
		}
		strings.toArray(names);
		return names;
	}

	public String[] getCityNames(ProvinceBean province) {
		ArrayList<CityBean> source = province.sub;
		String[] names = new String[source.size()];
		ArrayList<String> strings = new ArrayList<String>();
		for (CityBean city : source) {
			strings.add(city.name);
		}
		strings.toArray(names);
		return names;
	}
}
