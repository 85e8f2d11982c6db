/*
 * Decodes only the error key; this class keeps nothing else from the response.
 */
package in.ind.envirocare.supervisor.Models.WasteRating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WasteRating {
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Boolean getError() {
        return error;
    }
}
