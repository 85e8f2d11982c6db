package in.ind.envirocare.supervisor.Models.GetComplaintReply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Decodes just the message key of a response; Gson ignores any other keys in the JSON.
 */
public class GetComplaintReply {
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
