// Stand-in for the shop's backend: the data it keeps in memory (seeded from shop-seed.json) and the sums that
// several paths share (prices, the cart, coupons, freight and points).
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static shopserver.ShopServer.cents;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.strings;
import static shopserver.ShopServer.yuan;

final class Store {
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    static final class Session {
        String phone;
        long expires;
    }

    static final class Item {
        String id, name, sub, spec, unit, cat, img, origin, storage, days;
        long price, special;
        int stock, sales, weight, frozen;
        boolean virtual;
        List<String> tags;
    }

    static final class Group {
        String id, itemId, label;
        int no, type, stock, userLimit;
        long price, begin, end, arrival;
    }

    static final class Line {
        String id, itemId, groupId, processId, giftCoupon;
        int num;
        boolean checked = true;
    }

    static final class UCoupon {
        String id, couponId, orderId;
        long expires;
        boolean used;
    }

    static final class Account {
        String phone, pwd, openid, name, payPwd, checkInDay;
        int points, payFails;
        final List<Line> cart = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<UCoupon> coupons = new ArrayList<>();
        final List<String> cards = new ArrayList<>();
        final List<Map<String, Object>> pointsLog = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Set<String> collects = new LinkedHashSet<>();
    }

    static final class OItem {
        String detailId, itemId, groupId, name, img, spec, returnStatus = "0";
        int num, returned;
        long unit, listPrice;
        boolean gift;
    }

    static final class Order {
        String id, code, phone, shopId, base = "1", payType, remark, deliveryMode = "1", deliveryTime, payBill;
        String commentStatus = "0", comment, cancelReason;
        long created, paidAt, origin, promo, coupon, freight, pointsCut, pay;
        int pointsUsed;
        boolean hidden, group;
        Map<String, Object> addr;
        Map<String, Object> invoice;
        final List<OItem> items = new ArrayList<>();
        final List<String> usedCoupons = new ArrayList<>();
    }

    static final class Return {
        String id, orderId, phone, reasonId, reasonName, remark, status = "0";
        long created, amount;
        List<String> pics;
        final Map<String, Integer> items = new LinkedHashMap<>();
    }

    /** The result of pricing a set of cart lines. */
    static final class Quote {
        final List<Line> lines = new ArrayList<>();
        long origin, goods, promo, coupon, pointsCut, freight, pay;
        int pointsUsed, maxPoints, count;
        UCoupon chosen;
        final List<Map<String, Object>> couponList = new ArrayList<>();
    }

    final ShopServer srv;
    final Map<String, Object> seed, settings;
    final List<Map<String, Object>> shops, categories;
    final Map<String, String> parentCat = new HashMap<>();
    final Map<String, Item> items = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> coupons = new LinkedHashMap<>();
    final Map<String, Integer> claimed = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> giftCards = new LinkedHashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Return> returns = new LinkedHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final long started = System.currentTimeMillis();
    int seq;

    @SuppressWarnings("unchecked")
    Store(ShopServer srv) {
        this.srv = srv;
        seed = ShopServer.loadSeed();
        settings = (Map<String, Object>) seed.get("settings");
        shops = list("shops");
        categories = list("categories");
        for (Map<String, Object> c : categories) {
            for (Object child : (List<?>) c.get("children")) parentCat.put(str(((Map<?, ?>) child).get("id")), str(c.get("id")));
        }
        for (Map<String, Object> c : list("commodities")) {
            Item it = new Item();
            it.id = str(c.get("id"));
            it.name = str(c.get("name"));
            it.sub = str(c.get("sub"));
            it.spec = str(c.get("spec"));
            it.unit = str(c.get("unit"));
            it.cat = str(c.get("cat"));
            it.img = it.id + ".png";
            it.origin = str(c.get("origin"));
            it.storage = str(c.get("storage"));
            it.days = str(c.get("days"));
            it.price = cents(c.get("price"));
            it.special = cents(c.get("special"));
            it.stock = num(c.get("stock"));
            it.sales = num(c.get("sales"));
            it.weight = num(c.get("weight"));
            it.frozen = num(c.get("frozen"));
            it.virtual = Boolean.TRUE.equals(c.get("virtual"));
            it.tags = strings(c.get("tags"));
            items.put(it.id, it);
        }
        for (Map<String, Object> c : list("coupons")) coupons.put(str(c.get("couponId")), c);
        for (Map<String, Object> g : list("groupBuys")) {
            Group gr = new Group();
            gr.id = str(g.get("grouponCommodityId"));
            gr.no = groups.size() + 1;
            gr.itemId = str(g.get("commodityId"));
            gr.label = str(g.get("label"));
            gr.type = num(g.get("type"));
            gr.stock = num(g.get("stock"));
            gr.userLimit = num(g.get("userLimit"));
            gr.price = cents(g.get("price"));
            gr.begin = started + (long) (dbl(g.get("beginHours")) * HOUR);
            gr.end = gr.begin + (long) (dbl(g.get("hours")) * HOUR);
            gr.arrival = gr.end + num(g.get("arrivalDays")) * DAY;
            groups.put(gr.id, gr);
        }
        for (Map<String, Object> c : list("giftCards")) {
            Map<String, Object> card = new LinkedHashMap<>(c);
            card.put("balance", cents(c.get("parValue")));
            card.put("log", new ArrayList<Map<String, Object>>());
            giftCards.put(str(c.get("cardNo")), card);
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        Object v = seed.get(key);
        return v == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) v;
    }

