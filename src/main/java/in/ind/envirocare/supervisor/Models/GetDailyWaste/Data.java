/*
 * Describes one record of daily waste figures, decoded by Gson from JSON keys such as
 * "date_processing" and "total_wet_waste". Every field is a String, including the totals, so this
 * class does no arithmetic or validation. Callers parse the text themselves when they need
 * numbers.
 */
package in.ind.envirocare.supervisor.Models.GetDailyWaste;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Kept as the raw text from the JSON, so its format is whatever was sent. Nothing here parses
     * or checks it.
     */
    @SerializedName("date_processing")
    @Expose
    private String dateProcessing;
    /**
     * Held as text, so a caller that needs a number must convert it. For example,
     * Double.parseDouble("12.5") gives 12.5, while a null or non-numeric value makes that call
     * throw.
     */
    @SerializedName("total_waste_segregation")
    @Expose
    private String totalWasteSegregation;
    @SerializedName("total_manure_generated")
    @Expose
    private String totalManureGenerated;
    @SerializedName("total_biogas_generated")
    @Expose
    private String totalBiogasGenerated;
    @SerializedName("total_waste_collector")
    @Expose
    private String totalWasteCollector;
    @SerializedName("total_wet_waste")
    @Expose
    private String totalWetWaste;
    @SerializedName("total_waste_processed")
    @Expose
    private String totalWasteProcessed;
    @SerializedName("total_recycle_waste")
    @Expose
    private String totalRecycleWaste;
    @SerializedName("total_residual_waste")
    @Expose
    private String totalResidualWaste;
    /**
     * The key is "waste_not_collected", unlike the "waste_not_collect" key used in HomeData, and
     * each class must keep the spelling its own response uses.
     */
    @SerializedName("waste_not_collected")
    @Expose
    private String wasteNotCollected;

    public String getTotalWasteCollector() {
        return totalWasteCollector;
    }

    public void setTotalWasteCollector(String totalWasteCollector) {
        this.totalWasteCollector = totalWasteCollector;
    }

    public String getTotalWetWaste() {
        return totalWetWaste;
    }

    public void setTotalWetWaste(String totalWetWaste) {
        this.totalWetWaste = totalWetWaste;
    }

    public String getTotalWasteProcessed() {
        return totalWasteProcessed;
    }

    public void setTotalWasteProcessed(String totalWasteProcessed) {
        this.totalWasteProcessed = totalWasteProcessed;
    }

    public String getTotalRecycleWaste() {
        return totalRecycleWaste;
    }

    public void setTotalRecycleWaste(String totalRecycleWaste) {
        this.totalRecycleWaste = totalRecycleWaste;
    }

    public String getTotalResidualWaste() {
        return totalResidualWaste;
    }

    public void setTotalResidualWaste(String totalResidualWaste) {
        this.totalResidualWaste = totalResidualWaste;
    }

    public String getDateProcessing() {
        return dateProcessing;
    }

    public void setDateProcessing(String dateProcessing) {
        this.dateProcessing = dateProcessing;
    }

    public String getWasteNotCollected() {
        return wasteNotCollected;
    }

    public void setWasteNotCollected(String wasteNotCollected) {
        this.wasteNotCollected = wasteNotCollected;
    }

    public String getTotalWasteSegregation() {
        return totalWasteSegregation;
    }

    public void setTotalWasteSegregation(String totalWasteSegregation) {
        this.totalWasteSegregation = totalWasteSegregation;
    }

    public String getTotalManureGenerated() {
        return totalManureGenerated;
    }

    public void setTotalManureGenerated(String totalManureGenerated) {
        this.totalManureGenerated = totalManureGenerated;
    }

    /**
     * Returns null when the JSON had no "total_biogas_generated" key, since the field has no
     * default value.
     */
    public String getTotalBiogasGenerated() {
        return totalBiogasGenerated;
    }

    public void setTotalBiogasGenerated(String totalBiogasGenerated) {
        this.totalBiogasGenerated = totalBiogasGenerated;
    }

}
