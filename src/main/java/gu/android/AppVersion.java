package gu.android;

public final class AppVersion {
    public static String versionName = "1.0.5";
    public static int versionCode = 10005;
}
