/* Part of the backend stand-in (see StubServer): the star shop's endpoints (goods list and detail, the
 * user's credit, exchange check and confirm, lottery, "I want it" marks, exchange records, tracking,
 * the receiver's address, the pay notice, the share of a goods' activity). Users are the "users" rows
 * of seed/login.json: their credit is "pt" and their receiver "rcvUs*"; goods, deals, marks and
 * exchanges are seed/shop.json. */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class ShopEndpoints {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        final Store store = server.store;
        server.add("creditShop", r -> {
            List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> row : store.table("goods")) {
                if (r.param("tag").isEmpty() || r.param("tag").equals(row.get("tag"))) {
                    goods.add(view(store, row, r.param("uid")));
                }
            }
            return Store.success("goods", Store.page(goods, r.intParam("page", 1), r.intParam("pageNum", 10)));
        });
        server.add("queryUserCredit", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            return user == null ? Store.failure("用户不存在") : Store.success("creidt", credit(user));
        });
        server.add("creditShopDetail", r -> {
            Map<String, Object> row = store.find("goods", "id", r.param("goodsId"));
            if (row == null) {
                return Store.failure("商品不存在");
            }
            return Store.success("goods", view(store, row, r.param("uid")), "pics", row.get("pics"),
                    "exchangeList", store.findAll("goodsDeals", "goodsId", row.get("id")));
        });
        // The share of a goods' activity (the "id" param): its title and share fields, and the user's activity page.
        server.add("shareDetail", r -> {
            Map<String, Object> row = store.find("goods", "id", r.param("id"));
            if (row == null || row.get("sharedUrl") == null) {
                return Store.failure("分享内容不存在");
            }
            return Store.success("title", row.get("activityTitle"), "shareTitle", row.get("sharedTitle"),
                    "shareDesc", row.get("sharedDesc"), "shareUrl", row.get("sharedUrl"), "shareImgUrl", row.get("shareImgUrl"),
                    "openh5url", row.get("sharedUrl") + "?goodsId=" + row.get("id") + "&uid=" + r.param("uid"));
        });
        server.add("creditShopExchange", r -> {
            String refusal = refusal(store, r);
            return refusal != null ? Store.failure(refusal) : Store.success();
        });
        server.add("creditShopLucky", r -> {
            String refusal = refusal(store, r);
            return refusal != null ? Store.failure(refusal) : Store.success();
        });
        server.add("creditShopExchangeConfirm", r -> {
            String refusal = refusal(store, r);
            if (refusal != null) {
                return Store.failure(refusal);
            }
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            Map<String, Object> goods = store.find("goods", "id", r.param("goodsId"));
            boolean cash = number(goods.get("type")) == 4;
            boolean activityPrice = number(goods.get("type")) == 7 && "1".equals(r.param("creditFlag"));
            long price = number(goods.get(activityPrice ? "finalPriceCredit" : "priceCredit"));
            // Goods with a cash part are settled when the payment is reported.
            String orderId = record(store, user, goods, price, !cash);
            return Store.success("order_id", orderId, "totalCredit", credit(user), "msg", "兑换成功：礼品将尽快为你寄出");
        });
        server.add("creditShopLuckyConfirm", r -> {
            String refusal = refusal(store, r);
            if (refusal != null) {
                return Store.failure(refusal);
            }
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            Map<String, Object> goods = store.find("goods", "id", r.param("goodsId"));
            long price = number(goods.get("type")) == 6 ? 0 : number(goods.get("priceCredit"));
            user.put("pt", credit(user) - price);
            boolean lucky = RANDOM.nextInt(4) == 0;
            if (lucky) {
                record(store, user, goods, 0, true);
            }
            return Store.success("luckyFlag", lucky ? "1" : "0", "totalCredit", credit(user));
        });
        server.add("creditShopAttention", r -> {
            Map<String, Object> goods = store.find("goods", "id", r.param("goodsId"));
            if (goods == null) {
                return Store.failure("商品不存在");
            }
            Map<String, Object> mark = attention(store, r.param("uid"), r.param("goodsId"));
            if ("1".equals(r.param("attentionFlag")) && mark == null) {
                store.table("attentions").add(Store.map("uid", r.param("uid"), "goodsId", r.param("goodsId")));
                goods.put("focus", String.valueOf(number(goods.get("focus")) + 1));
            } else if (!"1".equals(r.param("attentionFlag")) && mark != null) {
                store.table("attentions").remove(mark);
                goods.put("focus", String.valueOf(number(goods.get("focus")) - 1));
            }
            return Store.success("focus", goods.get("focus"));
        });
        server.add("creditShopMyAttention", r -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> mark : store.findAll("attentions", "uid", r.param("uid"))) {
                Map<String, Object> goods = store.find("goods", "id", mark.get("goodsId"));
                list.add(Store.map("id", goods.get("id"), "picSmall", goods.get("picSmall"), "title", goods.get("title"),
                        "focus", goods.get("focus")));
            }
            return Store.success("attentionList", Store.page(list, r.intParam("page", 1), r.intParam("pageNum", 10)));
        });
        server.add("creditShopCancelMyAttention", r -> {
            Map<String, Object> mark = attention(store, r.param("uid"), r.param("rowId"));
            if (mark == null) {
                return Store.failure("没有找到这件商品");
            }
            store.table("attentions").remove(mark);
            Map<String, Object> goods = store.find("goods", "id", r.param("rowId"));
            goods.put("focus", String.valueOf(number(goods.get("focus")) - 1));
            return Store.success();
        });
        server.add("creditShopMyExchange", r -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(store.findAll("exchanges", "uid", r.param("uid")));
            java.util.Collections.reverse(list);
            return Store.success("myExchangeList", list);
        });
        server.add("creditShopMyExchangeOneRec", r -> {
            Map<String, Object> exchange = own(store, r.param("uid"), r.param("rowId"));
            return exchange == null ? Store.failure("没有这条兑换记录") : Store.success("exchange", exchange);
        });
        server.add("creditShopExpressInfo", r -> {
            Map<String, Object> exchange = own(store, r.param("uid"), r.param("orderId"));
            if (exchange == null || !"1".equals(exchange.get("goodsStatus"))) {
                return Store.failure("暂无物流信息");
            }
            return Store.success("expressInfo", exchange.get("expressInfo"), "expressCompany", exchange.get("expressCompany"),
                    "expressNo", exchange.get("expressNo"), "expressCompanyLogo", exchange.get("expressCompanyLogo"));
        });
        server.add("fillInReceiveInfo", r -> {
            Map<String, Object> user = store.find("users", "uid", r.param("uid"));
            if (user == null) {
                return Store.failure("用户不存在");
            }
            for (String key : new String[] {"rcvUsN", "rcvUsAd", "rcvUsPh", "rcvUsPo"}) {
                user.put(key, r.param(key));
            }
            return Store.success();
        });
        // The payment of an order's cash part, reported by the app after WeChat said paid.
        server.add("creditShopAllModeCallBack", r -> {
            Map<String, Object> exchange = own(store, r.param("uid"), r.param("order_id"));
            if (exchange == null) {
                return Store.failure("订单不存在");
            }
            if (!Boolean.TRUE.equals(exchange.get("paid"))) {
                Map<String, Object> user = store.find("users", "uid", r.param("uid"));
                user.put("pt", credit(user) - number(exchange.get("priceCredit")));
                exchange.put("paid", true);
                exchange.put("payType", r.param("payType"));
            }
            return Store.success();
        });
    }

    /** Why the user may not have the goods now, or null when he may. */
    private static String refusal(Store store, Request r) {
        Map<String, Object> user = store.find("users", "uid", r.param("uid"));
        Map<String, Object> goods = store.find("goods", "id", r.param("goodsId"));
        if (user == null || goods == null) {
            return user == null ? "请先登录" : "商品不存在";
        }
        if (number(goods.get("startTime")) > System.currentTimeMillis()) {
            return "还未开始：这件商品还不能兑换";
        }
        if (number(goods.get("remain")) <= 0) {
            return "已兑完：这件商品已经没有了";
        }
        int type = (int) number(goods.get("type"));
        boolean activityPrice = type == 7 && "1".equals(r.param("creditFlag"));
        long price = type == 6 ? 0 : number(goods.get(activityPrice ? "finalPriceCredit" : "priceCredit"));
        if (credit(user) < price) {
            return "星星不足：你还差" + (price - credit(user)) + "颗星星";
        }
        return null;
    }

    /** Records the exchange (paid: points deducted now) and gives its order id. */
    private static String record(Store store, Map<String, Object> user, Map<String, Object> goods, long price, boolean paid) {
        if (paid) {
            user.put("pt", credit(user) - price);
        }
        goods.put("remain", String.valueOf(number(goods.get("remain")) - 1));
        String rowId = store.nextId("exchanges", "rowId");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        store.table("exchanges").add(Store.map("rowId", rowId, "uid", user.get("uid"), "goodsId", goods.get("id"),
                "title", goods.get("title"), "picSmall", goods.get("picSmall"), "priceCredit", String.valueOf(price),
                "introduction", goods.get("introduction"), "pay", goods.get("pay"), "deliveryWay", goods.get("deliveryWay"),
                "payTip", goods.get("payTip"), "payTipShowFlag", goods.get("payTipShowFlag"), "exchangeTime", time,
                "receiveUsername", user.get("rcvUsN"), "receiveUserPhone", user.get("rcvUsPh"),
                "receiveUserAddress", user.get("rcvUsAd"), "receiveUserPost", user.get("rcvUsPo"),
                "goodsStatus", "0", "goodsStatusDesc", paid ? "待发货" : "待付款", "paid", paid));
        store.table("goodsDeals").add(Store.map("goodsId", goods.get("id"), "uid", user.get("uid"),
                "nickName", user.get("nickName"), "icon", user.get("headIcon"), "time", time));
        return rowId;
    }

    /** A goods row as one user sees it: whether he wants it, and the server's time. */
    private static Map<String, Object> view(Store store, Map<String, Object> row, String uid) {
        Map<String, Object> goods = new LinkedHashMap<String, Object>(row);
        goods.remove("pics");
        goods.put("attentionFlag", attention(store, uid, row.get("id")) == null ? "0" : "1");
        goods.put("currentTime", System.currentTimeMillis());
        return goods;
    }

    private static Map<String, Object> attention(Store store, String uid, Object goodsId) {
        for (Map<String, Object> mark : store.findAll("attentions", "uid", uid)) {
            if (String.valueOf(goodsId).equals(String.valueOf(mark.get("goodsId")))) {
                return mark;
            }
        }
        return null;
    }

    private static Map<String, Object> own(Store store, String uid, String rowId) {
        Map<String, Object> exchange = store.find("exchanges", "rowId", rowId);
        return exchange != null && uid.equals(String.valueOf(exchange.get("uid"))) ? exchange : null;
    }

    private static long credit(Map<String, Object> user) {
        return number(user.get("pt"));
    }

    private static long number(Object value) {
        try {
            return value == null ? 0 : (long) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
