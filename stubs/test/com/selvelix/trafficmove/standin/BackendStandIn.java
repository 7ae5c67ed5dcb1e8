/*
 * start must come first, since it sets the base URL that reset seeds the shared static state with;
 * reset then replaces that state and clears the IM and RTC sides. dispatch handles one request at
 * a time under the class lock, records it in LAST and applies any socket policy set for its path.
 * handle deals first with GET requests and uploads, then with calls keyed by phone, then with
 * calls found by Access-Token, and last with calls on a serial number bound to that account.
 * Device replies go out on one daemon thread after DELAY_MS, and settle waits for them.
 */
package com.selvelix.trafficmove.standin;

import static com.selvelix.trafficmove.standin.StandInState.obj;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvelix.trafficmove.standin.StandInState.Account;
import com.selvelix.trafficmove.standin.StandInState.Car;
import com.selvelix.trafficmove.standin.StandInState.Device;

import cn.rongcloud.rtc.RongRTCServer;
import io.rong.imlib.RongIMServer;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Stand-in for the app's backend, the server that commands the cars' devices: an okhttp MockWebServer on
 * 127.0.0.1 answering every endpoint of ApiDefinitions, the file upload and the files it serves, with
 * {code, msg, data} replies (code 0 = ok). What the car answers goes out through the IM and RTC stand-ins.
 * Codes: 1 bad request, 21 wrong verification code, 24 phone registered, 202 token expired, 203 no such
 * account, 204 wrong password, 240 unknown serial, 241 device bound elsewhere, 250 not your car/device,
 * 301 device offline; HTTP 401 without Access-Token.
 */
