/*
 * Top-level response with an error flag, a message, and a nested Data holding token, user_id and
 * roll, which Gson builds from the data key or leaves null if absent.
 */
package in.ind.envirocare.supervisor.Models.OTPVerify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPVerify {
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
