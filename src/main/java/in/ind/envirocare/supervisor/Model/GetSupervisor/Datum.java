/*
 * Holds one JSON record decoded by Gson, mapping the keys name, image, police_verify, phone, dob
 * and address onto string fields. No constructor or setters exist, so values arrive only through
 * Gson's reflection, and a key missing from the JSON leaves its field null.
 */
package in.ind.envirocare.supervisor.Model.GetSupervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("police_verify")
    @Expose
    private String policeVerify;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("address")
    @Expose
    private String address;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPoliceVerify() {
        return policeVerify;
    }

    public String getPhone() {
        return phone;
    }

    public String getDob() {
        return dob;
    }

    public String getAddress() {
        return address;
    }
}
