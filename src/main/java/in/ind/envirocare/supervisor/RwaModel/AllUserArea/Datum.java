/*
 * One user entry with users_name, image, house, floor, building, city_name, service_book_date and
 * service_panding_date, all strings that stay null when their keys are missing.
 */
package in.ind.envirocare.supervisor.RwaModel.AllUserArea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * The field keeps the key's snake_case spelling, so its getter is getUsers_name rather than
     * the camel-case form used for cityName.
     */
    @SerializedName("users_name")
    @Expose
    private String users_name;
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
    @SerializedName("service_book_date")
    @Expose
    private String service_book_date;
    /**
     * The key is spelled service_panding_date, and the annotation must match it exactly or Gson
     * leaves the field null.
     */
    @SerializedName("service_panding_date")
    @Expose
    private String service_panding_date;

    public String getUsers_name() {
        return users_name;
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

    public String getService_book_date() {
        return service_book_date;
    }

    public String getService_panding_date() {
        return service_panding_date;
    }
}
