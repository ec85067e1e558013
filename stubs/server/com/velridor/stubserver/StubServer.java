// Stand-in for the app's backend (the *.example hosts): every .ashx?act= endpoint, images and the taxi dispatcher, from an in-memory store seeded from stubs/server/data.json.
package com.velridor.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import com.velridor.model.*;
import com.velridor.util.CouponCodeEncoder;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.*;
import javax.net.ssl.*;

public class StubServer implements HttpHandler {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final String DIR = System.getProperty("stubserver.dir", "stubs/server");
    static final String ADDRESS = System.getProperty("hsh.server.address", "127.0.0.1");
    static final String KEYSTORE = System.getProperty("stubserver.keystore", "stubs/https-keystore.p12"), PASS = "stubpass";
    final CouponCodeEncoder cipher = new CouponCodeEncoder("CIPHER_KEY_PLACEHOLDER"), taxi = new CouponCodeEncoder("TAXI_CIPHER_KEY_PLACEHOLDER");
    /**
     * Every table lives only in this map, filled once from data.json by load; users, coupons and
     * orders created through the endpoints are never written back, so a restart begins again from
     * the seed data.
     */
    final Map<String, List<JsonObject>> t = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, Route> routes = new HashMap<>();
    final Random rnd = new SecureRandom();
    JsonObject cfg;
    int seq = 1000, driverTurn, acceptAfterPolls = 2;
    HttpServer http, https;

    interface Route { Object run(Req r) throws Exception; }

    static class Req {
        Map<String, String> q = new HashMap<>();
        JsonObject b = new JsonObject();
        JsonElement get(String k) {
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (e.getKey().equalsIgnoreCase(k) && e.getValue().isJsonPrimitive()) return e.getValue();
            for (Map.Entry<String, String> e : q.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return new JsonPrimitive(e.getValue());
            return null;
        }
        String s(String... ks) {
            for (String k : ks) { JsonElement e = get(k); if (e != null && !e.getAsString().isEmpty()) return e.getAsString(); }
            return "";
        }
        int i(String... ks) { return (int) d(ks); }
        double d(String... ks) { try { return Double.parseDouble(s(ks)); } catch (Exception e) { return 0; } }
    }

    static class Reply {
        boolean ok; String code = "0", des = ""; Object data; int count = 1; boolean taxiList, taxiDes;
    }

    public static StubServer start(int httpPort, int httpsPort) throws Exception {
        StubServer s = new StubServer();
        s.load();
        s.http = HttpServer.create(new InetSocketAddress(ADDRESS, httpPort), 50);
        s.http.createContext("/", s);
        s.http.start();
        if (httpsPort > 0) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) { ks.load(in, PASS.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer hs = HttpsServer.create(new InetSocketAddress(ADDRESS, httpsPort), 50);
            hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
            hs.createContext("/", s);
            hs.start();
            s.https = hs;
        }
        return s;
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
    }

    public static void main(String[] a) throws Exception {
        start(a.length > 0 ? Integer.parseInt(a[0]) : 80, a.length > 1 ? Integer.parseInt(a[1]) : 443);
        System.out.println("[stub-server] listening");
    }

    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    public synchronized List<JsonObject> stored(String table) { return new ArrayList<>(T(table)); }

    public synchronized void acceptOrder(String orderNo) { JsonObject o = find("taxiorders", "orderno", orderNo); if (o != null) accept(o); }

    /**
     * Only in-process callers can mark a coupon consumed (state 2, with check date and text): no
     * route in routes() sets that state.
     */
    public synchronized void useCoupon(String udid) {
        JsonObject c = find("coupons", "UDID", udid);
        if (c != null) { c.addProperty("UDSateID", 2); c.addProperty("CheckDate", now()); c.addProperty("CheckContentStr", "已消费"); }
    }

    void load() throws IOException {
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DIR, "data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        cfg = d.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : d.entrySet())
            if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(o -> T(e.getKey()).add(o.getAsJsonObject()));
        for (JsonObject deal : T("deals")) {
            JsonObject m = find("merchants", "BID", str(deal, "BID"));
            for (String k : List.of("ComName", "BAdress", "OrderTel", "loc_latitude", "loc_longitude", "CityID", "CityAreaID", "ClassID"))
                if (!deal.has(k)) deal.add(k, m.get(k));
            if (!deal.has("DBusTypeID")) deal.addProperty("DBusTypeID", num(deal, "TypeID") == 3 ? 2 : 1);
        }
        routes();
    }

    void on(String names, Route r) { for (String n : names.split(",")) routes.put(n.toLowerCase(), r); }