    static int num(Object v) {
        String s = str(v);
        return s == null || s.isEmpty() ? 0 : new java.math.BigDecimal(s).intValue();
    }

    static double dbl(Object v) {
        String s = str(v);
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** A seed setting; the system property shop.NAME sets it for a run, as location.* set the location stand-in. */
    int setting(String k) {
        return Integer.getInteger("shop." + k, num(settings.get(k)));
    }

    /** A seeded picture's address; the shop's pictures can't be had, so each is served as a plain square of its own colour. */
    String img(String name) {
        files.computeIfAbsent(name, n -> {
            java.awt.image.BufferedImage square = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) square.setRGB(i % 64, i / 64, 0x404040 | (n.hashCode() & 0xbfbfbf));
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(square, "png", png);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return png.toByteArray();
        });
        return srv.url() + "/gateXdApi/files/" + name;
    }

    Item item(String id) {
        Item it = id == null ? null : items.get(id);
        if (it == null) throw new ShopServer.ApiError("E0404", "商品不存在或已下架");
        return it;
    }

    Group group(String id) {
        Group g = id == null ? null : groups.get(id);
        if (g == null) throw new ShopServer.ApiError("W0023", "团购活动不存在或已失效");
        return g;
    }

    Map<String, Object> shop(String id) {
        for (Map<String, Object> s : shops) if (str(s.get("shopId")).equals(id)) return s;
        return shops.get(0);
    }

