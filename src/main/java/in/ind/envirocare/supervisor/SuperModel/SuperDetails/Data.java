/*
 * Decodes name and phone from the nested data object as strings. Either is null when its key is
 * missing.
 */
package in.ind.envirocare.supervisor.SuperModel.SuperDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