    void routes() {
        on("monoarticleapi.getabuotme", r -> str(cfg, "about"));
        on("monoarticleapi.geturl", r -> str(cfg, "url"));
        on("monoarticleapi.getphone", r -> str(cfg, "phone"));
        on("config.getstartpage", r -> ok(cfg.get("startpage")));
        on("verinfoapi.getuverandroid", r -> ok(cfg.get("version")));
        on("classapi.getall", r -> list(r, T("classes").stream(), ClassModel.class));
        on("areaapi.getarea", r -> list(r, T("areas").stream().filter(a -> r.i("typeid") == 0 || num(a, "typeid") == r.i("typeid")), AreaModel.class));
        on("adpush.getlist", r -> list(r, T("banners").stream().filter(b -> id(r.i("Cityid"), num(b, "Cityid"))), MainImageSrc.class));
        on("tuisongserverapi.registbdtuisong", r -> {
            JsonObject p = find("push", "channel_id", r.s("channel_id"));
            if (p == null) T("push").add(p = new JsonObject());
            for (String k : List.of("BUID", "appid", "channel_id", "user_id", "request_id", "roletypeid")) p.addProperty(k, r.s(k));
            p.addProperty("lastupdate", now());
            return ok(as(p, UserBusTuiSongInfo.class));
        });

        on("userinfoapi.login", r -> {
            JsonObject u = first("users", o -> str(o, "UserNO").equals(r.s("userno")) || str(o, "UserMobileNo").equals(r.s("userno")));
            return u == null || r.s("userno").isEmpty() || !str(u, "UserPWD").equals(r.s("userpwd")) ? fail("用户名或密码错误") : signIn(u, r, true);
        });
        on("userinfoapi.autologin", r -> {
            String p = r.s("autologinparamer");
            JsonObject u = first("users", o -> !str(o, "autologinparamer").isEmpty() && (p.isEmpty()
                    ? str(o, "UserNO").equals(r.q.get("IDKEY")) && md5(str(o, "autologinparamer") + r.q.get("T") + r.q.get("R")).equals(r.q.get("TOKEN"))
                    : str(o, "autologinparamer").equals(p)));
            return u == null ? fail("自动登录已失效，请重新登录") : signIn(u, r, false);
        });
        on("userinfoapi.loginregist", r -> {
            String key = r.s("thirdPart") + ":" + r.s("token");
            if (r.s("token").isEmpty()) return fail("第三方授权失败");
            JsonObject u = find("users", "thirdkey", key);
            if (u == null) {
                u = newUser(r.s("thirdPart").toLowerCase() + "_" + (++seq), "", "", r.s("UserNiChen"));
                u.addProperty("thirdkey", key);
                u.addProperty("PicSrc", r.s("PicSrc"));
            }
            return signIn(u, r, true);
        });
        on("userinfoapi.regist", r -> {
            String no = r.s("userno"), tel = r.s("usermobileno");
            if (no.isEmpty() || r.s("userpwd").isEmpty()) return fail("用户名和密码不能为空");
            if (byNo(no) != null) return fail("20004", "该用户名已存在");
            if (byPhone(tel) != null) return fail("20006", "该手机号已注册");
            if (!code("regist", tel, r.s("CheckCode"))) return fail("验证码错误或已过期");
            JsonObject u = newUser(no, r.s("userpwd"), tel, no);
            u.addProperty("RegistAddress", r.s("registaddress"));
            return signIn(u, r, true);
        });
        on("userinfoapi.modify", r -> {
            JsonObject u = user(r.i("userid"));
            if (u == null) return fail("请先登录");
            Map<String, String> m = Map.of("usernichen", "UserNiChen", "contracttel", "ContractTel", "email", "Email", "qq", "QQ", "weixin", "WeiXin");
            m.forEach((k, f) -> u.addProperty(f, r.s(k)));
            return ok(userOut(u));
        });
        on("userinfoapi.modifypwd", r -> {
            JsonObject u = byNo(r.s("UNO"));
            if (u == null || !str(u, "UserPWD").equals(r.s("OldPWD"))) return fail("原密码错误");
            if (r.s("NewPWD").isEmpty()) return fail("新密码不能为空");
            u.addProperty("UserPWD", r.s("NewPWD"));
            return ok(null);
        });
        on("userinfoapi.resetpwd", r -> {
            String tel = r.s("TelNo");
            JsonObject u = byPhone(tel);
            if (u == null || !verified.remove("pwd:" + tel)) return fail("请先验证手机号");
            if (r.s("NewPWD").isEmpty() || !r.s("NewPWD").equals(r.s("ConfirmPWD"))) return fail("两次输入的密码不一致");
            u.addProperty("UserPWD", r.s("NewPWD"));
            return ok(obj("UID", str(u, "UserID"), "UserNO", str(u, "UserNO"), "Des", "密码已重置"));
        });
        on("userinfoapi.addphoto", r -> {
            JsonObject u = user(r.i("uid"));
            if (u == null) return fail("请先登录");
            String path = store("upload/avatar/" + r.i("uid") + "_", r.s("photo"));
            if (path == null) return fail("图片格式错误");
            u.addProperty("PicSrc", path);
            return ok(path);
        });

        on("checkcodeapi.getcheckcodeforuserregist", r -> sendCode("regist", r.s("telno"), false, "telno"));
        on("checkcodeapi.getcheckcodeforuserregistpwd", r -> sendCode("pwd", r.s("telno"), true, "telno"));
        on("checkcodeapi.getcheckcodeforuserbindmobileno", r -> {
            JsonObject u = user(r.i("UBID"));
            return u == null ? fail("请先登录") : sendCode("bind", r.s("newbindmobileno"), false, "newbindmobileno");
        });
        on("checkcodeapi.checkcheckcodeforuserregistpwd", r -> {
            String tel = r.s("telno");
            JsonObject u = byPhone(tel);
            if (u == null || !code("pwd", tel, r.s("checkcode"))) return ok(obj("issuccess", false), "验证码错误或已过期");
            verified.add("pwd:" + tel);
            return ok(obj("issuccess", true, "UBID", str(u, "UserID"), "TelNo", tel, "NiChen", str(u, "UserNiChen")));
        });
        on("checkcodeapi.checkcheckcodeforuserbindmobileno", r -> {
            JsonObject u = user(r.i("UBID"));
            String tel = r.s("newbindmobileno");
            if (u == null) return fail("请先登录");
            if (!code("bind", tel, r.s("checkcode"))) return ok(obj("issuccess", false, "UBID", num(u, "UserID"), "newbindmobileno", tel), "验证码错误或已过期");
            u.addProperty("BindMobileNo", tel);
            return ok(obj("issuccess", true, "UBID", num(u, "UserID"), "newbindmobileno", tel));
        });
        on("dongtailogininfoapi.getpwd", r -> {
            Reply p = sendCode("login", r.s("TelNO"), true, "telno");
            return p.data instanceof JsonObject j && j.get("issuccess").getAsBoolean() ? p : fail(p.des);
        });
        on("dongtailogininfoapi.login", r -> {
            JsonObject u = byPhone(r.s("TelNO"));
            return u == null || !code("login", r.s("TelNO"), r.s("PWD")) ? fail("动态密码错误或已过期") : signIn(u, r, true);
        });

        on("creditcardinfoapi.getlist", r -> list(r, rows("cards", o -> num(o, "UserID") == r.i("uid")), CreditcardModel.class));
        on("creditcardinfoapi.add", r -> {
            if (user(r.i("UserID")) == null) return fail("请先登录");
            if (r.s("BankName").isEmpty() || r.s("CardNO").isEmpty()) return fail("请填写银行和卡号");
            JsonObject c = r.b.deepCopy();
            c.addProperty("creditcardID", String.valueOf(++seq));
            T("cards").add(c);
            return ok(as(c, CreditcardModel.class));
        });
        on("creditcardinfoapi.modify", r -> {
            JsonObject c = first("cards", o -> str(o, "creditcardID").equals(r.s("creditcardID")) && num(o, "UserID") == r.i("UserID"));
            if (c == null) return fail("信用卡不存在");
            r.b.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
            return ok(as(c, CreditcardModel.class));
        });
        on("creditcardinfoapi.del", r -> remove("cards", o -> str(o, "creditcardID").equals(r.s("ID")) && owns(o, "UserID", r.s("uno"))) ? ok(null) : fail("信用卡不存在"));

        on("usernoticeapi.getlist", r -> { // each message is handed out once: the app stores all that it gets
            JsonArray a = new JsonArray();
            rows("notices", o -> num(o, "UserID") == r.i("UID") && !o.has("delivered")).sorted(desc("ID"))
                    .limit(r.i("pagesize") > 0 ? r.i("pagesize") : Long.MAX_VALUE).collect(Collectors.toList())
                    .forEach(o -> { o.addProperty("delivered", true); a.add(as(o, NotifactionModel.class)); });
            return ok(a);
        });
        on("usernoticeapi.view", r -> {
            JsonObject n = find("notices", "ID", r.s("ID"));
            if (n == null) return fail("消息不存在");
            n.addProperty("IsRead", "true");
            return ok(as(n, NotifactionModel.class));
        });
        on("usernoticeapi.del", r -> remove("notices", o -> str(o, "ID").equals(r.s("ID")) && owns(o, "UserID", r.s("uno"))) ? ok(null) : fail("消息不存在"));

        on("integrallog.getintegralsum", r -> user(r.i("UserId")) == null ? fail("请先登录")
                : ok(obj("PointValue", sum(r.i("UserId"), 1), "CoinValue", sum(r.i("UserId"), 2))));
        on("integrallog.getintegrallogs", r -> list(r, rows("points", o -> num(o, "UserId") == r.i("UserId")
                && (r.i("WealthType") <= 0 || num(o, "WealthType") == r.i("WealthType"))).sorted(desc("Id")), IntegralLogsRModel.class));
        on("integralinfoapi.getuserintegralinbussiness", r -> list(r, rows("bizpoints", o -> num(o, "UserID") == r.i("UID")
                && id(r.i("BID"), num(o, "BID"))), V_IntegralInfo.class));

        on("discountactivity.getlistactivdetails,discountactivity.getlistactivdetailsbydistance", r -> {
            boolean near = r.d("Loc_latitude") > 0 && (r.i("OrderByEnum") == 1 || r.q.get("act").equalsIgnoreCase("getlistactivdetailsbydistance"));
            Stream<JsonObject> s = rows("deals", d -> live(d) && id(r.i("CityID"), num(d, "CityID")) && id(r.i("CityAreaID"), num(d, "CityAreaID"))
                    && id(r.i("TypeID"), num(d, "TypeID")) && cls(r.i("ClassID"), num(d, "ClassID")) && id(r.i("BID"), num(d, "BID")));
            int o = r.i("OrderByEnum");
            Comparator<JsonObject> c = near ? Comparator.comparingDouble(d -> dist(r, d)) : o == 1 || o == 2 ? desc("StartDate")
                    : o == 4 ? Comparator.comparing(d -> str(d, "EndDate")) : o == 3 || o == 5 || o == 6 ? desc("DownCount") : (a, b) -> 0;
            return list(r, s.sorted(c).map(d -> deal(d, r)), ADInfoModelForList.class);
        });
        on("discountactivity.search", r -> {
            String k = r.s("Keywords");
            return list(r, rows("deals", d -> live(d) && text(d, "DName", "ComName", "keyword", "DDescription").contains(k))
                    .map(d -> deal(d, r)), ADInfoModelForList.class);
        });
        on("discountactivity.getdetail", r -> {
            JsonObject d = find("deals", "DID", r.s("DID"));
            if (d == null) return fail("活动不存在");
            JsonObject o = deal(d, r);
            JsonArray rel = new JsonArray();
            rows("deals", x -> live(x) && x != d && (num(x, "BID") == num(d, "BID") || num(x, "ClassID") == num(d, "ClassID")))
                    .limit(5).forEach(x -> rel.add(as(deal(x, r), ADInfoModelForList.class)));
            o.add("ListXiangGuanModel", rel);
            return ok(as(o, ADDetailCondition.class));
        });
        on("discountactivity.shoucangda", r -> {
            for (String did : r.s("DID").split(","))
                if (find("deals", "DID", did) != null && first("favs", f -> mine(f, r) && str(f, "DID").equals(did)) == null)
                    T("favs").add(obj("UserID", r.i("UserID", "UID"), "IMIE", r.s("IMIE"), "DID", did));
            return ok(null);
        });
        on("discountactivity.delusershoucangdalist", r -> {
            List<String> ids = Arrays.asList(r.s("DID").split(","));
            return remove("favs", f -> mine(f, r) && ids.contains(str(f, "DID"))) ? ok(null) : fail("收藏不存在");
        });
        on("discountactivity.getusershoucangdalist", r -> list(r, rows("favs", f -> mine(f, r))
                .map(f -> find("deals", "DID", str(f, "DID"))).filter(Objects::nonNull).map(d -> deal(d, r)), ADInfoModelForShouCangList.class));
        on("discountactivity.getactivpage", r -> {
            JsonObject d = find("deals", "DID", r.s("DID"));
            int n = r.i("UserCount");
            if (r.i("UserID") <= 0 && r.s("IMIE").isEmpty()) return fail("请先登录");
            if (d == null || !live(d)) return fail("活动不存在或已结束");
            if (first("coupons", c -> mine(c, r) && str(c, "DID").equals(str(d, "DID")) && state(c) == 1) != null) return fail("您已获取过该惠券");
            if (num(d, "DownCount") >= num(d, "PutMaxCount") || todayLeft(d) <= 0) return fail("惠券已领完");
            if (n < 1 || n > Math.max(1, num(d, "MaxEnjoyCount"))) return fail("享用人数超出限制");
            String no = String.valueOf(10000000 + rnd.nextInt(90000000));
            JsonObject c = obj("UDID", "U" + (++seq), "UDNO", no, "UDCode", no, "UserID", r.i("UserID"), "IMIE", r.s("IMIE"), "DID", str(d, "DID"),
                    "BID", num(d, "BID"), "BusName", str(d, "ComName"), "DName", str(d, "DName"), "DBusTypeID", num(d, "DBusTypeID"),
                    "PicStr", str(d, "BannerSrcSamll"), "UserCount", n, "UDSateID", 1, "Ratings", false, "StarLevel", 0, "Memorandum", "",
                    "UDDateTime", now(), "EvalueDateStr", day(Math.max(1, num(d, "EvalueDays"))));
            T("coupons").add(c);
            d.addProperty("DownCount", num(d, "DownCount") + 1);
            if (r.i("UserID") > 0) addPoints(r.i("UserID"), 2, 1, "获取惠券", str(d, "DName"));
            return ok(as(c, ActivityPage.class));
        });
        on("discountactivity.getactivpagelist", r -> list(r, rows("coupons", c -> mine(c, r) && (r.i("UDSateID") <= 0 || state(c) == r.i("UDSateID"))
                && id(r.i("DBusTypeID"), num(c, "DBusTypeID"))).sorted(desc("UDDateTime")), MineHuiQuan.class));
        on("discountactivity.getactivdetails", r -> {
            JsonObject c = find("coupons", "UDID", r.s("UDID")), d = c == null ? null : find("deals", "DID", str(c, "DID"));
            if (d == null) return fail("惠券不存在");
            JsonObject o = d.deepCopy(), u = user(num(c, "UserID"));
            c.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            o.addProperty("UDSateID", state(c));
            o.addProperty("UserNiChen", u == null ? "" : str(u, "UserNiChen"));
            return ok(as(o, ActivPageDetailsModel.class));
        });
        on("discountactivity.addactivratings", r -> {
            JsonObject c = first("coupons", x -> str(x, "UDID").equals(r.s("UDID")) && num(x, "UserID") == r.i("UserId"));
            if (c == null) return fail("惠券不存在");
            if (bool(c, "Ratings")) return fail("该惠券已评价");
            if (r.i("StarLevel") < 1) return fail("请选择评分");
            c.addProperty("Ratings", true);
            c.addProperty("StarLevel", r.i("StarLevel"));
            addComment(r.i("UserId"), num(c, "BID"), str(c, "DID"), r.s("ContentStr"), r.i("StarLevel"), "true".equals(r.s("isHiddle")), "");
            JsonObject o = c.deepCopy();
            o.addProperty("DiscontDetail", str(c, "DName"));
            return ok(as(o, DiscountActivityPagerModel.class));
        });
        on("discountactivity.modifyactivpage", r -> {
            JsonObject c = first("coupons", x -> str(x, "UDID").equals(r.s("UDID")) && mine(x, r) && state(x) == 1);
            if (c == null) return fail("该惠券已使用或过期");
            if (r.i("UserCount") < 1 || r.i("UserCount") > 20) return fail("享用人数超出限制");
            c.addProperty("UserCount", r.i("UserCount"));
            c.addProperty("UDNO", String.valueOf(10000000 + rnd.nextInt(90000000)));
            return ok(as(c, ActivityPage.class));
        });
        on("discountactivity.delactivpage", r -> remove("coupons", c -> str(c, "UDID").equals(r.s("UDID")) && mine(c, r)) ? ok(null) : fail("惠券不存在"));

        on("businessinformationapi.searchlist", r -> {
            String k = r.s("ComName");
            boolean hasLoc = r.d("Loc_latitude") > 0;
            Stream<JsonObject> s = rows("merchants", m -> id(r.i("CityID"), num(m, "CityID")) && id(r.i("CityAreaID"), num(m, "CityAreaID"))
                    && cls(r.i("ClassID"), num(m, "ClassID")) && text(m, "ComName", "ShortName", "KeyStr", "BAdress").contains(k)
                    && (r.i("Distence") <= 0 || !hasLoc || dist(r, m) <= r.i("Distence"))
                    && (r.i("havAD") != 1 || first("deals", d -> live(d) && num(d, "BID") == num(m, "BID")) != null));
            int o = r.i("OrderByType");
            Comparator<JsonObject> c = o == 1 && hasLoc ? Comparator.comparingDouble(m -> dist(r, m)) : o == 2 ? desc("StarLevel")
                    : o == 3 ? Comparator.comparingInt(m -> -count("follows", m) - count("comments", m)) : (a, b) -> 0;
            return list(r, s.sorted(c).map(m -> merchant(m, r.i("UID"))), CommModel.class);
        });
        on("businessinformationapi.searchbaidu", r -> list(r, rows("places", p -> cls(r.i("ClassID"), num(p, "ClassID"))
                && text(p, "name", "address").contains(r.s("ComName")) && (r.i("Distence") <= 0 || r.d("Loc_latitude") <= 0 || dist(r, p) <= r.i("Distence")))
                .map(p -> { JsonObject o = p.deepCopy(); o.remove("ClassID"); o.addProperty("distance", String.valueOf(Math.round(dist(r, p)))); return o; })
                .sorted(Comparator.comparingInt(p -> num(p, "distance"))), BaiduPublicModel.class));
        on("businessinformationapi.getdetailapi", r -> {
            JsonObject m = find("merchants", "BID", r.s("BID"));
            return m == null ? fail("商户不存在") : ok(as(merchant(m, r.i("UID")), GetDetailReModel.class));
        });
        on("businessinformationapi.getuserdetail", r -> {
            JsonObject m = find("merchants", "BID", r.s("BID")), u = byNo(r.s("UNO"));
            return m == null ? fail("商户不存在") : list(r, Stream.of(merchant(m, u == null ? 0 : num(u, "UserID"))), CommModel.class);
        });
        on("businessinformationapi.addviewlog", r -> { T("viewlogs").add(obj("BID", r.i("BID"), "UID", r.i("UID"), "AddDate", now())); return ok(null); });
        on("bussiness_picapi.getlist", r -> list(r, rows("pictures", p -> num(p, "BID") == r.i("BID")), BussAlbumModel.class));

        on("business_zujiciapi.viewllist", r -> list(r, rows("comments", z -> num(z, "Businessinformation_ID") == r.i("BID")
                && (r.s("DID").isEmpty() || str(z, "DID").equals(r.s("DID")))).sorted(desc("ID")).map(this::comment), ZuJiModel.class));
        on("business_zujiciapi.user", r -> list(r, rows("comments", z -> num(z, "UserID") == r.i("uid", "UID", "UserID")).sorted(desc("ID")).map(this::comment), ZuJiModel.class));
        on("business_zujiciapi.add", r -> {
            if (user(r.i("UserID")) == null) return fail("请先登录");
            if (r.s("ContentStr").isEmpty()) return fail("评论内容不能为空");
            if (find("merchants", "BID", r.s("Businessinformation_ID")) == null) return fail("商户不存在");
            StringBuilder pics = new StringBuilder();
            for (String p : r.s("PicData").split(",")) {
                String path = p.isEmpty() ? null : store("upload/zuji/", p);
                if (path != null) pics.append(pics.length() > 0 ? "," : "").append(path);
            }
            addComment(r.i("UserID"), r.i("Businessinformation_ID"), r.s("DID"), r.s("ContentStr"), 0, "true".equals(r.s("isHiddle")), pics.toString());
            return ok(null);
        });
        on("business_zuji_repapi.getlist", r -> list(r, rows("replies", x -> num(x, "ZJID") == r.i("ZJID")), ReplyModel.class));
        on("business_zuji_repapi.add", r -> {
            if (find("comments", "ID", r.s("ZJID")) == null) return fail("评论不存在");
            if (r.s("RepContent").isEmpty()) return fail("回复内容不能为空");
            JsonObject x = r.b.deepCopy();
            x.addProperty("RID", String.valueOf(++seq));
            x.addProperty("RepDataTime", now());
            T("replies").add(x);
            return ok(as(x, ReplyModel.class));
        });

        on("myguanzhuapi.getlist", r -> {
            JsonObject u = r.i("UID", "UserID", "uid") > 0 ? user(r.i("UID", "UserID", "uid")) : byNo(r.s("uno"));
            int uid = u == null ? -1 : num(u, "UserID");
            return list(r, rows("follows", f -> num(f, "UserID") == uid).map(f -> find("merchants", "BID", str(f, "BID")))
                    .filter(Objects::nonNull).map(m -> merchant(m, uid)), CommModel.class);
        });
        on("myguanzhuapi.add", r -> {
            if (user(r.i("uid")) == null) return fail("请先登录");
            if (find("merchants", "BID", r.s("bid")) == null) return fail("商户不存在");
            if (first("follows", f -> num(f, "UserID") == r.i("uid") && num(f, "BID") == r.i("bid")) == null) T("follows").add(obj("UserID", r.i("uid"), "BID", r.i("bid")));
            return ok(null);
        });
        on("myguanzhuapi.del", r -> remove("follows", f -> num(f, "UserID") == r.i("uid") && num(f, "BID") == r.i("bid")) ? ok(null) : fail("未关注该商户"));

        on("orderinfoapi.add", r -> {
            if (r.s("UTel").isEmpty()) return fail("请填写联系电话");
            JsonObject m = find("merchants", "BID", r.s("BID"));
            if (m == null) return fail("商户不存在");
            JsonObject o = r.b.deepCopy();
            o.addProperty("OID", String.valueOf(++seq));
            o.addProperty("OrderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + seq);
            o.addProperty("OPWD", String.valueOf(100000 + rnd.nextInt(900000)));
            o.addProperty("AddDate", now());
            o.addProperty("OrderTel", str(m, "OrderTel"));
            o.addProperty("stateid", 1);
            o.addProperty("isView", "false");
            T("orders").add(o);
            return ok(as(o, SubseribeInfo.class));
        });
        on("errolog.add", r -> r.s("ErroContent").isEmpty() ? fail("投诉内容不能为空") : keep("complaints", r));
        // Crash reports are printed (first line only) and kept in the in-memory crashes table, not
        // passed on anywhere.
        on("exceptionapi.add", r -> { System.out.println("[stub-server] crash report: " + r.s("ExceptionString").split("\n")[0]); return keep("crashes", r); });
        on("questionapi.add", r -> {
            String text = cipher.decrypt(r.s("key"));
            if (text == null || text.trim().isEmpty()) return fail("反馈内容不能为空");
            T("feedback").add(obj("Content", text, "AddDate", now()));
            return ok(null);
        });

        on("request.addapi", r -> {
            if (r.s("mobilephone").isEmpty() || r.s("start_latitude").isEmpty()) return fail("请填写手机号和出发地");
            JsonObject o = r.b.deepCopy();
            o.addProperty("orderno", "T" + (++seq));
            o.addProperty("stateid", 1);
            o.addProperty("requestdate", now());
            o.addProperty("lastupdate", now());
            o.addProperty("polls", 0);
            T("taxiorders").add(o);
            Reply p = ok(as(o, AddTaxiSuccessReturn.class));
            p.taxiList = true;
            return p;
        });
        on("request.getarequest", r -> {
            JsonObject o = find("taxiorders", "orderno", r.s("key"));
            Reply p = o == null ? fail("订单不存在") : null;
            if (o != null) {
                o.addProperty("polls", num(o, "polls") + 1);
                // No driver decides here. polls starts at 0 and each getarequest adds 1, so with
                // acceptAfterPolls 2 the first poll answers with the waiting message and the
                // second assigns the next seeded driver through accept.
                if (str(o, "dkey").isEmpty() && num(o, "polls") >= acceptAfterPolls) accept(o);
                p = str(o, "dkey").isEmpty() ? ok(as(o, AddTaxiSuccessReturn.class), "暂无司机接单") : ok(as(o, AddTaxiSuccessReturn.class));
            }
            p.taxiList = p.taxiDes = true;
            return p;
        });
    }

    void accept(JsonObject o) {
        List<JsonObject> ds = T("drivers");
        // Drivers are handed out in turn from the seeded drivers table, and driverTurn keeps
        // counting across orders, so with three drivers successive orders get drivers 0, 1, 2, 0
        // and so on. An empty drivers table makes the modulo throw ArithmeticException.
        JsonObject d = ds.get(driverTurn++ % ds.size());
        d.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("stateid", 2);
        o.addProperty("recive_date", now());
        // The driver's position is not tracked: it is placed 0.004° north and 0.003° east of the
        // pickup. At latitude 38 that is about 445 m and 263 m, so aboudistance comes out near
        // 517.
        o.addProperty("recive_latitude", String.valueOf(dbl(o, "start_latitude") + 0.004));
        o.addProperty("recive_longitude", String.valueOf(dbl(o, "start_longitude") + 0.003));
        o.addProperty("aboudistance", String.valueOf(Math.round(haversine(dbl(o, "start_latitude"), dbl(o, "start_longitude"), dbl(o, "recive_latitude"), dbl(o, "recive_longitude")))));
        o.addProperty("lastupdate", now());
    }

    Reply signIn(JsonObject u, Req r, boolean fresh) {
        if (fresh || str(u, "autologinparamer").isEmpty()) u.addProperty("autologinparamer", new java.math.BigInteger(128, rnd).toString(16));
        u.addProperty("lastlogindate", now());
        for (String k : List.of("loc_address", "loc_latitude", "loc_longitude")) if (!r.s(k).isEmpty()) u.addProperty(k, r.s(k));
        return ok(userOut(u));
    }

    JsonObject newUser(String no, String pwd, String tel, String nick) {
        JsonObject u = obj("UserID", ++seq, "UserNO", no, "UserPWD", pwd, "UserMobileNo", tel, "BindMobileNo", tel, "UserNiChen", nick,
                "PicSrc", "", "RegistDate", now(), "isactive", "true", "isdel", "false");
        T("users").add(u);
        addPoints(seq, 1, 10, "注册", "注册送积分");
        T("notices").add(obj("ID", ++seq, "UserID", num(u, "UserID"), "AddUID", 0, "AddUserName", "衡水生活汇", "TitleStr", "欢迎使用衡水生活汇",
                "ContractStr", "注册即送10积分，快去看看身边的优惠吧。", "AddTime", now(), "IsRead", "false", "isdel", "false"));
        return u;
    }

    JsonElement userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.addProperty("PointValue", sum(num(u, "UserID"), 1));
        o.addProperty("CoinValue", sum(num(u, "UserID"), 2));
        o.addProperty("JiFen", sum(num(u, "UserID"), 1));
        return as(o, UserInfoModel.class);
    }

