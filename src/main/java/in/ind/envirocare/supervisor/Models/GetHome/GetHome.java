/*
 * Receives a decoded JSON reply of complaint and collector counts. Gson maps each annotated key to
 * a field, and the getters hand the values on.
 */
package in.ind.envirocare.supervisor.Models.GetHome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHome {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The counts are boxed Integers, so an absent key gives null. A fractional JSON number such as
     * 3.5 cannot be read into an Integer and makes Gson fail the whole parse.
     */
    @SerializedName("complain_total")
    @Expose
    private Integer complainTotal;
    @SerializedName("resolved_complain_total")
    @Expose
    private Integer resolvedComplainTotal;
    /**
     * The annotation key must stay "pandding_complain_total" to match the JSON name as sent.
     */
    @SerializedName("pandding_complain_total")
    @Expose
    private Integer panddingComplainTotal;
    @SerializedName("waste_collector")
    @Expose
    private Integer wasteCollector;
    /**
     * Unlike the counts above, this value is kept as a String, so it passes through without ever
     * being read as a number.
     */
    @SerializedName("payment_request")
    @Expose
    private String paymentRequest;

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

    public Integer getComplainTotal() {
        return complainTotal;
    }

    public void setComplainTotal(Integer complainTotal) {
        this.complainTotal = complainTotal;
    }

    public Integer getResolvedComplainTotal() {
        return resolvedComplainTotal;
    }

    public void setResolvedComplainTotal(Integer resolvedComplainTotal) {
        this.resolvedComplainTotal = resolvedComplainTotal;
    }

    public Integer getPanddingComplainTotal() {
        return panddingComplainTotal;
    }

    public void setPanddingComplainTotal(Integer panddingComplainTotal) {
        this.panddingComplainTotal = panddingComplainTotal;
    }

    public Integer getWasteCollector() {
        return wasteCollector;
    }

    public void setWasteCollector(Integer wasteCollector) {
        this.wasteCollector = wasteCollector;
    }

    public String getPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(String paymentRequest) {
        this.paymentRequest = paymentRequest;
    }
}
