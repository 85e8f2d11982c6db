/*
 * Decodes a response with an error flag, three integer totals under cash_cheque, online and
 * rwa_total_payment, a date range given as month_from_date and month_to_date strings, and a nested
 * Data object.
 */
package in.ind.envirocare.supervisor.Models.Reconcilation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reconcilation {
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * These are Integer objects, so a missing key gives null and unboxing it throws. A JSON value
     * with a fraction makes Gson fail rather than round.
     */
    @SerializedName("cash_cheque")
    @Expose
    private Integer cashCheque;
    @SerializedName("online")
    @Expose
    private Integer online;
    @SerializedName("rwa_total_payment")
    @Expose
    private Integer rwaTotalPayment;
    @SerializedName("month_to_date")
    @Expose
    private String monthToDate;
    @SerializedName("month_from_date")
    @Expose
    private String monthFromDate;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getError() {
        return error;
    }

    public Integer getCashCheque() {
        return cashCheque;
    }

    public Integer getOnline() {
        return online;
    }

    public Integer getRwaTotalPayment() {
        return rwaTotalPayment;
    }

    public String getMonthToDate() {
        return monthToDate;
    }

    public String getMonthFromDate() {
        return monthFromDate;
    }

    public Data getData() {
        return data;
    }
}