    Reply sendCode(String kind, String tel, boolean mustExist, String telKey) {
        String err = !tel.matches("1\\d{10}") ? "请输入正确的手机号" : mustExist && byPhone(tel) == null ? "该手机号未注册"
                : !mustExist && byPhone(tel) != null ? "该手机号已注册" : null;
        if (err != null) return ok(obj("issuccess", false, telKey, tel, "des", err), err);
        String c = String.valueOf(100000 + rnd.nextInt(900000));
        codes.put(kind + ":" + tel, c + ":" + (System.currentTimeMillis() + 600000));
        lastCodes.put(tel, c);
        // No SMS leaves this process. The six-digit code is printed to the console and also kept
        // in lastCodes for lastCode. It stays valid for ten minutes (600000 ms), through the
        // expiry stored with it in codes.
        System.out.println("[stub-server] SMS to " + tel + ": code " + c);
        return ok(obj("issuccess", true, telKey, tel, "des", "验证码已发送"));
    }

    boolean code(String kind, String tel, String given) {
        String[] v = codes.getOrDefault(kind + ":" + tel, ":0").split(":");
        if (v[0].isEmpty() || !v[0].equals(given) || Long.parseLong(v[1]) < System.currentTimeMillis()) return false;
        codes.remove(kind + ":" + tel);
        return true;
    }

