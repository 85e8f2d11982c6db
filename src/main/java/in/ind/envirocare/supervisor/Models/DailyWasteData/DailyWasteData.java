/*
 * Carries a decoded JSON reply with an error flag, a message and three decimal figures. Gson fills
 * the fields by their annotated keys, and the getters and setters expose them unchanged.
 */
package in.ind.envirocare.supervisor.Models.DailyWasteData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyWasteData {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Gson also accepts a JSON integer here, so 42 is read as 42.0. A missing key leaves null, and
     * unboxing that to double throws.
     */
    @SerializedName("this_month")
    @Expose
    private Double thisMonth;
    @SerializedName("this_year")
    @Expose
    private Double thisYear;
    @SerializedName("segregation_day")
    @Expose
    private Double segregation_day;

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

    public Double getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(Double thisMonth) {
        this.thisMonth = thisMonth;
    }

    public Double getThisYear() {
        return thisYear;
    }

    public void setThisYear(Double thisYear) {
        this.thisYear = thisYear;
    }

    public Double getSegregation_day() {
        return segregation_day;
    }

    public void setSegregation_day(Double segregation_day) {
        this.segregation_day = segregation_day;
    }
}
