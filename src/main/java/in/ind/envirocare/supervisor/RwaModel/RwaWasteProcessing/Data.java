/*
 * Holds one waste-processing record as decoded by Gson from a JSON object: each field is bound to
 * a snake_case key by @SerializedName, and Gson fills the private fields directly, so the getters
 * and setters only serve code that reads or builds the object afterwards. Every value, ids, dates
 * and amounts alike, is kept as a String, so any arithmetic or date handling has to parse it first
 * and cope with null for keys missing from the response. The fields fall into record identity and
 * dates, daily totals, and a per-material breakdown.
 */
package in.ind.envirocare.supervisor.RwaModel.RwaWasteProcessing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Links this record to a supervisor and to a daily waste entry; a JSON number such as 42 is
     * stored as the text "42", so comparisons against these ids must be string comparisons.
     */
    @SerializedName("supervisor_id")
    @Expose
    private String supervisorId;
    @SerializedName("daily_waste_id")
    @Expose
    private String dailyWasteId;
    /**
     * Kept unparsed, in whatever format the server sends; code that turns it into a date must use
     * that same format.
     */
    @SerializedName("date_processing")
    @Expose
    private String dateProcessing;
    @SerializedName("total_waste_collector")
    @Expose
    private String totalWasteCollector;
    @SerializedName("total_wet_waste")
    @Expose
    private String totalWetWaste;
    @SerializedName("total_waste_segregation")
    @Expose
    private String totalWasteSegregation;
    /**
     * Gson matches the key string exactly, so it must stay as written here even if the Java field
     * or its accessors are renamed; a changed string leaves the field null with no error.
     */
    @SerializedName("total_unsegredated_waste")
    @Expose
    private String totalUnsegredatedWaste;
    /**
     * Stored as received, not derived here from the two totals above, so the three values agree
     * only if the server makes them agree; a value such as "12.5" must be parsed before use.
     */
    @SerializedName("parcentage_unsegredated_waste")
    @Expose
    private String parcentageUnsegredatedWaste;
    @SerializedName("total_waste_processed")
    @Expose
    private String totalWasteProcessed;
    @SerializedName("total_recycle_waste")
    @Expose
    private String totalRecycleWaste;
    @SerializedName("total_residual_waste")
    @Expose
    private String totalResidualWaste;
    @SerializedName("total_biogas_generated")
    @Expose
    private String totalBiogasGenerated;
    @SerializedName("total_manure_generated")
    @Expose
    private String totalManureGenerated;
    @SerializedName("waste_not_collected")
    @Expose
    private String wasteNotCollected;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Material-by-material amounts start here and run to misc_item; each is an independent string
     * and nothing in this class ties them to any of the totals above.
     */
    @SerializedName("waste_aluminum")
    @Expose
    private String wasteAluminum;

    @SerializedName("waste_newspaper")
    @Expose
    private String wasteNewspaper;
    @SerializedName("waste_cardboard")
    @Expose
    private String wasteCardboard;
    @SerializedName("other_wastepaper")
    @Expose
    private String otherWastepaper;
    @SerializedName("waste_plastic")
    @Expose
    private String wastePlastic;
    /**
     * As with the unsegregated keys, these key strings must match the server verbatim for Gson to
     * fill the fields.
     */
    @SerializedName("waste_ploythene_bog")
    @Expose
    private String wastePloytheneBog;
    @SerializedName("other_waste_matrials")
    @Expose
    private String otherWasteMatrials;
    @SerializedName("glass_scrap")
    @Expose
    private String glassScrap;
    @SerializedName("iron_waste")
    @Expose
    private String ironWaste;
    @SerializedName("e_waste")
    @Expose
    private String eWaste;
    @SerializedName("misc_item")
    @Expose
    private String miscItem;

    /**
     * Accessors are plain field reads and writes with no conversion or validation; a getter
     * returns null for any key the JSON lacked.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
    }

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

    public String getTotalBiogasGenerated() {
        return totalBiogasGenerated;
    }

    public void setTotalBiogasGenerated(String totalBiogasGenerated) {
        this.totalBiogasGenerated = totalBiogasGenerated;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getParcentageUnsegredatedWaste() {
        return parcentageUnsegredatedWaste;
    }

    public void setParcentageUnsegredatedWaste(String parcentageUnsegredatedWaste) {
        this.parcentageUnsegredatedWaste = parcentageUnsegredatedWaste;
    }

    public String getTotalUnsegredatedWaste() {
        return totalUnsegredatedWaste;
    }

    public void setTotalUnsegredatedWaste(String totalUnsegredatedWaste) {
        this.totalUnsegredatedWaste = totalUnsegredatedWaste;
    }

    public String getDailyWasteId() {
        return dailyWasteId;
    }

    public void setDailyWasteId(String dailyWasteId) {
        this.dailyWasteId = dailyWasteId;
    }

    public String getWasteNewspaper() {
        return wasteNewspaper;
    }

    public void setWasteNewspaper(String wasteNewspaper) {
        this.wasteNewspaper = wasteNewspaper;
    }

    public String getWasteCardboard() {
        return wasteCardboard;
    }

    public void setWasteCardboard(String wasteCardboard) {
        this.wasteCardboard = wasteCardboard;
    }

    public String getOtherWastepaper() {
        return otherWastepaper;
    }

    public void setOtherWastepaper(String otherWastepaper) {
        this.otherWastepaper = otherWastepaper;
    }

    public String getWastePlastic() {
        return wastePlastic;
    }

    public void setWastePlastic(String wastePlastic) {
        this.wastePlastic = wastePlastic;
    }

    public String getWastePloytheneBog() {
        return wastePloytheneBog;
    }

    public void setWastePloytheneBog(String wastePloytheneBog) {
        this.wastePloytheneBog = wastePloytheneBog;
    }

    public String getOtherWasteMatrials() {
        return otherWasteMatrials;
    }

    public void setOtherWasteMatrials(String otherWasteMatrials) {
        this.otherWasteMatrials = otherWasteMatrials;
    }

    public String getGlassScrap() {
        return glassScrap;
    }

    public void setGlassScrap(String glassScrap) {
        this.glassScrap = glassScrap;
    }

    public String getIronWaste() {
        return ironWaste;
    }

    public void setIronWaste(String ironWaste) {
        this.ironWaste = ironWaste;
    }

    public String getWasteAluminum() {
        return wasteAluminum;
    }

    public void setWasteAluminum(String wasteAluminum) {
        this.wasteAluminum = wasteAluminum;
    }


    public String getEWaste() {
        return eWaste;
    }

    public void setEWaste(String eWaste) {
        this.eWaste = eWaste;
    }

    public String getMiscItem() {
        return miscItem;
    }

    public void setMiscItem(String miscItem) {
        this.miscItem = miscItem;
    }

}
