/*
 * Converts JSON response strings into model objects: a User, or lists of messages, pictures,
 * videos and texts. Each method returns null for an empty string, a response whose "success" is
 * false, or any exception while parsing. It fills a new object or list only on success. Along the
 * way it writes success, errorMsg and, for pictures, the paging fields into the inherited state,
 * which the caller reads after the call.
 */
package com.tornevel.haxuan.data;

import android.text.TextUtils;

import com.tornevel.haxuan.model.Message;
import com.tornevel.haxuan.model.Picture;
import com.tornevel.haxuan.model.Text;
import com.tornevel.haxuan.model.User;
import com.tornevel.haxuan.model.VideoBean;
import com.tornevel.haxuan.util.DateFormatter;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every parse call overwrites success, and errorMsg on failure, so an instance reflects only its
 * latest call.
 */
public class ResponseParser extends BaseResponse {

	public ResponseParser() {
	}

	public User parseUser(String response) {
		User user = null;
		try {
			// Unlike the other methods this has no early return, but the result is the same: null
			// user, success unchanged.
			if (!"".equals(response)) {
				JSONObject jObj = new JSONObject(response);
				success = jObj.optBoolean("success", false);
				if (success) {
					user = new User();
					user.nickName = jObj.optString("nickName");
					user.username = jObj.optString("userName");
					user.phone = jObj.optString("phone");
					user.headIcon = jObj.optString("headIcon");
					user.birth = jObj.optString("birth");
					// optInt gives 0 for a missing key, so absent counts become the string "0".
					user.point = jObj.optInt("pt") + "";
					user.earnPoint = jObj.optInt("pv") + "";
					user.usedPoint = jObj.optInt("usedPt") + "";
					user.city = jObj.optString("cityName");
					user.province = jObj.optString("proviceName");
					user.area = jObj.optString("areaName");
					String sex = jObj.optString("sex");
					// An empty sex gives role 0; a non-numeric value throws NumberFormatException,
					// which the catch turns into a null user.
					user.role = TextUtils.isEmpty(sex) ? 0 : Integer
							.parseInt(sex);
					user.voteNum = jObj.optInt("voteCnt");
					user.photoNum = jObj.optInt("photoCnt");
					user.applyNum = jObj.optInt("registCnt");
					user.videoNum = jObj.optInt("videoCnt");
					user.textNum = jObj.optInt("textCnt");
					user.age = jObj.optString("agedesc");
					user.egTime = jObj.optString("egTime");
					user.unreadMessageCount = jObj.optInt("unWatchedNum");
					user.loginType = jObj.optInt("loginType");
					user.rcvUsAd = jObj.optString("rcvUsAd");
					user.rcvUsN = jObj.optString("rcvUsN");
					user.rcvUsPh = jObj.optString("rcvUsPh");
					user.rcvUsPo = jObj.optString("rcvUsPo");
					user.fillChildBirth = jObj.optString("fillChildBirth");
					user.fillChildName = jObj.optString("fillChildName");
					user.fillChildSex = jObj.optString("fillChildSex");
					user.fillfatherOrMother = jObj.optString("fillfatherOrMother");
				} else
					errorMsg = jObj.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		}
		return user;
	}

	public ArrayList<Message> parseMessages(String response) {
		ArrayList<Message> messages = null;

		try {
			if ("".equals(response)) {
				return null;
			}
			JSONObject jObj = new JSONObject(response);
			success = jObj.optBoolean("success", false);
			// Read before the success check and copied onto every message, so all entries share
			// the response-level value.
			String firstRecTime = jObj.optString("firstRecTime");
			if (success) {
				messages = new ArrayList<Message>();
				JSONArray array = jObj.optJSONArray("messages");
				int entries = array.length();
				for (int index = 0; index < entries; index++) {
					jObj = (JSONObject) array.get(index);
					Message msg = new Message();
					msg.firstRecTime = firstRecTime;
					msg.id = jObj.optString("id");
					// 消息内容
					msg.content = jObj.optString("msg");
					msg.isread = jObj.optBoolean("isWatched");
					msg.refType = jObj.optString("refType");
					// A missing createDate reads as 0 through optLong rather than failing.
					long createDate = jObj.optLong("createDate");
					// If the date matches today's, only the time is shown; otherwise a
					// Chinese-formatted date is shown.
					if (DateFormatter.formatDate(createDate, "yyyyMMdd").equals(DateFormatter
							.formatDate(new Date().getTime(), "yyyyMMdd"))) {
						msg.time = DateFormatter.formatTime(createDate);
					} else
						msg.time = DateFormatter.formatDateChinese(createDate);
					messages.add(msg);
				}
			} else {

				errorMsg = jObj.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			messages = null;
		}
		return messages;
	}

	public ArrayList<Picture> parsePictures(String response) {
		ArrayList<Picture> pictures = null;
		try {
			if ("".equals(response)) {
				return null;
			}
			JSONObject jObj = new JSONObject(response);
			success = jObj.optBoolean("success", false);
			// Paging is read before the success check, so page and pageNum update even for failed
			// responses, and are 0 when absent.
			page = jObj.optInt("page");
			pageNum = jObj.optInt("pageNum");
			if (success) {
				pictures = new ArrayList<Picture>();
				JSONArray array = jObj.optJSONArray("pics");
				int entries = array.length();
				for (int index = 0; index < entries; index++) {
					jObj = (JSONObject) array.get(index);
					Picture pic = new Picture();
					pic.picId = jObj.optString("id");
					pic.smallPic = jObj.optString("picUrl");
					pic.bigPic = jObj.optString("bigPicUrl");
					pic.desc = jObj.optString("picDesc");
					// Missing dimensions read as 0.
					pic.width = jObj.optInt("width");
					pic.height = jObj.optInt("height");
					pictures.add(pic);
				}
			} else {
				errorMsg = jObj.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			pictures = null;
		}
		return pictures;
	}

	public ArrayList<VideoBean> parseVideos(String response) {
		ArrayList<VideoBean> videos = null;
		try {
			if ("".equals(response)) {
				return null;
			}
			JSONObject jobj = new JSONObject(response);
			success = jobj.optBoolean("success", false);
			if (success) {
				videos = new ArrayList<VideoBean>();
				JSONArray array = jobj.optJSONArray("data");
				int entries = array.length();
				for (int i = 0; i < entries; i++) {
					jobj = (JSONObject) array.get(i);
					VideoBean video = new VideoBean();
					video.id = jobj.optString("id");
					// The description shown for a video is taken from the "from" field.
					video.desc = jobj.optString("from");
					video.picUrl = jobj.optString("pic");
					video.videoUrl = jobj.optString("video");
					video.watchedTimes = jobj.optString("watchedTimes");
					videos.add(video);
				}

			} else {
				errorMsg = jobj.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			videos = null;
		}
		return videos;
	}

	public ArrayList<Text> parseTexts(String response) {
		ArrayList<Text> texts = null;
		try {
			if ("".equals(response)) {
				return null;
			}
			JSONObject jobj = new JSONObject(response);
			success = jobj.optBoolean("success", false);
			if (success) {
				texts = new ArrayList<Text>();
				JSONArray array = jobj.optJSONArray("data");
				int entries = array.length();
				for (int i = 0; i < entries; i++) {
					jobj = (JSONObject) array.get(i);
					Text text = new Text();
					// Both display strings carry fixed Chinese labels; the date uses the
					// yyyy年MM月dd日 pattern rather than the today-or-date choice used for messages.
					text.columns = "上传栏目:" + jobj.optString("from");
					text.content = jobj.optString("textContent");
					text.time = "上传时间:"
							+ DateFormatter.formatDate(
									jobj.optLong("createDate"), "yyyy年MM月dd日");
					texts.add(text);
				}
			} else {
				errorMsg = jobj.optString("msg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			texts = null;
		}
		return texts;
	}

}
