package com.gu.mobileada;

import android.content.Context;

public final class GudaAd {
    public static ClassLoader mClassLoader;
    public static Context GuContext;
}
