/*
 * Decodes an error flag and a message string. The error flag is a Boolean object, so it is null
 * when the key is missing.
 */
package in.ind.envirocare.supervisor.Models.GetDailyWaste;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDailyWaste {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
