/*
 * One entry decoded from supervisor_name, phone, image and police_verify, all strings. It has no
 * id field, so entries from this response carry no identifier to act on.
 */
package in.ind.envirocare.supervisor.RwaModel.AllUsersWasteCollectorArea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("supervisor_name")
    @Expose
    private String supervisorName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("police_verify")
    @Expose
    private String policeVerify;

    public String getSupervisorName() {
        return supervisorName;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public String getPoliceVerify() {
        return policeVerify;
    }
}
