/*
 * Time helpers. getTimeAgo turns an epoch-millisecond timestamp into a relative phrase by
 * comparing it with the current clock. The other methods parse or format dates with fixed patterns
 * under Locale.US and create a new SimpleDateFormat on each call.
 */
package in.ind.envirocare.supervisor.Network.Utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeManager {

    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String getTimeAgo(long time, Context context) {
        // A future time makes diff negative, which falls into the first branch and reads "just
        // now".
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < HOUR_MILLIS) {
            // Integer division truncates: a diff of 150000 ms gives 150000 / 60000 = 2, so the
            // result is "2 minutes ago".
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 2 * HOUR_MILLIS) {
            return "an hour ago";
        } else if (diff < DAY_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 2 * DAY_MILLIS) {
            return "yesterday";
        } else {
            return diff / DAY_MILLIS + " days ago";
        }
    }

    // date "yyyy-MM-dd", time "HH:mm:ss"
    public static long getCurrentMilliSecDash(String date, String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Parsing uses the device's default time zone, and text that does not match the pattern
        // throws ParseException.
        return sdf.parse(date + " " + time).getTime();
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentDate1() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }
}
