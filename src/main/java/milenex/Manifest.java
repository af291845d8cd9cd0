package milenex;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.adriver.cffjjszx.mi.openadsdk.permission.TT_PANGOLIN";
  }
}
