/*
 * Decodes only the error key; getError returns null if the response omits it.
 */
package in.ind.envirocare.supervisor.Models.Logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Logout {
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
