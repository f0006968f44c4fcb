package com.alveza.hidelastseen.noseen;

import android.app.Application;

import com.common.config.RemoteConfig;

import app.locker.AppLockerManager;

import io.realm.Realm;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Sets up the store, the remote config and the app locker, and holds the background executor.
 */
public class MyApplication extends Application {

    public static final AppExecutors executors = new AppExecutors();

    public static AppExecutors getExecutors() {
        return executors;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        RemoteConfig.init(this);
        new AppLockerManager.Builder(this).install();
    }

    public static class AppExecutors {
        /**
         * One thread, so tasks run in the order they were handed in.
         */
        public Executor executor = Executors.newSingleThreadExecutor();

        public Executor getExecutor() {
            return executor;
        }
    }
}