    JsonObject deal(JsonObject d, Req r) {
        JsonObject o = d.deepCopy();
        String did = str(d, "DID");
        o.addProperty("IsShouCang", first("favs", f -> mine(f, r) && str(f, "DID").equals(did)) != null);
        JsonObject c = first("coupons", x -> mine(x, r) && str(x, "DID").equals(did) && state(x) == 1);
        o.addProperty("IsDowned", c != null);
        if (c != null) for (String k : List.of("UDID", "UDNO", "UserCount", "EvalueDateStr")) o.add(k, c.get(k));
        else o.addProperty("EvalueDateStr", day(Math.max(1, num(d, "EvalueDays"))));
        o.addProperty("TodayEnableDownCount", todayLeft(d));
        o.addProperty("DownCountForDay", todayCount(d));
        o.addProperty("CanDown", bool(d, "isneeddown") && todayLeft(d) > 0 && num(d, "DownCount") < num(d, "PutMaxCount"));
        o.addProperty("ADCount", count2("deals", x -> live(x) && num(x, "BID") == num(d, "BID") && num(x, "TypeID") == num(d, "TypeID")));
        o.addProperty("CommendCount", count2("comments", z -> str(z, "DID").equals(did)));
        return o;
    }

    JsonObject merchant(JsonObject m, int uid) {
        JsonObject o = m.deepCopy();
        JsonArray rel = new JsonArray();
        Req ru = new Req();
        ru.q.put("UserID", String.valueOf(uid));
        rows("deals", d -> live(d) && num(d, "BID") == num(m, "BID")).forEach(d -> rel.add(deal(d, ru)));
        o.add("ListXiangGuanModel", rel);
        o.addProperty("pingluncount", count("comments", m));
        o.addProperty("commentcount", count("comments", m));
        o.addProperty("guanzhucount", count("follows", m));
        o.addProperty("isguanzhu", first("follows", f -> num(f, "UserID") == uid && num(f, "BID") == num(m, "BID")) != null ? 1 : 0);
        return o;
    }

