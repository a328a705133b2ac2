/* Part of the backend stand-in (see StubServer): the start-up and feed endpoints. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CoreEndpoints {

    static void register(StubServer server) {
        Store store = server.store;
        server.add("getSystemInitInfo", r -> Store.success(
                "html5UrlPrex", Store.map("html5UrlPrex", "http://hxplvs.onewayer.com/h5/"),
                "shareUrl", Store.map("url", "http://hxplvs.onewayer.com/h5/share"),
                "awardDescUrl", "http://hxplvs.onewayer.com/h5/awardDesc"));
        server.add("getStartPic", r -> {
            Map<String, Object> pic = store.table("startPics").isEmpty() ? null : store.table("startPics").get(0);
            return pic == null ? Store.failure("没有开机画面") : Store.success("path", Store.FILES_URL + pic.get("file"),
                    "jumpType", pic.get("jumpType"), "title", pic.get("title"));
        });
        server.add("getAdvertiseInfo", r -> {
            List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> best = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> event : store.table("events")) {
                (Boolean.TRUE.equals(event.get("hot")) ? hot : best).add(EventEndpoints.event(store, event, r.param("uid")));
            }
            return Store.success("advertisements", store.table("ads"), "programs", store.table("programs"),
                    "hotVoteActivities", hot, "hotBestActivityNum", best,
                    "netActivitysBubleTime", areaTime(store, "1"), "spotActivitysBubleTime", areaTime(store, "2"));
        });
        server.add("bubleInfo", r -> Store.success("goodsTime", latest(store, "goods"),
                "activityTime", latest(store, "events"), "programTime", latest(store, "programs"),
                "studyTime", latest(store, "levels"),
                "messgeAtMeCount", unread(store, r.param("uid"))));
        server.add("commonlogs", r -> {
            store.table("logs").add(Store.map("uid", r.param("uid"), "controlId", r.param("controlId")));
            return Store.success();
        });
    }

    /** The user's messages not yet shown to him. */
    private static int unread(Store store, String uid) {
        int unread = 0;
        for (Map<String, Object> message : store.findAll("messages", "uid", uid)) {
            if (!Boolean.TRUE.equals(message.get("isWatched"))) {
                unread++;
            }
        }
        return unread;
    }

    /** The newest "updateTime" of the events of an area (1 online, 2 on site); -1 (no bubble) when it has none. */
    private static long areaTime(Store store, String areaType) {
        List<Map<String, Object>> events = store.findAll("events", "areaType", areaType);
        return events.isEmpty() ? -1 : latest(events);
    }

    /** The newest "updateTime" of a table's rows, 0 when it has none. */
    private static long latest(Store store, String table) {
        return latest(store.table(table));
    }

    private static long latest(List<Map<String, Object>> rows) {
        long latest = 0;
        for (Map<String, Object> row : rows) {
            Object time = row.get("updateTime");
            if (time instanceof Number) {
                latest = Math.max(latest, ((Number) time).longValue());
            }
        }
        return latest;
    }
}
