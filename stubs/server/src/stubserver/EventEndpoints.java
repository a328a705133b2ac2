/* Part of the backend stand-in (see StubServer): the events' endpoints (the online/offline event
 * lists, an event's detail with its photos/videos/vote choices/registered users, taking part:
 * photo and video uploads, votes, sign-ups with their fill-in info and form, likes; the sub-events
 * of a big event, a question event's quiz; the happy jump show's interactions and uploads, the tea
 * time lists and questions; the interactive programs and program descriptions).
 * Events are the "events" rows of seed/event.json; taking part is recorded in the tables the
 * personal centre reads too (pics, videos, votes, registrations). Users are the "users" rows of
 * seed/login.json. An event's status is worked out from its dates: 1 not started, 2 running,
 * 3 over. Several requests send the version under an empty key, and getProgramDesc its program id
 * under it; the video upload sends the description and the thumbnail under "" too. The show's list
 * and the tea time question go to the empty endpoint name (the app's path is empty there): a
 * request with "tellType" lists, any other stores a question. */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class EventEndpoints {

    static void register(StubServer server) {
        final Store store = server.store;
        // activityAreaType 1 lists the online events (netActivitys), 2 the on-site ones
        // (spotActivitys); without it both lists are given.
        server.add("getAllActivity", r -> {
            Map<String, Object> answer = Store.success();
            String area = r.param("activityAreaType");
            if (!"2".equals(area)) {
                answer.put("netActivitys", events(store, r, "areaType", "1"));
            }
            if (!"1".equals(area)) {
                answer.put("spotActivitys", events(store, r, "areaType", "2"));
            }
            return answer;
        });
        server.add("getSmallActivity", r -> Store.success("smallActivities",
                events(store, r, "bigActivityId", r.param("activityId"))));
        server.add("xhActivities", r -> Store.success("netActivitys", events(store, r, "xhType", r.param("xhType"))));
        server.add("activityDetail", r -> {
            Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
            if (event == null) {
                return Store.failure("活动不存在");
            }
            String uid = r.param("uid");
            Map<String, Object> answer = Store.success();
            answer.putAll(event(store, event, uid));
            answer.remove("quiz");
            int page = r.intParam("page", 1);
            int pageNum = r.intParam("pageNum", 20);
            answer.put("pics", pics(store, sortedPics(store, event, r.intParam("picOrderType", 1), uid), uid, page, pageNum));
            List<Map<String, Object>> videos = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> video : Store.page(store.findAll("videos", "activityId", event.get("activityId")), page, pageNum)) {
                Map<String, Object> user = user(store, video.get("uid"));
                videos.add(Store.map("id", video.get("id"), "picUrl", video.get("pic"), "videoUrl", video.get("video"),
                        "desc", video.get("desc"), "nickname", user.get("nickName"), "headIcon", user.get("headIcon"),
                        "watchedTimes", video.get("watchedTimes")));
            }
            answer.put("videos", videos);
            answer.put("chooseItems", choices(store, event, uid));
            List<Map<String, Object>> joined = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> registration : Store.page(store.findAll("registrations", "activityId", event.get("activityId")), 1, 10)) {
                joined.add(userInfo(store, registration.get("uid")));
            }
            answer.put("joinUser", joined);
            return answer;
        });
        server.add("searchPic", r -> {
            Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
            if (event == null) {
                return Store.failure("活动不存在");
            }
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> pic : store.findAll("pics", "activityId", event.get("activityId"))) {
                if (String.valueOf(user(store, pic.get("uid")).get("nickName")).contains(r.param("nickName"))) {
                    found.add(pic);
                }
            }
            return Store.success("activityId", event.get("activityId"),
                    "pics", pics(store, found, r.param("uid"), r.intParam("page", 1), r.intParam("pageNum", 20)));
        });
        server.add("registrationList", r -> {
            List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> registration : Store.page(store.findAll("registrations", "activityId", r.param("activityId")),
                    r.intParam("page", 1), r.intParam("pageNum", 10))) {
                users.add(userInfo(store, registration.get("uid")));
            }
            return Store.success("users", users);
        });
        // Taking part: a photo (type 1), a vote (2), an on-site sign-up (3), a video (5).
        server.add("participateUploadPicType1", r -> take(store, r, "pics", (event, row) -> {
            Request.Upload file = r.upload("file");
            if (file == null) {
                return "没有收到图片";
            }
            String url = store.putFile("pic_" + System.nanoTime() + ".jpg", file.data);
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.data));
            row.putAll(Store.map("id", store.nextId("pics", "id"), "picUrl", url, "bigPicUrl", url,
                    "picDesc", r.param(""), "width", image == null ? 0 : image.getWidth(),
                    "height", image == null ? 0 : image.getHeight(), "flowerNum", 0L));
            return null;
        }));
        server.add("participateUploadPicType5", r -> take(store, r, "videos", (event, row) -> {
            Request.Upload video = r.upload("file");
            Request.Upload thumb = r.upload("");
            if (video == null) {
                return "没有收到视频";
            }
            String id = store.nextId("videos", "id");
            row.putAll(Store.map("id", id, "video", store.putFile("video_" + id + ".mp4", video.data),
                    "pic", thumb == null ? "" : store.putFile("video_" + id + ".jpg", thumb.data),
                    "desc", r.param(""), "watchedTimes", "0"));
            return null;
        }));
        server.add("participateUploadPicType3", r -> take(store, r, "registrations", (event, row) -> null));
        server.add("participateUploadPicType2", r -> {
            Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
            if (event != null && hasDone(store, event, r.param("uid"))) {
                return Store.failure(Boolean.TRUE.equals(event.get("multiDayVote")) ? "今天已经投过票了" : "你已经投过票了");
            }
            List<String> chosen = Arrays.asList(r.param("chooseIds").split(","));
            Map<String, Object> answer = take(store, r, "votes", (e, row) -> {
                for (String id : chosen) {
                    if (choice(e, id) == null) {
                        return "请选择投票的选项";
                    }
                }
                row.put("chooseIds", chosen);
                row.put("day", today());
                return null;
            });
            if (Boolean.TRUE.equals(answer.get("success"))) {
                answer.put("personNum", String.valueOf(store.findAll("votes", "activityId", event.get("activityId")).size()));
            }
            return answer;
        });
        server.add("sendFlower", r -> {
            Map<String, Object> pic = store.find("pics", "id", r.param("picId"));
            if (pic == null) {
                return Store.failure("照片不存在");
            }
            for (Map<String, Object> flower : store.findAll("flowers", "picId", pic.get("id"))) {
                if (String.valueOf(flower.get("uid")).equals(r.param("uid"))) {
                    return Store.failure("你已经点过赞了");
                }
            }
            store.table("flowers").add(Store.map("uid", r.param("uid"), "picId", pic.get("id")));
            pic.put("flowerNum", number(pic.get("flowerNum")) + 1);
            return Store.success("flowerNum", pic.get("flowerNum"));
        });
        server.add("getActivityTodayQuestions", r -> {
            Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
            Object quiz = event == null ? null : event.get("quiz");
            Map<String, Object> answer = Store.success("existQuiz", quiz != null);
            if (quiz != null) {
                answer.putAll(Store.GSON.fromJson(Store.GSON.toJson(quiz), Map.class));
            }
            return answer;
        });
        // A sign-up's fill-in info: the fields the event asks for, filled from the user's earlier
        // sign-up or their profile (same names).
        server.add("goToFillStep1", r -> {
            Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
            if (event == null) {
                return Store.failure("活动不存在");
            }
            Map<String, Object> registration = registration(store, event, r.param("uid"));
            Map<String, Object> user = user(store, r.param("uid"));
            List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
            for (Object name : list(event.get("fillFields"))) {
                Object data = registration != null && registration.get(name) != null ? registration.get(name) : user.get(name);
                datas.add(Store.map("fieldName", name, "data", data == null ? "" : data));
            }
            return Store.success("title", event.get("fillTitle"), "desc", event.get("fillDesc"), "datas", datas);
        });
        server.add("submitFillStep1", r -> take(store, r, "registrations", (event, row) -> {
            for (Object name : list(event.get("fillFields"))) {
                row.put((String) name, r.param((String) name));
            }
            return null;
        }));
        // The event's own form: its fields with what the user sent last time.
        server.add("goToFillStep2", r -> {
            Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
            if (event == null) {
                return Store.failure("活动不存在");
            }
            Map<String, Object> form = null;
            for (Map<String, Object> row : store.findAll("forms", "activityId", event.get("activityId"))) {
                form = String.valueOf(row.get("uid")).equals(r.param("uid")) ? row : form;
            }
            List<Map<String, Object>> fields = new ArrayList<Map<String, Object>>();
            for (Object field : list(event.get("fields"))) {
                Map<String, Object> copy = Store.map();
                copy.putAll((Map<String, Object>) field);
                if (form != null) {
                    copy.put("userSubData", ((Map<?, ?>) form.get("values")).get(copy.get("fieldName")));
                }
                fields.add(copy);
            }
            return Store.success("fields", fields, "action", event.get("action"), "tip", event.get("formTip"));
        });
        server.add("submitFillStep2", r -> {
            Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
            if (event == null) {
                return Store.failure("活动不存在");
            }
            Map<String, Object> info = Store.GSON.fromJson(r.param("jsonInfo"), Map.class);
            Map<String, Object> values = Store.map();
            for (Object text : list(info == null ? null : info.get("textInfos"))) {
                Map<?, ?> field = (Map<?, ?>) text;
                values.put((String) field.get("fieldName"), decode(String.valueOf(field.get("fieldValue"))));
            }
            // The n-th file field's file is the n-th "files" part.
            List<Request.Upload> uploads = r.uploads("files");
            List<?> fileInfos = list(info == null ? null : info.get("fileInfos"));
            for (int i = 0; i < fileInfos.size() && i < uploads.size(); i++) {
                values.put((String) ((Map<?, ?>) fileInfos.get(i)).get("fieldName"), store.putFile("form_" + System.nanoTime(), uploads.get(i).data));
            }
            store.table("forms").removeIf(row -> String.valueOf(row.get("uid")).equals(r.param("uid"))
                    && String.valueOf(row.get("activityId")).equals(event.get("activityId")));
            store.table("forms").add(Store.map("uid", r.param("uid"), "activityId", event.get("activityId"),
                    "action", r.param("action"), "values", values));
            if (registration(store, event, r.param("uid")) == null) {
                store.table("registrations").add(Store.map("uid", r.param("uid"), "activityId", event.get("activityId"),
                        "createTime", System.currentTimeMillis()));
            }
            return Store.success();
        });
        server.add("getProgramDesc", r -> {
            Map<String, Object> program = store.find("programDescs", "programId", r.param(""));
            return program == null ? Store.failure("节目不存在") : Store.success("desc", program.get("desc"));
        });
        server.add("interactList", r -> Store.success("programs", store.table("interacts"),
                "currentTime", String.valueOf(System.currentTimeMillis())));
        server.add("happyJumpOnline", r -> Store.success("infos", store.table("happyJumpInteracts")));
        // The show's uploads: a talent video, or words (text and/or video) said to someone; the
        // app sends the texts URL-encoded.
        server.add("submitHappyJumpCyzs", r -> show(store, r, r.upload("video"), ""));
        server.add("submitHappyJumpZqbs", r -> show(store, r, r.upload("videoFile"), decode(r.param("text"))));
        server.add("", r -> {
            if (r.param("tellType").isEmpty()) {
                Request.Upload video = r.upload("video");
                String question = decode(r.param("question"));
                if (question.isEmpty() && video == null) {
                    return Store.failure("请输入问题或添加视频");
                }
                store.table("teatimeQuestions").add(Store.map("uid", r.param("uid"), "question", question,
                        "video", video == null ? "" : store.putFile("question_" + System.nanoTime() + ".mp4", video.data)));
                return Store.success();
            }
            List<Map<String, Object>> infos = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> shows = new ArrayList<Map<String, Object>>(store.findAll("happyJumpShows", "tellType", r.param("tellType")));
            Collections.reverse(shows);
            for (Map<String, Object> show : Store.page(shows, r.intParam("page", 1), r.intParam("pageNum", 10))) {
                Map<String, Object> info = Store.map("nickName", user(store, show.get("uid")).get("nickName"));
                info.putAll(show);
                infos.add(info);
            }
            return Store.success("infos", infos);
        });
        server.add("xhWinnerList", r -> Store.success("res",
                Store.page(store.table("xhWinners"), r.intParam("page", 1), r.intParam("pageNum", 10))));
    }

    /** What taking part in an event records (a row of the given table), or why it can't. */
    private interface Part {
        String fill(Map<String, Object> event, Map<String, Object> row) throws Exception;
    }

    /**
     * Records the user's part in a running event, once (votes: once a day when the event allows
     * it), and gives the event's stars ("pt") for it.
     */
    private static Map<String, Object> take(Store store, Request r, String table, Part part) throws Exception {
        Map<String, Object> event = store.find("events", "activityId", r.param("activityId"));
        if (event == null) {
            return Store.failure("活动不存在");
        }
        int status = status(event);
        if (status != 2) {
            return Store.failure(status == 1 ? "活动还没有开始" : "活动已经结束了");
        }
        Map<String, Object> row = "registrations".equals(table) ? registration(store, event, r.param("uid")) : null;
        boolean first = row == null && !hasDone(store, event, r.param("uid"));
        if (row == null) {
            row = Store.map("uid", r.param("uid"), "activityId", event.get("activityId"), "createTime", System.currentTimeMillis());
        }
        String refused = part.fill(event, row);
        if (refused != null) {
            return Store.failure(refused);
        }
        if (!store.table(table).contains(row)) {
            store.table(table).add(row);
        }
        long stars = first ? number(event.get("pt")) : 0;
        Map<String, Object> user = store.find("users", "uid", r.param("uid"));
        if (user != null && stars > 0) {
            user.put("pt", number(user.get("pt")) + stars);
        }
        return Store.success("currentPt", String.valueOf(stars));
    }

    private static Map<String, Object> show(Store store, Request r, Request.Upload video, String text) {
        if (video == null && text.isEmpty()) {
            return Store.failure("请添加视频或写下想说的话");
        }
        String id = store.nextId("happyJumpShows", "id");
        Request.Upload pic = r.upload("picFile");
        store.table("happyJumpShows").add(Store.map("id", id, "uid", r.param("uid"), "tellType", video == null ? "1" : "2",
                "text", text, "tellerRelative", decode(r.param("tellerRelative")),
                "listenerName", decode(r.param("listenerName")), "tellerName", decode(r.param("tellerName")),
                "video", video == null ? "" : store.putFile("show_" + id + ".mp4", video.data),
                "pic", pic == null ? "" : store.putFile("show_" + id + ".jpg", pic.data), "watchedTimes", "0",
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return Store.success();
    }

    /** One page of the events whose column has the value, as the lists show them. */
    private static List<Map<String, Object>> events(Store store, Request r, String column, Object value) {
        List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> event : Store.page(store.findAll("events", column, value), r.intParam("page", 1), r.intParam("pageNum", 10))) {
            Map<String, Object> shown = event(store, event, r.param("uid"));
            shown.remove("quiz");
            events.add(shown);
        }
        return events;
    }

    /** The event with its state for the user: status, number of people taking part, hasDone. */
    static Map<String, Object> event(Store store, Map<String, Object> event, String uid) {
        Map<String, Object> shown = Store.map();
        shown.putAll(event);
        shown.put("status", status(event));
        shown.put("personNum", String.valueOf(store.findAll(table(event), "activityId", event.get("activityId")).size()));
        shown.put("hasDone", hasDone(store, event, uid));
        return shown;
    }

    private static int status(Map<String, Object> event) {
        long now = System.currentTimeMillis();
        return now < number(event.get("activityStartdate")) ? 1 : now > number(event.get("activityEndtime")) ? 3 : 2;
    }

    /** Where taking part in the event is recorded, by its type. */
    private static String table(Map<String, Object> event) {
        Object type = event.get("activityType");
        return "1".equals(type) ? "pics" : "2".equals(type) ? "votes" : "5".equals(type) ? "videos" : "registrations";
    }

    private static boolean hasDone(Store store, Map<String, Object> event, String uid) {
        for (Map<String, Object> row : store.findAll(table(event), "activityId", event.get("activityId"))) {
            if (String.valueOf(row.get("uid")).equals(uid)
                    && (!Boolean.TRUE.equals(event.get("multiDayVote")) || today().equals(row.get("day")))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> registration(Store store, Map<String, Object> event, String uid) {
        for (Map<String, Object> row : store.findAll("registrations", "activityId", event.get("activityId"))) {
            if (String.valueOf(row.get("uid")).equals(uid)) {
                return row;
            }
        }
        return null;
    }

    /** 1 upload order, 2 most flowers first, 3 newest first, 4 the user's own first. */
    private static List<Map<String, Object>> sortedPics(Store store, Map<String, Object> event, int order, final String uid) {
        List<Map<String, Object>> pics = new ArrayList<Map<String, Object>>(store.findAll("pics", "activityId", event.get("activityId")));
        if (order == 2) {
            pics.sort((a, b) -> Long.compare(number(b.get("flowerNum")), number(a.get("flowerNum"))));
        } else if (order == 3) {
            Collections.reverse(pics);
        } else if (order == 4) {
            pics.sort((a, b) -> Boolean.compare(uid.equals(String.valueOf(b.get("uid"))), uid.equals(String.valueOf(a.get("uid")))));
        }
        return pics;
    }

    private static List<Map<String, Object>> pics(Store store, List<Map<String, Object>> pics, String uid, int page, int pageNum) {
        List<Map<String, Object>> shown = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> pic : Store.page(pics, page, pageNum)) {
            Map<String, Object> user = user(store, pic.get("uid"));
            boolean praised = false;
            for (Map<String, Object> flower : store.findAll("flowers", "picId", pic.get("id"))) {
                praised |= String.valueOf(flower.get("uid")).equals(uid);
            }
            shown.add(Store.map("id", pic.get("id"), "picId", pic.get("id"), "picUrl", pic.get("picUrl"),
                    "bigPicUrl", pic.get("bigPicUrl"), "picDesc", pic.get("picDesc"), "width", pic.get("width"),
                    "height", pic.get("height"), "flowerNum", number(pic.get("flowerNum")), "isPraised", praised,
                    "nickname", user.get("nickName"), "headIcon", user.get("headIcon")));
        }
        return shown;
    }

    /** The vote choices with their votes, share of the votes, and whether the user chose them. */
    private static List<Map<String, Object>> choices(Store store, Map<String, Object> event, String uid) {
        List<Map<String, Object>> votes = store.findAll("votes", "activityId", event.get("activityId"));
        List<Map<String, Object>> choices = new ArrayList<Map<String, Object>>();
        for (Object item : list(event.get("chooseItems"))) {
            Map<String, Object> choice = Store.map();
            choice.putAll((Map<String, Object>) item);
            int num = 0;
            boolean mine = false;
            for (Map<String, Object> vote : votes) {
                if (list(vote.get("chooseIds")).contains(choice.get("id"))) {
                    num++;
                    mine |= String.valueOf(vote.get("uid")).equals(uid);
                }
            }
            choice.put("num", num);
            choice.put("rate", votes.isEmpty() ? 0.0 : (double) num / votes.size());
            choice.put("votedItem", mine);
            choices.add(choice);
        }
        return choices;
    }

    private static Object choice(Map<String, Object> event, String id) {
        for (Object item : list(event.get("chooseItems"))) {
            if (id.equals(((Map<?, ?>) item).get("id"))) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> user(Store store, Object uid) {
        Map<String, Object> user = store.find("users", "uid", uid);
        return user == null ? Store.map() : user;
    }

    private static Map<String, Object> userInfo(Store store, Object uid) {
        Map<String, Object> user = user(store, uid);
        return Store.map("uid", uid, "nickName", user.get("nickName"), "headIcon", user.get("headIcon"),
                "provinceName", user.get("proviceName"));
    }

    private static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : new ArrayList<Object>();
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
