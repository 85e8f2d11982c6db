/*
 * One complaint record decoded by Gson from snake_case keys such as complain_id and
 * user_description into camel-case string fields. Date and time come as separate fields, and every
 * value stays null when its key is missing.
 */
package in.ind.envirocare.supervisor.Models.Complaint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * Only the annotation ties this field to the key complain_id, so renaming the field is
     * harmless, but changing the annotation breaks decoding.
     */
    @SerializedName("complain_id")
    @Expose
    private String complainId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_description")
    @Expose
    private String userDescription;
    @SerializedName("admin_description")
    @Expose
    private String adminDescription;
    @SerializedName("complain_for")
    @Expose
    private String complainFor;
    @SerializedName("house_no")
    @Expose
    private String houseNo;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("building")
    @Expose
    private String building;
    /**
     * Held apart from time; if the two follow the formats noted on
     * TimeManager.getCurrentMilliSecDash, they can be passed there to get epoch milliseconds.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private String status;

    public String getComplainId() {
        return complainId;
    }

    public String getName() {
        return name;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public String getAdminDescription() {
        return adminDescription;
    }

    public String getComplainFor() {
        return complainFor;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getFloor() {
        return floor;
    }

    public String getBuilding() {
        return building;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
