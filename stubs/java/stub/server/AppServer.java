/**
 * Stand-in for the app's server (ApiConstants.HOST, every path of ApiService; not served): a small in-memory
 * HTTP server on 127.0.0.1. Accounts with SMS codes (printed on the console, readable by codeFor), tokens,
 * profile, invite codes over three levels, friends and requests, set meals, orders that stay unpaid until a
 * test's own call (payLatestOrder), commissions, withdrawals, texts and uploads.
 * Replies are {"code":0,"msg":..,"data":..}; failures have code 1 and a Chinese message.
 */
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class AppServer {
    /** Set meals: uniqueId 1..5, level name, price (yuan), days. */
    static final String[] LEVELS = {"铜牌", "银牌", "金牌", "白金", "紫钻"};
    static final double[] PRICES = {29.9, 69.9, 199.9, 499.9, 1299.9};
    static final int[] DAYS = {30, 90, 180, 365, 730};
    /** Commission of an order's price for the buyer's inviters, level 1 to 3. */
    static final double[] RATES = {0.10, 0.05, 0.02};
    static final String SERVICE_PHONE = "4008001234";
    static final long DAY = 24L * 3600 * 1000;
    /** A 1x1 solid green PNG: the logo and the default avatar. */
    static final String GREEN_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mPQqzUCAAG6AN76d2wkAAAAAElFTkSuQmCC";

    static class User {
        long id;
        String phone, password, name, avter, code, level = "";
        long inviter, end;
        double money;
        int encryption;
    }

    static class Order {
        String no;
        long user;
        int meal, encType;
        boolean paid;
        String time;
    }

    /** A commission credited to {@code to} from {@code buyer}'s order, invite level 1-3. */
    static class Commission {
        long to, buyer;
        int level;
        String tier, time;
        double price, money;
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Commission> commissions = new ArrayList<>();
    private final List<Object[]> withdrawals = new ArrayList<>();
    /** Friend requests keyed "from-to", value {status 0 pending / 1 agreed / 2 refused}. */
    private final Map<String, int[]> requests = new LinkedHashMap<>();
    private final Set<String> friends = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 10001;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        byte[] png = Base64.getDecoder().decode(GREEN_PNG);
        files.put("logo.png", png);
        files.put("avatar.png", png);
    }

    /** Starts on the given port (0: a free one). */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to phone for type 0 (register) or 1 (reset), or null. */
    public synchronized String codeFor(String phone, int type) {
        String[] c = codes.get(phone + "#" + type);
        return c == null ? null : c[0];
    }

    /** The invite code of the user with this phone, or null. */
    public synchronized String inviteCodeOf(String phone) {
        User u = byPhone(phone);
        return u == null ? null : u.code;
    }

    /**
     * Pays the newest unpaid order of the user with this phone (test hook; no payment provider exists): VIP,
     * purchase record, commissions. Answers its number, or null.
     */
    public synchronized String payLatestOrder(String phone) {
        User u = byPhone(phone);
        for (int i = orders.size() - 1; u != null && i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == u.id && !o.paid) {
                pay(o);
                return o.no;
            }
        }
        return null;
    }

    private void pay(Order o) {
        o.paid = true;
        o.time = now();
        User buyer = users.get(o.user);
        buyer.level = LEVELS[o.meal];
        buyer.encryption = o.encType;
        buyer.end = Math.max(buyer.end, System.currentTimeMillis()) + DAYS[o.meal] * DAY;
        User up = buyer;
        for (int level = 1; level <= 3 && (up = users.get(up.inviter)) != null; level++) {
            Commission c = new Commission();
            c.to = up.id;
            c.buyer = buyer.id;
            c.level = level;
            c.tier = LEVELS[o.meal];
            c.price = PRICES[o.meal];
            c.money = Math.round(PRICES[o.meal] * RATES[level - 1] * 100) / 100.0;
            c.time = o.time;
            up.money = Math.round((up.money + c.money) * 100) / 100.0;
            commissions.add(c);
        }
    }

    private static class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body;
                synchronized (this) {
                    body = files.get(path.substring(7));
                }
                String type = URLConnection.guessContentTypeFromName(path);
                if (body == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                    send(ex, body);
                }
                return;
            }
            byte[] in = readAll(ex.getRequestBody());
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    Map<String, String> p = params(ex.getRequestURI().getRawQuery());
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                        p.putAll(params(new String(in, StandardCharsets.UTF_8)));
                    }
                    Object[] r = route(path, p, ex.getRequestHeaders().getFirst("token"), type, in);
                    reply.put("code", 0);
                    reply.put("msg", r[0]);
                    reply.put("data", r[1]);
                } catch (Fail f) {
                    reply.put("code", 1);
                    reply.put("msg", f.getMessage());
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            send(ex, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object[] route(String path, Map<String, String> p, String token, String type, byte[] in) throws Fail {
        switch (path) {
            case "/app/common/telephoneCode": return telephoneCode(p.get("telephone"), num(p.get("type")));
            case "/app/auth/register": return register(p);
            case "/app/auth/login": {
                User u = byPhone(p.get("telephone"));
                if (u == null || !u.password.equals(p.get("password"))) throw new Fail("账号或密码错误");
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, u.id);
                return ok("登录成功", t);
            }
            case "/app/auth/forgotPassword": {
                String phone = p.get("telephone");
                User u = byPhone(phone);
                if (u == null) throw new Fail("该手机号未注册");
                checkCode(phone, 1, p);
                u.password = need(p.get("password"), "请输入密码");
                codes.remove(phone + "#1");
                return ok("密码已重置", null);
            }
            case "/app/home/agreement": {
                int t = num(p.get("type"));
                if (t == 1) return ok("", text("用户协议", "欢迎使用本应用。注册即表示您同意遵守本协议：请妥善保管账号与密钥，勿用于违法用途。"));
                throw new Fail("协议不存在");
            }
            case "/app/home/logoPic": return ok("", url() + "/files/logo.png");
            case "/app/home/oneKey": return ok("", SERVICE_PHONE);
            case "/app/home/aboutMe": return ok("", text("关于我们", "一款端到端加密的聊天应用：文字、文件与音频均以您设定的密钥加密后发送。客服电话：" + SERVICE_PHONE));
            case "/app/home/getSetMeal": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < LEVELS.length; i++) list.add(map("uniqueId", i + 1, "money", PRICES[i]));
                return ok("", list);
            }
        }
        User me = users.get(tokens.get(token == null ? "" : token));
        if (me == null) throw new Fail("登录已失效，请重新登录");
        switch (path) {
            case "/app/home/user": {
                boolean vip = me.end > System.currentTimeMillis();
                int pending = 0;
                for (Map.Entry<String, int[]> e : requests.entrySet()) {
                    if (e.getKey().endsWith("-" + me.id) && e.getValue()[0] == 0) pending++;
                }
                return ok("", map("uniqueId", me.id, "realName", me.name, "telephone", me.phone, "avter", me.avter,
                        "selfInviteCode", me.code, "money", me.money, "level", me.level, "encryption", me.encryption,
                        "endTime", me.end == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(me.end)),
                        "friends", pending, "vip", vip ? 1 : 0));
            }
            case "/app/home/fenxiao": return ok("", me.end > System.currentTimeMillis() ? "1" : "0");
            case "/app/home/logout":
                tokens.remove(token);
                return ok("退出成功", null);
            case "/app/common/upload": {
                String[] file = upload(type, in);
                if (file == null) throw new Fail("请选择文件");
                int dot = file[0].lastIndexOf('.');
                String name = "f" + (files.size() + 1) + (dot < 0 ? "" : file[0].substring(dot));
                files.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
                return ok("上传成功", map("url", url() + "/files/" + name));
            }
            case "/app/home/saveAvter": {
                String avter = p.get("avterUrl"), name = p.get("realName");
                if (avter == null && (name == null || name.trim().isEmpty())) throw new Fail("请输入昵称");
                if (avter != null) me.avter = avter;
                if (name != null) me.name = name.trim();
                return ok("保存成功", map("realName", me.name, "avter", me.avter));
            }
            case "/app/pay/wxAppPay":
            case "/app/pay/aliAppPay": {
                int meal = num(p.get("setmealId")) - 1;
                if (meal < 0 || meal >= LEVELS.length) throw new Fail("套餐不存在");
                Order o = new Order();
                o.no = String.valueOf(System.currentTimeMillis()) + (orders.size() + 1);
                o.user = me.id;
                o.meal = meal;
                o.encType = Math.max(0, num(p.get("encType")));
                orders.add(o);
                String subject = LEVELS[meal] + "会员";
                // A real Alipay order string is a set of app and biz_content fields signed with
                // the merchant's private key; this one carries only the order number, amount and
                // subject, signed with an MD5 of the number and price.
                if (path.endsWith("aliAppPay")) {
                    return ok("", "out_trade_no=" + o.no + "&total_amount=" + PRICES[meal] + "&subject=" + subject
                            + "&sign=" + md5(o.no + PRICES[meal]));
                }
                // The WeChat fields use a fixed app and merchant id and the order number as
                // prepayid. The sign follows the WeChat App-pay MD5 form (the fields sorted by
                // name as key=value&, then key=, upper-cased), but with the fixed key "stub" where
                // WeChat uses the merchant's API key.
                Map<String, Object> wx = new java.util.TreeMap<>();
                wx.put("appid", "wx0000000000000000");
                wx.put("partnerid", "1000000001");
                wx.put("prepayid", o.no);
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("package", "Sign=WXPay");
                StringBuilder s = new StringBuilder();
                for (Map.Entry<String, Object> e : wx.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
                wx.put("sign", md5(s + "key=stub").toUpperCase());
                return ok("", wx);
            }
            case "/app/home/payRecord": {
                List<Object> list = new ArrayList<>();
                for (Order o : orders) {
                    if (o.paid && o.user == me.id) list.add(0, map("bugTime", o.time, "money", PRICES[o.meal], "setmeal", LEVELS[o.meal] + "会员"));
                }
                return ok("", list);
            }
            case "/app/home/commissionRecord": {
                Map<String, Object> all = new LinkedHashMap<>();
                for (int level = 1; level <= 3; level++) {
                    List<Object> list = new ArrayList<>();
                    for (Commission c : commissions) {
                        if (c.to != me.id || c.level != level) continue;
                        User b = users.get(c.buyer), pre = users.get(b.inviter);
                        list.add(0, map("avter", b.avter, "realName", b.name, "level", c.tier, "preMoney", c.money,
                                "preName", pre == null ? "" : pre.name, "createTime", c.time));
                    }
                    all.put("commission_0" + level, list);
                }
                return ok("", all);
            }
            case "/app/home/record": {
                List<Object> cs = new ArrayList<>(), ws = new ArrayList<>();
                for (Commission c : commissions) {
                    User b = users.get(c.buyer);
                    if (c.to == me.id) cs.add(0, map("avter", b.avter, "realName", b.name, "createTime", c.time,
                            "level", c.tier, "money", c.price, "preMoney", c.money));
                }
                for (Object[] w : withdrawals) {
                    if ((long) w[0] == me.id) ws.add(0, map("createTime", w[1], "money", w[2]));
                }
                return ok("", map("commissions", cs, "withdrawals", ws));
            }
            case "/app/home/applyForMoney": {
                need(p.get("bankName"), "请输入开户银行");
                need(p.get("cardNumber"), "请输入银行卡号");
                need(p.get("cardOwner"), "请输入持卡人姓名");
                if (me.money <= 0) throw new Fail("可提现余额不足");
                withdrawals.add(new Object[]{me.id, now(), me.money});
                me.money = 0;
                return ok("提现申请已提交", null);
            }
            case "/app/chat/findByRealNameOrTelephone": {
                String q = p.get("name") == null ? "" : p.get("name").trim();
                for (User u : users.values()) {
                    if (!q.isEmpty() && (q.equals(u.phone) || q.equals(u.name))) return ok("", friend(u));
                }
                return ok("未找到该用户", null);
            }
            case "/app/chat/addFirend": {
                User to = users.get((long) num(p.get("toUserId")));
                if (to == null) throw new Fail("未找到该用户");
                if (to == me) throw new Fail("不能添加自己为好友");
                if (friends.contains(me.id + "-" + to.id)) throw new Fail("对方已是您的好友");
                requests.remove(me.id + "-" + to.id);
                requests.put(me.id + "-" + to.id, new int[]{0});
                return ok("好友申请已发送", friend(to));
            }
            case "/app/chat/getApplyFriends": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, int[]> e : requests.entrySet()) {
                    String[] k = e.getKey().split("-");
                    if (!k[1].equals(String.valueOf(me.id))) continue;
                    User u = users.get(Long.parseLong(k[0]));
                    list.add(0, map("userId", u.id, "realName", u.name, "telephone", u.phone, "avter", u.avter, "status", e.getValue()[0]));
                }
                return ok("", list);
            }
            case "/app/chat/agreeMakeFriend": {
                String from = p.get("uniqueId");
                int[] r = requests.get(from + "-" + me.id);
                int flag = num(p.get("flag"));
                if (r == null || r[0] != 0) throw new Fail("好友申请不存在");
                if (flag != 1 && flag != 2) throw new Fail("参数错误");
                r[0] = flag;
                if (flag == 1) {
                    friends.add(from + "-" + me.id);
                    friends.add(me.id + "-" + from);
                    int[] back = requests.get(me.id + "-" + from);
                    if (back != null && back[0] == 0) back[0] = 1;
                }
                return ok(flag == 1 ? "已同意" : "已拒绝", null);
            }
            case "/app/chat/getFriends": {
                List<Object> list = new ArrayList<>();
                for (User u : users.values()) {
                    if (friends.contains(me.id + "-" + u.id)) list.add(map("toUserId", u.id, "toRealName", u.name, "toAvter", u.avter));
                }
                return ok("", list);
            }
            case "/app/chat/deleteFriend": {
                String to = p.get("toUserId");
                if (!friends.remove(me.id + "-" + to)) throw new Fail("对方不是您的好友");
                friends.remove(to + "-" + me.id);
                return ok("删除成功", null);
            }
        }
        throw new Fail("接口不存在");
    }

    /** The first file part of a multipart body: {file name, bytes as ISO-8859-1 text}, or null. */
    private static String[] upload(String type, byte[] in) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String body = new String(in, StandardCharsets.ISO_8859_1);
        for (int at = body.indexOf(boundary), next; at >= 0 && (next = body.indexOf(boundary, at + 1)) > 0; at = next) {
            String part = body.substring(at + boundary.length(), next);
            int split = part.indexOf("\r\n\r\n");
            String head = new String(part.substring(0, Math.max(split, 0)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            int f = head.indexOf("filename=\"");
            if (split > 0 && f >= 0) {
                return new String[]{head.substring(f + 10, head.indexOf('"', f + 10)), part.substring(split + 4, part.length() - 2)};
            }
        }
        return null;
    }

    private Object[] telephoneCode(String phone, int type) throws Fail {
        if (phone == null || !phone.matches("\\d{11}")) throw new Fail("请输入正确的手机号");
        if (type != 0 && type != 1) throw new Fail("参数错误");
        if (type == 0 && byPhone(phone) != null) throw new Fail("该手机号已注册");
        if (type == 1 && byPhone(phone) == null) throw new Fail("该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        String uuid = UUID.randomUUID().toString();
        codes.put(phone + "#" + type, new String[]{code, uuid});
        System.out.println("[SMS] " + phone + " type " + type + " code " + code);
        return ok("验证码已发送", uuid);
    }

    private Object[] register(Map<String, String> p) throws Fail {
        String phone = p.get("telephone");
        if (phone == null || byPhone(phone) != null) throw new Fail(phone == null ? "请输入手机号" : "该手机号已注册");
        checkCode(phone, 0, p);
        String password = need(p.get("password"), "请输入密码");
        String invite = p.get("otherInviteCode");
        User inviter = null;
        if (invite != null && !invite.trim().isEmpty()) {
            for (User u : users.values()) if (u.code.equalsIgnoreCase(invite.trim())) inviter = u;
            if (inviter == null) throw new Fail("邀请码不存在");
        }
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.password = password;
        u.name = "用户" + phone.substring(phone.length() - 4);
        u.avter = url() + "/files/avatar.png";
        u.inviter = inviter == null ? 0 : inviter.id;
        do {
            u.code = Long.toString(100000000L + random.nextInt(1000000000), 36).toUpperCase().substring(0, 6);
        } while (byCode(u.code));
        users.put(u.id, u);
        codes.remove(phone + "#0");
        return ok("注册成功", String.valueOf(u.id));
    }

    private void checkCode(String phone, int type, Map<String, String> p) throws Fail {
        String[] c = codes.get(phone + "#" + type);
        if (c == null) throw new Fail("请先获取验证码");
        if (!c[0].equals(p.get("vcode")) || !c[1].equals(p.get("uuid"))) throw new Fail("验证码错误");
    }

    private boolean byCode(String code) {
        for (User u : users.values()) if (u.code.equals(code)) return true;
        return false;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private static Map<String, Object> friend(User u) {
        return map("uniqueId", u.id, "realName", u.name, "telephone", u.phone, "avter", u.avter);
    }

    private static Map<String, Object> text(String title, String content) {
        return map("title", title, "content", content);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Object[] ok(String msg, Object data) {
        return new Object[]{msg, data};
    }

    private static String need(String v, String msg) throws Fail {
        if (v == null || v.trim().isEmpty()) throw new Fail(msg);
        return v;
    }

    private static int num(String v) throws Fail {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new Fail("参数错误");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