    JsonObject comment(JsonObject z) {
        JsonObject o = z.deepCopy(), m = find("merchants", "BID", str(z, "Businessinformation_ID"));
        o.addProperty("ShortName", m == null ? "" : str(m, "ShortName"));
        if (bool(z, "isHiddle")) o.addProperty("UserNiChen", "匿名用户");
        return o;
    }

    void addComment(int uid, int bid, String did, String text, int star, boolean hidden, String pics) {
        JsonObject u = user(uid);
        T("comments").add(obj("ID", ++seq, "Businessinformation_ID", bid, "DID", did, "UserID", uid, "UserNiChen", str(u, "UserNiChen"),
                "AddUserName", str(u, "UserNO"), "ContentStr", text, "PicStr", pics, "StarLevel", star, "isHiddle", hidden, "AddDate", now(), "FromTypeID", 1));
        addPoints(uid, 1, 5, "发表评论", text);
    }

    void addPoints(int uid, int type, int value, String what, String desc) {
        T("points").add(obj("Id", String.valueOf(++seq), "UserId", uid, "WealthType", type, "PointValue", type == 1 ? "" + value : "0",
                "CoinValue", type == 2 ? "" + value : "0", "OpearType", type, "OpearTypeStr", what, "OpearDesc", desc, "AddDate", today()));
    }

