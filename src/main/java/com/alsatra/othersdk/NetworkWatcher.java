package com.alsatra.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

public class NetworkWatcher {
    private Activity mActivity;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private static NetworkWatcher instance = null;
    private AlertDialog mDialog;
    private BroadcastReceiver mReceiver;


    public static NetworkWatcher getInstance(){
        if (instance == null) {
            synchronized (NetworkWatcher.class) {
                if (instance == null) {
                    instance = new NetworkWatcher();
                }
            }
        }

        return instance;
    }

    public void startWatch(Activity activity){
        if (mActivity != null) {
            return;
        }

        mActivity = activity;
        mReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                //获取到了有效的网络连接
                if (networkInfo !=null && networkInfo.isAvailable() ) {
                    mHandler.removeCallbacks(mDialogRunable);
                    if (mDialog != null && mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                } else {
                    mHandler.postDelayed(mDialogRunable, 2000);
                }
            }
        };


        IntentFilter mIntentFilter=new IntentFilter();
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        activity.registerReceiver(mReceiver,mIntentFilter);
    }

    public void stopWatch(Activity activity){
        if (mActivity != activity) {
            return;
        }

        mHandler.removeCallbacks(mDialogRunable);
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        activity.unregisterReceiver(mReceiver);
        mActivity = null;
        mDialog = null;
    }

    private Runnable mDialogRunable = new Runnable() {
        @Override
        public void run() {
            if (mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
            mDialog = new AlertDialog.Builder(mActivity).setTitle("提示").
                    setMessage("请检查您的网络连接").
                    setPositiveButton("设置",null)
                    .setCancelable(false).create();
            mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button pos = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    pos.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);//进入系统设置界面
                                    mActivity.startActivity(intent);
                                }
                            });
                        }
                    });
                }
            });
            mDialog.show();
        }
    };

}
