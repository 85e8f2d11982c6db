/*
 * One waste-collector entry with id, name, image, police_verify, dob and address as strings,
 * filled only by Gson because the class has no setters or constructor. It carries the keys of
 * Model.GetSupervisor.Datum with id added and phone removed, so the two classes are not
 * interchangeable.
 */
package in.ind.envirocare.supervisor.Models.GetWasteCollector;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("police_verify")
    @Expose
    private String policeVerify;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("address")
    @Expose
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPoliceVerify() {
        return policeVerify;
    }

    public String getDob() {
        return dob;
    }

    public String getAddress() {
        return address;
    }
}
