/* Part of the backend stand-in (see StubServer): the daily punch card and the little helper's
 * tasks. Users are the "users" rows of seed/login.json, whose star total is "pt" (as in the shop);
 * the helper's tasks are seed/base.json. A punch draws 1-10 stars, plus one per day punched in a
 * row before today (at most 5). */
package stubserver;

import java.time.LocalDate;
import java.util.Map;
import java.util.Random;

final class BaseEndpoints {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        final Store store = server.store;
        server.add("submitDailyPunch", r -> {
            String uid = r.param("uid");
            Map<String, Object> user = store.find("users", "uid", uid);
            LocalDate today = LocalDate.now();
            if (user == null) {
                return Store.failure("用户不存在");
            }
            if (punched(store, uid, today)) {
                return Store.failure("今天已经打过卡了");
            }
            int days = 0;
            while (punched(store, uid, today.minusDays(days + 1))) {
                days++;
            }
            int baseStars = 1 + RANDOM.nextInt(10);
            int timeDouble = 1;
            int continueStars = Math.min(days, 5);
            int totalStars = baseStars * timeDouble + continueStars;
            long credit = number(user.get("pt")) + totalStars;
            user.put("pt", credit);
            store.table("punches").add(Store.map("uid", uid, "day", today.toString(),
                    "cardIndex", r.param("cardIndex"), "totalStars", totalStars));
            return Store.success("baseStars", baseStars, "timeDouble", timeDouble, "continueStars", continueStars,
                    "totalStars", totalStars, "totalCredit", credit,
                    "punchTips", "已连续打卡" + (days + 1) + "天,明天继续打卡多得1颗星");
        });
        server.add("finishTaskForLittleHelp", r -> {
            Map<String, Object> task = store.find("helpTasks", "helpTaskId", r.param("helpTaskId"));
            if (task == null || store.find("users", "uid", r.param("uid")) == null) {
                return Store.failure(task == null ? "任务不存在" : "用户不存在");
            }
            for (Map<String, Object> done : store.findAll("helpTasksDone", "uid", r.param("uid"))) {
                if (r.param("helpTaskId").equals(done.get("helpTaskId"))) {
                    return Store.failure("任务已经完成过了");
                }
            }
            store.table("helpTasksDone").add(Store.map("uid", r.param("uid"), "helpTaskId", r.param("helpTaskId")));
            return Store.success();
        });
    }

    static boolean punched(Store store, String uid, LocalDate day) {
        for (Map<String, Object> punch : store.findAll("punches", "uid", uid)) {
            if (day.toString().equals(punch.get("day"))) {
                return true;
            }
        }
        return false;
    }

    private static long number(Object value) {
        try {
            return value == null ? 0 : Math.round(Double.parseDouble(String.valueOf(value)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
