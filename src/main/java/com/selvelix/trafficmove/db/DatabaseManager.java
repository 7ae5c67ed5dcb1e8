/*
 * Process-wide holder of the greenDAO database, named trafficmoves.db. The helper, DaoMaster and
 * DaoSession are static and created lazily: getDaoSession builds a DaoMaster through getDaoMaster,
 * which opens a writable database with MyOpenHelper. setContext must be called before the first
 * session is requested, because opening needs the context. closeAll tears everything down, and the
 * next getDaoSession call opens the database again.
 */
package com.selvelix.trafficmove.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selvelix.trafficmove.bean.user.DaoMaster;
import com.selvelix.trafficmove.bean.user.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseManager {
    /**
     * 数据库名称
     */
    private static final String DB_NAME = "trafficmoves.db";

    private Context context;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DatabaseManager instance;

    /**
     * Static, so every DatabaseManager reference and every BaseDao share one helper, master and
     * session.
     */
    private static MyOpenHelper openHelper;//表操作

    private static DaoMaster daoMaster;//数据库操作
    private static DaoSession daoSession;//表数据

    private static SQLiteDatabase database;

    /**
     * 获取DatabaseManager实例  单例
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public void clearSession(){
        if (daoSession!=null){
            daoSession.clear();
            // Clearing empties the session's identity cache before the reference is dropped, so
            // later sessions start without cached entities.
            daoSession = null;
        }
    }
    /**
     * 设置上下文的方法
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setDebug(boolean isLog){
        // These QueryBuilder flags are static, so they switch SQL logging on or off for the whole
        // process.
        QueryBuilder.LOG_SQL=isLog;
        QueryBuilder.LOG_VALUES=isLog;
    }

    /**
     * 关闭数据库
     */
    public void closeAll(){
        // The helper is closed first; clearSession then finds the session already nulled by
        // closeHelper and does nothing more.
        closeHelper();
        clearSession();
    }

    /**
     * 关闭本次操作
     */
    public void closeHelper(){
        if (openHelper!=null){
            openHelper.close();
            openHelper=null;
            daoMaster=null;
            // The master and session are dropped together with the helper, because both hold the
            // database that was just closed.
            daoSession=null;
        }
    }


    /**
     * 获取对应的Dao主对象
     */
    public synchronized DaoMaster getDaoMaster() {
        // Synchronized so that two threads cannot each open a helper; the first call creates the
        // file or upgrades its schema through MyOpenHelper.
        if (daoMaster == null) {
            //创建Helper对象
            openHelper = new MyOpenHelper(context, DB_NAME, null);
            //创建DaoMaster对象
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession(){
        if (daoSession==null){
            if (daoMaster==null){
                // getDaoMaster does its own null check, so this guard only saves a synchronized
                // call.
                daoMaster =getDaoMaster();
            }
            //创建新的Session
            daoSession =daoMaster.newSession();
        }
        return daoSession;
    }

}
