// Stand-in for the shop's backend: checkout (pre-order view, coupons, delivery times), orders and their
// payment state, cancelling, reviews, invoices and after-sales returns.
package shopserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;
import shopserver.Store.Account;
import shopserver.Store.Item;
import shopserver.Store.Line;
import shopserver.Store.OItem;
import shopserver.Store.Order;
import shopserver.Store.Quote;
import shopserver.Store.Return;
import shopserver.Store.UCoupon;

import static shopserver.ShopServer.m;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.strings;
import static shopserver.ShopServer.yuan;

/**
 * Serves the checkout, order, invoice and after-sales request paths, with every handler reading
 * and changing the shared Store. Checkout handlers pick the lines to buy with lines(), refuse
 * unavailable goods with checkStock() and get the sums from price(). create() uses the same three
 * steps, then writes an Order, takes stock, coupons and points, and empties those cart lines. A
 * total of zero, or a gift-card payment sent with its password, marks the order paid; otherwise it
 * gets a payment bill. Reading an order through order() or status() first cancels it if it is
 * still unpaid after PAY_WINDOW, and cancel() gives back its stock, coupons, points and card
 * payment. A return application adds to each item's returned count and moves on by itself once
 * refundCheckSeconds have passed.
 */
final class OrderRoutes {
    static final long PAY_WINDOW = 30 * 60_000L;
    static final int SLOT_CAPACITY = 5, QM_CARD = 6;

    private OrderRoutes() {
    }

