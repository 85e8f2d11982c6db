/*
 * Holds one decoded JSON response. Gson reads each key named in @SerializedName into the matching
 * field, and callers then read the fields through the getters. Nested objects and the two lists
 * are decoded into their own types, while several other values stay as raw strings. Every field is
 * a boxed or object type, so any key missing from the JSON leaves its field null rather than a
 * default.
 */
package in.ind.envirocare.supervisor.Model.HomeData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {
    /**
     * Boolean is boxed, so a missing "error" key gives null, and testing it directly with if
     * (getError()) would then throw while unboxing.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("current_plan")
    @Expose
    private CurrentPlan currentPlan;
    @SerializedName("user_data")
    @Expose
    private UserData userData;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("offer_deal")
    @Expose
    private String offerDeal;
    /**
     * The JSON key must match "slot_parcentage" exactly as written. Changing the annotation string
     * makes decoding leave this field null without any error.
     */
    @SerializedName("slot_parcentage")
    @Expose
    private String slotParcentage;
    @SerializedName("waste_not_collect")
    @Expose
    private String wasteNotCollect;
    @SerializedName("service_booking")
    @Expose
    private String serviceBooking;
    /**
     * Starts null and stays null if the response has no "supervisor" key, while an empty JSON
     * array yields an empty list instead.
     */
    @SerializedName("supervisor")
    @Expose
    private List<Supervisor> supervisor = null;
    @SerializedName("wastecollecter")
    @Expose
    private List<Wastecollecter> wastecollecter = null;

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

    public CurrentPlan getCurrentPlan() {
        return currentPlan;
    }

    public void setCurrentPlan(CurrentPlan currentPlan) {
        this.currentPlan = currentPlan;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getOfferDeal() {
        return offerDeal;
    }

    public void setOfferDeal(String offerDeal) {
        this.offerDeal = offerDeal;
    }

    public String getSlotParcentage() {
        return slotParcentage;
    }

    public void setSlotParcentage(String slotParcentage) {
        this.slotParcentage = slotParcentage;
    }

    public String getWasteNotCollect() {
        return wasteNotCollect;
    }

    public void setWasteNotCollect(String wasteNotCollect) {
        this.wasteNotCollect = wasteNotCollect;
    }

    public String getServiceBooking() {
        return serviceBooking;
    }

    public void setServiceBooking(String serviceBooking) {
        this.serviceBooking = serviceBooking;
    }

    public List<Supervisor> getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(List<Supervisor> supervisor) {
        this.supervisor = supervisor;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to it shows through
     * this object too.
     */
    public List<Wastecollecter> getWastecollecter() {
        return wastecollecter;
    }

    public void setWastecollecter(List<Wastecollecter> wastecollecter) {
        this.wastecollecter = wastecollecter;
    }
}