    String sum(int uid, int type) {
        return String.valueOf(rows("points", p -> num(p, "UserId") == uid && num(p, "WealthType") == type).mapToInt(p -> num(p, type == 1 ? "PointValue" : "CoinValue")).sum());
    }

    int state(JsonObject c) {
        if (num(c, "UDSateID") == 1 && str(c, "EvalueDateStr").compareTo(today()) < 0) c.addProperty("UDSateID", 4);
        return num(c, "UDSateID");
    }

    int todayCount(JsonObject d) { return count2("coupons", c -> str(c, "DID").equals(str(d, "DID")) && str(c, "UDDateTime").startsWith(today())); }

    int todayLeft(JsonObject d) { return Math.max(0, num(d, "DownMaxCoutForDay") - todayCount(d)); }

    boolean live(JsonObject d) { return str(d, "EndDate").compareTo(today()) >= 0 && str(d, "StartDate").compareTo(today()) <= 0; }

    boolean mine(JsonObject o, Req r) {
        int uid = r.i("UserID", "UID", "Uid", "UserId");
        return uid > 0 ? num(o, "UserID") == uid : !r.s("IMIE").isEmpty() && num(o, "UserID") <= 0 && str(o, "IMIE").equals(r.s("IMIE"));
    }

    boolean owns(JsonObject o, String key, String uno) { JsonObject u = byNo(uno); return u != null && num(o, key) == num(u, "UserID"); }

