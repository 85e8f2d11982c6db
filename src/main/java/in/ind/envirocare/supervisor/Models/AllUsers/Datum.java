/*
 * One user entry decoded by Gson: an id, a name, an image, and the house, floor and building parts
 * of an address. All are strings that stay null when their keys are missing.
 */
package in.ind.envirocare.supervisor.Models.AllUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    /**
     * The id is text, so comparisons must use equals rather than ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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
}
