// Stand-in for the shop's backend: the user's cart (lines, selection, gifts of exchange coupons) and the
// coupons offered beside it. Every change answers the whole cart with its totals.
package shopserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;
import shopserver.Store.Account;
import shopserver.Store.Group;
import shopserver.Store.Item;
import shopserver.Store.Line;
import shopserver.Store.UCoupon;

import static shopserver.ShopServer.m;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.strings;

final class CartRoutes {
    private CartRoutes() {
    }

    static void register(ShopServer s) {
        Store db = s.store;
        s.route("/gateXdApi/xdOrder/front/shoppingCart/list", r -> db.cartEntry(r.user(), null));
        s.route("/gateXdApi/xdOrder/front/shoppingCart/add", r -> {
            Account a = r.user();
            Line l = add(db, a, r.need("commodityId"), r.s("grouponCommodityId"), r.s("processId"), r.i("appendNum", 1));
            return db.cartEntry(a, l);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/setNum", r -> {
            Account a = r.user();
            Line l = find(db, a, r);
            int n = r.i("num", l.num);
            if (n <= 0) {
                a.cart.remove(l);
            } else {
                check(db, a, l.itemId, l.groupId, n - l.num, l);
                l.num = n;
            }
            return db.cartEntry(a, l);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/minus", r -> {
            Account a = r.user();
            Line l = find(db, a, r);
            if (--l.num <= 0) a.cart.remove(l);
            return db.cartEntry(a, l);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/adjust", r -> {
            Account a = r.user();
            for (String id : r.list("shoppingCartIds")) {
                Line l = db.line(a, id);
                int stock = db.stockOf(l);
                if (stock <= 0) l.checked = false;
                else l.num = Math.min(l.num, stock);
            }
            return db.cartEntry(a, null);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/selectOrUnselect", r -> {
            Account a = r.user();
            for (String id : r.list("shoppingCartIds")) db.line(a, id).checked = r.b("checked");
            return db.cartEntry(a, null);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/selectAll", r -> {
            Account a = r.user();
            for (Line l : a.cart) if (l.giftCoupon == null) l.checked = r.b("checkStatus");
            return db.cartEntry(a, null);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/clear", r -> {
            Account a = r.user();
            List<String> ids = r.list("shoppingCartIds");
            for (Iterator<Line> it = a.cart.iterator(); it.hasNext(); ) {
                Line l = it.next();
                if (ids.isEmpty() ? !db.valid(l) : ids.contains(l.id)) it.remove();
            }
            return db.cartEntry(a, null);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/selectGift", r -> selectGift(db, r, true));
        s.route("/gateXdApi/xdOrder/front/shoppingCart/unselectGift", r -> selectGift(db, r, false));
        s.route("/gateXdApi/xdOrder/front/shoppingCart/addGift", r -> {
            Account a = r.user();
            UCoupon u = exchangeCoupon(db, a, r.need("couponId"));
            String itemId = r.need("commodityId");
            if (!strings(db.coupons.get(u.couponId).get("gifts")).contains(itemId)) throw new ApiError("E0400", "该商品不在兑换范围内");
            for (Line l : a.cart) if (u.id.equals(l.giftCoupon)) throw new ApiError("E0409", "这张券已选择了赠品");
            Map<String, Object> c = db.coupons.get(u.couponId);
            long covered = db.coveredAmount(c, checkedLines(a));
            if (covered < ShopServer.cents(c.get("fullAmount"))) {
                throw new ApiError("E0400", "还差" + ShopServer.yuan(ShopServer.cents(c.get("fullAmount")) - covered) + "元可兑换");
            }
            Item it = db.item(itemId);
            if (it.stock <= 0) throw new ApiError("W0022", it.name + "库存不足");
            Line l = newLine(a, itemId);
            l.giftCoupon = u.id;
            l.num = 1;
            return db.cartEntry(a, l);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/removeGift", r -> {
            Account a = r.user();
            UCoupon u = exchangeCoupon(db, a, r.need("couponId"));
            a.cart.removeIf(l -> u.id.equals(l.giftCoupon) && (r.s("commodityId") == null || l.itemId.equals(r.s("commodityId"))));
            return db.cartEntry(a, null);
        });
        s.route("/gateXdApi/xdOrder/front/shoppingCart/findCouponGift/", r -> {
            Account a = r.user();
            UCoupon u = exchangeCoupon(db, a, r.tail);
            Map<String, Object> c = db.coupons.get(u.couponId);
            String chosen = null;
            for (Line l : a.cart) if (u.id.equals(l.giftCoupon)) chosen = l.itemId;
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String id : strings(c.get("gifts"))) {
                Item it = db.item(id);
                Map<String, Object> g = db.brief(it);
                g.put("invalidateType", it.stock > 0 ? 0 : 1);
                g.put("selected", id.equals(chosen));
                goods.add(g);
            }
            List<String> ids = new ArrayList<>();
            ids.add(u.id);
            return m("couponId", u.id, "couponName", c.get("couponName"), "couponDesc", c.get("couponDesc"), "count", 1,
                    "addFlag", chosen == null, "couponIds", ids, "commodities", goods);
        });
        s.route("/gateXdApi/marketing/userCoupon/queryXdCouponDrawList", r -> {
            Account a = r.userOrNull();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.coupons.values()) {
                int mine = 0;
                if (a != null) for (UCoupon u : a.coupons) if (u.couponId.equals(c.get("couponId"))) mine++;
                int got = db.claimed.containsKey(str(c.get("couponId"))) ? db.claimed.get(str(c.get("couponId"))) : 0;
                List<Map<String, Object>> gifts = new ArrayList<>();
                for (String id : strings(c.get("gifts"))) gifts.add(m("commodityId", id, "commodityAppName", db.item(id).name));
                out.add(m("couponId", c.get("couponId"), "publishRuleId", c.get("publishRuleId"), "couponName", c.get("couponName"),
                        "couponDesc", c.get("couponDesc"), "amountFull", str(c.get("fullAmount")),
                        "reduceAmount", str(c.get("reduceAmount")), "couponAmountTips", "满" + str(c.get("fullAmount")) + "元可用",
                        "couponClass", Store.num(c.get("couponClass")), "totalQuantity", Store.num(c.get("total")),
                        "totalGetQuantity", got, "limitQuantity", Store.num(c.get("perUser")), "isChecked", mine > 0,
                        "availableTime", "领取后" + Store.num(c.get("days")) + "天内有效", "shopTypeTips", "全部门店",
                        "giveawayCommodityDS", gifts));
            }
            return out;
        });
        s.route("/gateXdApi/marketing/userCoupon/drawCoupon", r -> {
            Account a = r.user();
            String id = r.s("couponId");
            if (id == null) {
                for (Map<String, Object> c : db.coupons.values()) if (str(c.get("publishRuleId")).equals(r.s("publishRuleId"))) id = str(c.get("couponId"));
            }
            db.claim(a, id);
            return m("resCount", "1", "message", "领取成功");
        });
    }

