/*
 * Lazily builds and caches one instance of each repository, all created from the static context
 * field. setContext must run before the first getter call, because each repository is built once
 * from whatever context is set then. A later setContext does not affect repositories already
 * cached.
 */
package com.selvelix.trafficmove.utils;

import android.content.Context;

import com.selvelix.trafficmove.db.CollisionLevelRepository;
import com.selvelix.trafficmove.db.DriveVideoRepository;
import com.selvelix.trafficmove.db.IndexRepository;
import com.selvelix.trafficmove.db.UserRepository;

public class DatabaseProvider {
    private static UserRepository userDao;
    private static IndexRepository trafficDao;
    private static CollisionLevelRepository settingsDao;
    private static DriveVideoRepository routeDao;
    public static Context context;

    /**
     * The null check creates the repository on the first request, and every later call returns the
     * same cached object.
     */
    public static UserRepository getUserDao() {
        if (userDao == null) {
            userDao = new UserRepository(context);
        }
        return userDao;
    }

    public static CollisionLevelRepository getSettingsDao() {
        if (settingsDao == null) {
            settingsDao = new CollisionLevelRepository(context);
        }
        return settingsDao;
    }

    public static DriveVideoRepository getRouteDao() {
        if (routeDao == null) {
            routeDao = new DriveVideoRepository(context);
        }
        return routeDao;
    }

    public static IndexRepository getTrafficDao() {
        if (trafficDao == null) {
            trafficDao = new IndexRepository(context);
        }
        return trafficDao;
    }

    public static void setContext(Context context) {
        DatabaseProvider.context = context;
    }
}