    static void register(ShopServer s) {
        Store db = s.store;
        s.route("/gateXdApi/xdOrder/front/xdOrder/preOrder/view", r -> preOrder(db, r, r.user(), lines(db, r.user(), r)));
        s.route("/gateXdApi/xdOrder/front/cloudGroupOrder/preOrder/view", r -> {
            Account a = r.user();
            List<Line> lines = lines(db, a, r);
            Map<String, Object> e = preOrder(db, r, a, lines);
            List<Map<String, Object>> beans = new ArrayList<>();
            for (Line l : lines) beans.add(db.cartBean(l));
            e.put("items", new ArrayList<>()); // a group buy's goods are on its group row alone
            e.put("cloudGroups", java.util.Collections.singletonList(m("commodities", beans, "commodityItems", beans,
                    "commodityAmount", e.get("orderAmount"), "totalAmount", e.get("actuallyPaid"), "commodityCount", e.get("commodityCount"),
                    "freightAmount", e.get("freightAmount"), "arrivalTime", db.arrival(lines), "checkStatus", 1, "deliveryTimes", e.get("deliveryTimes"))));
            return e;
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/preOrder/couponSelect", r -> {
            Account a = r.user();
            Quote q = db.quote(a, CartRoutes.checkedLines(a), r.list("couponList"), false, 0);
            List<Map<String, Object>> able = new ArrayList<>(), disabled = new ArrayList<>(), recommend = new ArrayList<>();
            for (Map<String, Object> c : q.couponList) {
                (Boolean.TRUE.equals(c.get("available")) ? able : disabled).add(c);
                if (Boolean.TRUE.equals(c.get("checked"))) recommend.add(c);
            }
            return m("couponList", able, "couponDisableList", disabled, "recommendCouponList", recommend,
                    "systemType", r.s("orderSourceType"), "couponListTips", able.size() + "张可用",
                    "recommendCouponDiscountTips", q.coupon > 0 ? "已选" + recommend.size() + "张，共抵扣" + yuan(q.coupon) + "元" : "");
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/deliveryTime", r -> deliveryTimes(db, r.i("deliveryMode", 1)));
        s.route("/gateXdApi/shopAdmin/virtualConfig/checkVirtualCommodity", r -> {
            Account a = r.user();
            for (Line l : lines(db, a, r)) if (db.item(l.itemId).virtual) return false;
            return true;
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/checkGiftCard", r -> {
            Account a = r.user();
            long need = ShopServer.cents(r.any("actuallyPaid", "orderAmount", "amount"));
            if (a.payPwd == null) return m("code", 2, "msg", "请先设置支付密码");
            if (cardBalance(db, a) < need || cardBalance(db, a) == 0) return m("code", 1, "msg", "卡余额不足，请绑定新卡或选择其他支付方式");
            return m("code", 0, "msg", "可用余额" + yuan(cardBalance(db, a)) + "元");
        });
        s.route("/gateXdApi/xdOrder/front/pay/create", r -> create(db, r));
        s.route("/gateXdApi/xdOrder/front/pay/goPay", r -> goPay(db, r, r.need("orderId")));
        s.route("/gateXdApi/xdOrder/front/pay/goPayNoCheck", r -> {
            String id = r.any("orderId", "billId");
            if (id == null) id = r.need("orderId");
            for (Order o : db.orders.values()) if (id.equals(o.payBill)) id = o.id; // PayResultActivity sends the bill it was opened with
            return goPay(db, r, id);
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/payStatusV2", r -> {
            Order o = order(db, r.user(), r.need("orderId"));
            return m("status", "1".equals(db.status(o)) ? 0 : "0".equals(o.base) ? 2 : 1);
        });
        s.route("/gateXdApi/xdOrder/xdPayType/queryValidPayType", r -> payTypes(db, r.user(), 0));
        s.route("/gateXdApi/xdOrder/front/xdOrder/list", r -> {
            Account a = r.user();
            int type = r.i("type", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Order o : db.orders.values()) {
                if (!o.phone.equals(a.phone) || o.hidden) continue;
                String st = status(db, o);
                boolean show = type == 1 || type == 2 && "1".equals(st) || type == 3 && st.compareTo("2") >= 0 && st.compareTo("5") <= 0
                        || type == 4 && "6".equals(st) && "0".equals(o.commentStatus);
                if (show) out.add(0, listBean(db, o));
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/detail", r -> detail(db, order(db, r.user(), r.need("orderId"))));
        s.route("/gateXdApi/common/dictionary/querySubDictionaryByParentOptionCode", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : db.list("cancelReasons")) out.add(m("id", x.get("id"), "optionName", x.get("optionName"), "memo", "1"));
            return out;
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/cancelV2", r -> {
            Account a = r.user();
            Order o = order(db, a, r.need("orderId"));
            String st = status(db, o);
            if (!"1".equals(st) && !"2".equals(st)) throw new ApiError("E0409", "订单已开始拣货，无法取消，可在收货后申请售后");
            String reason = r.s("reason");
            for (Map<String, Object> x : db.list("cancelReasons")) if (str(x.get("id")).equals(r.s("reasonOptionId"))) reason = str(x.get("optionName"));
            boolean paid = "2".equals(st);
            cancel(db, a, o, reason);
            return m("ok", true, "tips", paid ? "订单已取消，" + yuan(o.pay) + "元将原路退回" : "订单已取消");
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/cancel", r -> {
            Account a = r.user();
            Order o = order(db, a, r.need("orderId"));
            String st = status(db, o);
            if ("1".equals(st)) cancel(db, a, o, "用户取消");
            else if ("0".equals(st) || "6".equals(st)) o.hidden = true;
            else throw new ApiError("E0409", "订单配送中，不能删除");
            return m();
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/onceMore", r -> {
            Account a = r.user();
            Order o = order(db, a, r.need("orderId"));
            int added = 0;
            for (OItem x : o.items) {
                if (x.gift || x.groupId != null) continue;
                Item it = db.item(x.itemId);
                int inCart = 0;
                for (Line l : a.cart) if (l.itemId.equals(it.id) && l.groupId == null && l.giftCoupon == null) inCart += l.num;
                int n = Math.min(x.num, it.stock - inCart);
                if (n <= 0) continue;
                CartRoutes.add(db, a, it.id, null, null, n);
                added++;
            }
            if (added == 0) throw new ApiError("W0022", "订单中的商品已售罄");
            return m();
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/comment", r -> {
            Account a = r.user();
            Order o = order(db, a, r.need("orderId"));
            if (!"6".equals(status(db, o))) throw new ApiError("E0409", "订单送达后才能评价");
            if (!"0".equals(o.commentStatus)) throw new ApiError("E0409", "订单已评价");
            o.commentStatus = "1";
            o.comment = r.s("comment", "") + " 价格" + r.i("priceGrade", 5) + "星 质量" + r.i("quantityGrade", 5) + "星 配送"
                    + r.i("tmsGrade", 5) + "星 图片" + r.list("imageListUrl");
            db.addPoints(a, 10, "评价订单");
            return m();
        });
        s.route("/gateXdApi/xdOrder/invoice/createInvoice", r -> {
            Account a = r.user();
            Order o = order(db, a, r.need("orderId"));
            String st = status(db, o);
            if ("0".equals(st) || "1".equals(st)) throw new ApiError("E0409", "订单未支付，不能开票");
            if (o.invoice != null) throw new ApiError("E0409", "该订单已申请过发票");
            String name = r.need("custname");
            o.invoice = m("invoiceStatus", "1", "invno", "FP" + o.code, "shopId", o.shopId, "custname", name,
                    "custtaxnr", r.s("custtaxnr"), "custmobile", r.s("custmobile"), "custemail", r.s("custemail"),
                    "invoiceUrl", s.url() + "/gateXdApi/files/invoice-" + o.code + ".pdf", "orderId", o.id, "orderCode", o.code,
                    "taxAmount", yuan(o.pay), "createTime", String.valueOf(System.currentTimeMillis()));
            return "开票申请已提交";
        });
        s.route("/gateXdApi/xdOrder/invoice/queryInvoice", r -> {
            Order o = order(db, r.user(), r.need("orderId"));
            return o.invoice != null ? o.invoice : m("invoiceStatus", "0", "orderId", o.id, "orderCode", o.code, "taxAmount", yuan(o.pay));
        });
        // after-sales
        s.route("/gateXdApi/xdOrder/xdReturnOrder/queryReturnReason", r -> db.list("returnReasons"));
        s.route("/gateXdApi/xdOrder/front/xdOrder/itemReturnData", r -> {
            Account a = r.user();
            for (Order o : db.orders.values()) {
                if (!o.phone.equals(a.phone)) continue;
                for (OItem x : o.items) if (x.detailId.equals(r.s("detailId"))) return java.util.Collections.singletonList(refundItem(db, o, x, x.num - x.returned));
            }
            throw new ApiError("E0404", "订单商品不存在");
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/wholeOrderReturnData", r -> {
            Order o = order(db, r.user(), r.need("orderId"));
            List<Map<String, Object>> group = new ArrayList<>();
            long sum = 0;
            for (OItem x : o.items) {
                if (x.num - x.returned <= 0) continue;
                group.add(refundItem(db, o, x, x.num - x.returned));
                sum += x.unit * (x.num - x.returned);
            }
            List<List<Map<String, Object>>> groups = new ArrayList<>();
            groups.add(group);
            return m("returnAmount", yuan(Math.min(sum, o.pay)), "returnCommodityGroups", groups, "deliveryMode", Store.num(o.deliveryMode),
                    "returnTips", "退款将原路退回", "shopODTO", db.shopInfo(db.shop(o.shopId), 0, 0));
        });
        s.route("/gateXdApi/xdOrder/xdReturnOrder/applyReturn", r -> {
            Account a = r.user();
            Order o = order(db, a, r.need("orderId"));
            String st = status(db, o);
            if ("0".equals(st) || "1".equals(st)) throw new ApiError("E0409", "未支付的订单不能申请售后");
            Return ret = new Return();
            ret.id = ShopServer.id("RT");
            ret.orderId = o.id;
            ret.phone = a.phone;
            ret.created = System.currentTimeMillis();
            ret.reasonId = r.s("returnReasonId");
            for (Map<String, Object> x : db.list("returnReasons")) if (str(x.get("id")).equals(ret.reasonId)) ret.reasonName = str(x.get("optionName"));
            if (ret.reasonName == null) throw new ApiError("E0400", "请选择退款原因");
            ret.remark = r.s("detailDesc");
            ret.pics = r.list("returnOrderImgList");
            for (OItem x : o.items) {
                int left = x.num - x.returned;
                int n = "0".equals(r.s("returnOrderFlag")) ? (x.detailId.equals(r.s("orderItemId")) ? r.i("returnNumber", left) : 0) : left;
                if (n <= 0) continue;
                if (n > left) throw new ApiError("E0400", x.name + "最多可退" + left + "件");
                ret.items.put(x.detailId, n);
                ret.amount += x.unit * n;
            }
            if (ret.items.isEmpty()) throw new ApiError("E0409", "没有可退的商品");
            ret.amount = Math.min(ret.amount, o.pay);
            for (OItem x : o.items) {
                if (!ret.items.containsKey(x.detailId)) continue;
                x.returned += ret.items.get(x.detailId);
                x.returnStatus = "1";
            }
            db.returns.put(ret.id, ret);
            db.message(a, "售后申请已提交", "订单" + o.code + "的退款申请已提交，退款金额" + yuan(ret.amount) + "元", o.id);
            return m();
        });
        s.route("/gateXdApi/xdOrder/xdReturnOrder/queryReturnApplyListV2", r -> {
            Account a = r.user();
            String want = r.s("status", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Return ret : db.returns.values()) {
                if (!ret.phone.equals(a.phone)) continue;
                String st = returnStatus(db, ret);
                if (!want.isEmpty() && !want.equals(st)) continue;
                Order o = db.orders.get(ret.orderId);
                List<String> pics = new ArrayList<>();
                int n = 0;
                for (OItem x : o.items) {
                    if (!ret.items.containsKey(x.detailId)) continue;
                    pics.add(x.img);
                    n += ret.items.get(x.detailId);
                }
                out.add(0, m("returnOrderId", ret.id, "returnOrderIdStr", ret.id, "returnCode", ret.id, "shopId", o.shopId,
                        "returnDate", String.valueOf(ret.created), "status", st, "returnStatus", pickupStatus(o, ret.status),
                        "returnStatusDesc", returnText(ret.status), "orderCommodityNumber", String.valueOf(n), "commodityPicUrls", pics,
                        "returnReasonId", ret.reasonId, "returnReasonName", ret.reasonName, "remark", ret.remark,
                        "returnPicUrls", pics(s, ret.pics), "orderType", o.group ? 2 : 1, "deliveryMode", Store.num(o.deliveryMode),
                        "shopODTO", db.shopInfo(db.shop(o.shopId), 0, 0), "totalAmount", yuan(ret.amount)));
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xdOrder/xdReturnOrder/cancelReturnOrder", r -> {
            Return ret = ret(db, r.user(), r.need("returnOrderId"));
            if (!"0".equals(returnStatus(db, ret))) throw new ApiError("E0409", "退款已处理，不能撤销");
            ret.status = "2";
            Order o = db.orders.get(ret.orderId);
            for (OItem x : o.items) {
                if (!ret.items.containsKey(x.detailId)) continue;
                x.returned -= ret.items.get(x.detailId);
                x.returnStatus = "0";
            }
            return m();
        });
        s.route("/gateXdApi/xdOrder/xdReturnOrder/queryReturnOrderItemDetailV2", r -> {
            Return ret = ret(db, r.user(), r.need("returnOrderId"));
            Order o = db.orders.get(ret.orderId);
            List<Map<String, Object>> group = new ArrayList<>();
            for (OItem x : o.items) if (ret.items.containsKey(x.detailId)) group.add(refundItem(db, o, x, ret.items.get(x.detailId)));
            List<List<Map<String, Object>>> groups = new ArrayList<>();
            groups.add(group);
            String st = returnStatus(db, ret);
            return m("status", st, "returnStatus", pickupStatus(o, ret.status), "returnStatusDesc", returnText(ret.status), "returnReasonName", ret.reasonName,
                    "remark", ret.remark, "deliveryMode", Store.num(o.deliveryMode), "returnPicUrls", pics(s, ret.pics),
                    "applyReturnCommodityList", groups, "returnAmount", yuan(ret.amount));
        });
    }

    /** The lines an order is for: a group buy, one commodity bought now, the named cart commodities, or the selected cart. */
    static List<Line> lines(Store db, Account a, Req r) {
        List<Line> out = new ArrayList<>();
        Object dtos = r.p.get("cloudGrouponCreateIDTO");
        for (Object dto : dtos instanceof List ? (List<?>) dtos : new ArrayList<>()) {
            for (Object o : (List<?>) ((Map<?, ?>) dto).get("grouponPreOrderIDTOS")) {
                Map<?, ?> x = (Map<?, ?>) o;
                out.add(temp(db, str(x.get("grouponCommodityId")), null, Store.num(x.get("number"))));
            }
        }
        if (!out.isEmpty()) return out;
        String group = r.s("grouponCommodityId"), cartId = r.s("shoppingCartId");
        for (Line l : a.cart) {
            if (l.id.equals(cartId) && l.groupId != null) {
                out.add(l);
                return out;
            }
        }
        if (group != null && !group.isEmpty()) {
            out.add(temp(db, group, null, r.i("number", 1)));
            return out;
        }
        if (r.b("buyNow") && r.any("commodityId") != null) {
            out.add(temp(db, null, r.s("commodityId"), r.i("number", 1)));
            return out;
        }
        List<String> ids = r.list("orderCommodityIds");
        if (ids.isEmpty()) ids = r.list("commodityIds");
        for (Line l : a.cart) {
            if (l.groupId != null || !l.checked && !(ids.contains(l.itemId) && l.giftCoupon == null)) continue;
            if (l.giftCoupon != null || ids.isEmpty() || ids.contains(l.itemId)) out.add(l);
        }
        if (out.isEmpty()) throw new ApiError("E0400", "请先选择要结算的商品");
        return out;
    }

    static Line temp(Store db, String groupId, String itemId, int n) {
        Line l = new Line();
        l.id = "NOW";
        l.groupId = groupId;
        l.itemId = groupId != null ? db.group(groupId).itemId : db.item(itemId).id;
        l.num = Math.max(1, n);
        return l;
    }

    /** Refuses lines that can't be had now (W0022 stock, W0023/W0026 group buys). */
    static void checkStock(Store db, Account a, List<Line> lines) {
        List<String> short_ = new ArrayList<>();
        for (Line l : lines) {
            if ("NOW".equals(l.id) && l.groupId != null) {
                Account probe = new Account();
                probe.phone = a.phone;
                CartRoutes.check(db, probe, l.itemId, l.groupId, l.num, null);
            } else if (db.stockOf(l) < l.num) {
                short_.add(db.item(l.itemId).name);
            } else if (l.groupId != null && System.currentTimeMillis() >= db.group(l.groupId).end) {
                throw new ApiError("W0023", "团购活动已结束");
            }
        }
        if (!short_.isEmpty()) throw new ApiError("W0022", String.join("、", short_) + "库存不足");
    }

    static List<String> couponIds(Req r) {
        List<String> ids = r.list("couponIdList");
        if (ids.isEmpty()) ids = r.list("couponList");
        return ids;
    }

    static Quote price(Store db, Req r, Account a, List<Line> lines) {
        int points = r.i("useMemberPoints", r.i("memberPoints", r.i("usePoints", 0)));
        return db.quote(a, lines, couponIds(r), r.b("withoutCoupon"), points);
    }

    static Map<String, Object> preOrder(Store db, Req r, Account a, List<Line> lines) {
        checkStock(db, a, lines);
        Quote q = price(db, r, a, lines);
        List<Map<String, Object>> beans = new ArrayList<>();
        List<String> pics = new ArrayList<>();
        for (Line l : lines) {
            beans.add(db.cartBean(l));
            pics.add(db.img(db.item(l.itemId).img));
        }
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        groups.add(beans);
        String check = r.s("checkOrder");
        Map<String, Object> e = m("items", beans, "commodityItems", groups, "imageListUrl", pics, "commodityCount", String.valueOf(q.count),
                "totalOriginPrice", yuan(q.origin), "promotionDiscount", yuan(q.promo), "orderAmount", yuan(q.goods),
                "summation", yuan(q.goods), "couponDiscount", yuan(q.coupon), "couponId", q.chosen == null ? null : q.chosen.id,
                "couponTips", q.chosen == null ? (q.couponList.isEmpty() ? "暂无可用" : "不使用优惠券") : "-" + yuan(q.coupon),
                "couponList", q.couponList, "selectedCouponNum", q.chosen == null ? "0" : "1",
                "couponListTips", q.couponList.size() + "张", "memberPoints", String.valueOf(a.points), "maxMemberPoints", q.maxPoints,
                "usePoints", q.pointsUsed, "pointsDeduction", yuan(q.pointsCut), "pointsRatio", String.valueOf(db.setting("pointsPerYuan")),
                "ableUseMemberPoints", q.maxPoints >= db.setting("pointsPerYuan"), "freightAmount", yuan(q.freight),
                "allFreightAmount", yuan(q.freight), "baseFreightAmount", yuan(db.setting("freight") * 100L),
                "distributionFee", yuan(q.freight), "freightAmountTips", q.freight == 0 ? "已免运费" : "满" + db.setting("freeFreightFrom") + "元免运费",
                "actuallyPaid", yuan(q.pay), "orderAmountAndCloudGroupon", yuan(q.goods), "checkOrder", db.fingerprint(a),
                "orderChange", check != null && !check.isEmpty() && !check.equals(db.fingerprint(a)),
                "buyNow", r.b("buyNow"), "payTypes", payTypes(db, a, q.pay), "deliveryTimes", deliveryTimes(db, 1),
                "lackShoppingCartIds", new ArrayList<>(), "remark", r.s("remark"), "giftCardPayType", m("balance", yuan(cardBalance(db, a))));
        Map<String, Object> addr = address(a, r.s("receiveId"));
        List<Map<String, Object>> able = new ArrayList<>();
        if (addr != null) {
            for (String k : new String[]{"receiveMan", "provinceName", "cityName", "districtName", "poiTitle", "address"}) e.put(k, addr.get(k));
            e.put("receiveId", addr.get("id"));
            e.put("receiveMobile", addr.get("mobile"));
            double lat = Store.dbl(addr.get("baiduLatitude")), lng = Store.dbl(addr.get("baiduLongitude"));
            for (Map<String, Object> sh : db.shopsNear(lat, lng)) {
                if (!db.inRange(sh, lat, lng)) continue;
                Map<String, Object> info = db.shopInfo(sh, lat, lng);
                info.put("recommendFlag", str(sh.get("shopId")).equals(r.s("shopId")));
                able.add(info);
            }
            if (!able.isEmpty() && able.stream().noneMatch(x -> Boolean.TRUE.equals(x.get("recommendFlag")))) able.get(0).put("recommendFlag", true);
        }
        e.put("ableShopList", able);
        Store.Order last = null;
        for (Store.Order o : db.orders.values()) {
            if (o.phone.equals(a.phone) && "3".equals(o.deliveryMode) && (last == null || o.created > last.created)) last = o;
        }
        if (last != null) e.put("alreadyPurchaseShop", db.shopInfo(db.shop(last.shopId), 0, 0));
        return e;
    }

    static Map<String, Object> address(Account a, String id) {
        for (Map<String, Object> x : a.addresses) if (str(x.get("id")).equals(id)) return x;
        return id == null || id.isEmpty() ? UserRoutes.defaultAddress(a) : null;
    }

    static List<Map<String, Object>> payTypes(Store db, Account a, long amount) {
        List<Map<String, Object>> out = new ArrayList<>();
        long balance = cardBalance(db, a);
        for (String t : strings(db.seed.get("payTypes"))) {
            int type = Integer.parseInt(t);
            boolean card = type == QM_CARD;
            out.add(m("payType", type, "isSelected", out.isEmpty() ? 1 : 0, "balance", card ? yuan(balance) : null,
                    "qmCardCantUse", card && (balance == 0 || balance < amount) ? 1 : 0,
                    "tips", card ? java.util.Collections.singletonList("余额" + yuan(balance) + "元") : new ArrayList<>()));
        }
        return out;
    }

    static long cardBalance(Store db, Account a) {
        long sum = 0;
        for (String no : a.cards) sum += (Long) db.giftCards.get(no).get("balance");
        return sum;
    }

    /** Takes the amount from the user's gift cards, oldest first, and logs it on each card. */
    @SuppressWarnings("unchecked")
    static void payByCards(Store db, Account a, Order o) {
        long left = o.pay;
        if (cardBalance(db, a) < left) throw new ApiError("E0402", "卡余额不足");
        for (String no : a.cards) {
            Map<String, Object> card = db.giftCards.get(no);
            long take = Math.min(left, (Long) card.get("balance"));
            if (take == 0) continue;
            card.put("balance", (Long) card.get("balance") - take);
            ((List<Map<String, Object>>) card.get("log")).add(0, MoreRoutes.bill(no, -take, "订单支付 " + o.code));
            left -= take;
        }
    }

    static List<Map<String, Object>> deliveryTimes(Store db, int mode) {
        List<?> hours = (List<?>) db.settings.get("deliveryHours");
        int open = Store.num(hours.get(0)), close = Store.num(hours.get(1));
        List<Map<String, Object>> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        for (int d = 0; d < 2; d++) {
            List<Map<String, Object>> slots = new ArrayList<>();
            for (int h = open; h < close; h++) {
                Calendar b = (Calendar) c.clone();
                b.set(Calendar.HOUR_OF_DAY, h);
                b.set(Calendar.MINUTE, 0);
                b.set(Calendar.SECOND, 0);
                b.set(Calendar.MILLISECOND, 0);
                if (b.getTimeInMillis() < now + 30 * 60_000L) continue;
                String begin = ShopServer.time(b.getTimeInMillis(), "yyyy-MM-dd HH:mm");
                String end = ShopServer.time(b.getTimeInMillis() + Store.HOUR, "yyyy-MM-dd HH:mm");
                int taken = 0;
                for (Order o : db.orders.values()) if (begin.equals(o.deliveryTime) && !"0".equals(o.base)) taken++;
                String span = String.format("%02d:00-%02d:00", h, h + 1);
                slots.add(m("begin", begin, "end", end, "deliveryOnlyTimeDisplay", span,
                        "deliveryTimeDisplay", (d == 0 ? "今天 " : "明天 ") + span, "isFull", taken >= SLOT_CAPACITY ? 1 : 0,
                        "isTight", taken >= SLOT_CAPACITY - 1 ? 1 : 0, "fullTips", "该时段已约满", "tightTips", "该时段即将约满"));
            }
            if (!slots.isEmpty()) {
                days.add(m("deliveryOnlyDateDisplay", (d == 0 ? "今天 " : "明天 ") + ShopServer.time(c.getTimeInMillis(), "MM-dd"), "timeList", slots));
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            now = 0;
        }
        return days;
    }

    /** pay/create: places the order from the same lines and sums as the pre-order view, then starts its payment. */
    static Map<String, Object> create(Store db, Req r) {
        Account a = r.user();
        List<Line> lines = lines(db, a, r);
        checkStock(db, a, lines);
        Quote q = price(db, r, a, lines);
        String sent = r.s("actuallyPaid");
        if (sent != null && !sent.isEmpty() && ShopServer.cents(sent) != q.pay) {
            return m("orderChange", true, "warningCommodities", new ArrayList<>());
        }
        String mode = r.s("deliveryMode", "1");
        Map<String, Object> addr = address(a, r.s("receiveId"));
        if ("1".equals(mode) && addr == null) throw new ApiError("E0400", "请选择收货地址");
        Order o = new Order();
        o.id = ShopServer.id("O");
        o.code = ShopServer.time(System.currentTimeMillis(), "yyyyMMddHHmmss") + (1000 + ShopServer.RANDOM.nextInt(9000));
        o.phone = a.phone;
        o.created = System.currentTimeMillis();
        o.deliveryMode = mode;
        o.remark = r.s("remark");
        o.deliveryTime = r.s("deliveryBeginDate");
        Object dtos = r.p.get("cloudGrouponCreateIDTO");
        if (o.deliveryTime == null && dtos instanceof List && !((List<?>) dtos).isEmpty()) o.deliveryTime = str(((Map<?, ?>) ((List<?>) dtos).get(0)).get("deliveryBeginDate"));
        o.payType = r.s("payType", "10");
        o.addr = addr;
        if ("3".equals(mode)) {
            o.addr = new java.util.LinkedHashMap<>(addr == null ? m() : addr);
            o.addr.put("receiveMan", r.s("receiveMan"));
            o.addr.put("mobile", r.s("receiveMobile"));
        }
        o.shopId = !r.s("shopId", "").isEmpty() ? r.s("shopId") : addr != null ? str(db.shopsNear(Store.dbl(addr.get("baiduLatitude")), Store.dbl(addr.get("baiduLongitude"))).get(0).get("shopId"))
                : r.s("shopId", str(db.shops.get(0).get("shopId")));
        o.origin = q.origin;
        o.promo = q.promo;
        o.coupon = q.coupon;
        o.freight = q.freight;
        o.pointsCut = q.pointsCut;
        o.pointsUsed = q.pointsUsed;
        o.pay = q.pay;
        int n = 0;
        for (Line l : lines) {
            Item it = db.item(l.itemId);
            OItem x = new OItem();
            x.detailId = o.id + "-" + (++n);
            x.itemId = it.id;
            x.groupId = l.groupId;
            x.name = it.name;
            x.img = db.img(it.img);
            x.spec = it.spec;
            x.num = l.num;
            x.unit = db.lineUnit(l);
            x.listPrice = it.price;
            x.gift = l.giftCoupon != null;
            o.items.add(x);
            if (l.groupId != null) {
                db.group(l.groupId).stock -= l.num;
                o.group = true;
            } else {
                it.stock -= l.num;
            }
            it.sales += l.num;
            if (l.giftCoupon != null) useCoupon(a, l.giftCoupon, o);
        }
        if (q.chosen != null) useCoupon(a, q.chosen.id, o);
        if (q.pointsUsed > 0) db.addPoints(a, -q.pointsUsed, "订单抵扣 " + o.code);
        a.cart.removeAll(lines);
        db.orders.put(o.id, o);
        db.message(a, "订单已提交", "订单" + o.code + "已提交，应付" + yuan(o.pay) + "元，请在30分钟内支付", o.id);
        Map<String, Object> out = m("orderId", o.id, "splitOrder", false, "orderChange", false, "allPointsPayOk", "false");
        if (o.pay == 0) {
            paid(db, a, o);
            out.put("allPointsPayOk", "true");
        } else if (String.valueOf(QM_CARD).equals(o.payType) && r.s("giftCardPassword") != null) {
            MoreRoutes.checkPayPassword(db, a, r.s("giftCardPassword"));
            payByCards(db, a, o);
            paid(db, a, o);
            out.put("allPointsPayOk", "true");
        } else {
            out.putAll(bill(db.srv, o));
        }
        return out;
    }

    static void useCoupon(Account a, String userCouponId, Order o) {
        for (UCoupon u : a.coupons) {
            if (u.id.equals(userCouponId)) {
                u.used = true;
                u.orderId = o.id;
                o.usedCoupons.add(u.id);
            }
        }
    }

    /** A payment bill for the wallet: the wallet stand-ins answer unpaid, so the order waits for payment. */
    static Map<String, Object> bill(ShopServer s, Order o) {
        if (o.payBill == null) o.payBill = ShopServer.id("PB");
        Map<String, Object> out = m("orderId", o.id, "payBillId", o.payBill);
        if ("10".equals(o.payType) || "18".equals(o.payType)) {
            out.put("wechatPrePayBill", m("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", o.payBill,
                    "noncestr", Long.toHexString(ShopServer.RANDOM.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((o.payBill + o.pay).hashCode())));
        } else if ("8".equals(o.payType)) {
            out.put("alipayPrePayBill", "out_trade_no=" + o.payBill + "&total_amount=" + yuan(o.pay));
        } else {
            out.put("unionPayPrePayBill", m("tn", o.payBill, "amount", yuan(o.pay)));
        }
        return out;
    }

    static Map<String, Object> goPay(Store db, Req r, String orderId) {
        Account a = r.user();
        Order o = order(db, a, orderId);
        if (!"1".equals(status(db, o))) throw new ApiError("E0409", "0".equals(o.base) ? "订单已取消" : "订单已支付");
        o.payType = r.any("xdPayTypeEnum", "payType") == null ? o.payType : r.any("xdPayTypeEnum", "payType");
        Map<String, Object> out = m("orderChange", false, "splitOrder", false, "allPointsPayOk", "false");
        out.putAll(bill(db.srv, o));
        return out;
    }

    static void paid(Store db, Account a, Order o) {
        o.base = "2";
        o.paidAt = System.currentTimeMillis();
        db.addPoints(a, (int) (o.pay / 100), "购物奖励 " + o.code);
        db.message(a, "支付成功", "订单" + o.code + "已支付，门店正在备货", o.id);
    }

    /** Cancels: stock, coupons and points go back; a card payment goes back to the cards. */
    @SuppressWarnings("unchecked")
    static void cancel(Store db, Account a, Order o, String reason) {
        boolean paid = "2".equals(o.base);
        o.base = "0";
        o.cancelReason = reason;
        for (OItem x : o.items) {
            if (x.groupId != null) db.group(x.groupId).stock += x.num;
            else db.item(x.itemId).stock += x.num;
        }
        for (UCoupon u : a.coupons) if (o.usedCoupons.contains(u.id)) u.used = false;
        if (o.pointsUsed > 0) db.addPoints(a, o.pointsUsed, "订单取消退回 " + o.code);
        if (paid) {
            db.addPoints(a, -(int) Math.min(a.points, o.pay / 100), "订单取消扣回奖励 " + o.code);
            if (String.valueOf(QM_CARD).equals(o.payType) && !a.cards.isEmpty()) {
                Map<String, Object> card = db.giftCards.get(a.cards.get(0));
                card.put("balance", (Long) card.get("balance") + o.pay);
                ((List<Map<String, Object>>) card.get("log")).add(0, MoreRoutes.bill(a.cards.get(0), o.pay, "订单退款 " + o.code));
            }
        }
        db.message(a, "订单已取消", "订单" + o.code + "已取消" + (reason == null ? "" : "：" + reason), o.id);
    }

    /** The order's status, after cancelling orders left unpaid past the payment window. */
    static String status(Store db, Order o) {
        if ("1".equals(o.base) && System.currentTimeMillis() > o.created + PAY_WINDOW) {
            Account a = db.accounts.get(o.phone);
            if (a != null) cancel(db, a, o, "超时未支付");
            else o.base = "0";
        }
        return db.status(o);
    }

    static Order order(Store db, Account a, String id) {
        Order o = db.orders.get(id);
        if (o == null || !o.phone.equals(a.phone)) throw new ApiError("E0404", "订单不存在");
        status(db, o);
        return o;
    }

    static Return ret(Store db, Account a, String id) {
        Return ret = db.returns.get(id);
        if (ret == null || !ret.phone.equals(a.phone)) throw new ApiError("E0404", "售后单不存在");
        return ret;
    }

    /**
     * An application is checked once the shop has had refundCheckSeconds: a delivered order's is then refunded, a pick-up
     * order's approved ("3": the goods go back at the shop, which refunds them there; still "0", in progress, to the app).
     */
    static String returnStatus(Store db, Return ret) {
        if ("0".equals(ret.status) && System.currentTimeMillis() - ret.created > db.setting("refundCheckSeconds") * 1000L) {
            ret.status = "3".equals(db.orders.get(ret.orderId).deliveryMode) ? "3" : "1";
        }
        return "3".equals(ret.status) ? "0" : ret.status;
    }

    /** A pick-up order's return in the codes the app reads for it: 1 applying, 2 approved (to be returned), 5 refunded, 0 cancelled. */
    static String pickupStatus(Order o, String st) {
        return !"3".equals(o.deliveryMode) ? st : "0".equals(st) ? "1" : "3".equals(st) ? "2" : "1".equals(st) ? "5" : "0";
    }

    static String returnText(String st) {
        return "0".equals(st) ? "，等待门店审核" : "3".equals(st) ? "，请将商品送回门店" : "1".equals(st) ? "，款项已原路退回" : "";
    }

    static List<Map<String, Object>> pics(ShopServer s, List<String> urls) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (urls != null) for (String u : urls) out.add(m("originalImg", u.startsWith("/") ? s.url() + u : u, "thumbnailImg", u.startsWith("/") ? s.url() + u : u));
        return out;
    }

    static Map<String, Object> refundItem(Store db, Order o, OItem x, int n) {
        return m("detailId", x.detailId, "commodityId", x.itemId, "commodityName", x.name, "commodityAppName", x.name,
                "commoditySpec", x.spec, "boxGauge", x.spec, "price", yuan(x.unit), "num", String.valueOf(x.num),
                "number", String.valueOf(n), "quantity", String.valueOf(n), "subTotal", yuan(x.unit * x.num),
                "totalAmount", yuan(x.unit * n), "imageUrl", x.img, "commodityPicUrl", x.img,
                "ableReturnNum", String.valueOf(x.num - x.returned), "actualPayTotal", yuan(x.unit * x.num),
                "returnStatus", x.returnStatus, "isGift", x.gift ? 1 : 0, "deliveryMode", Store.num(o.deliveryMode),
                "shopODTO", db.shopInfo(db.shop(o.shopId), 0, 0));
    }

    static Map<String, Object> listBean(Store db, Order o) {
        List<String> pics = new ArrayList<>();
        int n = 0, returnable = 0;
        for (OItem x : o.items) {
            pics.add(x.img);
            n += x.num;
            returnable += x.num - x.returned;
        }
        String st = db.status(o);
        long end = o.created + PAY_WINDOW;
        return m("orderId", o.id, "orderDate", ShopServer.time(o.created, "yyyy-MM-dd HH:mm:ss"), "status", st,
                "imageListUrl", pics, "purchaseNumber", String.valueOf(n), "deliveryMode", o.deliveryMode,
                "orderType", o.group ? "2" : "1", "commentStatus", o.commentStatus, "endTime", "1".equals(st) ? end : 0,
                "ablePayBalanceTime", "1".equals(st) ? String.valueOf(Math.max(0, end - System.currentTimeMillis())) : "",
                "ableReturnNum", String.valueOf("0".equals(st) || "1".equals(st) ? 0 : returnable), "afterSaleTimeout", 0,
                "actualPay", yuan(o.pay));
    }

    static Map<String, Object> detail(Store db, Order o) {
        List<Map<String, Object>> items = new ArrayList<>();
        String st = db.status(o);
        for (OItem x : o.items) {
            items.add(m("detailId", x.detailId, "commodityId", x.itemId, "commodityName", x.name, "imageUrl", x.img,
                    "boxGauge", x.spec, "num", String.valueOf(x.num), "price", yuan(x.unit), "realPrice", yuan(x.unit),
                    "realPriceStatus", x.unit < x.listPrice ? "1" : "0", "subTotal", yuan(x.unit * x.num),
                    "actualPayTotal", yuan(x.unit * x.num), "ableReturnNum", String.valueOf("0".equals(st) || "1".equals(st) ? 0 : x.num - x.returned),
                    "returnStatus", x.returnStatus, "isGift", x.gift ? "1" : "0", "groupCommodityId", x.groupId,
                    "commodityType", x.gift ? 1 : 0));
        }
        Map<String, Object> shop = db.shop(o.shopId);
        Map<String, Object> addr = o.addr == null ? m() : o.addr;
        Map<String, Object> d = m("orderId", o.id, "orderCode", o.code, "status", st, "orderType", o.group ? "2" : "1",
                "orderTips", OrderRoutes.tips(st), "orderDate", ShopServer.time(o.created, "yyyy-MM-dd HH:mm:ss"),
                "deliveryMode", o.deliveryMode, "deliveryTime", o.deliveryTime, "orderRemark", o.remark,
                "address", (str(addr.get("cityName")) == null ? "" : str(addr.get("cityName"))) + (str(addr.get("districtName")) == null ? "" : str(addr.get("districtName")))
                        + (str(addr.get("poiTitle")) == null ? "" : str(addr.get("poiTitle"))) + (str(addr.get("address")) == null ? "" : str(addr.get("address"))),
                "receiverName", addr.get("receiveMan"), "receivePhone", addr.get("mobile"),
                "baiduLatitude", str(addr.get("baiduLatitude")), "baiduLongitude", str(addr.get("baiduLongitude")),
                "shopId", o.shopId, "shopName", shop.get("shopName"), "shopAddress", shop.get("address"), "items", items,
                "originTotal", yuan(o.origin), "discount", yuan(o.promo), "couponDiscount", yuan(o.coupon),
                "freightFee", yuan(o.freight), "pointsDeduction", yuan(o.pointsCut), "actualPay", yuan(o.pay),
                "payType", Store.num(o.payType), "hasInvoice", o.invoice != null ? "1" : "0", "commentStatus", o.commentStatus,
                "afterSaleTimeout", 0, "over100Days", false, "lackProcessMode", 0,
                "ablePayBalanceTime", "1".equals(st) ? String.valueOf(Math.max(0, o.created + PAY_WINDOW - System.currentTimeMillis())) : "");
        if ("0".equals(st)) d.put("orderSubTips", o.cancelReason);
        // 配送中: the rider set off from the shop (the page parses both numbers at that status)
        if ("5".equals(st)) d.putAll(m("baiduRiderLatitude", str(shop.get("lat")), "baiduRiderLongitude", str(shop.get("lng"))));
        return d;
    }

    static String tips(String st) {
        switch (st) {
            case "0": return "订单已取消";
            case "1": return "请在30分钟内完成支付";
            case "6": return "订单已送达，欢迎评价";
            default: return "订单正在处理中";
        }
    }
}
