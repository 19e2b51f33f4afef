// Stand-in for the shop's backend: the home page, categories, search, recommendations, commodity details,
// flash sales and the coupons offered with them.
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;
import shopserver.Store.Account;
import shopserver.Store.Item;
import shopserver.Store.UCoupon;

import static shopserver.ShopServer.m;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.strings;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(ShopServer s) {
        Store db = s.store;
        s.route("/gateXdApi/xdCms/homeInfo/queryHomeInfo", r -> home(db, r));
        s.route("/gateXdApi/xdCms/homeInfo/favorYPosition", r -> page(tabItems(db, null), r.pageNo(), r.pageSize(10)));
        s.route("/gateXdApi/xdCms/homeInfo/queryFavorXPositionCommodity",
                r -> page(tabItems(db, r.s("positionInfoId")), r.pageNo(), r.pageSize(10)));
        s.route("/gateXdApi/marketing/userCoupon/drawCouponNotify", r -> {
            Account a = r.user();
            int got = 0;
            StringBuilder why = new StringBuilder();
            for (String id : r.list("couponIdList")) {
                try {
                    db.claim(a, id);
                    got++;
                } catch (ApiError e) {
                    why.append(e.getMessage()).append(' ');
                }
            }
            return m("resCount", got, "message", got > 0 ? "成功领取" + got + "张优惠券" : why.toString().trim());
        });
        s.route("/gateXdApi/xdRecommend/recommend", r -> {
            String near = r.s("comm_id");
            String cat = near != null && db.items.containsKey(near) ? db.items.get(near).cat : null;
            List<Item> all = new ArrayList<>();
            Account a = r.userOrNull();
            for (Item it : db.items.values()) {
                if (it.id.equals(near) || it.stock <= 0 || inCart(a, it.id)) continue;
                all.add(it);
            }
            all.sort(Comparator.comparing((Item it) -> cat != null && !cat.equals(it.cat)).thenComparing(it -> -it.sales));
            return briefPage(db, all, r, 10);
        });
        s.route("/gateXdApi/xdSearch/cloud/recipe/search", r -> {
            List<Item> found = filter(db, r.s("kw"), r.any("filterId", "lv2_id", "lv1_id"), null);
            sort(db, found, r.s("sort"), r.s("asc"));
            Map<String, Object> pg = page(briefs(db, found), r.pageNo(), r.pageSize(30));
            List<Map<String, Object>> recomm = new ArrayList<>();
            if (found.isEmpty()) {
                for (Item it : db.items.values()) if (it.stock > 0 && recomm.size() < 6) recomm.add(db.brief(it));
            }
            pg.put("list", m("fromSearch", pg.get("list"), "fromRecomm", recomm));
            return pg;
        });
        s.route("/gateXdApi/xdSearch/cloud/recipe/autocomplete", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Item it : filter(db, r.s("kw"), null, null)) {
                out.add(m("id", it.id, "shopId", r.s("lid"), "commodityAppName", it.name, "commodityId", it.id,
                        "showName", it.name + " " + it.spec, "sourceType", "1"));
            }
            Map<String, Object> pg = page(out, r.pageNo(), r.pageSize(10));
            pg.put("list", m("itemList", pg.get("list")));
            return pg;
        });
        s.route("/gateXdApi/xdCms/recipe/s/shortCut", r -> {
            String kw = r.s("kw", "");
            List<Map<String, Object>> out = new ArrayList<>();
            int n = 0;
            for (Map<String, Object> c : db.categories) {
                for (Object o : (List<?>) c.get("children")) {
                    Map<?, ?> sub = (Map<?, ?>) o;
                    String name = str(sub.get("name"));
                    if (!kw.isEmpty() && filter(db, kw, str(sub.get("id")), null).isEmpty() && !name.contains(kw)) continue;
                    out.add(m("businessType", 1, "detailStatus", 1, "id", sub.get("id"), "itemIdStr", sub.get("id"),
                            "itemName", name, "itemShowName", name, "itemType", "2", "orderNum", String.valueOf(++n),
                            "parentItemName", c.get("name"), "searchWeight", "1"));
                }
            }
            return out;
        });
        s.route("/gateXdApi/xdCms/recipe/s/h", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String w : strings(db.seed.get("hotWords"))) {
                out.add(m("kw", w, "effectStatus", filter(db, w, null, null).isEmpty() ? "0" : "1"));
            }
            return out;
        });
        s.route("/gateXdApi/xdSearch/cloud/recipe/category", r -> {
            String pid = r.s("pid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.categories) {
                if (pid == null || pid.isEmpty()) {
                    out.add(m("firstDisplayedLevelId", c.get("id"), "firstDisplayedLevelName", c.get("name"),
                            "firstDisplayedLevelBigPic", db.img(str(c.get("pic"))), "selected", out.isEmpty()));
                    continue;
                }
                if (!pid.equals(str(c.get("id")))) continue;
                int sort = 0;
                for (Object o : (List<?>) c.get("children")) {
                    Map<?, ?> sub = (Map<?, ?>) o;
                    out.add(m("firstDisplayedLevelId", pid, "secondDisplayedLevelId", sub.get("id"),
                            "secondDisplayedLevelName", sub.get("name"), "secondDisplayedLevelPic", db.img("cat" + sub.get("id") + ".png"),
                            "headerSort", sort, "groupPosition", sort++,
                            "commodityList", briefs(db, filter(db, null, str(sub.get("id")), null))));
                }
            }
            return out;
        });
        s.route("/gateXdApi/xdCms/ad/findByShopIdAndCategoryIds", r -> {
            List<String> cats = r.list("categoryIds");
            if (cats.isEmpty()) cats = r.list("categoryId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ad : db.list("ads")) {
                if (!cats.isEmpty() && !cats.contains(str(ad.get("categoryId")))) continue;
                out.add(m("categoryId", ad.get("categoryId"), "picUrl", db.img(str(ad.get("pic"))), "label", ad.get("label"),
                        "targetType", Store.num(ad.get("targetType")), "targetTypeId", ad.get("targetTypeId")));
            }
            return out;
        });
        s.route("/gateXdApi/xdSearch/recipe/coup/cates/d", r -> categoriesOf(db, couponItems(db, r.s("coup_id"))));
        s.route("/gateXdApi/xdSearch/xdSalesPromotion/cates/d", r -> categoriesOf(db, flashItems(db, r.s("promotion_id"))));
        s.route("/gateXdApi/xdSearch/recipe/coup/comms", r -> scoped(db, r, couponItems(db, r.s("coup_id"))));
        s.route("/gateXdApi/xdSearch/xdSalesPromotion/prom/comms", r -> scoped(db, r, flashItems(db, r.s("promotion_id"))));
        s.route("/gateXdApi/xdProduct/xdShopCommodityFront/queryXdShopCommodityDetailForApp",
                r -> detail(db, db.item(r.need("commodityId")), r.userOrNull()));
        s.route("/gateXdApi/xdProduct/xdShopCommodityFront/drawCouponByCommodity", r -> {
            Account a = r.user();
            Item it = db.item(r.need("commodityId"));
            db.claim(a, r.need("couponId"));
            return detail(db, it, a);
        });
        s.route("/gateXdApi/xdCms/homeInfo/queryFlashSale", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Map<String, Object> f : db.list("flashSales")) {
                long begin = db.started + (long) (Store.dbl(f.get("beginHours")) * Store.HOUR);
                long end = begin + (long) (Store.dbl(f.get("hours")) * Store.HOUR);
                if (end <= now) continue;
                out.add(m("id", f.get("promotionId"), "beginTime", String.valueOf(begin), "endTime", String.valueOf(end),
                        "currentTime", String.valueOf(now), "check", out.isEmpty()));
            }
            return out;
        });
        s.route("/gateXdApi/xdCms/homeInfo/queryFlashSaleCommdity", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : db.list("flashSales")) {
                if (!str(f.get("promotionId")).equals(r.s("promotionId"))) continue;
                for (Object o : (List<?>) f.get("items")) {
                    Map<?, ?> x = (Map<?, ?>) o;
                    Item it = db.item(str(x.get("id")));
                    out.add(m("commodityId", it.id, "commodityName", it.name, "commoditySpec", it.spec, "imageUrl", db.img(it.img),
                            "price", ShopServer.yuan(it.price), "specialPrice", ShopServer.yuan(ShopServer.cents(x.get("price"))),
                            "promotionType", it.stock > 0 ? "1" : "0", "processList", db.processes(it)));
                }
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
    }

    static boolean inCart(Account a, String itemId) {
        if (a == null) return false;
        for (Store.Line l : a.cart) if (l.itemId.equals(itemId)) return true;
        return false;
    }

    /** Commodities whose name, subtitle or category matches the keyword, within a category of either level. */
    static List<Item> filter(Store db, String kw, String cat, List<Item> from) {
        List<Item> out = new ArrayList<>();
        for (Item it : from != null ? from : new ArrayList<>(db.items.values())) {
            if (cat != null && !cat.trim().isEmpty() && !cat.equals(it.cat) && !cat.equals(db.parentCat.get(it.cat))) continue;
            if (kw != null && !kw.trim().isEmpty()) {
                String k = kw.trim();
                boolean hit = it.name.contains(k) || (it.sub != null && it.sub.contains(k)) || it.tags.contains(k);
                for (Map<String, Object> c : db.categories) {
                    if (str(c.get("name")).contains(k) && str(c.get("id")).equals(db.parentCat.get(it.cat))) hit = true;
                }
                if (!hit) continue;
            }
            out.add(it);
        }
        return out;
    }

    static void sort(Store db, List<Item> list, String sort, String asc) {
        boolean up = "true".equals(asc) || "1".equals(asc) || "asc".equals(asc);
        Comparator<Item> c = null;
        if ("price".equals(sort)) c = Comparator.comparingLong(db::unit);
        else if ("salesVolume".equals(sort) || "sales".equals(sort)) c = Comparator.comparingInt(it -> it.sales);
        if (c != null) list.sort(up ? c : c.reversed());
    }

    static List<Map<String, Object>> briefs(Store db, List<Item> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Item it : items) out.add(db.brief(it));
        return out;
    }

    static Map<String, Object> briefPage(Store db, List<Item> items, Req r, int size) {
        return page(briefs(db, items), r.pageNo(), r.pageSize(size));
    }

    static List<Map<String, Object>> tabItems(Store db, String cat) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Item it : filter(db, null, cat, null)) {
            Map<String, Object> b = db.brief(it);
            b.put("isNew", false);
            b.put("limitType", db.flashOf(it.id) != null ? 1 : 0);
            b.put("isAd", 0);
            out.add(b);
        }
        return out;
    }

    static List<Item> couponItems(Store db, String couponOrUserCouponId) {
        String id = couponOrUserCouponId;
        for (Account a : db.accounts.values()) for (UCoupon u : a.coupons) if (u.id.equals(id)) id = u.couponId;
        Map<String, Object> c = db.coupons.get(id);
        if (c == null) throw new ApiError("E0404", "优惠券不存在");
        List<String> cats = strings(c.get("categories"));
        List<Item> out = new ArrayList<>();
        for (Item it : db.items.values()) if (cats.isEmpty() || cats.contains(db.parentCat.get(it.cat))) out.add(it);
        return out;
    }

    static List<Item> flashItems(Store db, String promotionId) {
        List<Item> out = new ArrayList<>();
        for (Map<String, Object> f : db.list("flashSales")) {
            if (promotionId != null && !promotionId.equals(str(f.get("promotionId")))) continue;
            for (Object o : (List<?>) f.get("items")) out.add(db.item(str(((Map<?, ?>) o).get("id"))));
        }
        return out;
    }

    /** Category (both levels) of the given commodities. */
    static List<Map<String, Object>> categoriesOf(Store db, List<Item> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.categories) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (Object o : (List<?>) c.get("children")) {
                Map<?, ?> sub = (Map<?, ?>) o;
                if (!filter(db, null, str(sub.get("id")), items).isEmpty()) {
                    children.add(m("categoryId", sub.get("id"), "categoryName", sub.get("name"), "parentCategoryId", c.get("id")));
                }
            }
            if (!children.isEmpty()) out.add(m("categoryId", c.get("id"), "categoryName", c.get("name"), "children", children));
        }
        return out;
    }

    static Map<String, Object> scoped(Store db, Req r, List<Item> items) {
        List<Item> found = filter(db, r.s("kw"), r.any("lv2_id", "lv1_id"), items);
        sort(db, found, r.s("sort"), r.s("asc"));
        return briefPage(db, found, r, 100);
    }

    /** Commodity: the detail page, with the coupons the user may still take and those already taken. */
    static Map<String, Object> detail(Store db, Item it, Account a) {
        Map<String, Object> flash = db.flashOf(it.id);
        List<Map<String, Object>> unreceived = new ArrayList<>(), unused = new ArrayList<>(), cookbooks = new ArrayList<>();
        List<String> couponTags = new ArrayList<>();
        for (Map<String, Object> c : db.coupons.values()) {
            List<String> cats = strings(c.get("categories"));
            if (!cats.isEmpty() && !cats.contains(db.parentCat.get(it.cat))) continue;
            int mine = 0;
            boolean open = false;
            if (a != null) {
                for (UCoupon u : a.coupons) {
                    if (!u.couponId.equals(c.get("couponId"))) continue;
                    mine++;
                    if (!u.used && !db.expired(u)) open = true;
                }
            }
            int got = db.claimed.containsKey(str(c.get("couponId"))) ? db.claimed.get(str(c.get("couponId"))) : 0;
            Map<String, Object> v = m("couponId", c.get("couponId"), "publishRuleId", c.get("publishRuleId"),
                    "couponName", c.get("couponName"), "couponDesc", c.get("couponDesc"),
                    "couponAmountTips", "满" + str(c.get("fullAmount")) + "元可用",
                    "reduceAmount", ShopServer.yuan(ShopServer.cents(c.get("reduceAmount"))), "couponClass", Store.num(c.get("couponClass")),
                    "totalQuantity", Store.num(c.get("total")), "totalGetQuantity", got, "limitQuantity", Store.num(c.get("perUser")),
                    "had", mine > 0, "showMore", false, "availableTime", Store.num(c.get("days")) + "天内有效", "shopTypeTips", "全部门店");
            couponTags.add(str(c.get("couponName")));
            if (open) unused.add(v);
            if (mine < Store.num(c.get("perUser")) && got < Store.num(c.get("total"))) unreceived.add(v);
        }
        for (Map<String, Object> k : db.list("recipes")) {
            if (strings(k.get("commodities")).contains(it.id)) cookbooks.add(MoreRoutes.cookbookBrief(db, k));
        }
        long u = db.unit(it);
        List<String> pics = new ArrayList<>();
        pics.add(db.img(it.img));
        Map<String, Object> d = m("commodityId", it.id, "commodityName", it.name, "commoditySubName", it.sub,
                "commoditySpec", it.spec, "commodityUnitName", it.unit, "isWeight", it.weight, "origin", it.origin,
                "storageTypeName", it.storage, "storageCondition", it.storage, "qualityDays", it.days.replace("天", ""),
                "commodityPackageSpec", it.spec, "isNew", false, "appStatus", 0, "soldOut", it.stock > 0 ? 1 : 0,
                "hasStock", it.stock > 0, "imageUrl", db.img(it.img), "imageListUrl", pics, "isVideo", 0,
                "price", ShopServer.yuan(it.price), "memberPrice", ShopServer.yuan(u), "isPromotion", u < it.price ? 1 : 0,
                "specialPrice", ShopServer.yuan(u), "specialPriceTips", u < it.price ? "省" + ShopServer.yuan(it.price - u) + "元" : null,
                "isLimitPromotion", flash != null ? 1 : 0, "flashSaleStatus", flash != null ? 1 : 0,
                "isProcess", db.processes(it).isEmpty() ? 0 : 1, "processList", db.processes(it),
                "recommendCookbookList", cookbooks, "tagList", db.tags(it), "freshTagList", new ArrayList<>(),
                "frontTagList", new ArrayList<>(), "commodityIsQuickFreeze", it.frozen, "aceCommodity", 0,
                "minOrderQuantity", 1, "enableCoupon", 1, "unableIntegral", it.virtual ? 1 : 0,
                "couponTagList", couponTags, "unreceivedList", unreceived, "unusedList", unused,
                "thirdCategoryId", it.cat, "stock", it.stock);
        if (flash != null) {
            d.put("promotionId", flash.get("promotionId"));
            d.put("promotionTips", "限时抢购");
            d.put("limitPromotionInfo", m("beginTime", flash.get("begin"), "endTime", flash.get("end"),
                    "currentTime", System.currentTimeMillis(), "limitPromotionPrice", ((Long) flash.get("price")) / 100.0));
        }
        for (Store.Group g : db.groups.values()) if (g.itemId.equals(it.id)) d.put("grouponCommodityId", g.id);
        return d;
    }

    /** Home: banner, category icons, the flash sale running now, a recommendation row and the category tabs. */
    static Map<String, Object> home(Store db, Req r) {
        Account a = r.userOrNull();
        List<Map<String, Object>> floors = new ArrayList<>(), banner = new ArrayList<>(), icons = new ArrayList<>(),
                tabs = new ArrayList<>(), hot = new ArrayList<>();
        for (Map<String, Object> b : db.list("banners")) {
            banner.add(m("picUrl", db.img(str(b.get("pic"))), "label", b.get("label"), "targetType", Store.num(b.get("targetType")),
                    "targetTypeId", b.get("targetTypeId"), "firstLevel", b.get("firstLevel"), "realWidth", 750, "realHeight", 300));
        }
        for (Map<String, Object> c : db.categories) {
            icons.add(m("picUrl", db.img(str(c.get("pic"))), "label", c.get("name"), "targetType", 1, "firstLevel", c.get("id")));
            tabs.add(m("id", c.get("id"), "title", c.get("name"), "subTitle", ""));
        }
        if (!db.groups.isEmpty()) icons.add(m("picUrl", db.img("groupon.png"), "label", "云团购", "targetType", 7));
        floors.add(m("type", 101, "items", banner, "realWidth", 750, "realHeight", 300));
        floors.add(m("type", 201, "items", icons, "iconPattern", 1));
        List<Map<String, Object>> flashList = new ArrayList<>();
        Map<String, Object> flash = null;
        for (Item it : db.items.values()) {
            Map<String, Object> f = db.flashOf(it.id);
            if (f == null) continue;
            flash = f;
            flashList.add(detail(db, it, null));
        }
        if (flash != null) {
            floors.add(m("type", 701, "label", "限时抢购", "beginTime", flash.get("begin"), "endTime", flash.get("end"),
                    "currentTime", System.currentTimeMillis(), "list", flashList));
        }
        List<Item> best = new ArrayList<>(db.items.values());
        best.sort(Comparator.comparingInt(it -> -it.sales));
        for (Item it : best.subList(0, Math.min(6, best.size()))) if (it.stock > 0) hot.add(detail(db, it, null));
        floors.add(m("type", 401, "label", "热销推荐", "list", hot));
        floors.add(m("type", 1001, "favorXPositionList", tabs));
        int count = 0;
        List<Map<String, Object>> nums = new ArrayList<>();
        if (a != null) {
            for (Store.Line l : a.cart) {
                count += l.num;
                nums.add(m("commodityId", l.itemId, "grouponCommodityId", l.groupId, "num", String.valueOf(l.num)));
            }
        }
        Map<String, Object> home = m("items", floors, "shoppingCartCount", count, "shoppingCartCommodityNum", nums,
                "backGroundColor", "#FFFFFF", "iconColor", "#333333", "searchIsOn", true, "guessIsOn", true);
        List<Map<String, Object>> offer = new ArrayList<>();
        String rule = null;
        for (Map<String, Object> c : db.coupons.values()) {
            if (!Boolean.TRUE.equals(c.get("home"))) continue;
            boolean had = false;
            if (a != null) for (UCoupon u : a.coupons) had |= u.couponId.equals(c.get("couponId"));
            if (had) continue;
            rule = str(c.get("publishRuleId"));
            offer.add(m("couponId", c.get("couponId"), "couponName", c.get("couponName"), "couponTypeDesc", "满减券",
                    "couponAmountTips", "满" + str(c.get("fullAmount")) + "元可用", "reduceAmountTips", str(c.get("reduceAmount")),
                    "couponClass", Store.num(c.get("couponClass")), "publishType", 2, "endTime", Store.num(c.get("days")) + "天内有效"));
        }
        home.put("couponIsOn", !offer.isEmpty());
        if (!offer.isEmpty()) home.put("xsCouponNotifyODTO", m("couponPublishRuleId", rule, "publishType", 2, "itemList", offer));
        return home;
    }
}
