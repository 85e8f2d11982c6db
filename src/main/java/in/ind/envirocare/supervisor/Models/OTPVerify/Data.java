/*
 * Decodes the token, user_id and roll keys of the data object nested in an OTPVerify response.
 * Each is kept as a string and is null when missing.
 */
package in.ind.envirocare.supervisor.Models.OTPVerify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("roll")
    @Expose
    private String roll;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoll() {
        return roll;
    }
}
