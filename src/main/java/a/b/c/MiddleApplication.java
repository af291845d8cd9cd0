package a.b.c;

import android.app.Application;

import com.gu.GuSdk;
import com.gu.mobileada.GudaAd;

public class MiddleApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GuSdk.mClassLoader = getClassLoader();
        GudaAd.mClassLoader = getClassLoader();
    }

    //玩家同意协议后的初始化
    public static void onCreate(Application application) {
        GudaAd.GuContext = application;
    }
}
