/*
 * Wraps an error flag and a list of this package's Datum entries under data. Either value is null
 * when its key is missing.
 */
package in.ind.envirocare.supervisor.Models.UnPaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnPaid {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Boolean getError() {
        return error;
    }

    public List<Datum> getData() {
        return data;
    }
}
