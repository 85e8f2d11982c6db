/*
 * One notification entry decoded by Gson, with id, name, phone, title, body, date and rw_status as
 * strings. Unlike the other models here it has a setter, so rw_status can be changed after
 * decoding.
 */
package in.ind.envirocare.supervisor.Models.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("notification_title")
    @Expose
    private String notificationTitle;
    @SerializedName("notification")
    @Expose
    private String notification;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("rw_status")
    @Expose
    private String rwStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotification() {
        return notification;
    }

    public String getDate() {
        return date;
    }

    public String getRwStatus() {
        return rwStatus;
    }

    /**
     * Changes only this in-memory object; the class itself sends nothing back to where the JSON
     * came from.
     */
    public void setRwStatus(String rwStatus) {
        this.rwStatus = rwStatus;
    }
}
