/* Part of the backend stand-in (see StubServer): the programs' endpoints (a program's quiz and its
 * answers, winner dates and winners, the taxi quiz home, checkpoints, week/total rank, student info,
 * props shop and owned props, today's gift tasks, the gift lottery and the gifts got). Users are the
 * "users" rows of seed/login.json (nickName, headIcon, points "pt"); the rest is seed/programs.json.
 * Several taxi/gift requests send the version under an empty key, and getTaxiQuiz its program id
 * under it: "" is read as what the app puts there. */
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class ProgramsEndpoints {

    static void register(StubServer server) {
        final Store store = server.store;
        // A program with a quiz: its description, the quiz and the server time.
        server.add("getProgramInfo", r -> {
            Map<String, Object> program = store.find("quizPrograms", "programId", r.param("programId"));
            if (program == null) {
                return Store.failure("节目不存在");
            }
            Map<String, Object> answer = Store.success("currentTime", System.currentTimeMillis());
            answer.putAll(program);
            answer.put("existQuiz", program.get("quizId") != null);
            return answer;
        });
        server.add("getQForInPic", r -> {
            Map<String, Object> quiz = store.find("quizPrograms", "quizId", r.param("quizId"));
            if (quiz == null) {
                return Store.failure("本期没有题目");
            }
            int answered = answers(store, r.param("uid"), r.param("quizId")).size();
            List<?> questions = (List<?>) quiz.get("questions");
            if (answered >= questions.size()) {
                return Store.failure("本期题目已经答完了");
            }
            return Store.success("startSeq", String.valueOf(((Map<?, ?>) questions.get(answered)).get("seq")));
        });
        server.add("submitWinInfo", r -> {
            recordAnswer(store, r);
            return Store.success();
        });
        // An activity's quiz: on the last question the result (mode "1") or the reward, whose link
        // is given only when every answer was right.
        server.add("activitySubmitWinInfo", r -> {
            recordAnswer(store, r);
            if (!"1".equals(r.param("endFlg"))) {
                return Store.success();
            }
            Map<String, Object> activity = store.find("quizActivities", "activityId", r.param("activityId"));
            if (activity == null) {
                activity = Store.map("mode", "2", "rewardUrl", "", "btnText", "");
            }
            List<Map<String, Object>> given = answers(store, r.param("uid"), r.param("quizId"));
            int right = 0;
            for (Map<String, Object> row : given) {
                right += "1".equals(row.get("rightFlg")) ? 1 : 0;
            }
            if ("1".equals(activity.get("mode"))) {
                return Store.success("mode", "1");
            }
            boolean allRight = right == given.size();
            return Store.success("mode", "2", "title", activity.get("rewardTitle"),
                    "url", allRight ? activity.get("rewardUrl") : "", "btnText", activity.get("btnText"),
                    "commMsg", "本期共答" + given.size() + "题，答对" + right + "题" + (allRight ? "，获得奖励！" : "。"));
        });
        server.add("getWinList", r -> Store.success("dates", Store.page(store.findAll("winDates", "pgId", r.param("pgId")),
                r.intParam("page", 1), r.intParam("pageNum", 10))));
        server.add("getOneDayWinInfo", r -> {
            Map<String, Object> date = store.find("winDates", "id", r.param("id"));
            if (date == null) {
                return Store.failure("没有中奖信息");
            }
            List<Map<String, Object>> winUser = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> user : winners(store, r.param("id"))) {
                winUser.add(Store.map("uid", user.get("uid"), "nickName", user.get("nickName"), "icon", user.get("headIcon")));
            }
            return Store.success("oneDateInfo", Store.map("descHtml", date.get("descHtml"), "winUser", winUser));
        });
        server.add("getOneDayWinUserDetailInfo", r -> Store.success("winUser",
                Store.page(winners(store, r.param("id")), r.intParam("page", 1), r.intParam("pageNum", 10))));
        server.add("getTaxiQuiz", r -> {
            Map<String, Object> quiz = store.find("taxiQuizzes", "programId", r.param(""));
            if (quiz == null && !store.table("taxiQuizzes").isEmpty()) {
                quiz = store.table("taxiQuizzes").get(0);
            }
            if (quiz == null) {
                return Store.failure("暂无答题");
            }
            Map<String, Object> answer = Store.success();
            answer.putAll(quiz);
            return answer;
        });
        server.add("getPassInfo", r -> Store.success("passInfo", store.table("checkpoints")));
        server.add("getTaxiWeekRank", r -> rank(store, r, "weekCredit"));
        server.add("getTaxiTotalRank", r -> rank(store, r, "totalCredit"));
        server.add("submitStuInfo", r -> {
            if (r.param("schoolName").isEmpty() || r.param("contactPhone").isEmpty()) {
                return Store.failure("请填写学校名称和手机号码");
            }
            Map<String, Object> student = store.find("students", "uid", r.param("uid"));
            if (student == null) {
                student = Store.map("uid", r.param("uid"));
                store.table("students").add(student);
            }
            student.put("schoolName", r.param("schoolName"));
            student.put("className", r.param("myClassName"));
            student.put("studentName", r.param("studentName").isEmpty() ? r.param("") : r.param("studentName"));
            student.put("contactPhone", r.param("contactPhone"));
            return Store.success();
        });
        server.add("propsShop", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            return Store.success("pt", String.valueOf(user == null ? 0 : number(user.get("pt"))),
                    "props", Store.page(store.table("props"), r.intParam("page", 1), r.intParam("pageNum", 12)));
        });
        server.add("userProps", r -> {
            List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> owned : store.findAll("userProps", "uid", r.param("uid"))) {
                mine.add(Store.map("count", owned.get("count"), "propsConfigInfo", store.find("props", "id", owned.get("propsId"))));
            }
            return Store.success("myProps", Store.page(mine, r.intParam("page", 1), r.intParam("pageNum", 12)));
        });
        // Buys one prop with the user's points; answers the points left under "".
        server.add("buyProps", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            Map<String, Object> prop = store.find("props", "id", r.param("pid"));
            if (user == null || prop == null) {
                return Store.failure(user == null ? "用户不存在" : "道具不存在");
            }
            long left = number(user.get("pt")) - number(prop.get("price"));
            if (left < 0) {
                return Store.failure("积分不足");
            }
            user.put("pt", left);
            Map<String, Object> owned = null;
            for (Map<String, Object> row : store.findAll("userProps", "uid", r.param("uid"))) {
                owned = r.param("pid").equals(String.valueOf(row.get("propsId"))) ? row : owned;
            }
            if (owned == null) {
                owned = Store.map("uid", r.param("uid"), "propsId", r.param("pid"), "count", 0L);
                store.table("userProps").add(owned);
            }
            owned.put("count", number(owned.get("count")) + 1);
            return Store.success("", String.valueOf(left));
        });
        server.add("getPresentTask", r -> {
            List<Map<String, Object>> tasks = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> task : store.table("presentTasks")) {
                Map<String, Object> view = Store.map("taskType", task.get("taskType"), "desc", task.get("desc"), "pic", task.get("pic"));
                view.put("hasDone", taskDone(store, r.param("uid"), task.get("taskType")));
                tasks.add(view);
            }
            return Store.success("taskDatas", tasks, "awardsInfo", store.table("presentAwardsInfo"),
                    "allowIn", allowIn(store, r.param("uid")));
        });
        // Today's gift: the gift itself (bidKey 2) while any is left, else stars added to the points.
        server.add("presentLottery", r -> {
            int allowIn = allowIn(store, r.param("uid"));
            if (allowIn != 1) {
                return Store.failure(allowIn == 3 ? "今天已经领过礼包了" : "完成全部任务才能领取礼包");
            }
            Map<String, Object> gift = store.find("presentAwardsInfo", "key", 2L);
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            boolean giftLeft = gift != null && number(gift.get("stock")) > 0;
            long stars = 5;
            Map<String, Object> got = Store.map("uid", r.param("uid"), "day", today(), "dateTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            if (giftLeft) {
                gift.put("stock", number(gift.get("stock")) - 1);
                got.putAll(Store.map("key", "2", "name", gift.get("awardName"), "num", "1"));
            } else {
                got.putAll(Store.map("key", "1", "name", "星星", "num", String.valueOf(stars)));
                if (user != null) {
                    user.put("pt", number(user.get("pt")) + stars);
                }
            }
            store.table("presentAwards").add(0, got);
            return Store.success("bidKey", giftLeft ? 2 : 1, "num", got.get("num"), "allowIn", false,
                    "credit", user == null ? "0" : String.valueOf(number(user.get("pt"))));
        });
        server.add("myPresentAward", r -> Store.success("page", r.param("page"), "awardInfos",
                Store.page(store.findAll("presentAwards", "uid", r.param("uid")), r.intParam("page", 1), r.intParam("pageNum", 10))));
    }

    private static List<Map<String, Object>> answers(Store store, String uid, String quizId) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : store.findAll("quizAnswers", "uid", uid)) {
            if (quizId.equals(row.get("quizId"))) {
                found.add(row);
            }
        }
        return found;
    }

    private static void recordAnswer(Store store, Request r) {
        store.table("quizAnswers").add(Store.map("uid", r.param("uid"), "quizId", r.param("quizId"), "qId", r.param("qId"),
                "seq", r.param("seq"), "rightFlg", r.param("rightFlg"), "activityId", r.param("activityId"), "day", today()));
    }

    /** The users who won on one date, in the order of the "winners" rows. */
    private static List<Map<String, Object>> winners(Store store, String dateId) {
        List<Map<String, Object>> users = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> winner : store.findAll("winners", "winDateId", dateId)) {
            Map<String, Object> user = store.find("users", "uid", winner.get("uid"));
            users.add(Store.map("uid", winner.get("uid"), "nickName", user == null ? null : user.get("nickName"),
                    "headIcon", user == null ? null : user.get("headIcon")));
        }
        return users;
    }

    /** Users by the credit column of "taxiScores", highest first, paged; with the asking user's place. */
    private static Map<String, Object> rank(Store store, Request r, String column) {
        List<Map<String, Object>> scores = new ArrayList<Map<String, Object>>(store.table("taxiScores"));
        scores.sort((a, b) -> Long.compare(number(b.get(column)), number(a.get(column))));
        List<Map<String, Object>> ranked = new ArrayList<Map<String, Object>>();
        String mine = "未上榜";
        for (Map<String, Object> score : scores) {
            Map<String, Object> user = store.find("users", "uid", score.get("uid"));
            int place = ranked.size() + 1;
            ranked.add(Store.map("rankNum", place, "uid", score.get("uid"), "credit", String.valueOf(number(score.get(column))),
                    "nickName", user == null ? null : user.get("nickName"), "headIcon", user == null ? null : user.get("headIcon")));
            mine = r.param("uid").equals(String.valueOf(score.get("uid"))) ? String.valueOf(place) : mine;
        }
        return Store.success("currentUserRank", mine, "isExist", !"未上榜".equals(mine),
                "userinfos", Store.page(ranked, r.intParam("page", 1), r.intParam("pageNum", 10)));
    }

    /** A task is done when seeded so, or when the user's records show it done today. */
    private static boolean taskDone(Store store, String uid, Object taskType) {
        for (Map<String, Object> done : store.findAll("presentTaskDone", "uid", uid)) {
            if (String.valueOf(taskType).equals(String.valueOf(done.get("taskType")))) {
                return true;
            }
        }
        switch ((int) number(taskType)) {
        case 1: // punched the card
            return BaseEndpoints.punched(store, uid, LocalDate.now());
        case 2: // signed up for, uploaded to or voted in an event
            return Stream.of("registrations", "pics", "videos", "votes").flatMap(table -> store.findAll(table, "uid", uid).stream())
                    .anyMatch(row -> row.get("createTime") instanceof Number
                            && today().equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(((Number) row.get("createTime")).longValue()))));
        case 4: // answered the quiz
            return store.findAll("quizAnswers", "uid", uid).stream().anyMatch(row -> today().equals(row.get("day")));
        case 5: // listened to English
            return LearningEndpoints.todaySeconds(store, uid) > 0;
        default:
            return false;
        }
    }

    /** 3: today's gift already got; 1: every task done, may shake; 2: tasks left. */
    private static int allowIn(Store store, String uid) {
        for (Map<String, Object> got : store.findAll("presentAwards", "uid", uid)) {
            if (today().equals(got.get("day"))) {
                return 3;
            }
        }
        for (Map<String, Object> task : store.table("presentTasks")) {
            if (!taskDone(store, uid, task.get("taskType"))) {
                return 2;
            }
        }
        return 1;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static long number(Object value) {
        try {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
