/*
 * One complaint row with user_name, image, user_floor, user_block, date, time and status as
 * strings. Its keys differ from those of Models.Complaint.Datum, which uses name, floor and
 * building, so the two classes cannot share decoding.
 */
package in.ind.envirocare.supervisor.RwaModel.RwaComplaint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("user_floor")
    @Expose
    private String userFloor;
    @SerializedName("user_block")
    @Expose
    private String userBlock;
    /**
     * Date and time are separate strings; join them with a space before parsing if a single
     * instant is needed.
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

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getUserFloor() {
        return userFloor;
    }

    public String getUserBlock() {
        return userBlock;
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
