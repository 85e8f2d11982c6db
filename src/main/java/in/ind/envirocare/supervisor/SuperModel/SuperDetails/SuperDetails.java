/*
 * Response with an error flag and a single nested Data object built from data, or null when that
 * key is absent.
 */
package in.ind.envirocare.supervisor.SuperModel.SuperDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuperDetails {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getError() {
        return error;
    }

    public Data getData() {
        return data;
    }
}