public final class BackendStandIn extends Dispatcher {
    static final Gson GSON = new Gson();
    static final long DELAY_MS = 200, PLAYBACK_MS = 15000;
    private static final ScheduledExecutorService DEVICE = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "device-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final List<String> COMMANDS = Arrays.asList("app/issueCmd", "app/oneClickPhoto", "app/videoLive",
            "app/streamSwitch", "app/videoPage", "app/delVideo", "app/remoteFileUpload", "app/oneClickNavigation");
    private static final String[] DEVICE_CODES = {"0", "1", "2", "11", "12"};
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Random RND = new Random();
    private static MockWebServer server;
    private static String base;
    private static StandInState st;
    /** The last request received on each path, for tests of what the app sends. */
    public static final Map<String, RecordedRequest> LAST = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the server once; sets trafficmove.baseUrl and trafficmove.uploadUrl; returns the base URL. */
    public static synchronized String start() {
        if (server == null) {
            java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
            server = new MockWebServer();
            server.setDispatcher(new BackendStandIn());
            try {
                server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            base = "http://127.0.0.1:" + server.getPort() + "/";
            System.setProperty("trafficmove.baseUrl", base);
            System.setProperty("trafficmove.uploadUrl", base + "noauth/fileUpload");
            reset();
        }
        return base;
    }

    /** Back to the seed; resets the IM and RTC stand-ins too and registers the seed account's IM token again. */
    public static synchronized void reset() {
        RongIMServer.reset();
        RongRTCServer.reset();
        st = StandInState.seed(base);
    }

    public static StandInState state() {
        return st;
    }

    /** Waits until the device answers scheduled so far have gone to the IM stand-in. */
    public static void settle() {
        try {
            DEVICE.schedule(() -> { }, DELAY_MS, MILLISECONDS).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device raises an alarm (7 collision, 12 low voltage): stored and pushed to its users. */
    public static synchronized void pushAlarm(String serNo, int type) {
        Device d = st.devices.get(serNo);
        long t = now();
        int id = st.nextId++;
        String url = type == 7 ? st.serve("files/alarm/" + id + ".png", StandInState.PNG) : "1";
        (type == 7 ? d.collisions : d.lowVoltages).add(0, obj("id", id, "url", url, "lat", d.lat, "lng", d.lng, "sysTime", t));
        toUsers(serNo, obj("type", type, "data", obj("title", type == 7 ? "Collision alarm" : "Low voltage alarm",
                "content", serNo, "sysTime", t, "url", url)));
    }

    /** The device asks to switch sentry mode (type 30): unfinished until app/editParam{enabled}, pushed to its users. */
    public static synchronized void pushSentryNotice(String serNo, int enabled) {
        JsonObject msg = obj("type", 30, "data", obj("serNo", serNo, "enabled", enabled));
        st.devices.get(serNo).notices.add(obj("pushId", String.valueOf(st.nextId++), "pushType", 30, "pushContent", msg.toString()));
        toUsers(serNo, msg);
    }

    /** The account logs in on another phone: its tokens change and the IM client is kicked out. */
    public static synchronized void loginElsewhere(String phone) {
        st.issueTokens(st.accounts.get(phone));
        RongIMServer.kickOut();
    }

    /** The device ends a stream: the room closes and IM type 5 goes to the viewer. */
    public static synchronized void endVideo(String roomId) {
        String[] r = st.rooms.remove(roomId);
        if (r != null) {
            RongRTCServer.closeRoom(roomId);
            send(r[0], r[1], obj("type", 5, "data", obj("code", "0")));
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        synchronized (BackendStandIn.class) {
            LAST.put(r.getPath(), r);
            try {
                return handle(r).setSocketPolicy(st.down.getOrDefault(r.getPath(), SocketPolicy.KEEP_OPEN));
            } catch (Exception e) {
                return reply(1, String.valueOf(e), null);
            }
        }
    }

    private static MockResponse handle(RecordedRequest r) throws Exception {
        String path = r.getPath().replaceAll("\\?.*", "").replace("%20", "").trim();
        byte[] raw = r.getBody().readByteArray();
        if ("GET".equals(r.getMethod())) return file(path, st.files.get(path), r.getHeader("Range"));
        if (path.equals("/noauth/fileUpload")) {
            return json(obj("code", 0, "msg", "success", "url", upload(r.getHeader("Content-Type"), raw)));
        }
        JsonObject b = raw.length > 0 && raw[0] == '{' ? GSON.fromJson(new String(raw, UTF_8), JsonObject.class) : new JsonObject();
        String p = path.substring(1);
        Account a = st.accounts.get(s(b, "phone"));
        switch (p) {
            case "app/login": {
                if (a == null) return reply(203, "account does not exist", null);
                String pw = s(b, "password");
                if (!a.password.equalsIgnoreCase(pw) && (pw == null || !pw.equals(st.verifyCodes.get(a.phone)))) {
                    return reply(204, "wrong password", null);
                }
                st.issueTokens(a);
                return data(login(a));
            }
            case "app/autoLogin":
                if (a == null || a.token == null || !a.token.equals(s(b, "token"))) return reply(202, "token expired", null);
                return data(login(a));
            case "app/getVerifyCode": {
                int type = n(b, "type", 0);
                if (type == 1 && a != null) return reply(24, "phone already registered", null);
                if (type == 4 && a == null) return reply(203, "account does not exist", null);
                String code = String.format("%06d", RND.nextInt(1000000));
                st.verifyCodes.put(s(b, "phone"), code);
                return data(obj("code", code));
            }
            case "app/register": {
                // the field names are the bean's; by shape: MD5 password 32 hex digits, phone 11 digits, else the code
                String phone = null, pwd = null, code = null;
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    String v = e.getValue().getAsString();
                    if (v.matches("[0-9a-fA-F]{32}")) pwd = v;
                    else if (v.length() == 11) phone = v;
                    else code = v;
                }
                if (phone == null || pwd == null) return reply(1, "phone and password required", null);
                if (st.accounts.containsKey(phone)) return reply(24, "phone already registered", null);
                if (code == null || !code.equals(st.verifyCodes.get(phone))) return reply(21, "wrong verification code", null);
                st.verifyCodes.remove(phone);
                Account n = new Account();
                n.phone = n.name = phone;
                n.password = pwd;
                n.userId = String.valueOf(st.nextId++);
                st.accounts.put(phone, n);
                return ok();
            }
            case "app/forgetPassword":
                if (a == null) return reply(203, "account does not exist", null);
                if (!st.verifyCodes.containsKey(a.phone) || !st.verifyCodes.get(a.phone).equals(s(b, "authCode"))) {
                    return reply(21, "wrong verification code", null);
                }
                st.verifyCodes.remove(a.phone);
                a.password = s(b, "newPassword");
                return ok();
            case "app/getLastVersion":
                return data(obj("updated", older(s(b, "version"), st.latestVersion) ? 1 : 0, "version", st.latestVersion,
                        "url", base + "files/app/Traffcmoves.apk"));
            default:
        }
        String token = r.getHeader("Access-Token");
        a = null;
        for (Account x : st.accounts.values()) if (x.token != null && x.token.equals(token)) a = x;
        if (p.equals("app/logout")) {
            if (a != null) a.token = null;
            return ok();
        }
        if (token == null || token.isEmpty()) return new MockResponse().setResponseCode(401).setBody("{\"code\":401,\"msg\":\"unauthorized\"}");
        if (a == null) return reply(202, "token expired", null);
        Car car = null;
        for (Car c : a.cars) if (c.carId == n(b, "carId", -1)) car = c;
        switch (p) {
            case "app/getBindCar":
                return data(a.cars);
            case "app/bindCar":
            case "app/modifyCar": {
                if (car == null && p.equals("app/modifyCar")) return reply(250, "no such car", null);
                String serNo = s(b, "serNo") == null ? "" : s(b, "serNo");
                if (car == null || !serNo.isEmpty() && !serNo.equals(car.serNo)) {
                    if (!st.devices.containsKey(serNo)) return reply(240, "unknown serial number", null);
                    for (Account x : st.accounts.values()) if (bound(x, serNo) != null) return reply(241, "device already bound", null);
                }
                if (car == null) {
                    car = new Car();
                    car.carId = st.nextId++;
                    car.isDefault = a.cars.isEmpty() ? 1 : 0;
                    a.cars.add(car);
                }
                car.serNo = serNo;
                car.carNo = s(b, "carNo");
                car.carType = s(b, "carType");
                car.carModel = s(b, "carModel");
                car.color = s(b, "color");
                car.engine = s(b, "engine");
                car.vin = s(b, "vin");
                return data(obj("serNo", serNo));
            }
            case "app/setDefaultCar":
                if (car == null) return reply(250, "no such car", null);
                for (Car c : a.cars) c.isDefault = c == car ? 1 : 0;
                return ok();
            case "app/delCar":
                if (car == null) return reply(250, "no such car", null);
                a.cars.remove(car);
                if (car.isDefault == 1 && !a.cars.isEmpty()) a.cars.get(0).isDefault = 1;
                return ok();
            case "app/unbindSerNo": {
                String serNo = s(b, "serNo");
                if (!st.devices.containsKey(serNo)) return reply(240, "unknown serial number", null);
                if (bound(a, serNo) == null) return reply(250, "device not bound to this account", null);
                bound(a, serNo).serNo = "";
                return ok();
            }
            case "app/allowCars": {
                Account t = st.accounts.get(s(b, "phone"));
                if (t == null) return reply(203, "account does not exist", null);
                for (Car c : a.cars) {
                    if (c.isDefault == 1 && !c.serNo.isEmpty()) {
                        if (bound(t, c.serNo) == null) {
                            Car copy = GSON.fromJson(GSON.toJson(c), Car.class);
                            copy.carId = st.nextId++;
                            copy.isDefault = t.cars.isEmpty() ? 1 : 0;
                            t.cars.add(copy);
                        }
                        return ok();
                    }
                }
                return reply(250, "no car to share", null);
            }
            case "app/modifyPassword":
                if (!a.password.equalsIgnoreCase(s(b, "oldPassword"))) return reply(204, "wrong password", null);
                a.password = s(b, "newPassword");
                return ok();
            case "app/modifyUserInfo":
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (e.getValue().getAsString().startsWith("http")) a.icon = e.getValue().getAsString();
                }
                return ok();
            case "app/feedback":
                st.feedback.add(b);
                return ok();
            case "app/getRyToken":
                if (n(b, "rebuild", 0) != 0 || a.ryToken == null) st.newRyToken(a);
                return data(obj("ryToken", a.ryToken));
            case "admin/uploadFile":
                return data(upload(r.getHeader("Content-Type"), raw));
            case "app/delView": {
                Set<String> ids = new HashSet<>(Arrays.asList(String.valueOf(s(b, "viewId")).split(",")));
                for (Device d : devices(a)) d.photos.removeIf(x -> ids.contains(x.get("viewId").getAsString()));
                return ok();
            }
            case "app/delAlarm": {
                Set<String> ids = new HashSet<>();
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (e.getValue().isJsonArray()) for (JsonElement id : e.getValue().getAsJsonArray()) if (!id.isJsonNull()) ids.add(id.getAsString());
                }
                for (Device d : devices(a)) {
                    d.collisions.removeIf(x -> ids.contains(x.get("id").getAsString()));
                    d.lowVoltages.removeIf(x -> ids.contains(x.get("id").getAsString()));
                }
                return ok();
            }
            default:
        }
        String serNo = s(b, "serNo");
        if (p.equals("app/index") && (serNo == null || serNo.isEmpty())) {
            for (Car c : a.cars) if (c.isDefault == 1) serNo = c.serNo;
            if (serNo == null || serNo.isEmpty()) return data(obj("serNo", ""));
        }
        Device d = st.devices.get(serNo);
        if (d == null) return reply(240, "unknown serial number", null);
        car = bound(a, serNo);
        if (car == null) return reply(250, "device not bound to this account", null);
        if (d.online == 0 && COMMANDS.contains(p)) return reply(301, "device offline", null);
        switch (p) {
            case "app/index":
                return data(obj("serNo", serNo, "online", d.online, "acc", d.acc, "lat", d.lat, "lng", d.lng, "carId", car.carId,
                        "carNo", car.carNo, "camera", d.camera, "projectVersion", d.projectVersion, "dvrType", d.dvrType,
                        "lowVoltage", d.lowVoltage, "monitorShow", d.monitorShow, "monitorTime", d.monitorTime,
                        "ftpUpload", d.ftpUpload, "supportRy", d.supportRy, "obdInterval", d.obdInterval, "status", d.status,
                        "enabled", d.enabled, "trafficWarnLevel", d.trafficWarnLevel, "collisionLevel2", d.collisionLevel2));
            case "app/getCollisionLevel":
                return data(obj("collisionLevel", d.collisionLevel));
            case "app/updateCollisionLevel":
                d.collisionLevel = n(b, "collisionLevel", d.collisionLevel);
                return ok();
            case "app/getMonitorTime":
                return data(obj("monitorTime", d.monitorTime));
            case "app/updateMonitorTime":
                d.monitorTime = n(b, "monitorTime", d.monitorTime);
                return ok();
            case "app/updateLowVoltage":
                d.lowVoltage = n(b, "lowVoltage", d.lowVoltage);
                return ok();
            case "app/editObdInterval":
                d.obdInterval = n(b, "obdInterval", d.obdInterval);
                return ok();
            case "app/queryObdInfo":
                return data(d.obd);
            case "app/getDeviceInfo":
                return data(d.info);
            case "app/getlastLocation": // 0, 0: the device has reported no position yet
                return data(d.lat == 0 && d.lng == 0 ? null : obj("lat", d.lat, "lng", d.lng));
            case "app/queryParam":
                return data(obj("trafficWarnLevel", d.trafficWarnLevel, "collisionLevel2", d.collisionLevel2,
                        "monitorShow", d.monitorShow, "monitorTime", d.monitorTime));
            case "app/editParam":
                if (b.has("enabled")) {
                    d.enabled = n(b, "enabled", d.enabled);
                    d.notices.clear();
                }
                d.monitorTime = n(b, "monitorTime", d.monitorTime);
                if (b.has("trafficWarnLevel")) d.trafficWarnLevel = n(b, "trafficWarnLevel", 0);
                if (b.has("collisionLevel2")) d.collisionLevel2 = n(b, "collisionLevel2", 0);
                return ok();
            case "app/queryUnfinishedNoticePage":
                return data(page(d.notices, b));
            case "app/getOneDayTrip": {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"); // only trips that start on the current local day
                String today = day.format(now() * 1000);
                double km = 0;
                long minutes = 0;
                List<JsonObject> trips = new ArrayList<>();
                for (JsonObject t : d.trips) {
                    if (!today.equals(day.format(t.get("startTime").getAsLong() * 1000))) continue;
                    trips.add(t);
                    km += t.get("allMile").getAsDouble();
                    minutes += t.get("allTime").getAsLong();
                }
                return data(obj("totalMiles", Math.round(km * 10) / 10.0, "totalTime", minutes, "list", trips));
            }
            case "app/getTrack": {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long from = f.parse(s(b, "startTime")).getTime() / 1000, to = f.parse(s(b, "endTime")).getTime() / 1000;
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : d.track) if (x.get("time").getAsLong() >= from && x.get("time").getAsLong() <= to) l.add(x);
                return data(l);
            }
            case "app/historyAlarm":
                return data(page(d.collisions, b));
            case "app/historyLowVoltage":
                return data(page(d.lowVoltages, b));
            case "app/historyView":
                return data(page(ofMirror(d.photos, n(b, "mirrorType", 0)), b));
            case "app/issueCmd":
                if (n(b, "type", 0) == 1) send(serNo, a.userId, obj("type", 26, "data", obj("code", 0, "acc", d.acc, "lat", d.lat, "lng", d.lng)));
                return ok();
            case "app/oneClickPhoto": {
                JsonObject photo = st.photo(n(b, "mirrorType", 0), now());
                d.photos.add(0, photo);
                send(serNo, a.userId, obj("type", 1, "data", obj("code", "0", "url", photo.get("url").getAsString(), "msg", "")));
                return ok();
            }
            case "app/videoLive": {
                String roomId = "room" + st.nextId++, url = s(b, "url");
                Map<String, String> at = new HashMap<>();
                at.put("serNo", serNo);
                at.put("mirrorType", s(b, "mirrorType"));
                at.put("userId", a.userId);
                if (url != null && !url.isEmpty()) {
                    at.put("url", url);
                    DEVICE.schedule(() -> endVideo(roomId), PLAYBACK_MS, MILLISECONDS);
                }
                RongRTCServer.openRoom(roomId, at);
                st.rooms.put(roomId, new String[] {serNo, a.userId});
                return data(obj("roomId", roomId));
            }
            case "app/streamSwitch":
                return ok();
            case "app/videoPage": {
                int type = n(b, "type", n(b, "mirrorType", 0));
                List<JsonObject> all = ofMirror(d.videos, type);
                // the device answers over IM: command "videoList,<total>,<device camera code>", msg the page as a JSON array
                send(serNo, a.userId, obj("type", 2, "data", obj("code", "0", "command", "videoList," + all.size() + "," + DEVICE_CODES[type],
                        "msg", page(all, b).get("list").toString())));
                return ok();
            }
            case "app/delVideo": {
                Set<String> urls = new HashSet<>(); // fileUrls: a JSON list of {name: the file's path on the device}
                for (JsonElement e : GSON.fromJson(s(b, "fileUrls"), com.google.gson.JsonArray.class)) urls.add(e.getAsJsonObject().get("name").getAsString());
                d.videos.removeIf(v -> urls.contains(v.get("url").getAsString()));
                send(serNo, a.userId, obj("type", 25, "flowId", s(b, "flowId"), "serNo", serNo, "data", obj("code", 0)));
                return ok();
            }
            case "app/remoteFileUpload":
            case "app/queryFileUploadResult": {
                String fp = s(b, "filePath");
                for (JsonObject v : d.videos) {
                    if (!v.get("url").getAsString().equals(fp)) continue;
                    if (p.equals("app/remoteFileUpload")) {
                        d.uploaded.add(fp);
                        return ok();
                    }
                    return data(d.uploaded.contains(fp) ? obj("code", 0, "msg", "success", "fileUrl", base + "files/video/"
                            + v.get("name").getAsString()) : obj("code", 1, "msg", "not uploaded yet"));
                }
                return reply(1, "no such file", null);
            }
            case "app/oneClickNavigation":
                d.destination = obj("lat", b.get("lat"), "lng", b.get("lng"));
                return ok();
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static JsonObject login(Account a) {
        return obj("token", a.token, "ryToken", a.ryToken, "phone", a.phone, "icon", a.icon, "userId", a.userId,
                "allowCars", a.allowCars, "sex", a.sex, "name", a.name);
    }

    private static MockResponse reply(int code, String msg, Object data) {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return json(o);
    }

    private static MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(o.toString());
    }

    private static MockResponse ok() {
        return reply(0, "success", null);
    }

    private static MockResponse data(Object data) {
        return reply(0, "success", data);
    }

    private static MockResponse file(String path, byte[] f, String range) {
        if (f == null) return new MockResponse().setResponseCode(404);
        MockResponse m = new MockResponse().setHeader("Content-Type", path.endsWith(".png") ? "image/png" : path.endsWith(".mp4")
                ? "video/mp4" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream");
        if (path.endsWith(".mp4")) m.throttleBody(8192, 100, MILLISECONDS); // a phone network's pace: a download can be paused
        if (range == null || !range.startsWith("bytes=")) return m.setBody(new Buffer().write(f));
        String[] x = range.substring(6).split("-", -1);
        int from = Integer.parseInt(x[0]), to = x[1].isEmpty() ? f.length - 1 : Math.min(f.length - 1, Integer.parseInt(x[1]));
        return m.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + f.length)
                .setBody(new Buffer().write(f, from, to - from + 1));
    }

    /** Keeps the file of a multipart (or raw) upload and returns the URL it is served on. */
    private static String upload(String type, byte[] raw) {
        String s = new String(raw, ISO_8859_1), name = "file", data = s;
        int i = type == null ? -1 : type.indexOf("boundary=");
        if (i >= 0) {
            for (String part : s.split(Pattern.quote("--" + type.substring(i + 9).replace("\"", "")))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = FILENAME.matcher(h < 0 ? "" : part.substring(0, h));
                if (m.find()) {
                    name = m.group(1).replaceAll("[^\\w.-]", "_");
                    data = part.substring(h + 4, part.length() - 2);
                    break;
                }
            }
        }
        return st.serve("files/upload/" + st.nextId++ + "_" + name, data.getBytes(ISO_8859_1));
    }

    private static void send(String from, String to, JsonObject msg) {
        String content = msg.toString();
        DEVICE.schedule(() -> RongIMServer.deliver(from, to, content), DELAY_MS, MILLISECONDS);
    }

    private static void toUsers(String serNo, JsonObject msg) {
        for (Account a : st.accounts.values()) if (bound(a, serNo) != null) send(serNo, a.userId, msg);
    }

    private static Car bound(Account a, String serNo) {
        for (Car c : a.cars) if (c.serNo != null && c.serNo.equals(serNo)) return c;
        return null;
    }

    private static List<Device> devices(Account a) {
        List<Device> l = new ArrayList<>();
        for (Car c : a.cars) if (st.devices.containsKey(c.serNo)) l.add(st.devices.get(c.serNo));
        return l;
    }

    private static List<JsonObject> ofMirror(List<JsonObject> l, int mirrorType) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : l) if (x.get("mirrorType").getAsInt() == mirrorType) r.add(x);
        return r;
    }

    private static JsonObject page(List<JsonObject> l, JsonObject b) {
        JsonObject pg = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : b;
        int size = n(pg, "pageSize", 10), from = Math.min(l.size(), (n(pg, "pageNum", 1) - 1) * size);
        return obj("total", l.size(), "list", new ArrayList<>(l.subList(from, Math.min(l.size(), from + size))));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static int n(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsInt() : def;
    }

    private static boolean older(String version, String latest) {
        try {
            String[] x = version.split("\\."), y = latest.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int u = i < x.length ? Integer.parseInt(x[i]) : 0, v = i < y.length ? Integer.parseInt(y[i]) : 0;
                if (u != v) return u < v;
            }
        } catch (RuntimeException e) {
            // not a version number (the splash screen sends the device id): no update
        }
        return false;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
