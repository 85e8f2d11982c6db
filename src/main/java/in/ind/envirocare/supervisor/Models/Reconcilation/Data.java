/*
 * Decodes the single assign_monthly_work key of the nested data object as a string, null when
 * absent.
 */
package in.ind.envirocare.supervisor.Models.Reconcilation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("assign_monthly_work")
    @Expose
    private String assignMonthlyWork;

    public String getAssignMonthlyWork() {
        return assignMonthlyWork;
    }
}
