/*
 * Opens the app's local SQLite store "Mobay.db" at schema version 4 through Android's
 * SQLiteOpenHelper. The helper calls onCreate when the file does not exist yet, and calls
 * onUpgrade when the stored version is lower than DATABASE_VERSION. Only the user_info table is
 * built here; the other table and column names are kept as constants beside it. An upgrade
 * discards user_info and rebuilds it empty, so raising the version wipes its rows.
 */
package in.ind.envirocare.supervisor.core.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class Db_Helper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";
    private static final String DATABASE_NAME = "Mobay.db";
    /**
     * Raising this number makes the helper run onUpgrade on existing installs the next time the
     * database is opened.
     */
    private static final int DATABASE_VERSION = 4;
    public static final String TABLE_NAME = "user_info";
    public static final String TABLE_NAME_IN_OUT = "parking_in_out";
    public static final String TABLE_NAME_DETAILS = "parking_details";
    public static final String SERIAL_NO = "serial_no";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_DATE = "user_date";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_TIME = "user_time";
    public static final String USER_STATUS = "user_status";
    /**
     * Holds the same string as TABLE_NAME, "user_info", so it names the table rather than a column
     * of it.
     */
    public static final String USER_INFO = "user_info";
    public static final String USER_CARD_INFO = "user_card_info";
    public static final String USER_TYPE = "user_type";
    private static final String USER_MASTER_id = "_id";
    private static final String USER_MASTER = "USER_MASTER";
    private static final String USER_MASTER_NAME = "Name";
    private static final String USER_MASTER_USERID = "UserId";
    private static final String USER_MASTER_PASSWORD = "Password";
    private static final String USER_MASTER_DOB = "Date_of_birth";
    private static final String USER_MASTER_IMAGE = "Image";
    private static final String USER_MASTER_EXPIRY = "Expiry";
    private static final String USER_MASTER_USERTYPE = "Usertype";
    private static final String USER_MASTER_VERIFYMODE = "Verifymode";
    private static final String USER_MASTER_IS_SYNC = "Is_sync";

    private static final String USER_DETAIL = "USER_DETAIL";
    private static final String USER_DETAIL_ID = "_id";
    private static final String USER_DETAIL_USERID = "UserId";
    private static final String USER_DETAIL_FINGER = "Finger";
    private static final String USER_DETAIL_HAND = "Hand";
    private static final String USER_DETAIL_FINGER_QUALITY = "Finger_quality";
    private static final String USER_DETAIL_IS_SYNC = "Is_Sync";
    private static final String USER_DETAIL_FILE = "File";

    private static final String PUNCH_DATA = "PUNCH_DATA";
    private static final String PUNCH_DATA_ID = "ID";
    private static final String PUNCH_DATA_USERID = "UserId";
    private static final String PUNCH_DATA_TIME = "Time";
    private static final String PUNCH_DATA_DATE = "Date";
    private static final String PUNCH_DATA_DEVICE_INFO = "Device_info";
    private static final String PUNCH_DATA_IS_SYNC = "Is_Sync";
    private static final String PUNCH_DATA_FILE = "FILE";

    /**
     * Column name for the sync flag in user_info; its text matches USER_MASTER_IS_SYNC.
     */
    private static final String USER_IS_SYNC = "Is_sync";

    /**
     * Builds the user_info schema: serial_no is an auto-incrementing integer key and every other
     * column is VARCHAR, including the one-character Is_sync flag. Dates, times and status are
     * therefore stored as text, and SQLite does not enforce the declared VARCHAR lengths.
     */
    private static final String SQL_CREATE_TABLE_USER = "CREATE TABLE " + TABLE_NAME + " ("
            + SERIAL_NO + " INTEGER PRIMARY KEY AUTOINCREMENT, " + USER_ID
            + " VARCHAR(20)," + USER_NAME + " VARCHAR(50)," + USER_EMAIL
            + " VARCHAR(50)," + USER_PHONE + " VARCHAR(20) , " + USER_DATE
            + " VARCHAR(30) , " + USER_PASSWORD + " VARCHAR(30) , "
            + USER_STATUS + " VARCHAR(20) , " + USER_IS_SYNC + " VARCHAR(1) , " + USER_TIME + " VARCHAR(20), " + USER_TYPE + " VARCHAR(20)" + ")";


    /**
     * Name and version are fixed here; the file itself is only created or opened on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public Db_Helper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(SQL_CREATE_TABLE_USER);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Upgrading the database from version " + oldVersion + " to " + newVersion);
        // Drops only user_info before recreating it. IF EXISTS lets an install whose table is
        // absent still upgrade without an error.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