    boolean cls(int want, int c) {
        JsonObject k = find("classes", "ClassID", String.valueOf(c));
        return want <= 0 || c == want || (k != null && num(k, "ParentClassID") == want);
    }

    static boolean id(int want, int have) { return want <= 0 || want == have; }

    Reply keep(String table, Req r) { JsonObject o = r.b.deepCopy(); o.addProperty("AddDate", now()); T(table).add(o); return ok(null); }

    String store(String prefix, String base64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64);
            if (b.length < 8) return null;
            // Uploads are held in memory under the returned path and served back by serveFile. The
            // type is chosen only from the first byte, 0x89 giving .png and anything else .jpg,
            // and fewer than 8 decoded bytes are refused.
            String path = prefix + (++seq) + (b[0] == (byte) 0x89 ? ".png" : ".jpg");
            uploads.put(path, b);
            return path;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    double dist(Req r, JsonObject o) {
        double lat = dbl(o, o.has("lat") ? "lat" : "loc_latitude"), lng = dbl(o, o.has("lng") ? "lng" : "loc_longitude");
        return haversine(r.d("Loc_latitude"), r.d("Loc_longitude"), lat, lng);
    }

    static double haversine(double la1, double lo1, double la2, double lo2) {
        double p1 = Math.toRadians(la1), p2 = Math.toRadians(la2), dp = p2 - p1, dl = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    List<JsonObject> T(String name) { return t.computeIfAbsent(name, k -> new ArrayList<>()); }
    Stream<JsonObject> rows(String table, Predicate<JsonObject> p) { return new ArrayList<>(T(table)).stream().filter(p); }
    JsonObject first(String table, Predicate<JsonObject> p) { return rows(table, p).findFirst().orElse(null); }
    JsonObject find(String table, String key, String v) { return first(table, o -> str(o, key).equals(v)); }
    boolean remove(String table, Predicate<JsonObject> p) { return T(table).removeIf(p); }
    int count(String table, JsonObject m) { return count2(table, o -> num(o, table.equals("comments") ? "Businessinformation_ID" : "BID") == num(m, "BID")); }
    int count2(String table, Predicate<JsonObject> p) { return (int) rows(table, p).count(); }
    JsonObject user(int id) { return id <= 0 ? null : find("users", "UserID", String.valueOf(id)); }
    JsonObject byNo(String no) { return no == null || no.isEmpty() ? null : find("users", "UserNO", no); }
    JsonObject byPhone(String tel) { return tel.isEmpty() ? null : first("users", o -> str(o, "UserMobileNo").equals(tel) || str(o, "BindMobileNo").equals(tel)); }

    static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString(); }
    static double dbl(JsonObject o, String k) { try { return Double.parseDouble(str(o, k)); } catch (Exception e) { return 0; } }
    static int num(JsonObject o, String k) { return (int) dbl(o, k); }
    static boolean bool(JsonObject o, String k) { return "true".equalsIgnoreCase(str(o, k)); }
    static String text(JsonObject o, String... ks) { return Arrays.stream(ks).map(k -> str(o, k)).collect(Collectors.joining(" ")); }
    static Comparator<JsonObject> desc(String k) { return (a, b) -> { int c = Double.compare(dbl(b, k), dbl(a, k)); return c != 0 ? c : str(b, k).compareTo(str(a, k)); }; }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
    static String day(int plus) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plus * 86400000L)); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonElement as(JsonObject o, Class<?> c) { return G.toJsonTree(G.fromJson(o, c)); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.ISO_8859_1))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Reply ok(Object data) { Reply p = new Reply(); p.ok = true; p.data = data; return p; }
    Reply ok(Object data, String des) { Reply p = ok(data); p.des = des; return p; }
    Reply fail(String des) { return fail("1", des); }
    Reply fail(String code, String des) { Reply p = new Reply(); p.code = code; p.des = des; p.count = 0; return p; }

    Reply list(Req r, Stream<JsonObject> s, Class<?> c) {
        List<JsonObject> all = s.collect(Collectors.toList());
        int size = r.i("pagesize", "PSize"), from = size <= 0 ? 0 : Math.min((Math.max(1, r.i("pageindex", "PIndex")) - 1) * size, all.size());
        JsonArray a = new JsonArray();
        all.subList(from, size <= 0 ? all.size() : Math.min(from + size, all.size())).forEach(o -> a.add(as(o, c)));
        Reply p = ok(a);
        p.count = all.size();
        return p;
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        try {
            String[] uri = x.getRequestURI().toString().split("\\?", 2);
            String path = uri[0].replaceAll("/+", "/").substring(1);
            Req r = new Req();
            parse(uri.length > 1 ? uri[1] : null, r.q);
            parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), r.q);
            if (!path.toLowerCase().endsWith(".ashx")) { serveFile(x, path); return; }
            String file = path.substring(path.lastIndexOf('/') + 1, path.length() - 5).toLowerCase();
            CouponCodeEncoder in = file.equals("request") ? taxi : cipher;
            String json = r.q.containsKey("encryjson") ? in.decrypt(r.q.get("encryjson")) : null;
            try { if (json != null) r.b = JsonParser.parseString(json).getAsJsonObject(); } catch (RuntimeException e) { r.b = new JsonObject(); }
            r.q.putIfAbsent("act", "");
            Route route = routes.get(file + "." + r.q.get("act").toLowerCase());
            Object res = route == null ? fail("404", "未知接口 " + file + "." + r.q.get("act")) : route.run(r);
            if (res instanceof String s) { send(x, 200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); return; }
            Reply p = (Reply) res;
            String data = p.data == null ? "" : p.data instanceof String s ? s : G.toJson(p.data);
            JsonObject out = obj("success", p.ok ? "true" : "false", "errorCode", p.code, "recordcount", String.valueOf(p.count),
                    "encrylist", data.isEmpty() ? "" : (p.taxiList ? taxi : cipher).encrypt(data),
                    "des", p.des.isEmpty() ? "" : (p.taxiDes ? taxi : cipher).encrypt(p.des));
            send(x, route == null ? 404 : 200, "application/json; charset=utf-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    void serveFile(HttpExchange x, String path) throws IOException {
        byte[] b = uploads.get(path);
        Path f = Paths.get(DIR, path).normalize();
        boolean apk = path.endsWith(".apk") && f.getParent() != null && f.getParent().equals(Paths.get(DIR));
        if (b == null && (apk || path.startsWith("img/") && f.startsWith(Paths.get(DIR, "img"))) && Files.isRegularFile(f)) b = Files.readAllBytes(f);
        JsonObject pages = cfg.getAsJsonObject("pages");
        if (b == null && pages.has(path)) { send(x, 200, "text/html; charset=utf-8", str(pages, path).getBytes(StandardCharsets.UTF_8)); return; }
        if (b == null) { send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        send(x, 200, apk ? "application/vnd.android.package-archive" : path.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
    }

    static void parse(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}
