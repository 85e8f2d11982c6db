/*
 * Decodes the otp key of the nested data object as a string.
 */
package in.ind.envirocare.supervisor.Models.SendOtp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getOtp() {
        return otp;
    }
}
