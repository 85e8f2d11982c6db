/*
 * Decodes a response that gives an error flag and a notification_count number.
 */
package in.ind.envirocare.supervisor.Models.NotificationCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCount {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("notification_count")
    @Expose
    private Integer notificationCount;

    public Boolean getError() {
        return error;
    }

    /**
     * Returns an Integer object, so unboxing it to int throws NullPointerException when
     * notification_count is missing.
     */
    public Integer getNotificationCount() {
        return notificationCount;
    }
}
