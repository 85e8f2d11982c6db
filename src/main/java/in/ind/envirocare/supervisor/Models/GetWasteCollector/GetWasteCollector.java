/*
 * Response wrapper whose only content is the data list of this package's Datum records, null when
 * absent.
 */
package in.ind.envirocare.supervisor.Models.GetWasteCollector;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWasteCollector {
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
