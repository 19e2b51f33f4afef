// Stand-in for the shop's backend: the token, SMS codes, logins, the account, the nearest shop, points,
// the user's coupons and the image upload.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;
import shopserver.Store.Account;
import shopserver.Store.Session;
import shopserver.Store.UCoupon;

import static shopserver.ShopServer.m;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.str;
import static shopserver.Store.dbl;

/**
 * Serves the shop app's account, location, points and coupon calls by registering one handler per
 * path on the given ShopServer, with all state kept in the shared Store maps. A client first gets
 * a token from /auth, whose session the login routes fill with the phone; later routes read that
 * session through r.user() or r.userOrNull(). Verification codes are stored per phone and purpose
 * as "code|sentAt|misses" by sendCodeV3, and checkCode consumes them during login, password reset
 * and deregistration. Login and the nearest-shop calls answer through user(), which picks the
 * nearest shop for a point, or the first shop when the point is 0,0. The upload and weChatToken
 * handlers are static methods that are not registered here.
 */
final class UserRoutes {
    private static final String LOGIN_CODE = "YC_APP_LOGIN_CODE", PASSWORD_CODE = "YC_APP_PASSWORD_CODE",
            DEREGISTER_CODE = "YC_APP_DEREGISTER_CODE";
    private static final String[] ADDRESS_KEYS = {"id", "address", "addressTag", "poiTitle", "cityName", "sex",
            "defaultStatus", "districtName", "baiduLatitude", "baiduLongitude", "mobile", "provinceName", "receiveMan",
            "shopId", "shopName", "deliveryFlag", "tips", "rangeFlag"};

    private UserRoutes() {
    }

