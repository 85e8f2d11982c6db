/*
 * Public static constants holding two boolean mode flags and an integer delay.
 */
package in.ind.envirocare.supervisor.core.core.utils;

public class AppConstants {

    public static final boolean DESIGN_MODE = false;
    public static final boolean TEST_MODE = true;
    public static final int DELAY = 4000;

}
