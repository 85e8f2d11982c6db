/*
 * Decodes the name, image and police_verify keys of a JSON object through Gson into strings.
 * Absent keys stay null, since nothing else assigns these fields.
 */
package in.ind.envirocare.supervisor.Model.HomeData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supervisor {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("police_verify")
    @Expose
    private String policeVerify;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPoliceVerify() {
        return policeVerify;
    }
}