    static void register(ShopServer s) {
        Store db = s.store;
        s.route("/gateXdApi/auth", r -> {
            if (r.s("deviceId") == null || r.s("appCode") == null) throw new ApiError("E0400", "缺少设备信息");
            String token = ShopServer.id("T") + Long.toHexString(ShopServer.RANDOM.nextLong());
            Session se = new Session();
            se.expires = System.currentTimeMillis() + db.setting("tokenHours") * Store.HOUR;
            db.sessions.put(token, se);
            return m("token", token, "expireTime", se.expires);
        });
        s.route("/gateXdApi/common/verificationCode/sendCodeV3", r -> {
            String phone = phone(r.need("telephone"));
            String type = r.s("codeType", LOGIN_CODE);
            if (DEREGISTER_CODE.equals(type) && !db.accounts.containsKey(phone)) throw new ApiError("E0404", "该手机号未注册");
            String key = phone + "|" + type, old = db.smsCodes.get(key);
            long now = System.currentTimeMillis();
            if (old != null && now - Long.parseLong(old.split("\\|")[1]) < 60_000) throw new ApiError("E0429", "验证码发送太频繁，请稍后再试");
            String code = String.format("%04d", ShopServer.RANDOM.nextInt(10_000)); // the app's code field takes 4 digits
            db.smsCodes.put(key, code + "|" + now + "|0");
            // The code is not delivered to the phone; it is only printed to standard output, so a
            // tester reads it from the server console.
            System.out.println("[SMS] to " + phone + ": 验证码 " + code + " (" + type + ")，5 分钟内有效");
            return m("phone", phone);
        });
        s.route("/gateXdApi/xsUser/v2/login", r -> {
            Session se = r.session();
            if (se == null) throw new ApiError("W0001", "缺少令牌，请重新打开应用");
            String type = r.s("loginType", "SMS"), id = r.need("loginId");
            Account a;
            switch (type) {
                case "SMS":
                    checkCode(db, phone(id), LOGIN_CODE, r.s("password"));
                    a = account(db, phone(id));
                    break;
                case "PASSWORD":
                    a = db.accounts.get(id);
                    if (a == null || a.pwd == null || !a.pwd.equals(r.s("password"))) throw new ApiError("E0401", "账号或密码错误");
                    break;
                case "OPEN_ID":
                case "APPLE_ID":
                    String tel = r.s("telephone");
                    a = null;
                    if (tel == null || tel.isEmpty()) {
                        for (Account x : db.accounts.values()) if (id.equals(x.openid)) a = x;
                        if (a == null) throw new ApiError("W0016", "该微信尚未绑定手机号");
                    } else {
                        checkCode(db, phone(tel), LOGIN_CODE, r.s("password"));
                        a = account(db, phone(tel));
                        a.openid = id;
                    }
                    break;
                default:
                    throw new ApiError("E0400", "不支持的登录方式 " + type);
            }
            se.phone = a.phone;
            return user(db, a, null, 0, 0);
        });
        s.route("/gateXdApi/xsUser/v2/findPwd", r -> {
            String phone = r.any("userName", "loginId"), pwd = r.need("password");
            if (phone == null) throw new ApiError("E0400", "请输入手机号");
            String code = r.s("verificationCode");
            if (code == null || code.isEmpty()) {
                Account a = db.accounts.get(phone);
                if (a == null || a.pwd == null || !a.pwd.equals(pwd)) throw new ApiError("E0401", "账号或密码错误");
                return true;
            }
            checkCode(db, phone(phone), PASSWORD_CODE, code);
            account(db, phone(phone)).pwd = pwd;
            return true;
        });
        s.route("/gateXdApi/xsUser/v2/logout", r -> {
            Session se = r.session();
            String who = se == null ? null : se.phone;
            if (se != null) se.phone = null;
            return who == null ? "not logged in" : "logged out " + who;
        });
        s.route("/gateXdApi/xsUser/v2/deregister", r -> {
            Account a = r.user();
            String phone = r.s("telephone", a.phone);
            if (!phone.equals(a.phone)) throw new ApiError("E0403", "只能注销当前登录的账号");
            checkCode(db, phone, DEREGISTER_CODE, r.s("code"));
            for (Store.Order o : db.orders.values()) {
                if (o.phone.equals(phone) && "1".equals(o.base)) throw new ApiError("E0409", "您还有待支付的订单，请先处理");
            }
            db.accounts.remove(phone);
            r.session().phone = null;
            return true;
        });
        s.route("/gateXdApi/shop/xsShop/queryXdTheNearestShop", r -> {
            Account a = r.userOrNull();
            String lat = r.s("latitude"), lng = r.s("longitude");
            if ((lat == null || lat.isEmpty()) && a != null && !a.addresses.isEmpty()) {
                Map<String, Object> addr = defaultAddress(a);
                return user(db, a, addr, dbl(addr.get("baiduLatitude")), dbl(addr.get("baiduLongitude")));
            }
            return user(db, a, null, dbl(lat), dbl(lng));
        });
        s.route("/gateXdApi/xdOrder/cloud/client/cloudShopV2BaseInfo", r -> {
            Account a = r.userOrNull();
            double lat = dbl(r.s("latitude")), lng = dbl(r.s("longitude"));
            Map<String, Object> shop = db.shops.get(0);
            if (lat != 0 || lng != 0) {
                shop = db.shopsNear(lat, lng).get(0);
            } else if (a != null && !a.addresses.isEmpty()) {
                Map<String, Object> addr = defaultAddress(a);
                shop = db.shopsNear(dbl(addr.get("baiduLatitude")), dbl(addr.get("baiduLongitude"))).get(0);
            }
            return m("cloudShopId", shop.get("shopId"), "baiduLatitude", str(shop.get("lat")),
                    "baiduLongitude", str(shop.get("lng")), "needGrouponShop", db.groups.isEmpty() ? "0" : "1");
        });
        s.route("/gateXdApi/common/appVersion/app/full/update", r -> {
            Map<?, ?> v = (Map<?, ?>) db.seed.get("version");
            int mine = r.i("versionCode", 0), latest = Store.num(v.get("versionCode")), min = Store.num(v.get("minVersion"));
            String apk = str(v.get("url")); // the package itself can't be had: a small stand-in file is served in its place
            db.files.computeIfAbsent(apk.substring(apk.lastIndexOf('/') + 1), n -> ("stand-in package of version " + v.get("versionName")).getBytes(StandardCharsets.UTF_8));
            return m("appType", r.s("appType", "3"), "versionCode", str(v.get("versionCode")), "versionName", v.get("versionName"),
                    "url", s.url() + v.get("url"), "minVersion", str(v.get("minVersion")), "logMsg", v.get("logMsg"),
                    "isMustUpdate", mine < min ? "1" : "0", "isLatest", mine < latest ? "1" : "0", // the app reads isLatest "1" as "a newer version exists"
                     "isFullApk", "1",
                    "apkSpace", v.get("apkSpace"));
        });
        s.route("/gateXdApi/xsUser/v2/userCenter", r -> {
            Account a = r.user();
            int usable = 0;
            for (UCoupon c : a.coupons) if (!c.used && !db.expired(c)) usable++;
            return m("userName", a.phone, "availableIntegral", a.points, "availableCouponCount", usable,
                    "integralToMoneyRatio", db.setting("pointsPerYuan"), "checkedIn", today().equals(a.checkInDay),
                    "payPassword", a.payPwd != null, "picWidth", 0, "picHeight", 0);
        });
        s.route("/gateXdApi/xdOrder/front/xdOrder/userCenter", r -> {
            Account a = r.user();
            int pay = 0, receive = 0, comment = 0;
            for (Store.Order o : db.orders.values()) {
                if (!o.phone.equals(a.phone) || o.hidden) continue;
                String st = db.status(o);
                if ("1".equals(st)) pay++;
                else if (st.compareTo("2") >= 0 && st.compareTo("5") <= 0) receive++;
                else if ("6".equals(st) && "0".equals(o.commentStatus)) comment++;
            }
            return m("waitPayQuantity", pay, "waitReceiveQuantity", receive, "waitCommentQuantity", comment);
        });
        s.route("/gateXdApi/xsUser/v2/xsuser/xsUser/userCheckIn", r -> {
            Account a = r.user();
            if (today().equals(a.checkInDay)) return m("integral", 0, "isCheckedIn", true);
            a.checkInDay = today();
            int got = db.setting("checkInPoints");
            db.addPoints(a, got, "每日签到");
            return m("integral", got, "isCheckedIn", false); // whether today's check-in was already there
        });
        s.route("/gateXdApi/xsUser/v2/integralWater/selectUserIntegralWaterInfoPageV2", r -> {
            Account a = r.user();
            int type = r.i("type", 0), range = r.i("timeRange", 0);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, range == 1 ? -1 : range == 2 ? -6 : range == 3 ? -12 : -1200);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : a.pointsLog) {
                if (type != 0 && Store.num(e.get("type")) != type) continue;
                if ((Long) e.get("at") < c.getTimeInMillis()) continue;
                if (r.s("year") != null && !str(e.get("tradeTime")).startsWith(r.s("year"))) continue;
                out.add(e);
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/xsUser/v2/userQRCodeInfo2", r -> {
            Account a = r.user();
            long window = System.currentTimeMillis() / 60_000;
            return m("qrCode", "VIP" + a.phone + Long.toString(window * 31 + a.phone.hashCode() & 0xffffff, 36),
                    "userName", a.name, "availableIntegral", a.points);
        });
        s.route("/gateXdApi/marketing/userCoupon/queryXdUserCouponList", r -> {
            Account a = r.user();
            String status = r.s("status", "0");
            List<Map<String, Object>> out = new ArrayList<>();
            for (UCoupon c : a.coupons) {
                String st = c.used ? "1" : db.expired(c) ? "2" : "0";
                if (!st.equals(status)) continue;
                Map<String, Object> v = db.couponView(c, "0".equals(st), false);
                v.put("available", "0".equals(st) ? 1 : 0);
                v.put("goUse", "0".equals(st) ? 1 : 0);
                v.put("status", st);
                v.put("title", false);
                out.add(v);
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
        s.route("/gateXdApi/marketing/xsCouponUser/queryShopList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sh : db.shopsNear(dbl(r.s("latitude")), dbl(r.s("longitude")))) {
                double d = dbl(sh.get("distance"));
                out.add(m("shopId", sh.get("shopId"), "shopName", sh.get("shopName"), "address", sh.get("address"),
                        "distance", r.s("latitude") == null ? "" : String.format("%.1fkm", d / 1000)));
            }
            return page(out, r.pageNo(), r.pageSize(10));
        });
    }

