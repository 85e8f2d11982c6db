package in.ind.envirocare.supervisor;

public final class BuildConfig {
    public static final String APPLICATION_ID = "in.ind.envirocare.supervisor";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.0.0.6";
}
