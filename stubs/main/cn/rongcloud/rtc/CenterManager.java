package cn.rongcloud.rtc;

import cn.rongcloud.rtc.user.RongRTCLocalUser;

/** Stands in for the RongCloud RTC centre: the audio configuration and the local user of the joined room. */
public class CenterManager {
    private static final CenterManager INSTANCE = new CenterManager();
    private final CenterConfig config = new CenterConfig();
    volatile RongRTCLocalUser localUser;

    public static CenterManager getInstance() {
        return INSTANCE;
    }

    public CenterConfig getCenterConfig() {
        return config;
    }

    public RongRTCLocalUser getLocalUser() {
        return localUser;
    }

    public static class CenterConfig {
        public int getAudioSampleRate() {
            return 48000;
        }

        public boolean isStereo() {
            return false;
        }
    }
}
