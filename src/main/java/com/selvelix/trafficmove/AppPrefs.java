/*
 * Holds the preference keys, action strings and numeric constants used across the app, and wraps
 * typed reads and writes of the app's shared preferences. Every accessor gets the application
 * object from CardApplication.getInstance() and passes it, a key and a default value to
 * SharedPrefsUtils. These methods therefore rely on CardApplication.onCreate having already set
 * that instance. Getters cast the returned Object to the type of their default, so a setter and a
 * getter for the same key must agree on the stored type. Several on/off flags are stored as ints
 * and read as booleans by comparing with 1, so 0, 2 or any other value reads as false.
 */
package com.selvelix.trafficmove;

import android.content.Context;

import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;

public class AppPrefs {

    /**
     * Plain numeric constants. Some names carry the same value: NUM_ONE_A, NUM_ONE_B, NUM_ONE_C
     * and NUM_ONE_D are all 1, and NUM_TWO_A, NUM_TWO_B and NUM_TWO_C are all 2.
     */
    static final public int NUM_ZERO_B = 0;
    static final public int NUM_ONE_A = 1;
    static final public int NUM_TWO_B = 2;
    static final public int NUM_TEN = 10;
    static final public int NUM_12 = 12;
    static final public int NUM_1000 = 1000;
    static final public long NUM_30 = 30;
    /**
     * Preference keys start here. The accessors below store and look up data under these exact
     * strings, so changing a value means data saved under the old string is no longer found.
     */
    static final public String IS_BIND_KEY = "IS_BIND";
    static final public String TOKEN_KEY = "token";
    static final public String UID_KEY = "UID";
    static final public String CAR_ID_KEY = "car_id";
    static final public String USERNAME = "username";
    static final public String RY_TOKEN = "RyToken";
    static final public String IS_LOGIN = "isLogin";
    static final public String ICON = "icon";
    static final public String ONE_KEY_SEARCH = "一键寻车";
    static final public String LAST_SIM = "LAST_SIM";
    static final public String LOGIN_MODE = "loginMode";
    static final public String LOGIN_TYPE = "logintype";
    static final public String DVR_TYPE_KEY = "dvrType";
    static final public String CAMERA_TYPE_KEY = "CAMERA";
    static final public String TWO_FRONT = "two_front";
    static final public String TWO_BACK = "two_back";
    static final public String ONE_STREAM = "one_stream";
    static final public String TWO_STREAM = "two_stream";
    static final public String FOUR_STREAM = "four_stream";
    static final public String DUAL_STREAM = "dual_stream";
    static final public String ZERO_STREAM = "zero_stream";
    static final public String QUART_STREAM = "quart_stream";
    static final public String TTX_STREAM = "ttx_stream";
    static final public String UNDEFINE = "undefine";
    static final public String VIDEO_LIST = "VideoList";
    static final public String PUSH_CONTENT = "pushContent";
    static final public String MYCARD_DATA = "mycard_data";
    static final public String SPLASH = "splash";
    static final public String LOGIN = "login";
    static final public String USER_ID = "userId";
    static final public String PHONE = "phone";
    static final public String SEX = "sex";
    static final public String RY_USER_ID = "ryUserId";
    static final public String ALLOW_CARS = "allowCars";
    static final public String CUR_CAR_INFO = "cur_car_info";
    static final public String LOGIN_SUCCESS_DATA = "login_success_data";
    static final public String ENABLE_VIDEO_FILE_DOWNLOAD = "enable_video_file_download";
    static final public String ENABLE_DISABLE_FUNCTION_ON_DEVICE = "enable_disable_function_on_device";
    static final public String DEVICE_ENABLED = "device_enabled";
    static final public String SCAN_TYPE = "scantype";
    static final public String RESULT = "result";
    static final public String FOLDER_NAME = "/专车行";
    static final public String LATITUDE = "latitude";
    static final public String LONGITUDE = "longitude";
    static final public String CAR_STATUS = "car_status";
    static final public String CAR_ACC = "car_Acc";
    static final public String APP_VERSION = "app_version";
    static final public String APP_UPDATED = "app_updated";
    static final public String APP_UPDATED_URL = "app_updated_url";
    static final public String NET_CODE = "net_code";
    static final public String DEVICE_STATUS = "device_status";
    /**
     * The stored key is "collision_level2", not the constant's name. setCollisionLevel and
     * getCollisionLevel both use it, so they stay in step.
     */
    static final public String COLLISION_LEVEL = "collision_level2";
    static final public String POINT_COLLISION = "point_collision";
    static final public String OBD_INTERVAL = "obd_interval";
    static final public String LOW_VOLTAGE = "lowVoltage";
    static final public String TRAFFIC_WARN_LEVEL = "traffic_warn_level";
    static final public int NUM_ONE_B = 1;
    static final public int MIN_TRAFFIC_LEVEL = 11;
    static final public int NUM_FOUR = 4;
    static final public int NUM_ONE_C = 1;
    static final public int NUM_TWO_C = 2;
    static final public int NUM_ONE_D = 1;
    static final public String UNBIND_CAR = "unbindcar";
    static final public String LOCATION_FRAGMENT_TAG = "LocationFragment";
    static final public String HOME_FRAGMENT_TAG = "HomeFragment";
    static final public String CAR_EYE_FRAGMENT_TAG = "CarEyeFragment";
    static final public String ME_FRAGMENT_TAG = "MeFragment";
    static final public String VALUE_ONE = "1";
    static final public String POINT_LOW_VOLTAGE = "point_lowVoltage";
    static final public String START_TIME = "startTime";
    static final public String END_TIME = "endTime";
    static final public String MONITOR_TIME = "monitorTime";
    static final public String MONITOR_TIME_SHOW = "monitorTime_show";
    static final public String POSITION = "position";
    /**
     * Read once, when the class loads, from the JVM system property "trafficmove.uploadUrl", with
     * the built-in address used when the property is unset. A property set after class loading is
     * not seen.
     */
    static final public String FILE_UPLOAD_URL = System.getProperty("trafficmove.uploadUrl", "http://203.0.113.10:8080/noauth/fileUpload");
    static final public String VIDEO_DELETE_STATUS = "video_delete_status";
    static final public String SERIAL_NO = "SERIAL_NO";
    public static final String PROJECT_VERSION = "PROJECTVERSION";
    public static final String VIDEO_TIME_TV = "video_time_tv";

