package cn.rongcloud.rtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Server side of the RongCloud RTC stand-in: the backend stand-in (the car's camera) opens and closes rooms. */
public class RongRTCServer {
    static final Map<String, Map<String, String>> rooms = new ConcurrentHashMap<>();

    public static void openRoom(String roomId, Map<String, String> attributes) {
        rooms.put(roomId, attributes);
    }

    public static boolean isOpen(String roomId) {
        return roomId != null && rooms.containsKey(roomId);
    }

    public static void closeRoom(String roomId) {
        rooms.remove(roomId);
    }

    public static void reset() {
        rooms.clear();
        RongRTCEngine.getInstance().roomId = null;
        CenterManager.getInstance().localUser = null;
    }
}
