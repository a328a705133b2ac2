/*
 * Turns JSON response text into learning data: parseLearnItems builds one flat list in which each
 * module's title row is followed by its page rows, and parseStarCount reads a star count. Both
 * methods set the inherited success flag from the response, and copy its msg into message when
 * success is false.
 */
package com.tornevel.englishlearning.parser;

import com.tornevel.haxuan.model.LearnItemVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LearnResponseParser extends ResponseBase {

	public ArrayList<LearnItemVO> parseLearnItems(String sourceResponse) {
		if ("".equals(sourceResponse)) {
			return null;
		}

		ArrayList<LearnItemVO> itemList = null;

		try {
			final JSONObject json = new JSONObject(sourceResponse);
			success = json.optBoolean("success", false);
			if (success) {
				itemList = new ArrayList<LearnItemVO>();

				// If modules or a module's items array is absent, the null array throws when its
				// length is read, the catch below runs, and the method returns null.
				final JSONArray modules = json.optJSONArray("modules");

				// Each module adds a title entry followed by its items
				for (int i = 0, length = modules.length(); i < length; i++) {
					final JSONObject module = (JSONObject) modules.get(i);
					final LearnItemVO moduleItem = new LearnItemVO();
					moduleItem.name = module.optString("moduleName");
					moduleItem.isTitle = true;
					itemList.add(moduleItem);

					final JSONArray items = module.optJSONArray("items");

					for (int j = 0, temp = items.length(); j < temp; j++) {
						final JSONObject item = (JSONObject) items.get(j);
						final LearnItemVO pageItem = new LearnItemVO();
						// Numbering restarts for each module, so the first page of the second
						// module also gets index 1.
						pageItem.index = j + 1;
						pageItem.name = "第" + item.optInt("page") + "页  "
								+ item.optString("itemName");
						pageItem.isTitle = false;
						pageItem.allTime = item.optInt("duration");
						pageItem.audioUrl = item.optString("fileUrl");
						// A missing or non-numeric fileSize throws here and discards the whole
						// list, not only this item.
						pageItem.totalLength = Long.parseLong(item
								.optString("fileSize"));
						pageItem.id = item.optString("itemId");
						itemList.add(pageItem);
					}
				}
			} else {
				message = json.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure returns null rather than the rows parsed so far.
			itemList = null;
		}

		return itemList;
	}

	public int parseStarCount(String sourceResponse) {		
		// Stays 0 for empty text, unparseable text or a response without success.
		int star = 0;
		if (!"".equals(sourceResponse)) {
			try {
				final JSONObject json = new JSONObject(sourceResponse);
				success = json.optBoolean("success", false);
				if (success) {
					star = json.optInt("currentStar");
				} else {
					message = json.optString("msg");

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return star;
	}

}