    static List<Line> checkedLines(Account a) {
        List<Line> out = new ArrayList<>();
        for (Line l : a.cart) if (l.checked && l.groupId == null && l.giftCoupon == null) out.add(l);
        return out;
    }

    static UCoupon exchangeCoupon(Store db, Account a, String id) {
        for (UCoupon u : a.coupons) {
            if ((u.id.equals(id) || u.couponId.equals(id)) && !u.used && !db.expired(u)
                    && Store.num(db.coupons.get(u.couponId).get("couponClass")) == 3) {
                return u;
            }
        }
        throw new ApiError("E0404", "没有可用的兑换券");
    }

    static Object selectGift(Store db, Req r, boolean on) {
        Account a = r.user();
        for (String id : r.list("shoppingCartIds")) {
            for (Line l : a.cart) if (l.giftCoupon != null && (l.id.equals(id) || l.giftCoupon.equals(id))) l.checked = on;
        }
        return db.cartEntry(a, null);
    }

    static Line find(Store db, Account a, Req r) {
        String id = r.s("shoppingCartId");
        if (id != null && !id.isEmpty()) return db.line(a, id);
        for (Line l : a.cart) {
            if (l.giftCoupon == null && l.itemId.equals(r.s("commodityId"))
                    && (r.s("grouponCommodityId") == null ? l.groupId == null : r.s("grouponCommodityId").equals(l.groupId))) {
                return l;
            }
        }
        throw new ApiError("E0404", "购物车中没有这件商品");
    }

    static Line newLine(Account a, String itemId) {
        Line l = new Line();
        l.id = ShopServer.id("CL");
        l.itemId = itemId;
        a.cart.add(0, l);
        return l;
    }

    /** Adds to a line of the same commodity, group buy and process, or starts one. */
    static Line add(Store db, Account a, String itemId, String groupId, String processId, int n) {
        if (groupId != null && groupId.isEmpty()) groupId = null;
        if (processId != null && processId.isEmpty()) processId = null;
        Item it = db.item(itemId);
        Line line = null;
        for (Line l : a.cart) {
            if (l.giftCoupon == null && l.itemId.equals(it.id) && eq(l.groupId, groupId) && eq(l.processId, processId)) line = l;
        }
        check(db, a, itemId, groupId, n, line);
        if (line == null) {
            line = newLine(a, itemId);
            line.groupId = groupId;
            line.processId = processId;
        }
        line.num += n;
        line.checked = true;
        if (line.num <= 0) a.cart.remove(line);
        return line;
    }

    static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Refuses more than there is: W0022 beyond the stock; for a group buy W0023 outside its time and W0026 beyond
     * what one user may buy (bought before plus in the cart).
     */
    static void check(Store db, Account a, String itemId, String groupId, int more, Line line) {
        if (more <= 0) return;
        Item it = db.item(itemId);
        int inCart = 0;
        for (Line l : a.cart) if (l.itemId.equals(itemId) && eq(l.groupId, groupId) && l.giftCoupon == null) inCart += l.num;
        if (groupId != null) {
            Group g = db.group(groupId);
            long now = System.currentTimeMillis();
            if (now < g.begin || now >= g.end) throw new ApiError("W0023", "团购活动" + (now < g.begin ? "尚未开始" : "已结束"));
            int bought = 0;
            for (Store.Order o : db.orders.values()) {
                if (!o.phone.equals(a.phone) || "0".equals(o.base)) continue;
                for (Store.OItem x : o.items) if (groupId.equals(x.groupId)) bought += x.num;
            }
            if (bought + inCart + more > g.userLimit) {
                throw new ApiError("W0026", "每人限购" + g.userLimit + "件" + (bought > 0 ? "，您已购买" + bought + "件" : ""));
            }
            if (g.stock < inCart + more) throw new ApiError("W0022", it.name + "已抢光");
            return;
        }
        if (it.stock < inCart + more) {
            throw new ApiError("W0022", it.stock <= 0 ? it.name + "已售罄" : it.name + "库存不足，仅剩" + it.stock + it.unit);
        }
    }
}
