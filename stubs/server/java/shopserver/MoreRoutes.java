// Stand-in for the shop's backend: delivery addresses and cities, pick-up shops, group buys, gift cards and
// the pay password, recipes, messages and the FAQ.
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.Store.Account;
import shopserver.Store.Group;
import shopserver.Store.Item;

import static shopserver.ShopServer.m;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.strings;
import static shopserver.ShopServer.yuan;
import static shopserver.Store.dbl;
import static shopserver.Store.num;

final class MoreRoutes {
    private MoreRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(ShopServer s) {
        Store db = s.store;
        // addresses
        s.route("/gateXdApi/xsUser/v2/xsuser/receiveAddress/addXdAddress", r -> {
            Account a = r.user();
            Map<String, Object> addr = checked(r.p);
            int id = ++db.seq;
            addr.put("id", String.valueOf(id));
            if (a.addresses.isEmpty()) addr.put("defaultStatus", 1);
            keepOneDefault(a, addr);
            a.addresses.add(addr);
            return id;
        });
        s.route("/gateXdApi/xsUser/v2/xsuser/receiveAddress/updateXdAddress", r -> {
            Account a = r.user();
            Map<String, Object> old = OrderRoutes.address(a, r.need("id"));
            if (old == null) throw new ApiError("E0404", "地址不存在");
            Map<String, Object> sent = checked(r.p);
            sent.remove("defaultStatus"); // the form has no default switch: the address stays default or not
            old.putAll(sent);
            return 1;
        });
        s.route("/gateXdApi/xsUser/v2/xsuser/receiveAddress/deleteXdAddress", r -> {
            Account a = r.user();
            Map<String, Object> old = OrderRoutes.address(a, r.need("addressId"));
            if (old == null) throw new ApiError("E0404", "地址不存在");
            a.addresses.remove(old);
            if (num(old.get("defaultStatus")) == 1 && !a.addresses.isEmpty()) a.addresses.get(0).put("defaultStatus", 1);
            return 1;
        });
        s.route("/gateXdApi/xsUser/v2/xsuser/receiveAddress/queryXdAddressList", r -> {
            Account a = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : a.addresses) {
                Map<String, Object> v = served(db, x, null);
                if (num(x.get("defaultStatus")) == 1) out.add(0, v);
                else out.add(v);
            }
            return out;
        });
        s.route("/gateXdApi/shop/xsShop/queryXdDeliveryAddressV2", r -> {
            Account a = r.user();
            Map<String, Object> shop = r.s("shopId") == null ? null : db.shop(r.s("shopId"));
            List<Map<String, Object>> ok = new ArrayList<>(), no = new ArrayList<>();
            for (Map<String, Object> x : a.addresses) {
                Map<String, Object> v = served(db, x, shop);
                v.put("isChecked", str(x.get("id")).equals(r.s("addressId")));
                (num(v.get("deliveryFlag")) == 1 ? ok : no).add(v);
            }
            return m("possibleAddress", ok, "impossibleAddress", no);
        });
        s.route("/gateXdApi/xdOrder/front/groupon/queryCloudSelfPickShopList", r -> {
            double lat = dbl(r.s("latitude")), lng = dbl(r.s("longitude"));
            String vague = r.s("shopVague", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sh : db.shopsNear(lat, lng)) {
                if (!vague.isEmpty() && !str(sh.get("shopName")).contains(vague) && !str(sh.get("address")).contains(vague)) continue;
                out.add(db.shopInfo(sh, lat, lng));
            }
            Map<String, Object> res = m("baiduLatitude", lat, "baiduLongitude", lng, "shopList", page(out, r.pageNo(), r.pageSize(10)));
            Account a = r.userOrNull();
            if (a != null) {
                for (Store.Order o : db.orders.values()) if (o.phone.equals(a.phone) && o.group) res.put("alreadyPurchaseShop", db.shopInfo(db.shop(o.shopId), lat, lng));
            }
            return res;
        });
        s.route("/gateXdApi/xdOrder/xdReturnOrder/queryGrouponReturnShop", r -> {
            double lat = dbl(r.s("latitude")), lng = dbl(r.s("longitude"));
            Map<String, Object> sh = r.s("shopId") != null ? db.shop(r.s("shopId")) : db.shopsNear(lat, lng).get(0);
            return db.shopInfo(sh, lat, lng);
        });
        s.route("/gateXdApi/xsUser/v2/xsuser/receiveAddress/listNationalCity", r -> {
            String want = r.s("cityName", "");
            List<Map<String, Object>> out = new ArrayList<>();
            boolean found = false;
            for (Map<String, Object> c : db.list("cities")) {
                List<String> names = new ArrayList<>();
                for (String n : strings(c.get("names"))) if (want.isEmpty() || n.contains(want) || want.contains(n.replace("市", ""))) names.add(n);
                found |= !names.isEmpty();
                if (!names.isEmpty()) out.add(m("initial", c.get("initial"), "cityNames", names));
            }
            return m("cityName", want.isEmpty() ? null : want, "mapFlag", found, "cities", out);
        });
        // group buys
        s.route("/gateXdApi/xdOrder/front/cloudGroupon/grouponTab", r -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (Group g : db.groups.values()) {
                if (seen.contains(g.type) || System.currentTimeMillis() >= g.end) continue;
                seen.add(g.type);
                tabs.add(m("grouponType", g.type, "grouponLabel", g.label));
            }
            return m("tabList", tabs, "picODTOList", new ArrayList<>(), "settingODTO", m("aboveOrderAmount", str(db.settings.get("freeFreightFrom")),
                    "freightAmount", str(db.settings.get("freight")), "points", "0", "limitLabel", "限购", "limitUnit", "件"));
        });
        s.route("/gateXdApi/xdOrder/front/cloudGroupon/list", r -> {
            Account a = r.userOrNull();
            int type = r.i("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Group g : db.groups.values()) {
                if ((type == 0 || g.type == type) && System.currentTimeMillis() < g.end) out.add(groupBean(db, g, a));
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xdOrder/front/cloudGroupon/detail", r -> {
            Group g = db.group(r.need("grouponCommodityId"));
            Map<String, Object> d = groupBean(db, g, r.userOrNull());
            List<String> pics = new ArrayList<>();
            pics.add(str(d.get("imageUrl")));
            d.put("imageListUrl", pics);
            d.put("arrivalTime", g.arrival);
            d.put("startTime", g.begin);
            d.put("showStatus", 1);
            d.put("type", g.type);
            d.put("settingODTO", m("aboveOrderAmount", str(db.settings.get("freeFreightFrom")), "freightAmount",
                    str(db.settings.get("freight")), "points", "0", "limitLabel", "限购", "limitUnit", ""));
            return d;
        });
        // gift cards and the pay password
        s.route("/gateXdApi/xsUser/appFrontGift/giftCheckNew", r -> cardView(card(db, r.need("cardNo"), r.need("cardPassword"))));
        s.route("/gateXdApi/xsUser/appFrontGift/giftBindNew", r -> {
            Account a = r.user();
            Map<String, Object> card = card(db, r.need("cardNo"), r.need("cardPassword"));
            card.put("owner", a.phone);
            a.cards.add(str(card.get("cardNo")));
            ((List<Map<String, Object>>) card.get("log")).add(0, bill(str(card.get("cardNo")), (Long) card.get("balance"), "绑定卡"));
            return m();
        });
        s.route("/gateXdApi/xsUser/appFrontGift/queryGiftAccount", r -> {
            Account a = r.user();
            long ok = 0, gone = 0;
            for (String no : a.cards) {
                Map<String, Object> c = db.giftCards.get(no);
                if (expired(c)) gone += (Long) c.get("balance");
                else ok += (Long) c.get("balance");
            }
            return m("availableAllAmount", yuan(ok), "expirationAllAmount", yuan(gone));
        });
        s.route("/gateXdApi/xsUser/appFrontGift/queryGiftList", r -> {
            Account a = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            String status = r.s("status", "");
            for (String no : a.cards) {
                Map<String, Object> c = db.giftCards.get(no);
                String st = expired(c) ? "1" : (Long) c.get("balance") == 0 ? "2" : "0";
                if (status.isEmpty() || status.equals(st)) out.add(cardView(c));
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xsUser/appFrontGift/queryGiftCardWater", r -> {
            Account a = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String no : a.cards) {
                for (Map<String, Object> b : (List<Map<String, Object>>) db.giftCards.get(no).get("log")) {
                    if (r.s("date") == null || str(b.get("tradeTime")).startsWith(r.s("date"))) out.add(b);
                }
            }
            out.sort((x, y) -> str(y.get("tradeTime")).compareTo(str(x.get("tradeTime"))));
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xsUser/appPay/setPayPassword", r -> {
            Account a = r.user();
            String code = r.need("code"), pwd = r.need("payPassword");
            String type = null;
            for (String k : db.smsCodes.keySet()) if (k.startsWith(a.phone + "|") && db.smsCodes.get(k).startsWith(code + "|")) type = k.substring(12);
            UserRoutes.checkCode(db, a.phone, type == null ? "YC_APP_PAY_PASSWORD_CODE" : type, code);
            a.payPwd = pwd;
            a.payFails = 0;
            return true;
        });
        s.route("/gateXdApi/xsUser/appPay/qingMeiPay", r -> {
            Account a = r.user();
            try {
                checkPayPassword(db, a, r.need("payPassword"));
                return m("paySuccess", true, "hasLock", false, "msg", "验证通过");
            } catch (ApiError e) {
                return m("paySuccess", false, "hasLock", a.payFails >= db.setting("payPasswordTries"), "msg", e.getMessage());
            }
        });
        // recipes
        s.route("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCategoryList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.list("recipeCategories")) {
                out.add(m("categoryId", c.get("id"), "categoryCode", c.get("code"), "categoryName", c.get("name"), "selected", out.isEmpty()));
            }
            return out;
        });
        s.route("/gateXdApi/xdCms/xdCookbookFront/queryCookbookPage", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String cat = r.s("categoryId", ""), name = r.s("cookbookName", "");
            for (Map<String, Object> k : db.list("recipes")) {
                if (!cat.isEmpty() && !cat.equals(str(k.get("categoryId")))) continue;
                if (!name.isEmpty() && !str(k.get("name")).contains(name)) continue;
                out.add(cookbookBrief(db, k));
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xdCms/xdCookbookFront/queryCookbookCollectPage", r -> {
            Account a = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : a.collects) out.add(cookbookBrief(db, recipe(db, id)));
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xdCms/xdCookbookFront/updateCookbookCollect", r -> {
            Account a = r.user();
            String id = str(recipe(db, r.need("cookbookId")).get("id"));
            if (r.i("collectStatus", 1) == 1) a.collects.add(id);
            else a.collects.remove(id);
            return a.collects.contains(id) ? 1 : 0;
        });
        s.route("/gateXdApi/xdCms/xdCookbookFront/queryCookbookDetail", r -> {
            Map<String, Object> k = recipe(db, r.need("cookbookId"));
            Account a = r.userOrNull();
            List<Map<String, Object>> goods = new ArrayList<>(), steps = new ArrayList<>(), banner = new ArrayList<>();
            for (String id : strings(k.get("commodities"))) {
                Item it = db.item(id);
                long u = db.unit(it);
                goods.add(m("commodityId", it.id, "commodityName", it.name, "commoditySpec", it.spec, "imageUrl", db.img(it.img),
                        "isPromotion", u < it.price ? 1 : 0, "price", yuan(it.price), "specialPrice", yuan(u), "processList", db.processes(it)));
            }
            banner.add(m("picUrl", db.img(str(k.get("pic"))), "picDesc", k.get("name"), "picWidth", 750, "picHeight", 500, "type", 1));
            int n = 0;
            for (String step : strings(k.get("steps"))) {
                steps.add(m("picUrl", db.img(k.get("id") + "-" + (++n) + ".png"), "picDesc", step, "picSortNum", n,
                        "longPicTotalQuantity", strings(k.get("steps")).size(), "setpTitleEnable", n == 1, "type", 3,
                        "picWidth", 750, "picHeight", 500));
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(m("groupName", "所需食材", "commodityList", goods, "type", 2));
            return m("cookbookId", k.get("id"), "cookbookName", k.get("name"), "categoryName", categoryName(db, k),
                    "videoFilePath", str(k.get("video")), "isCollect", a != null && a.collects.contains(str(k.get("id"))) ? 1 : 0,
                    "bannerList", banner, "groupList", groups, "longPicList", steps);
        });
        // messages and the FAQ
        s.route("/gateXdApi/msg/queryXdAppMessageList", r -> page(r.user().messages, r.pageNo(), r.pageSize(10)));
        s.route("/gateXdApi/msg/updateAppMessageReadStatus", r -> {
            Account a = r.user();
            String id = r.s("msgId", ""); // an empty msgId marks them all read
            for (Map<String, Object> msg : a.messages) {
                if (id.isEmpty() || str(msg.get("msgId")).equals(id)) {
                    msg.put("isRead", 1);
                    if (!id.isEmpty()) return m();
                }
            }
            if (id.isEmpty()) return m();
            throw new ApiError("E0404", "消息不存在");
        });
        s.route("/gateXdApi/xdCms/xdAppQaFront/list", r -> {
            Map<String, Object> faq = (Map<String, Object>) db.seed.get("faq");
            List<Map<String, Object>> titles = new ArrayList<>();
            for (Object o : (List<?>) faq.get("items")) titles.add(m("id", ((Map<?, ?>) o).get("id"), "title", ((Map<?, ?>) o).get("title")));
            return m("phone", faq.get("phone"), "phoneTime", faq.get("phoneTime"), "qaList", titles);
        });
        s.route("/gateXdApi/xdCms/xdAppQaFront/detail", r -> {
            for (Object o : (List<?>) ((Map<?, ?>) db.seed.get("faq")).get("items")) {
                if (str(((Map<?, ?>) o).get("id")).equals(r.need("id"))) return o;
            }
            throw new ApiError("E0404", "问题不存在");
        });
    }

    /** The address as sent, checked: a receiver, a mobile number and a place. */
    static Map<String, Object> checked(Map<String, Object> sent) {
        Map<String, Object> x = new LinkedHashMap<>(sent);
        if (str(x.get("receiveMan")) == null || str(x.get("receiveMan")).trim().isEmpty()) throw new ApiError("E0400", "请填写收货人");
        if (str(x.get("mobile")) == null || !str(x.get("mobile")).matches("1\\d{10}")) throw new ApiError("E0400", "请填写正确的手机号");
        if (str(x.get("poiTitle")) == null && str(x.get("address")) == null) throw new ApiError("E0400", "请填写收货地址");
        x.remove("isChecked");
        x.remove("itemType");
        return x;
    }

    static void keepOneDefault(Account a, Map<String, Object> addr) {
        if (num(addr.get("defaultStatus")) != 1) return;
        for (Map<String, Object> x : a.addresses) if (x != addr) x.put("defaultStatus", 0);
    }

    /** The address with the shop that delivers to it (the given shop, or the nearest) and whether it is in range. */
    static Map<String, Object> served(Store db, Map<String, Object> x, Map<String, Object> shop) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        double lat = dbl(x.get("baiduLatitude")), lng = dbl(x.get("baiduLongitude"));
        Map<String, Object> sh = shop != null ? shop : db.shopsNear(lat, lng).get(0);
        boolean in = db.inRange(sh, lat, lng);
        v.put("shopId", sh.get("shopId"));
        v.put("shopName", sh.get("shopName"));
        v.put("deliveryFlag", in ? 1 : 0);
        v.put("rangeFlag", in ? 1 : 0);
        v.put("tips", in ? "" : "超出" + sh.get("shopName") + "配送范围");
        return v;
    }

    static Map<String, Object> groupBean(Store db, Group g, Account a) {
        Item it = db.item(g.itemId);
        int bought = 0;
        if (a != null) {
            for (Store.Order o : db.orders.values()) {
                if (!o.phone.equals(a.phone) || "0".equals(o.base)) continue;
                for (Store.OItem x : o.items) if (g.id.equals(x.groupId)) bought += x.num;
            }
        }
        long now = System.currentTimeMillis();
        return m("groupCommodityId", g.id, "grouponId", g.no, "commodityId", it.id, "commodityName", it.name,
                "commoditySpec", it.spec, "commodityUnitName", it.unit, "commodityLabel", g.label, "imageUrl", db.img(it.img),
                "userPrice", g.price / 100.0, "commodityPrice", it.price / 100.0, "limitNumber", g.userLimit,
                "userLimitNumber", g.userLimit, "purchasedNumber", bought, "shopLimitNumber", g.stock, "hasStock", g.stock > 0,
                "appStatus", now < g.begin ? 0 : 1, "expireStatus", now >= g.end ? 1 : 0, "endTime", g.end,
                "countDownTimestamp", String.valueOf(Math.max(0, (now < g.begin ? g.begin : g.end) - now)),
                "startTimeStr", ShopServer.time(g.begin, "MM-dd HH:mm"), "endTimeStr", ShopServer.time(g.end, "MM-dd HH:mm"),
                "arrivalTimeStr", ShopServer.time(g.arrival, "MM月dd日") + "送达", "cutOffTime", ShopServer.time(g.end, "MM-dd HH:mm"),
                "saleMultiple", 1, "leastPurchase", 1, "isWeight", it.weight, "isFamilyDinner", 0, "enableCoupon", 0,
                "unableIntegral", 0, "withGroupNoList", new ArrayList<>());
    }

    static Map<String, Object> card(Store db, String no, String pwd) {
        Map<String, Object> c = db.giftCards.get(no);
        if (c == null || !str(c.get("password")).equals(pwd)) throw new ApiError("E0402", "卡号或密码错误");
        if (c.get("owner") != null) throw new ApiError("E0409", "该卡已被绑定");
        if (expired(c)) throw new ApiError("E0409", "该卡已过期");
        return c;
    }

    static boolean expired(Map<String, Object> card) {
        return ShopServer.time(System.currentTimeMillis(), "yyyy-MM-dd").compareTo(str(card.get("expires"))) > 0;
    }

    static Map<String, Object> cardView(Map<String, Object> c) {
        return m("cardNo", c.get("cardNo"), "parValue", yuan(ShopServer.cents(c.get("parValue"))),
                "availableAmount", yuan((Long) c.get("balance")), "expirationDate", c.get("expires"));
    }

    static Map<String, Object> bill(String cardNo, long cents, String what) {
        return m("billCode", ShopServer.id("GB"), "billType", cents < 0 ? "1" : "2", "amount", yuan(Math.abs(cents)),
                "cardNo", cardNo, "shopName", "示例鲜生", "sourceTypeName", what,
                "tradeTime", ShopServer.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    /** The pay password as set (compared as sent); it locks after payPasswordTries wrong tries. */
    static void checkPayPassword(Store db, Account a, String pwd) {
        int tries = db.setting("payPasswordTries");
        if (a.payPwd == null) throw new ApiError("E0402", "请先设置支付密码");
        if (a.payFails >= tries) throw new ApiError("E0423", "支付密码已锁定，请重新设置");
        if (!a.payPwd.equals(pwd)) {
            a.payFails++;
            throw new ApiError("E0402", a.payFails >= tries ? "支付密码已锁定，请重新设置" : "支付密码错误，还可尝试" + (tries - a.payFails) + "次");
        }
        a.payFails = 0;
    }

    static Map<String, Object> recipe(Store db, String id) {
        for (Map<String, Object> k : db.list("recipes")) if (str(k.get("id")).equals(id)) return k;
        throw new ApiError("E0404", "菜谱不存在");
    }

    static String categoryName(Store db, Map<String, Object> k) {
        for (Map<String, Object> c : db.list("recipeCategories")) if (str(c.get("id")).equals(str(k.get("categoryId")))) return str(c.get("name"));
        return "";
    }

    static Map<String, Object> cookbookBrief(Store db, Map<String, Object> k) {
        String video = str(k.get("video"));
        return m("cookbookId", k.get("id"), "cookbookName", k.get("name"), "categoryId", k.get("categoryId"),
                "categoryName", categoryName(db, k), "defaultPicUrl", db.img(str(k.get("pic"))), "defaultPicType",
                video == null || video.isEmpty() ? 1 : 2, "defaultPicWidth", 750, "defaultPicHeight", 500, "defaultVideoUrl", video);
    }
}
