package com.gu;

public final class GuSdk {
    public static ClassLoader mClassLoader;
}
