/*
 * Application subclass that installs MultiDex right after the base context is attached, before
 * onCreate, so classes from secondary dex files can load.
 */
package com.zennelix.heightincrease.common;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class App extends Application {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
