/*
 * Decodes users_name and phone from the nested data object. The getter keeps the snake_case
 * spelling as getUsers_name.
 */
package in.ind.envirocare.supervisor.RwaModel.RwaDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("users_name")
    @Expose
    private String users_name;
    @SerializedName("phone")
    @Expose
    private String phone;

    public String getUsers_name() {
        return users_name;
    }

    public String getPhone() {
        return phone;
    }
}
