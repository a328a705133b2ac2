/* Part of the backend stand-in (see StubServer): the login area's endpoints (account login,
 * registration, the SMS validation code and password reset, SMS registration info, the
 * registration's info with its head picture, the nickname check, the first third-party login).
 * Users are the "users" rows of seed/login.json; "password" is the md5 the app sends. The stand-in
 * sends no SMS: the code it "sends" to a phone is kept in smsCodes. */
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;

final class LoginEndpoints {

    private static final Random RANDOM = new Random();
    /** The user's fields the app's login callbacks read. */
    private static final String[] USER_FIELDS = {"uid", "phone", "contactPhone", "nickName", "headIcon", "loginType",
            "currentPt", "finishFillPt", "childid", "unFinishRegist", "fillfatherOrMother", "fillChildName",
            "fillChildSex", "fillChildBirth", "rcvUsN", "rcvUsAd", "rcvUsPh", "rcvUsPo"};

    static void register(StubServer server) {
        final Store store = server.store;
        server.add("userLogin", r -> {
            Map<String, Object> user = store.find("users", "username", r.param("username"));
            if (user == null || !r.param("password").equals(user.get("password"))) {
                return Store.failure("用户名或密码错误");
            }
            return answer(user);
        });
        server.add("userRegister", r -> {
            String username = r.param("username");
            if (username.isEmpty() || r.param("password").isEmpty()) {
                return Store.failure("请填写手机号和密码");
            }
            if (store.find("users", "username", username) != null) {
                return Store.failure("该账号已注册");
            }
            String uid = store.nextId("users", "uid");
            Map<String, Object> user = Store.map("uid", uid, "username", username, "phone", username,
                    "password", r.param("password"), "nickName", username,
                    "headIcon", Store.FILES_URL + "head_default.png", "loginType", "1", "pt", 10,
                    "currentPt", "10", "finishFillPt", "20", "childid", uid, "unFinishRegist", true);
            store.table("users").add(user);
            Map<String, Object> answer = answer(user);
            answer.put("newuid", uid);
            return answer;
        });
        server.add("getValidateCode", r -> {
            String phone = r.param("phone");
            if (!phone.matches("1[3-9][0-9]{9}")) {
                return Store.failure("请输入正确的手机号码");
            }
            if (store.find("users", "phone", phone) == null) {
                Map<String, Object> answer = Store.failure("该手机号未注册，请用短信注册");
                answer.put("code", "1");
                return answer;
            }
            store.table("smsCodes").remove(store.find("smsCodes", "phone", phone));
            store.table("smsCodes").add(Store.map("phone", phone, "code", String.format("%04d", RANDOM.nextInt(10000))));
            return Store.success();
        });
        server.add("checkValidateCode", r -> codeMatches(store, r.param("phone"), r.param("validateCode"))
                ? Store.success() : Store.failure("验证码错误"));
        server.add("resetPassword", r -> {
            Map<String, Object> user = store.find("users", "phone", r.param("username"));
            if (user == null || !codeMatches(store, r.param("username"), r.param("validateCode"))) {
                return Store.failure("验证码错误");
            }
            store.table("smsCodes").remove(store.find("smsCodes", "phone", r.param("username")));
            user.put("password", r.param("password"));
            return Store.success();
        });
        server.add("getSmsRegistInfo", r -> {
            Map<String, Object> sms = store.table("smsRegist").get(0);
            return Store.success("command", sms.get("command"), "longNum", sms.get("longNum"));
        });
        server.add("checkNickNameExist", r -> {
            String nickname = r.param("nickname").trim();
            for (Map<String, Object> user : store.table("users")) {
                if (nickname.equals(user.get("nickName")) && !r.param("uid").equals(user.get("uid"))) {
                    return Store.failure("该昵称已被使用");
                }
            }
            return Store.success();
        });
        server.add("isFirstThirdLogin", r -> {
            String thirdId = r.param("loginType") + ":" + r.param("thirdId");
            Map<String, Object> user = store.find("users", "thirdId", thirdId);
            boolean registered = user != null;
            if (!registered) {
                String uid = store.nextId("users", "uid");
                user = Store.map("uid", uid, "thirdId", thirdId, "nickName", r.param("thirdNickName"),
                        "loginType", r.param("loginType"), "pt", 10, "currentPt", "10", "finishFillPt", "20");
                store.table("users").add(user);
            }
            Map<String, Object> answer = answer(user);
            answer.put("isRegistUser", registered);
            return answer;
        });
        server.add("setUserInfoDetailInfoV2", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            if (user == null) {
                user = store.find("users", "phone", r.param("phone"));
            }
            if (user == null || !r.param("pwd").isEmpty() && !md5(r.param("pwd")).equals(user.get("password"))) {
                return Store.failure("用户不存在");
            }
            String[][] fields = {{"nickname", "nickName"}, {"dadFlag", "fillfatherOrMother"}, {"provice", "proviceName"},
                    {"city", "cityName"}, {"area", "areaName"}, {"childname", "fillChildName"},
                    {"childBirth", "fillChildBirth"}, {"childSex", "fillChildSex"}};
            for (String[] field : fields) {
                if (!r.param(field[0]).isEmpty()) {
                    user.put(field[1], r.param(field[0]));
                }
            }
            Request.Upload file = r.upload("file");
            if (file != null) {
                user.put("headIcon", store.putFile("head_" + user.get("uid") + "_" + System.nanoTime() + ".jpg", file.data));
            }
            user.put("unFinishRegist", false);
            return answer(user);
        });
    }

    private static boolean codeMatches(Store store, String phone, String code) {
        Map<String, Object> sent = store.find("smsCodes", "phone", phone);
        return sent != null && code.equals(sent.get("code"));
    }

    private static Map<String, Object> answer(Map<String, Object> user) {
        Map<String, Object> answer = Store.success();
        for (String key : USER_FIELDS) {
            if (user.get(key) != null) {
                answer.put(key, user.get(key));
            }
        }
        return answer;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