    static final public int NUM_TWO_A = 2;
    /**
     * Action name constants. ACTION_CLOSE_SYSTEM_DIALOGS matches the platform's own action string,
     * while the others are app-defined names.
     */
    public static final String ACTION_VIDEO_COMPLETE = "wwc2.VIDEO_COMPLETE.com";
    public static final String ACTION_CHANGED_HOME = "wwc2.chanded_home.ACTION";
    public static final String ACTION_CHANGED_ME = "wwc2.chanded_me.ACTION";
    public static final String ACTION_CHANGED_CAREYE_IN = "wwc2.chanded_careye_in.ACTION";
    public static final String ACTION_CHANGED_CAREYE_OUT = "wwc2.chanded_careye_out.ACTION";
    public static final String ACTION_ACC = "wwc2.Action_ACC.com";
    public static final String ACTION_UNBIND = "wwc2.Action_ACTION_UNBIND.com";
    public static final String ACTION_WARN_MESSAGE = "wwc2.warn_message";
    public static final String ACTION_CAR_STATUS_REFRESH = "wwc2.car_status_refresh";
    public static final String ACTION_VIDEO_FEEDBACK = "wwc2.video_feedback";
    public static final String ACTION_NET = "wwc2.ACTION_NET.com";
    public static final String ACTION_CLOSE_SYSTEM_DIALOGS = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
    public static final String ACTION_START_SCAN_RESULT = "Action_start_scan_result";
    public static final String ACTION_POSITION = "com.selvelix.trafficmove.ACTION_POSITION";
    public static final String ACTION_RONGYUNDATA = "com.selvelix.trafficmove.ACTION_RONGYUNDATA";
    public static final String ACTION_GSONSOR = "com.selvelix.trafficmove.ACTION_GSONSOR";
    public static final String ACTION_RONGYUNDATA_VIDEOLIST = "com.selvelix.trafficmove.ACTION_RONGYUNDATA_VIDEOLIST";
    public static final String ACTION_RONGYUNDATA_DELETE_ISOK = "com.selvelix.trafficmove.ACTION_RONGYUNDATA_DELETE_ISOK";
    public static final String ACTION_RONGYUNDATA_DELETE_ANSWER = "com.selvelix.trafficmove.ACTION_RONGYUNDATA_DELETE_ANSWER";
    public static final String ACTION_CAMERA_STATUS_VIDEO = "wwc2.CAMERA_STATUS_VIDEO.com";
    public static final String ACTION_CAMERA_STATUS_PHOTO = "wwc2.CAMERA_STATUS_PHOTO.com";
    public static final String EMPTY_1 = "";
    public static final String EMPTY_2 = "";
    public static final String EMPTY_3 = "";
    public static final String EMPTY_4 = "";
    public static final String EMPTY_5 = "";
    public static final String EMPTY_6 = "";
    public static final String EMPTY_7 = "";
    public static final String EMPTY_8 = "";
    public static final String EMPTY_9 = "";
    public static final String GSONSOR_DATA = "gsonsor_data";
    public static final String ACC_DATA = "acc_data";
    public static final String PUSH_CONTENT_VIDEOLIST = "pushContent_VIDEOLIST";
    public static final int NUM_ZERO_A = 0;

