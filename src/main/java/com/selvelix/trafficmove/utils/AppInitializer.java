package com.selvelix.trafficmove.utils;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the libraries that need the application before first use (the image loader).
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
    }
}
