/*
 * Holds a summary response decoded by Gson: an error flag and message alongside monthly and yearly
 * wet-waste and recycle figures plus a segregation-day count, each bound to a JSON key by
 * @SerializedName. Every field is a wrapper type, so a key missing from the response stays null
 * rather than 0 or false, and callers that unbox a value must check it first.
 */
package in.ind.envirocare.supervisor.RwaModel.RwaDailyWasteData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RwaDailyWasteData {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Wet-waste figures are Double while the recycle figures are Integer; Gson rejects a
     * fractional number for an Integer field, so a recycle value such as 3.5 fails decoding
     * instead of being rounded.
     */
    @SerializedName("this_wet_waste_month")
    @Expose
    private Double thisWetWasteMonth;
    @SerializedName("this_month_recycle_data")
    @Expose
    private Integer thisMonthRecycleData;
    @SerializedName("this_year_wet_waste")
    @Expose
    private Double thisYearWetWaste;
    @SerializedName("this_year_recycle_data")
    @Expose
    private Integer thisYearRecycleData;
    @SerializedName("segregation_day")
    @Expose
    private Integer segregationDay;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getThisWetWasteMonth() {
        return thisWetWasteMonth;
    }

    public void setThisWetWasteMonth(Double thisWetWasteMonth) {
        this.thisWetWasteMonth = thisWetWasteMonth;
    }

    public Integer getThisMonthRecycleData() {
        return thisMonthRecycleData;
    }

    public void setThisMonthRecycleData(Integer thisMonthRecycleData) {
        this.thisMonthRecycleData = thisMonthRecycleData;
    }

    public Double getThisYearWetWaste() {
        return thisYearWetWaste;
    }

    public void setThisYearWetWaste(Double thisYearWetWaste) {
        this.thisYearWetWaste = thisYearWetWaste;
    }

    public Integer getThisYearRecycleData() {
        return thisYearRecycleData;
    }

    public void setThisYearRecycleData(Integer thisYearRecycleData) {
        this.thisYearRecycleData = thisYearRecycleData;
    }

    public Integer getSegregationDay() {
        return segregationDay;
    }

    public void setSegregationDay(Integer segregationDay) {
        this.segregationDay = segregationDay;
    }
}