    /** Shops ordered by distance from a point; each copy carries "distance" in metres. */
    List<Map<String, Object>> shopsNear(double lat, double lng) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : shops) {
            Map<String, Object> c = new LinkedHashMap<>(s);
            c.put("distance", ShopServer.distance(lat, lng, dbl(s.get("lat")), dbl(s.get("lng"))));
            out.add(c);
        }
        out.sort((a, b) -> Double.compare(dbl(a.get("distance")), dbl(b.get("distance"))));
        return out;
    }

    boolean inRange(Map<String, Object> shop, double lat, double lng) {
        return ShopServer.distance(lat, lng, dbl(shop.get("lat")), dbl(shop.get("lng"))) <= dbl(shop.get("rangeKm")) * 1000;
    }

    Map<String, Object> shopInfo(Map<String, Object> s, double lat, double lng) {
        double d = lat == 0 && lng == 0 ? 0 : ShopServer.distance(lat, lng, dbl(s.get("lat")), dbl(s.get("lng")));
        return m("shopId", s.get("shopId"), "shopName", s.get("shopName"), "shopAddress", s.get("address"),
                "address", s.get("address"), "mobile", s.get("mobile"), "baiduLatitude", s.get("lat"),
                "baiduLongitude", s.get("lng"), "distance", Math.round(d), "distanceDesc",
                d >= 1000 ? String.format("%.1fkm", d / 1000) : Math.round(d) + "m", "recommendFlag", false);
    }

    // ---- prices ----

    /** The flash sale running now that holds the commodity, with its price, or null. */
    Map<String, Object> flashOf(String itemId) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> f : list("flashSales")) {
            long begin = started + (long) (dbl(f.get("beginHours")) * HOUR), end = begin + (long) (dbl(f.get("hours")) * HOUR);
            if (now < begin || now >= end) continue;
            for (Object o : (List<?>) f.get("items")) {
                Map<?, ?> x = (Map<?, ?>) o;
                if (itemId.equals(str(x.get("id")))) {
                    return m("promotionId", f.get("promotionId"), "begin", begin, "end", end, "price", cents(x.get("price")));
                }
            }
        }
        return null;
    }

    long unit(Item it) {
        Map<String, Object> f = flashOf(it.id);
        if (f != null) return (Long) f.get("price");
        return it.special > 0 ? it.special : it.price;
    }

    long lineUnit(Line l) {
        if (l.giftCoupon != null) return 0;
        return l.groupId != null ? group(l.groupId).price : unit(item(l.itemId));
    }

    List<Map<String, Object>> processes(Item it) {
        if (it.cat.startsWith("30")) {
            return new ArrayList<>(java.util.Arrays.asList(m("processId", "P1", "processName", "整块", "selected", false),
                    m("processId", "P2", "processName", "切片", "selected", false)));
        }
        return new ArrayList<>();
    }

    List<Map<String, Object>> tags(Item it) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : it.tags) out.add(m("tagName", t));
        return out;
    }

    /** CategoryCommodity (lists, recommendations) with the keys of SearchInfo and HomeTabItem beside. */
    Map<String, Object> brief(Item it) {
        long u = unit(it);
        return m("commodityId", it.id, "commName", it.name, "commodityName", it.name, "name", it.name, "title", it.name,
                "commoditySubName", it.sub, "saleSpec", it.spec, "commoditySpec", it.spec, "thumbnail", img(it.img),
                "imageUrl", img(it.img), "price", yuan(it.price), "retailPrice", yuan(it.price),
                "bargainedPrice", yuan(u), "specialPrice", yuan(u), "bargainedPriceViewType", u < it.price ? 1 : 0,
                "promotionName", flashOf(it.id) != null ? "限时抢购" : u < it.price ? "特价" : null,
                "hasStock", it.stock > 0, "soldOut", it.stock > 0 ? 1 : 0, "salesVolume", it.sales,
                "minOrderQuantity", 1, "commodityIsQuickFreeze", it.frozen, "aceCommodity", 0,
                "secondDisplayedLevelId", it.cat, "processList", processes(it), "custTags", tags(it),
                "tagList", tags(it), "frontTagList", new ArrayList<>(), "freshTagList", new ArrayList<>());
    }

    // ---- the cart ----

    Line line(Account a, String cartId) {
        for (Line l : a.cart) if (l.id.equals(cartId)) return l;
        throw new ShopServer.ApiError("E0404", "购物车中没有这件商品");
    }

    int stockOf(Line l) {
        return l.groupId != null ? group(l.groupId).stock : item(l.itemId).stock;
    }

    Map<String, Object> cartBean(Line l) {
        Item it = item(l.itemId);
        long u = lineUnit(l);
        int stock = stockOf(l);
        String process = null;
        for (Map<String, Object> p : processes(it)) if (p.get("processId").equals(l.processId)) process = str(p.get("processName"));
        Group g = l.groupId == null ? null : groups.get(l.groupId);
        return m("shoppingCartId", l.id, "commodityId", it.id, "commodityName", it.name, "commoditySpec", it.spec,
                "boxGauge", it.spec, "imageUrl", img(it.img), "checkStatus", l.checked ? 1 : 0, "num", l.num,
                "commodityType", l.giftCoupon != null ? 1 : 0, "commodityIsQuickFreeze", it.frozen, "isWeight", it.weight,
                "price", yuan(u), "memberPrice", yuan(u), "originPrice", yuan(it.price), "specialPrice", yuan(u),
                "takeHomePrice", yuan(u), "subTotal", yuan(u * l.num), "processId", l.processId, "processName", process,
                "processList", processes(it), "ableAdd", l.num < stock, "stockWarningTips",
                stock < 5 && stock > 0 ? "仅剩" + stock + it.unit : null, "invalidateType", stock <= 0 ? "1" : "0",
                "grouponCommodityId", l.groupId, "grouponId", g == null ? null : String.valueOf(g.no), "grouponUserLimitNumber", g == null ? 0 : g.userLimit,
                "minOrderQuantity", 1, "saleMultiple", 1, "enableCoupon", 1, "unableIntegral", 0,
                "userCouponId", l.giftCoupon, "giftStatus", l.giftCoupon != null ? "1" : null);
    }

    boolean valid(Line l) {
        return stockOf(l) >= l.num && (l.groupId == null || System.currentTimeMillis() < group(l.groupId).end);
    }

    /** The whole cart (ShopCartInfoEntry), with totals over the selected valid lines. */
    Map<String, Object> cartEntry(Account a, Line changed) {
        List<Map<String, Object>> valid = new ArrayList<>(), invalid = new ArrayList<>(), grouped = new ArrayList<>(),
                gifts = new ArrayList<>();
        List<Line> chosen = new ArrayList<>(), chosenGroup = new ArrayList<>();
        boolean allNormal = true, allGroup = true;
        int total = 0, selected = 0;
        long groupAmount = 0;
        List<String> lack = new ArrayList<>();
        for (Line l : a.cart) {
            total += l.num;
            Map<String, Object> bean = cartBean(l);
            if (l.giftCoupon != null) {
                gifts.add(bean);
                giftCoupon(a, l, bean);
                if (l.checked) chosen.add(l);
            } else if (!valid(l)) {
                invalid.add(bean);
                if (l.checked) lack.add(l.id);
            } else if (l.groupId != null) {
                grouped.add(bean);
                allGroup &= l.checked;
                if (l.checked) {
                    chosenGroup.add(l);
                    groupAmount += lineUnit(l) * l.num;
                    selected += l.num;
                }
            } else {
                valid.add(bean);
                allNormal &= l.checked;
                if (l.checked) {
                    chosen.add(l);
                    selected += l.num;
                }
            }
        }
        Quote q = quote(a, chosen, null, false, 0);
        long freeFrom = setting("freeFreightFrom") * 100L;
        List<Map<String, Object>> cloud = new ArrayList<>();
        if (!grouped.isEmpty()) {
            cloud.add(m("checkStatus", allGroup ? 1 : 0, "commodities", grouped, "commodityItems", grouped,
                    "commodityAmount", yuan(groupAmount), "totalAmount", yuan(groupAmount), "commodityCount", chosenGroup.size(),
                    "freightAmount", "0.00", "arrivalTime", arrival(chosenGroup)));
        }
        Map<String, Object> e = m("validateGroup", m("commodities", valid), "invalidateGroup", m("commodities", invalid),
                "cloudGroups", cloud, "giftGroup", m("commodities", gifts), "promotionGroups", new ArrayList<>(),
                "checkStatus", valid.isEmpty() || allNormal ? (valid.isEmpty() ? 0 : 1) : 0,
                "checkStatusAndCloudGroup", (valid.isEmpty() && grouped.isEmpty()) ? 0 : (allNormal && allGroup ? 1 : 0),
                "selectedCount", selected, "totalCount", total, "summation", yuan(q.goods),
                "summationEnableCoupon", yuan(q.goods), "summationWithCoupon", yuan(q.goods - q.coupon),
                "summationAndFreightFee", yuan(q.goods + q.freight), "summationAndCloudGroup", yuan(q.goods + groupAmount),
                "summationAndGift", yuan(q.goods), "discountTotal", yuan(q.promo), "discountTotalAndCoupon", yuan(q.promo + q.coupon),
                "discountTips", q.promo > 0 ? "已优惠" + yuan(q.promo) + "元" : "", "couponAmount", yuan(q.coupon),
                "couponTips", q.chosen == null ? "" : "可用" + coupons.get(q.chosen.couponId).get("couponName"),
                "freightFee", yuan(q.freight), "baseFreightFee", yuan(setting("freight") * 100L),
                "freightFeeTips", q.goods >= freeFrom ? "已免运费" : "再买" + yuan(freeFrom - q.goods) + "元免运费",
                "headTips", "满" + setting("freeFreightFrom") + "元免运费", "lackShoppingCartIds", lack,
                "checkOrder", fingerprint(a), "preOrderCouponODTOList", q.couponList, "couponODTOS", exchangeCoupons(a));
        for (UCoupon u : a.coupons) { // the 凑单 row: a claimed coupon the selected goods come under, first one not yet reached
            Map<String, Object> c = coupons.get(u.couponId);
            long covered = coveredAmount(c, chosen), lacking = cents(c.get("fullAmount")) - covered;
            if (u.used || expired(u) || num(c.get("couponClass")) != 1 || covered == 0) continue;
            e.put("cartCouponODTO", m("couponId", u.couponId, "availability", lacking <= 0,
                    "couponTips", (lacking > 0 ? "再买" + yuan(lacking) + "元可用" : "已可用") + c.get("couponName")));
            if (lacking > 0) break;
        }
        if (changed != null) {
            e.put("passBack", m("commodityId", changed.itemId, "grouponCommodityId", changed.groupId, "num", String.valueOf(changed.num)));
        }
        return e;
    }

    /** The exchange coupon of a gift line: usable once the selected goods reach its amount. */
    void giftCoupon(Account a, Line l, Map<String, Object> bean) {
        for (UCoupon u : a.coupons) {
            if (!u.id.equals(l.giftCoupon)) continue;
            Map<String, Object> c = coupons.get(u.couponId);
            List<Line> goods = new ArrayList<>();
            for (Line o : a.cart) if (o.checked && o.groupId == null && o.giftCoupon == null && valid(o)) goods.add(o);
            bean.put("availableStatus", coveredAmount(c, goods) >= cents(c.get("fullAmount")) ? 1 : 0);
            bean.put("couponName", c.get("couponName"));
            bean.put("couponDesc", c.get("couponDesc"));
            bean.put("amountFull", str(c.get("fullAmount")));
            bean.put("couponAmountTips", "满" + str(c.get("fullAmount")) + "元可兑换");
        }
    }

    /** The user's unused exchange coupons (ExchangeCoupons), one entry a coupon kind. */
    List<Map<String, Object>> exchangeCoupons(Account a) {
        Map<String, Map<String, Object>> kinds = new LinkedHashMap<>();
        for (UCoupon u : a.coupons) {
            Map<String, Object> c = coupons.get(u.couponId);
            if (u.used || expired(u) || num(c.get("couponClass")) != 3) continue;
            boolean chosen = false;
            for (Line l : a.cart) chosen |= u.id.equals(l.giftCoupon);
            Map<String, Object> k = kinds.computeIfAbsent(u.couponId, id -> m("couponId", id, "couponName", c.get("couponName"),
                    "couponDesc", c.get("couponDesc"), "count", 0, "addFlag", false, "couponIds", new ArrayList<String>()));
            if (!chosen) {
                k.put("count", (Integer) k.get("count") + 1);
                k.put("addFlag", true);
            }
            ((List<String>) k.get("couponIds")).add(u.id);
        }
        return new ArrayList<>(kinds.values());
    }

    String arrival(List<Line> lines) {
        long t = 0;
        for (Line l : lines) t = Math.max(t, group(l.groupId).arrival);
        return t == 0 ? "" : ShopServer.time(t, "MM月dd日") + "送达";
    }

    /** A short mark of the selected lines, so that a pre-order can tell whether the cart changed since. */
    String fingerprint(Account a) {
        StringBuilder sb = new StringBuilder();
        for (Line l : a.cart) if (l.checked) sb.append(l.id).append('x').append(l.num).append(';');
        return Integer.toHexString(sb.toString().hashCode());
    }

    // ---- coupons ----

    boolean expired(UCoupon c) {
        return !c.used && System.currentTimeMillis() > c.expires;
    }

    /** The part of the goods that a coupon's categories cover. */
    long coveredAmount(Map<String, Object> coupon, List<Line> lines) {
        List<String> cats = strings(coupon.get("categories"));
        long sum = 0;
        for (Line l : lines) {
            if (l.giftCoupon != null || l.groupId != null) continue;
            Item it = item(l.itemId);
            if (cats.isEmpty() || cats.contains(parentCat.get(it.cat)) || cats.contains(it.cat)) sum += lineUnit(l) * l.num;
        }
        return sum;
    }

    UCoupon claim(Account a, String couponId) {
        Map<String, Object> c = coupons.get(couponId);
        if (c == null) throw new ShopServer.ApiError("E0404", "优惠券不存在");
        int mine = 0;
        for (UCoupon u : a.coupons) if (u.couponId.equals(couponId)) mine++;
        if (mine >= num(c.get("perUser"))) throw new ShopServer.ApiError("E0409", "已达到领取上限");
        int got = claimed.containsKey(couponId) ? claimed.get(couponId) : 0;
        if (got >= num(c.get("total"))) throw new ShopServer.ApiError("E0410", "优惠券已领完");
        claimed.put(couponId, got + 1);
        UCoupon u = new UCoupon();
        u.id = ShopServer.id("UC");
        u.couponId = couponId;
        u.expires = System.currentTimeMillis() + num(c.get("days")) * DAY;
        a.coupons.add(u);
        return u;
    }

    Map<String, Object> couponView(UCoupon u, boolean available, boolean checked) {
        Map<String, Object> c = coupons.get(u.couponId);
        return m("couponId", u.id, "userCouponId", u.id, "couponName", c.get("couponName"), "couponDesc", c.get("couponDesc"),
                "fullAmount", yuan(cents(c.get("fullAmount"))), "reduceAmount", yuan(cents(c.get("reduceAmount"))),
                "couponAmountTips", "满" + str(c.get("fullAmount")) + "元可用", "couponClass", num(c.get("couponClass")),
                "couponDate", "有效期至" + ShopServer.time(u.expires, "yyyy-MM-dd"), "available", available,
                "checked", checked, "isShow", false, "shopTypeTips", "全部门店");
    }

    /**
     * Prices lines: list price, promotions, the coupon (the chosen ones when given and usable, else the best
     * usable), the points asked for up to the most allowed, and freight below the free-freight amount.
     */
    Quote quote(Account a, List<Line> lines, List<String> couponIds, boolean withoutCoupon, int usePoints) {
        Quote q = new Quote();
        q.lines.addAll(lines);
        for (Line l : lines) {
            Item it = item(l.itemId);
            long u = lineUnit(l);
            q.origin += (l.giftCoupon != null ? 0 : it.price) * l.num;
            q.goods += u * l.num;
            q.count += l.num;
        }
        q.promo = q.origin - q.goods;
        UCoupon best = null;
        long bestCut = 0;
        List<UCoupon> usable = new ArrayList<>();
        for (UCoupon u : a == null ? Collections.<UCoupon>emptyList() : a.coupons) {
            if (u.used || expired(u)) continue;
            Map<String, Object> c = coupons.get(u.couponId);
            long covered = coveredAmount(c, lines), cut = Math.min(cents(c.get("reduceAmount")), covered);
            boolean ok = num(c.get("couponClass")) == 1 && covered > 0 && covered >= cents(c.get("fullAmount"));
            if (ok) usable.add(u);
            if (ok && cut > bestCut) {
                best = u;
                bestCut = cut;
            }
        }
        if (couponIds != null && !couponIds.isEmpty()) {
            best = null;
            for (UCoupon u : usable) if (couponIds.contains(u.id) || couponIds.contains(u.couponId)) best = u;
        }
        if (!withoutCoupon && best != null) {
            q.chosen = best;
            q.coupon = Math.min(cents(coupons.get(best.couponId).get("reduceAmount")), q.goods);
        }
        for (UCoupon u : a == null ? Collections.<UCoupon>emptyList() : a.coupons) {
            if (!u.used && !expired(u) && num(coupons.get(u.couponId).get("couponClass")) == 1) {
                q.couponList.add(couponView(u, usable.contains(u), u == q.chosen));
            }
        }
        long freeFrom = setting("freeFreightFrom") * 100L;
        q.freight = q.goods == 0 || q.goods >= freeFrom ? 0 : setting("freight") * 100L;
        long rest = q.goods - q.coupon;
        int per = setting("pointsPerYuan");
        q.maxPoints = a == null ? 0 : (int) Math.min(a.points, (long) (rest * dbl(settings.get("maxPointsShare"))) * per / 100);
        q.pointsUsed = Math.max(0, Math.min(usePoints, q.maxPoints));
        q.pointsCut = q.pointsUsed * 100L / per;
        q.pay = rest - q.pointsCut + q.freight;
        return q;
    }

    void addPoints(Account a, int delta, String what) {
        a.points += delta;
        a.pointsLog.add(0, m("billCode", ShopServer.id("PT"), "integral", String.valueOf(delta),
                "integralTypeName", delta > 0 ? "获得" : "使用", "sourceTypeName", what,
                "tradeTime", ShopServer.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "type", delta > 0 ? 1 : 2,
                "at", System.currentTimeMillis()));
    }

    void message(Account a, String title, String content, String orderId) {
        a.messages.add(0, m("msgId", ++seq, "title", title, "content", content, "isRead", 0,
                "sendTimeStamp", ShopServer.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "type", 1, "msgType", 1,
                "targetId", orderId, "targetName", "订单详情"));
    }

    /** The order's status now: a paid order moves one step along the delivery every deliveryStepSeconds. */
    String status(Order o) {
        if (!"2".equals(o.base)) return o.base;
        long steps = (System.currentTimeMillis() - o.paidAt) / (setting("deliveryStepSeconds") * 1000L);
        return String.valueOf(Math.min(6, 2 + steps));
    }
}
