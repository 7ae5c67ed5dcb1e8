/*
 * Builds the in-memory data a test backend serves from. seed creates one account with one default
 * car, and one device with fixed readings, two trips of 12 track points each, three collision
 * alarms, two low-voltage records, six photos and nine videos. Byte content is stored under served
 * paths, and each path's URL is formed from base. Car, alarm and photo ids all come from the one
 * nextId counter, which starts at 100, so every seeded record gets a distinct id.
 */
package com.selvelix.trafficmove.standin;

import com.google.gson.JsonObject;

import io.rong.imlib.RongIMServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.SocketPolicy;

/** In-memory data of the backend stand-in (BackendStandIn) and its seed: one account, one device with its records. */
public class StandInState {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456"; // the app sends its MD5
    public static final String SERIAL = "SV0000000001";
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    public static class Account {
        public String phone, password, userId, name, sex = "1", icon = "", token, ryToken;
        public boolean allowCars;
        public final List<Car> cars = new ArrayList<>();
    }

    public static class Car {
        public int carId, isDefault;
        public String serNo, carNo, carType, carModel, color, engine, vin;
    }

    public static class Device {
        public String serNo, acc = "1", dvrType = "dual_stream", projectVersion = "009";
        public int online = 1, camera = 2, lowVoltage = 1, monitorShow = 1, monitorTime = 30, ftpUpload = 1,
                supportRy = 1, obdInterval = 10, status = 1, enabled = 1, collisionLevel = 2;
        public Integer trafficWarnLevel, collisionLevel2; // null: the device has the G-sensor setting instead
        public double lat, lng;
        public JsonObject info = new JsonObject(), obd = new JsonObject(), destination;
        public final List<JsonObject> trips = new ArrayList<>(), track = new ArrayList<>(), collisions = new ArrayList<>(),
                lowVoltages = new ArrayList<>(), photos = new ArrayList<>(), videos = new ArrayList<>(), notices = new ArrayList<>();
        public final Set<String> uploaded = new HashSet<>();
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, String> verifyCodes = new HashMap<>();
    public final Map<String, String[]> rooms = new HashMap<>(); // roomId -> serNo, userId
    public final Map<String, byte[]> files = new HashMap<>(); // served path -> bytes
    public final List<JsonObject> feedback = new ArrayList<>();
    public final Map<String, SocketPolicy> down = new HashMap<>(); // request path -> how its connection drops
    public String latestVersion = "1.0";
    final String base;
    int nextId = 100;

    StandInState(String base) {
        this.base = base;
    }

    void issueTokens(Account a) {
        a.token = UUID.randomUUID().toString();
        newRyToken(a);
    }

    void newRyToken(Account a) {
        a.ryToken = "ry-" + UUID.randomUUID();
        RongIMServer.addToken(a.ryToken, a.userId);
    }

    /** Stores bytes under a served path and returns their URL. */
    String serve(String path, byte[] bytes) {
        files.put("/" + path, bytes);
        return base + path;
    }

    static byte[] bytes(int size, int salt) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 31 + salt);
        return b;
    }

    static JsonObject obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return (JsonObject) BackendStandIn.GSON.toJsonTree(m); // null values are left out
    }

    JsonObject photo(int mirrorType, long time) {
        int id = nextId++;
        return obj("viewId", id, "url", serve("files/photo/" + id + ".png", PNG), "sysTime", time, "mirrorType", mirrorType);
    }

    static StandInState seed(String base) {
        StandInState s = new StandInState(base);
        long now = System.currentTimeMillis() / 1000;
        Account a = new Account();
        a.phone = PHONE;
        a.password = "e14fcd72fc01736928c70c08a0328de5";
        a.userId = "10001";
        a.name = "Driver";
        a.allowCars = true;
        s.accounts.put(a.phone, a);
        s.issueTokens(a);
        Car c = new Car();
        c.carId = s.nextId++;
        c.isDefault = 1;
        c.serNo = SERIAL;
        c.carNo = "粤B12345";
        c.carType = "Sedan";
        c.carModel = "2020";
        c.color = "White";
        c.engine = "EN123456";
        c.vin = "TESTVIN0000000001";
        a.cars.add(c);

        Device d = new Device();
        d.serNo = SERIAL;
        d.lat = 22.543096;
        d.lng = 114.057865;
        s.devices.put(d.serNo, d);
        d.info = obj("speed", 42, "engine", 1850, "mileage", 12345, "mileageEndurance", 420, "oil", 8, "voltage", 12,
                "tireLeftFront", 240, "tireLeftRear", 238, "tireRightFront", 241, "tireRightRear", 239, "tireUnit", "kPa",
                "doorMirStatus", 2, "doorStatus", 0x21, "version", "V1.2.3");
        d.obd = obj("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now * 1000)), "p1", c.vin,
                "p2", "42", "p3", "12", "p4", "7", "p5", "63", "p6", "1850", "p7", "35", "p8", "5400", "p9", "88",
                "p10", "24", "p11", "P0300,P0171,P0420", "p12", "4", "p13", "18", "p14", "35", "p15", "30");
        // two trips today; the second lies within the last hour, each with 12 track points
        s.trip(d, now - 3 * 3600, 1800, 0);
        s.trip(d, now - 55 * 60, 1500, 0.11);
        for (int i = 0; i < 3; i++) {
            int id = s.nextId++;
            d.collisions.add(obj("id", id, "url", s.serve("files/alarm/" + id + ".png", PNG), "lat", d.lat + i * 0.001,
                    "lng", d.lng, "sysTime", now - (i + 1) * 3600));
        }
        for (int i = 0; i < 2; i++)
            d.lowVoltages.add(obj("id", s.nextId++, "url", i == 0 ? "1" : "0", "lat", d.lat, "lng", d.lng, "sysTime", now - (i + 2) * 7200));
        for (int i = 0; i < 6; i++) d.photos.add(s.photo(i % 3, now - i * 600));
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        for (int i = 0; i < 9; i++) {
            String name = "NOR_" + "QFB".charAt(i % 3) + "_" + f.format(new Date((now - i * 600) * 1000)) + ".mp4";
            s.serve("files/video/" + name, bytes(65536, i));
            d.videos.add(obj("name", name, "url", "/sdcard/DVR/" + name, "lockStatus", i == 0, "mirrorType", i % 3));
        }
        s.serve("files/app/Traffcmoves.apk", bytes(131072, 7));
        return s;
    }

    private void trip(Device d, long start, long seconds, double off) {
        double lat = d.lat + off, lng = d.lng + off, km = 0;
        int max = 0;
        for (int i = 0; i < 12; i++) {
            int speed = 30 + (i * 7) % 30;
            max = Math.max(max, speed);
            if (i > 0) km += 0.01 * Math.hypot(110.57, 111.32 * Math.cos(Math.toRadians(lat)));
            d.track.add(obj("lat", lat + i * 0.01, "lng", lng + i * 0.01, "speed", speed, "bearing", 45,
                    "time", start + seconds * i / 11));
        }
        d.trips.add(obj("startTime", start, "endTime", start + seconds, "allMile", Math.round(km * 10) / 10.0,
                "allTime", seconds / 60, "avgSpeed", Math.round(km * 3600 / seconds), "maxSpeed", max, "startLat", lat,
                "startLng", lng, "endLat", lat + 0.11, "endLng", lng + 0.11));
    }
}