    static String phone(String p) {
        if (p == null || !p.trim().matches("1\\d{10}")) throw new ApiError("E0400", "请输入正确的手机号");
        return p.trim();
    }

    /** A code sent to the phone for this purpose, within 5 minutes; it is used up once it matches or after 5 misses. */
    static void checkCode(Store db, String phone, String type, String code) {
        String key = phone + "|" + type, sent = db.smsCodes.get(key);
        String[] f = sent == null ? null : sent.split("\\|");
        if (f == null || System.currentTimeMillis() - Long.parseLong(f[1]) > 5 * 60_000) {
            throw new ApiError("E0402", "验证码已失效，请重新获取");
        }
        if (code == null || !code.trim().equals(f[0])) {
            int misses = Integer.parseInt(f[2]) + 1;
            if (misses >= 5) db.smsCodes.remove(key);
            else db.smsCodes.put(key, f[0] + "|" + f[1] + "|" + misses);
            throw new ApiError("E0402", "验证码错误");
        }
        db.smsCodes.remove(key);
    }

    /** The account of the phone, registered on its first login. */
    static Account account(Store db, String phone) {
        Account a = db.accounts.get(phone);
        if (a == null) {
            a = new Account();
            a.phone = phone;
            a.name = "用户" + phone.substring(7);
            db.accounts.put(phone, a);
            db.addPoints(a, db.setting("newUserPoints"), "新用户注册");
        }
        return a;
    }