    /**
     * Stores the int under COLLISION_LEVEL. getCollisionLevel reads it back and returns 0 when
     * nothing has been stored.
     */
    public static void setCollisionLevel(final int n) {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.COLLISION_LEVEL, n);
    }

    public static void setSerialNo(final String s) {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.SERIAL_NO, s);
    }

    /**
     * Returns true only when the stored int is exactly 1. With nothing stored, the default 0 makes
     * it false.
     */
    public static boolean isFunctionEnabledOnDevice() {
        int v = (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.ENABLE_DISABLE_FUNCTION_ON_DEVICE, Integer.valueOf(0));
        boolean isFunctionEnabledOnDevice = v == 1;
        return isFunctionEnabledOnDevice;
    }

    /**
     * Uses the same rule as isFunctionEnabledOnDevice, but reads DEVICE_ENABLED instead of
     * ENABLE_DISABLE_FUNCTION_ON_DEVICE. When the flag is not 1, it shows a toast on the
     * application context. The toast text is the quoted sentry_mode string followed by the enable
     * prompt, and the passed context is used only to resolve those two strings. The boolean is
     * returned so a caller can stop early on false.
     */
    public static boolean checkDeviceEnabled(final Context context) {
        boolean enabled = (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.DEVICE_ENABLED, Integer.valueOf(0)) == 1;
        if (!enabled) {
            ToastUtils.show(CardApplication.getInstance(), "\"" + context.getString(R.string.sentry_mode) + "\"" + context.getString(R.string.please_enable_disable_function_on_device));
        }
        return enabled;
    }

    /**
     * Writes the int that checkDeviceEnabled compares with 1. Passing 1 enables the check, and any
     * other value disables it.
     */
    public static void setDeviceEnabled(final int n) {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.DEVICE_ENABLED, n);
    }

    /**
     * Same int-as-flag rule: only a stored 1 gives true.
     */
    public static boolean isVideoFileDownloadEnabled() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.ENABLE_VIDEO_FILE_DOWNLOAD, Integer.valueOf(0)) == 1;
    }

    public static int getAppUpdated() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.APP_UPDATED, Integer.valueOf(0));
    }

    /**
     * Stores the raw int. getMonitorTime returns it unchanged and defaults to 0.
     */
    public static void setMonitorTime(final int n) {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.MONITOR_TIME, n);
    }

    public static String getAppUpdatedUrl() {
        return (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.APP_UPDATED_URL, "");
    }

    /**
     * Stored as an int and read by isMonitorTimeShow, which treats only 1 as true.
     */
    public static void setMonitorTimeShow(final int n) {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.MONITOR_TIME_SHOW, n);
    }

    public static void setObdInterval(final int n) {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.OBD_INTERVAL, n);
    }

    /**
     * Unlike the int-coded flags, this key holds a Boolean, and false is returned when it is
     * unset.
     */
    public static boolean isAppVersionChecked() {
        return (Boolean) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.APP_VERSION, false);
    }

    /**
     * Kept as a String with default "0", not as an int, so callers compare text, not numbers.
     */
    public static String getCarAcc() {
        return (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.CAR_ACC, "0");
    }

    public static void setTrafficWarnLevel(final int n) {
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.TRAFFIC_WARN_LEVEL, n);
    }

    /**
     * Coordinates are kept as floats, which hold roughly seven significant digits. For example, a
     * longitude such as 113.1234567 comes back only to within about 0.00001. 0.0f is returned when
     * nothing has been stored.
     */
    public static float getLatitude() {
        return (Float) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.LATITUDE, 0.0f);
    }

    public static float getLongitude() {
        return (Float) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.LONGITUDE, 0.0f);
    }

    /**
     * Defaults to 1, unlike most int getters here, which default to 0.
     */
    public static int getCarStatus() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.CAR_STATUS, 1);
    }

    public static int getCollisionLevel() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), COLLISION_LEVEL, 0);
    }

    /**
     * The literal "point_collision" is the same string as POINT_COLLISION, so both name one stored
     * value.
     */
    public static int getPointCollision() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "point_collision", 0);
    }

    public static int getDeviceStatus() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), DEVICE_STATUS, 0);
    }

    /**
     * Returns UNDEFINE when no DVR type has been stored.
     */
    public static String getDvrType() {
        return (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), DVR_TYPE_KEY, UNDEFINE);
    }

    /**
     * Reads the same key as getDvrType but with TWO_FRONT as the default, so with nothing stored
     * it returns 2. The mapping is: "four_stream" gives 4 and "quart_stream" gives 0. Every other
     * value gives 2, including "two_front", "one_stream" and "undefine". Each call also writes a
     * warning log line.
     */
    public static int getStreamCount() {
        String dvrType = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.DVR_TYPE_KEY, AppPrefs.TWO_FRONT);
        Logger.warn("getIsFourStream DVRTYPE--->" + dvrType);
        return dvrType.equals(AppPrefs.FOUR_STREAM) ? 4 : (dvrType.equals(AppPrefs.QUART_STREAM) ? 0 : 2);
    }

    public static int getLowVoltage() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.LOW_VOLTAGE, 0);
    }

    public static int getPointLowVoltage() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.POINT_LOW_VOLTAGE, 0);
    }

    public static int getMonitorTime() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.MONITOR_TIME, 0);
    }

    /**
     * Only a stored int of 1 gives true, matching what setMonitorTimeShow writes.
     */
    public static boolean isMonitorTimeShow() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.MONITOR_TIME_SHOW, 0) == 1;
    }

    /**
     * Returns the int stored by setObdInterval, or 0 when unset.
     */
    public static int getObdInterval() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.OBD_INTERVAL, 0);
    }

    public static String getSerialNo() {
        return (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.SERIAL_NO, "");
    }

    /**
     * Returns the int stored by setTrafficWarnLevel, or 0 when unset.
     */
    public static int getTrafficWarnLevel() {
        return (Integer) SharedPrefsUtils.getPreference(CardApplication.getInstance(), AppPrefs.TRAFFIC_WARN_LEVEL, 0);
    }

}
