/*
 * Decodes an error flag and a message. Both are objects that stay null when the response leaves a
 * key out.
 */
package in.ind.envirocare.supervisor.SuperModel.RequestReject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestReject {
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
