/*
 * Stand-in for the app's backend (https://app.loanapp.example/mobileRestful/, Constant.BASE_API).
 * Use (working directory = project root): Backend b = Backend.start(Backend.DEFAULT_DATA); serves
 * on 127.0.0.1:<ephemeral> and sets http.proxyHost/http.proxyPort (the pictures) and
 * https.proxyHost/https.proxyPort (a CONNECT tunnel to the same answers over TLS, under a
 * certificate for app.loanapp.example made once per JVM with keytool and set as the JVM's trust
 * store) so the app's OkHttp calls reach it;
 * tests read/modify the live state (b.user("13800000002").loans ...); b.stop() shuts it down.
 * State (logins, liveness, BQS notice, submitted loans) stays in memory until stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    public static final String IMAGES_DIR = "stubs/server/images";

    // ---- state (mirrors the data file) ----
    public static class Data {
        public Map<String, String> constants = new LinkedHashMap<>();
        public List<String> notices = new ArrayList<>();
        public List<Photo> photos = new ArrayList<>();
        public List<Phone> phones = new ArrayList<>();
        public List<FeeTerm> feeTerms = new ArrayList<>();
        public double penaltyPerDay;
        public List<User> users = new ArrayList<>();
    }
    public static class Photo { public String type, photoName, photoUrl, photoHref; }
    public static class Phone { public String type, phoneName, phoneUrl, phonePrice; }
    public static class FeeTerm { public String loanDay; public double rate; public String productId; }
    public static class Identify { public String name, success, idneed, platformFlag; }
    public static class User {
        public String id, phone, pwd, name, idCard;
        public double credit, total;
        public String wallet;
        public List<Identify> identify = new ArrayList<>();
        public List<Loan> loans = new ArrayList<>();
    }
    public static class Loan {
        public String loanId, contblId, status, deviceName, versionNumber;
        public double loanMoney, totalAmount;
        public String productId, loanlong;
        public Integer applyIn, startIn, dueIn, refundIn;
        public String refuseReason;
        /** submission order while running (0 = from the data file) */
        public transient int seq;
    }

    public final Data data;
    public final List<User> users;
    public final int port;
    private final HttpServer server;
    private final HttpsServer tls;
    private final ServerSocket tunnel;
    private final Set<Socket> tunnels = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private int seq;
    private static SSLContext sslContext;

    private Backend(Data data) throws IOException {
        this.data = data;
        this.users = data.users;
        executor = Executors.newSingleThreadExecutor();
        HttpHandler handler = ex -> {
            try {
                handle(ex);
            } catch (RuntimeException t) {
                t.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t));
            } finally {
                ex.close();
            }
        };
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.setExecutor(executor);
        server.start();
        port = server.getAddress().getPort();
        tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tls.createContext("/", handler);
        tls.setExecutor(executor);
        tls.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    tunnels.add(client);
                    daemon(() -> tunnel(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable work) {
        Thread t = new Thread(work);
        t.setDaemon(true);
        t.start();
    }

    /** A key and certificate for app.loanapp.example, made once; the JVM trusts it from then on. */
    private static synchronized SSLContext tlsContext() throws IOException {
        if (sslContext != null) return sslContext;
        File store = File.createTempFile("backend", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] pass = "backend".toCharArray();
        try {
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=app.loanapp.example", "-ext", "SAN=dns:app.loanapp.example",
                    "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(pass))
                    .redirectErrorStream(true).start();
            readAll(p.getInputStream());
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(pass));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return sslContext = context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** One CONNECT through the https proxy: its request head is answered, then bytes go both ways to tls. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket s = new Socket("127.0.0.1", tls.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int b, n = 0; n < 2 && (b = in.read()) >= 0; ) n = b == '\n' ? n + 1 : b == '\r' ? n : 0;
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    copy(s.getInputStream(), c.getOutputStream());
                } catch (IOException ignored) {
                    // either side closed
                }
            });
            copy(in, s.getOutputStream());
        } catch (IOException ignored) {
            // either side closed
        } finally {
            tunnels.remove(client);
        }
    }

    public static Backend start(String dataPath) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8);
        Data d = new Gson().fromJson(json, Data.class);
        // absent keys keep the empty defaults of Data / User; an explicit "loans": null becomes empty
        for (User u : d.users) if (u.loans == null) u.loans = new ArrayList<>();
        Backend b = new Backend(d);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(b.port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(b.tunnel.getLocalPort()));
        return b;
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
        try {
            tunnel.close();
            synchronized (tunnels) {
                for (Socket s : tunnels) s.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        executor.shutdownNow();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    public synchronized User user(String phone) {
        for (User u : data.users) if (u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized User userById(String id) {
        for (User u : data.users) if (u.id != null && u.id.equals(id)) return u;
        return null;
    }

    // ---- HTTP ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = String.valueOf(ex.getRequestURI().getPath());
        String img = path.startsWith("/images/") ? path.substring(8) : null;
        if (img != null && img.matches("[\\w.-]+") && !img.contains("..") && new File(IMAGES_DIR, img).isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(new File(IMAGES_DIR, img).toPath()));
            return;
        }
        Object reply = null;
        if (path.startsWith("/mobileRestful/") && ex instanceof HttpsExchange) { // the API only over TLS
            Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, String> p = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            reply = api(path.substring("/mobileRestful/".length()), userById(q.get("userId")), p);
        }
        if (reply == null) send(ex, 404, "text/plain; charset=utf-8", "not found");
        else send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply));
    }

    private static final String[] USER_CALLS = {"getLoanProduct", "getAuthList", "notifyBQSAthenticateSuccess",
            "liveDec", "checkLoanStatus", "checkHaveProGressing", "saveLoan", "getLoanDetail", "getPay",
            "getPayByLoanId", "checkContblStatus", "getPaymentByContblId", "userWalletMoney", "logout"};

    /** Answers one API call; null for an unknown name (404). */
    private Object api(String name, User u, Map<String, String> p) {
        if (u == null && Arrays.asList(USER_CALLS).contains(name))
            return "getLoanProduct".equals(name) ? map("success", false, "msg", "请先登录") : fail("请先登录");
        LocalDate today = LocalDate.now();
        switch (name) {
            case "checkLogin": {
                User x = user(p.get("phone"));
                if (x == null) return fail("用户不存在");
                if (x.pwd == null || !x.pwd.equals(p.get("pwd"))) return fail("密码错误");
                return ok(map("id", x.id, "phone", x.phone, "name", x.name, "idCard", x.idCard), "登录成功");
            }
            case "APPConstant":
                return ok(data.constants, "");
            case "getSystemNotice": {
                List<Object> l = new ArrayList<>();
                for (String n : data.notices) l.add(map("noticeContent", n));
                return ok(l, "");
            }
            case "getPhotoByType": {
                List<Object> l = new ArrayList<>();
                for (Photo ph : data.photos) if (ph.type != null && ph.type.equals(p.get("type")))
                    l.add(map("photoName", ph.photoName, "photoUrl", ph.photoUrl, "photoHref", ph.photoHref));
                return ok(l, "");
            }
            case "getPhotoByTypePhone": {
                List<Object> l = new ArrayList<>();
                for (Phone ph : data.phones) if (ph.type != null && ph.type.equals(p.get("type")))
                    l.add(map("phoneName", ph.phoneName, "phoneUrl", ph.phoneUrl, "phonePrice", ph.phonePrice));
                return ok(l, "");
            }
            case "getLoanProduct": {
                double left = leftCredit(u);
                List<Object> fees = new ArrayList<>();
                for (FeeTerm t : data.feeTerms) fees.add(map("loanDay", t.loanDay, "productId", t.productId,
                        "feeAll", money(left * t.rate), "getMoney", money(left - left * t.rate)));
                return map("success", true, "msg", null, "creditMoney", money(u.credit), "leftCreditMoney", left,
                        "totalAmount", u.total, "loanFeeList", fees);
            }
            case "getAuthList":
                return ok(u.identify, "");
            case "notifyBQSAthenticateSuccess":
                mark(u, 1);
                return ok(null, "认证成功");
            case "liveDec":
                if (empty(p.get("deltaString")) || empty(p.get("card_zipai_src"))) return fail("活体检测数据缺失");
                mark(u, 0);
                return ok(u.name + "," + u.idCard, "认证成功");
            case "checkLoanStatus": {
                Double m = num(p.get("loanMoney"));
                String refusal = m == null ? "参数错误" : refusal(u, m);
                return refusal != null ? fail(refusal) : ok(null, "");
            }
            case "checkHaveProGressing":
                return hasOpen(u) ? fail("您有进行中的订单，请勿重复申请") : ok(null, "");
            case "saveLoan": {
                FeeTerm t = term(p.get("productId"));
                Double m = num(p.get("loanMoney"));
                String refusal = t == null ? "产品不存在" : m == null ? "参数错误" : refusal(u, m);
                if (refusal != null) return fail(refusal);
                Double total = num(p.get("totalAmount"));
                Loan l = new Loan();
                int n = 9001;
                while (loanIdTaken("L" + n, "C" + n)) n++;
                l.loanId = "L" + n; l.contblId = "C" + n; l.status = "审核中";
                l.loanMoney = m; l.totalAmount = total != null ? total : m + m * t.rate;
                l.productId = t.productId; l.loanlong = empty(p.get("loanlong")) ? t.loanDay : p.get("loanlong");
                l.deviceName = p.get("deviceName"); l.versionNumber = p.get("deviceDetail");
                l.applyIn = 0; l.seq = ++seq;
                u.loans.add(l);
                return ok(null, "提交成功");
            }
            case "getLoanDetail": {
                List<Object> acc = new ArrayList<>();
                for (Loan l : newestFirst(u)) acc.add(render(l, today));
                return ok(map("accounts", acc), "");
            }
            case "getPay": {
                List<Object> acc = new ArrayList<>();
                LocalDate mon = today.with(DayOfWeek.MONDAY);
                double week = 0, next = 0;
                for (Loan l : newestFirst(u)) {
                    if (!isOpen(l)) continue;
                    Map<String, Object> r = render(l, today);
                    if (("租赁中".equals(l.status) || "逾期中".equals(l.status)) && l.dueIn != null) {
                        long d = ChronoUnit.DAYS.between(mon, today.plusDays(l.dueIn)); // 0..6 this week, 7..13 next
                        double pay = owed(l);
                        if (d >= 0 && d < 7) week += pay;
                        if (d >= 7 && d < 14) next += pay;
                    }
                    if ("租赁中".equals(l.status)) r.put("status", "剩余欠款");
                    acc.add(r);
                }
                return ok(map("accounts", acc, "weekPay", money(week), "nextWeekPay", money(next)), "");
            }
            case "getPayByLoanId":
                for (Loan l : u.loans) if (l.loanId != null && l.loanId.equals(p.get("loanId"))) return ok(render(l, today), "");
                return fail("订单不存在");
            case "checkContblStatus":
            case "getPaymentByContblId":
                for (Loan l : u.loans) if (l.contblId != null && l.contblId.equals(p.get("contblId"))) {
                    if (!"租赁中".equals(l.status) && !"逾期中".equals(l.status)) return fail("该订单当前无需还款");
                    return "checkContblStatus".equals(name) ? ok(null, "") : ok(payment(u, l), "");
                }
                return fail("合同不存在");
            case "userWalletMoney":
                if (u.id == null || !u.id.equals(p.get("id"))) return fail("用户不存在");
                return ok(map("walletMoney", u.wallet), "");
            case "logout":
                return ok(null, "已退出");
            default:
                return null;
        }
    }

    // ---- rules ----
    private static boolean isOpen(Loan l) {
        return "审核中".equals(l.status) || "租赁中".equals(l.status) || "逾期中".equals(l.status);
    }

    private static boolean hasOpen(User u) {
        for (Loan l : u.loans) if (isOpen(l)) return true;
        return false;
    }

    public static double leftCredit(User u) {
        double used = 0;
        for (Loan l : u.loans) if (isOpen(l)) used += l.loanMoney;
        return Math.max(0, u.credit - used);
    }

    private static String refusal(User u, double loanMoney) {
        if (loanMoney > leftCredit(u)) return "超出剩余额度";
        if (hasOpen(u)) return "您有进行中的订单";
        for (Identify i : u.identify) if ("Y".equals(i.idneed) && !"Y".equals(i.success)) return "请先完成" + i.name;
        return null;
    }

    private static void mark(User u, int index) {
        if (index < u.identify.size()) u.identify.get(index).success = "Y";
    }

    private FeeTerm term(String productId) {
        for (FeeTerm t : data.feeTerms) if (t.productId != null && t.productId.equals(productId)) return t;
        return null;
    }

    private boolean loanIdTaken(String loanId, String contblId) {
        for (User x : data.users) for (Loan l : x.loans) if (loanId.equals(l.loanId) || contblId.equals(l.contblId)) return true;
        return false;
    }

    private static List<Loan> newestFirst(User u) {
        List<Loan> l = new ArrayList<>(u.loans);
        Collections.sort(l, (a, b) -> {
            int c = Integer.compare(b.applyIn == null ? Integer.MIN_VALUE : b.applyIn,
                    a.applyIn == null ? Integer.MIN_VALUE : a.applyIn);
            return c != 0 ? c : Integer.compare(b.seq, a.seq); // stable sort keeps data order otherwise
        });
        return l;
    }

    /** Whole days from returndate (today + dueIn) to today, for 逾期中 loans. */
    private static int expireDays(Loan l) {
        return "逾期中".equals(l.status) && l.dueIn != null ? Math.max(0, -l.dueIn) : 0;
    }

    /** What a loan owes now, penalty included. */
    private double owed(Loan l) {
        return l.totalAmount + expireDays(l) * data.penaltyPerDay;
    }

    /** The payment order of a contract, as the app's PaymentEntity; its number is the contract's and the time's. */
    private Map<String, Object> payment(User u, Loan l) {
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return map("no_order", l.contblId + now, "dt_order", now, "name_goods", l.deviceName, "user_id", u.id,
                "acct_name", u.name, "id_no", u.idCard, "money_order", money(owed(l)));
    }

    /** A loan as the app's LoanEntity. */
    private Map<String, Object> render(Loan l, LocalDate today) {
        FeeTerm t = term(l.productId);
        int exp = expireDays(l);
        double overdue = exp * data.penaltyPerDay;
        String due = date(today, l.dueIn);
        return map("loanId", l.loanId, "contblId", l.contblId, "status", l.status, "deviceName", l.deviceName,
                "versionNumber", l.versionNumber, "refuseReason", l.refuseReason, "loanlong", l.loanlong,
                "loanMoney", l.loanMoney, "totalAmount", l.totalAmount, "loanApplyMoney", money(l.loanMoney),
                "loanApplyDate", date(today, l.applyIn), "loanDate", date(today, l.startIn),
                "returndate", due, "returndateStr", due, "reFundDate", date(today, l.refundIn),
                "feeAll", money(t == null ? 0 : l.loanMoney * t.rate), "expireday", String.valueOf(exp),
                "overDueMoney", money(overdue), "pay", money(owed(l)),
                "reFundMoney", "已赎回".equals(l.status) ? money(l.totalAmount) : null);
    }

    // ---- helpers ----
    /** today + offset as yyyy-MM-dd; null for a null offset. */
    private static String date(LocalDate today, Integer offset) {
        return offset == null ? null : today.plusDays(offset).toString();
    }

    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Double num(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An ordered JSON object from key, value, key, value, ... */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static Map<String, Object> ok(Object obj, String msg) {
        return map("success", true, "obj", obj, "msg", msg);
    }

    private static Map<String, Object> fail(String msg) {
        return map("success", false, "obj", null, "msg", msg);
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) m.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
