/*
 * One entry with users_name, phone, image, house, floor, building, city_name, date and time, all
 * strings. Unlike AllUserArea.Datum, users_name lands in the camel-case field usersName, so the
 * getter is getUsersName.
 */
package in.ind.envirocare.supervisor.RwaModel.RwaWarningShow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("users_name")
    @Expose
    private String usersName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("house")
    @Expose
    private String house;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("building")
    @Expose
    private String building;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    /**
     * Date and time arrive as separate strings. TimeManager.getCurrentMilliSecDash takes them as
     * two arguments if they follow its formats, and throws ParseException if they do not.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;

    public String getUsersName() {
        return usersName;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getHouse() {
        return house;
    }

    public String getFloor() {
        return floor;
    }

    public String getBuilding() {
        return building;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
