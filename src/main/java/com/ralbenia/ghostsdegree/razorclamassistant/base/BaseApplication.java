/*
 * At process start, initialises xUtils and the Hyphenate chat client with the application, before
 * any screen is created.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.base;

import android.app.Application;

import com.hyphenate.chat.EMClient;

import org.xutils.x;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        EMClient.getInstance().init(this);
    }
}
