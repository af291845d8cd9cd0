package com.evmevex.buin.activity;

import a.b.c.MiddleApplication;

import android.util.Log;

public class GameApp extends MiddleApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("gameapp","GameApp onCreate");
    }
}
