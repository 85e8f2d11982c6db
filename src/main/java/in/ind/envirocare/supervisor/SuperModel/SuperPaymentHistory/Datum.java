/*
 * One payment-history entry with id, request_id, the user's name and image, the house, floor and
 * building parts of an address, total_amount, total_gst, service start and end dates, and status.
 * Gson decodes all of them as strings, and each is null when missing.
 */
package in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Held apart from id; the JSON supplies both keys, and this class keeps them separately
     * without relating them.
     */
    @SerializedName("request_id")
    @Expose
    private String requestId;
    @SerializedName("users_name")
    @Expose
    private String usersName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("house")
    @Expose
    private String house;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("building")
    @Expose
    private String building;
    /**
     * Amounts are strings, so sums or comparisons need parsing first; compared as text, "10" sorts
     * before "9".
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    /**
     * Kept apart from total_amount; nothing here adds the two or shows whether the amount already
     * includes it.
     */
    @SerializedName("total_gst")
    @Expose
    private String totalGst;
    @SerializedName("service_start_date")
    @Expose
    private String serviceStartDate;
    @SerializedName("service_end_date")
    @Expose
    private String serviceEndDate;
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUsersName() {
        return usersName;
    }

    public String getImage() {
        return image;
    }

    public String getHouse() {
        return house;
    }

    public String getFloor() {
        return floor;
    }

    public String getBuilding() {
        return building;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalGst() {
        return totalGst;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public String getStatus() {
        return status;
    }
}
