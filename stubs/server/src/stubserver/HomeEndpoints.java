/* Part of the backend stand-in (see StubServer): the personal centre's endpoints (user info and
 * its edits, password, phone binding, messages, feedback, the user's own photos/videos/texts/
 * votes/registrations). Users are the "users" rows of seed/login.json; the rest is seed/home.json.
 * The stand-in sends no SMS: the code it "sends" to a phone is kept in smsCodes. */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class HomeEndpoints {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        final Store store = server.store;
        server.add("userinfo", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            if (user == null) {
                return Store.failure("用户不存在");
            }
            String uid = r.param("uid");
            int unwatched = 0;
            for (Map<String, Object> message : store.findAll("messages", "uid", uid)) {
                unwatched += Boolean.TRUE.equals(message.get("isWatched")) ? 0 : 1;
            }
            Map<String, Object> answer = Store.success();
            for (String key : new String[] {"nickName", "phone", "headIcon", "birth", "pt", "cityName", "proviceName",
                    "areaName", "sex", "agedesc", "egTime", "loginType", "rcvUsN", "rcvUsAd", "rcvUsPh", "rcvUsPo",
                    "fillChildName", "fillChildSex", "fillChildBirth", "fillfatherOrMother"}) {
                if (user.get(key) != null) {
                    answer.put(key, user.get(key));
                }
            }
            // spent: the points of the user's exchanges; earned: what he has plus what he spent
            long used = 0;
            for (Map<String, Object> exchange : store.findAll("exchanges", "uid", uid)) {
                used += Long.parseLong(String.valueOf(exchange.get("priceCredit")));
            }
            answer.put("userName", user.get("username"));
            answer.put("usedPt", used);
            answer.put("pv", number(user.get("pt")) + used);
            answer.put("voteCnt", store.findAll("votes", "uid", uid).size());
            answer.put("photoCnt", store.findAll("pics", "uid", uid).size());
            answer.put("registCnt", store.findAll("registrations", "uid", uid).size());
            answer.put("videoCnt", store.findAll("videos", "uid", uid).size());
            answer.put("textCnt", store.findAll("texts", "uid", uid).size());
            answer.put("unWatchedNum", unwatched);
            return answer;
        });
        server.add("modifyUserInfoForPic", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            Request.Upload file = r.upload("file");
            if (user == null || file == null) {
                return Store.failure(user == null ? "用户不存在" : "没有收到图片");
            }
            String url = store.putFile("head_" + r.param("uid") + "_" + System.nanoTime() + ".jpg", file.data);
            user.put("headIcon", url);
            return Store.success("headIcon", url);
        });
        server.add("modifyUserInfo", r -> update(store, r, "nickName", "phone", "sex", "proviceName", "cityName",
                "areaName", "fillfatherOrMother"));
        server.add("modifyChildInfo", r -> update(store, r, "fillChildName", "fillChildSex", "fillChildBirth"));
        server.add("modifyPassword", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            if (user == null || !r.param("oldPassword").equals(user.get("password"))) {
                return Store.failure("原密码错误");
            }
            user.put("password", r.param("newPassword"));
            return Store.success("msg", "密码修改成功");
        });
        server.add("bindPhoneCode", r -> {
            String phone = r.param("phone");
            if (!phone.matches("1[3-9][0-9]{9}")) {
                return Store.failure("请输入正确的手机号码");
            }
            Map<String, Object> owner = store.find("users", "phone", phone);
            if (owner != null && !String.valueOf(owner.get("uid")).equals(r.param("uid"))) {
                Map<String, Object> answer = Store.failure("该手机号已注册，请用短信注册登录");
                answer.put("code", "1");
                return answer;
            }
            Map<String, Object> sent = store.find("smsCodes", "phone", phone);
            if (sent == null) {
                sent = Store.map("phone", phone);
                store.table("smsCodes").add(sent);
            }
            sent.put("code", String.format("%04d", RANDOM.nextInt(10000)));
            return Store.success();
        });
        server.add("bindPhone", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            Map<String, Object> sent = store.find("smsCodes", "phone", r.param("phone"));
            if (user == null || sent == null || !r.param("code").equals(sent.get("code"))) {
                return Store.failure("验证码错误");
            }
            store.table("smsCodes").remove(sent);
            user.put("phone", r.param("phone"));
            return Store.success();
        });
        server.add("feedback", r -> {
            if (r.param("content").trim().isEmpty()) {
                return Store.failure("请填写反馈内容");
            }
            store.table("feedbacks").add(Store.map("id", store.nextId("feedbacks", "id"), "uid", r.param("uid"),
                    "problem", r.param("content"), "phone", r.param("phone"), "feedbackTime", System.currentTimeMillis()));
            return Store.success();
        });
        server.add("messageList", r -> {
            List<Map<String, Object>> mine = store.findAll("messages", "uid", r.param("uid"));
            Collections.sort(mine, (a, b) -> Long.compare(number(b.get("createDate")), number(a.get("createDate"))));
            List<Map<String, Object>> page = Store.page(mine, r.intParam("page", 1), r.intParam("pageNum", 10));
            List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> message : page) {
                answer.add(Store.map("id", message.get("id"), "msg", message.get("msg"),
                        "isWatched", Boolean.TRUE.equals(message.get("isWatched")), "refType", message.get("refType"),
                        "createDate", message.get("createDate")));
                // a delivered message counts as seen from now on
                message.put("isWatched", true);
            }
            return Store.success("firstRecTime", mine.isEmpty() ? 0 : mine.get(mine.size() - 1).get("createDate"),
                    "messages", answer);
        });
        server.add("readMessages", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            if (user == null) {
                return Store.failure("用户不存在");
            }
            user.put("messageReadTime", System.currentTimeMillis());
            return Store.success();
        });
        server.add("replyMessage", r -> {
            if (store.find("messages", "id", r.param("msgId")) == null || r.param("content").trim().isEmpty()) {
                return Store.failure("回复失败");
            }
            store.table("messageReplies").add(Store.map("msgId", r.param("msgId"), "uid", r.param("uid"),
                    "content", r.param("content"), "createDate", System.currentTimeMillis()));
            return Store.success();
        });
        server.add("myActivities", r -> {
            List<Map<String, Object>> pics = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> pic : store.findAll("pics", "uid", r.param("uid"))) {
                pics.add(Store.map("id", pic.get("id"), "picUrl", pic.get("picUrl"), "bigPicUrl", pic.get("bigPicUrl"),
                        "picDesc", pic.get("picDesc"), "width", pic.get("width"), "height", pic.get("height")));
            }
            int pageNum = r.intParam("pageNum", 12);
            return Store.success("page", r.intParam("page", 1), "pageNum", pageNum,
                    "pics", Store.page(pics, r.intParam("page", 1), pageNum));
        });
        server.add("myVideo", r -> {
            List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> video : store.findAll("videos", "uid", r.param("uid"))) {
                videos.add(Store.map("id", video.get("id"), "from", activityTitle(store, video), "pic", video.get("pic"),
                        "video", video.get("video"), "watchedTimes", video.get("watchedTimes")));
            }
            return Store.success("data", videos);
        });
        server.add("myText", r -> {
            List<Map<String, Object>> texts = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> text : store.findAll("texts", "uid", r.param("uid"))) {
                texts.add(Store.map("from", activityTitle(store, text), "textContent", text.get("textContent"),
                        "createDate", text.get("createDate")));
            }
            return Store.success("data", texts);
        });
        server.add("myVote", r -> Store.success("netActivitys", events(store, "votes", r)));
        server.add("myRegist", r -> Store.success("netActivitys", events(store, "registrations", r)));
    }

    /** Copies the named request parameters onto the user's row. */
    private static Map<String, Object> update(Store store, Request r, String... keys) {
        Map<String, Object> user = store.find("users", "uid", r.param("uid"));
        if (user == null) {
            return Store.failure("用户不存在");
        }
        for (String key : keys) {
            user.put(key, r.param(key));
        }
        return Store.success();
    }

    /** One page of the events the user took part in, as recorded in the given table. */
    private static List<Map<String, Object>> events(Store store, String table, Request r) {
        List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> entry : store.findAll(table, "uid", r.param("uid"))) {
            Map<String, Object> event = store.find("events", "activityId", entry.get("activityId"));
            if (event != null) {
                events.add(event);
            }
        }
        return Store.page(events, r.intParam("page", 1), r.intParam("pageNum", 10));
    }

    private static Object activityTitle(Store store, Map<String, Object> row) {
        Map<String, Object> event = store.find("events", "activityId", row.get("activityId"));
        return event == null ? "" : event.get("activityTitle");
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
