/*
 * Saves and restores the taxi user's school, class, name, phone and played flag through Prefs.
 */
package com.tornevel.haxuan.util;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.TaxiUserInfo;

public class TaxiUserStore {

	public static TaxiUserInfo load() {
		// The taxiPlayed flag gates loading: when it reads false, null is returned even if the
		// other fields are stored, so a returned info carries taxiPlayed true.
		if (Prefs.getBoolean("taxiPlayed")) {
			TaxiUserInfo info = new TaxiUserInfo();
			info.schoolName = Prefs.getString("schoolName");
			info.className = Prefs.getString("className");
			info.studentName = Prefs.getString("studentName");
			info.taxiPlayed = Prefs.getBoolean("taxiPlayed");
			info.studentPhone = Prefs.getString("studentPhone");
			return info;
		}
		return null;
	}
	
	public static void save(TaxiUserInfo info) {
		if (info != null) {
			Prefs.putString("schoolName", info.schoolName);
			Prefs.putString("className", info.className);
			Prefs.putString("studentName", info.studentName);
			Prefs.putBoolean("taxiPlayed", info.taxiPlayed);
			Prefs.putString("studentPhone", info.studentPhone);
		}
	}
	
}
