/*
 * Top-level response with an error flag, a message, and a nested Data carrying otp. Gson builds
 * that Data from the data key or leaves it null.
 */
package in.ind.envirocare.supervisor.Models.SendOtp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendOTP {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
