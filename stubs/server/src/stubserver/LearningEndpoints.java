/* Part of the backend stand-in (see StubServer): the English study endpoints. Grades, books, their
 * modules and songs (tiny WAV files under seed/files) are seed/learning.json; listening time is kept
 * per user and day in spendTimes. Listening more than 15 minutes in a day, and the first share of a
 * day, each give 5 stars once (added to the user's "pt", see seed/login.json), noted in learnStars. */
package stubserver;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class LearningEndpoints {

    private static final int REWARD_STARS = 5;
    private static final int REWARD_SECONDS = 15 * 60;

    static void register(StubServer server) {
        final Store store = server.store;
        server.add("gradeAndbook", r -> {
            List<Map<String, Object>> grades = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> grade : store.table("grades")) {
                Map<String, Object> row = Store.map("gradeId", grade.get("gradeId"), "gradeDesc", grade.get("gradeDesc"),
                        "gradePic", grade.get("gradePic"));
                List<Map<String, Object>> books = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> book : store.findAll("books", "gradeId", grade.get("gradeId"))) {
                    books.add(Store.map("bookId", book.get("bookId"), "bookName", book.get("bookName"),
                            "bookPic", book.get("bookPic"), "bookVDesc", book.get("bookVDesc"),
                            "bookDateDesc", book.get("bookDateDesc")));
                }
                row.put("books", books);
                grades.add(row);
            }
            return Store.success("gradesAndBooks", grades);
        });
        server.add("getModuleAndSongs", r -> {
            List<Map<String, Object>> modules = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> module : store.findAll("modules", "bookId", r.param("bookId"))) {
                List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> song : store.findAll("songs", "moduleId", module.get("moduleId"))) {
                    items.add(Store.map("itemId", song.get("itemId"), "page", song.get("page"),
                            "itemName", song.get("itemName"), "duration", song.get("duration"),
                            "fileUrl", song.get("fileUrl"), "fileSize", song.get("fileSize")));
                }
                modules.add(Store.map("moduleName", module.get("moduleName"), "items", items));
            }
            return modules.isEmpty() ? Store.failure("这本书还没有内容") : Store.success("modules", modules);
        });
        server.add("engSpendTimeIn", r -> Store.success(
                "todayLearningSpendTime", todaySeconds(store, r.param("uid")),
                "isHasGainLearningStar", rewarded(store, r.param("uid"), "listen")));
        server.add("engSpendTime", r -> {
            String uid = r.param("uid");
            int seconds = Math.max(0, r.intParam("engStuSeconds", 0));
            Map<String, Object> day = today(store, uid);
            if (day == null) {
                day = Store.map("uid", uid, "date", today(), "seconds", 0L);
                store.table("spendTimes").add(day);
            }
            day.put("seconds", number(day.get("seconds")) + seconds);
            boolean earned = number(day.get("seconds")) > REWARD_SECONDS && reward(store, uid, "listen");
            return Store.success("currentStar", earned ? REWARD_STARS : 0);
        });
        server.add("userEngSpendTime", r -> {
            List<Map<String, Object>> days = new ArrayList<Map<String, Object>>(store.findAll("spendTimes", "uid", r.param("uid")));
            Collections.sort(days, (a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
            long total = 0;
            List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> day : days) {
                total += number(day.get("seconds"));
            }
            for (Map<String, Object> day : Store.page(days, r.intParam("page", 1), r.intParam("pageNum", 10))) {
                data.add(Store.map("date", day.get("date"), "seconds", number(day.get("seconds"))));
            }
            return Store.success("totalSeconds", total, "data", data);
        });
        server.add("engShare", r -> Store.success("currentStar",
                reward(store, r.param("uid"), "share") ? REWARD_STARS : 0));
        server.add("askForTeachMat", r -> {
            String book = URLDecoder.decode(r.param("book").trim(), "UTF-8");
            if (book.isEmpty()) {
                return Store.failure("书本名不能为空！");
            }
            List<String> files = new ArrayList<String>();
            for (Request.Upload upload : r.uploads("files")) {
                files.add(store.putFile("teach_" + System.nanoTime() + "_" + upload.fileName, upload.data));
            }
            store.table("teachRequests").add(Store.map("id", store.nextId("teachRequests", "id"), "uid", r.param("uid"),
                    "book", book, "files", files));
            return Store.success();
        });
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The user's listening row of today, or null. */
    private static Map<String, Object> today(Store store, String uid) {
        for (Map<String, Object> day : store.findAll("spendTimes", "uid", uid)) {
            if (today().equals(day.get("date"))) {
                return day;
            }
        }
        return null;
    }

    static long todaySeconds(Store store, String uid) {
        Map<String, Object> day = today(store, uid);
        return day == null ? 0 : number(day.get("seconds"));
    }

    private static boolean rewarded(Store store, String uid, String kind) {
        return store.find("learnStars", "key", uid + "/" + today() + "/" + kind) != null;
    }

    /** Gives the day's stars of this kind once: true when given now. */
    private static boolean reward(Store store, String uid, String kind) {
        if (rewarded(store, uid, kind)) {
            return false;
        }
        store.table("learnStars").add(Store.map("key", uid + "/" + today() + "/" + kind));
        Map<String, Object> user = store.find("users", "uid", uid);
        if (user != null) {
            user.put("pt", number(user.get("pt")) + REWARD_STARS);
        }
        return true;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
