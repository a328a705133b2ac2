/*
 * Turns JSON responses into lists of Props and, as a side effect, writes the success flag, points
 * and error message into the inherited fields. Both methods return null for an empty string, a
 * response whose "success" is false, or any exception while parsing. They build a list only when
 * "success" is true, and it can be empty. Callers then read errorMsg or points from the same
 * instance.
 */
package com.tornevel.haxuan.data;

import com.tornevel.haxuan.model.Props;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropsParser extends BaseResponse {
	public ArrayList<Props> parseProps(String response) {
		ArrayList<Props> props = null;

		try {
			// An empty body returns before any field is touched, so success keeps whatever value
			// an earlier call left.
			if ("".equals(response)) {
				return null;
			}
			JSONObject jObj = new JSONObject(response);
			success = jObj.optBoolean("success", false);
			if (success) {
				points = jObj.optString("pt");
				props = new ArrayList<Props>();
				JSONArray array = jObj.optJSONArray("props");
				// If "props" is absent, array is null; the exception this raises is caught below
				// and the method returns null.
				int len = array.length();
				for (int i = 0; i < len; i++) {
					jObj = (JSONObject) array.get(i);
					Props prop = new Props();
					prop.propsId = jObj.optString("id");
					prop.name = jObj.optString("name");
					prop.desc = jObj.optString("function");
					prop.pic = jObj.optString("thumbnailUrl");
					prop.point = jObj.optString("price");
					props.add(prop);
				}
			} else {
				errorMsg = jObj.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			props = null;
		}
		return props;
	}

	public ArrayList<Props> parseMyProps(String response) {
		ArrayList<Props> props = null;
		try {
			if ("".equals(response)) {
				return null;
			}
			JSONObject jObj = new JSONObject(response);
			success = jObj.optBoolean("success", false);
			if (success) {
				JSONArray array = jObj.optJSONArray("myProps");
				props = new ArrayList<Props>();
				int size = array.length();
				for (int i = 0; i < size; i++) {
					jObj = (JSONObject) array.get(i);
					// Name, description and picture come from the nested propsConfigInfo object,
					// while the count sits on the outer entry.
					JSONObject jobj = jObj.optJSONObject("propsConfigInfo");
					Props prop = new Props();
					prop.propsId = jobj.optString("id");
					prop.name = jobj.optString("name");
					prop.desc = jobj.optString("function");
					prop.pic = jobj.optString("thumbnailUrl");
					// Here point carries the owned count rather than a price, in the same Props
					// field.
					prop.point = jObj.optString("count");
					props.add(prop);
				}
			} else {
				errorMsg = jObj.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			props = null;
		}
		return props;
	}

}