    static Map<String, Object> defaultAddress(Account a) {
        for (Map<String, Object> x : a.addresses) if (Store.num(x.get("defaultStatus")) == 1) return x;
        return a.addresses.isEmpty() ? null : a.addresses.get(0);
    }

    static String today() {
        return ShopServer.time(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** User: the account (if any) and the shop serving the given point, with whether the point is in its range. */
    static Map<String, Object> user(Store db, Account a, Map<String, Object> addr, double lat, double lng) {
        boolean located = lat != 0 || lng != 0;
        Map<String, Object> shop = located ? db.shopsNear(lat, lng).get(0) : db.shops.get(0);
        boolean in = located && db.inRange(shop, lat, lng);
        String tips = !located ? "未获取到定位，已为您选择默认门店" : in ? "" : "当前位置不在配送范围内，可到店自提";
        Map<String, Object> info = m();
        if (addr != null) for (String k : ADDRESS_KEYS) if (addr.containsKey(k)) info.put(k, addr.get(k));
        List<PoiInfo> places = located && addr == null ? PlaceList.byDistance(PlaceList.all(), new LatLng(lat, lng)) : new ArrayList<>();
        if (!places.isEmpty()) { // the point named as Baidu's reverse geocoding names it (the Baidu stand-in's places)
            PoiInfo p = places.get(0);
            info.putAll(m("poiTitle", p.name, "address", p.address, "provinceName", p.province, "cityName", p.city, "districtName", p.area));
        }
        info.put("baiduLatitude", lat);
        info.put("baiduLongitude", lng);
        info.put("shopId", shop.get("shopId"));
        info.put("shopName", shop.get("shopName"));
        info.put("rangeFlag", in ? 1 : 0);
        info.put("deliveryFlag", in ? 1 : 0);
        info.put("tips", tips);
        Map<String, Object> u = m("shopId", shop.get("shopId"), "rangeFlag", in ? 1 : 0, "tips", tips, "addressInfo", info);
        if (a != null) {
            u.put("userName", a.phone);
            u.put("loginId", a.phone);
            u.put("openid", a.openid);
            u.put("hasPayPwd", a.payPwd != null);
            Map<String, Object> def = defaultAddress(a);
            if (def != null) {
                Map<String, Object> d = m();
                for (String k : ADDRESS_KEYS) if (def.containsKey(k)) d.put(k, def.get(k));
                u.put("defaultAddress", d);
            }
        }
        return u;
    }

    /** The multipart image upload: keeps the file and answers where it can be fetched. */
    static Map<String, Object> upload(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return m("success", false, "msg", "not a multipart upload");
        String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String headers = part.substring(0, head);
            String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (data.isEmpty()) return m("success", false, "msg", "empty file");
            String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg";
            String name = r.s("modelType", "FILE") + "/" + ShopServer.id("IMG") + ext;
            r.srv.store.files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            return m("success", true, "data", m("relativeUrl", "/gateXdApi/files/" + name));
        }
        return m("success", false, "msg", "no file in the upload");
    }

    /** WeChat's token call (its sign-in is not rebuilt): a login code stands for the WeChat user "wx-" + code. */
    static Map<String, Object> weChatToken(Req r) {
        String code = r.s("code");
        if (code == null || code.isEmpty() || !"authorization_code".equals(r.s("grant_type"))) return m("errcode", 40029, "errmsg", "invalid code");
        return m("access_token", ShopServer.id("WXT"), "expires_in", 7200, "openid", "wx-" + code, "scope", "snsapi_userinfo");
    }
}
