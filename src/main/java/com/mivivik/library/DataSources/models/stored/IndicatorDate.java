/*
 * Holds one monthly indicator record filled by Gson from JSON keys such as "TD_SPHINX". Gson skips
 * the transient fields, so id, type and contractorId are set afterwards by the caller through
 * chained setters, and date is filled lazily. For StatisticSource it derives a percentage from
 * tDSPHINX or tDOTHERS, chosen by kVGR3. It also derives a date, month and year from rRRRMM,
 * parsed with the "yyyy_MM" pattern and cached.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.utils.StatisticSource;
import com.mivivik.library.Utility.Tools;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Calendar;
import java.util.Date;

public class IndicatorDate extends BaseModel implements StatisticSource{
    private static transient String DATE_FORMAT = "yyyy_MM";
    private static String SPHINX_KVGR3 = "Y";

    transient int id;

    @SerializedName("ALL_TR")
    int aLLTR;

    @SerializedName("KUNNR_C")
    String kUNNRC;

    @SerializedName("KUNRG")
    String kUNRG;

    @SerializedName("KVGR3")
    String kVGR3;

    @SerializedName("OTHERS")
    int oTHERS;

    @SerializedName("RRRR_MM")
    String rRRRMM;

    @SerializedName("SPHINX")
    int sPHINX;

    @SerializedName("TD_OTHERS")
    double tDOTHERS;

    @SerializedName("TD_SPHINX")
    double tDSPHINX;

    @SerializedName("VKORG")
    String vKORG;

    @SerializedName("WERKS")
    String wERKS;


    transient DataSource.Defaults type;

    transient String contractorId;

    public int getId() {
        return id;
    }

    public int getaLLTR() {
        return aLLTR;
    }

    public String getkUNNRC() {
        return kUNNRC;
    }

    public String getkUNRG() {
        return kUNRG;
    }

    public String getkVGR3() {
        return kVGR3;
    }

    public int getoTHERS() {
        return oTHERS;
    }

    public String getrRRRMM() {
        return rRRRMM;
    }

    public int getsPHINX() {
        return sPHINX;
    }

    public double gettDOTHERS() {
        return tDOTHERS;
    }

    public double gettDSPHINX() {
        return tDSPHINX;
    }

    public String getvKORG() {
        return vKORG;
    }

    public String getwERKS() {
        return wERKS;
    }

    public DataSource.Defaults getType() {
        return type;
    }

    public IndicatorDate setType(DataSource.Defaults type) {
        this.type = type;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    public IndicatorDate setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }


    /**
     * A kVGR3 of exactly "Y" selects the SPHINX share and any other value selects OTHERS. A null
     * kVGR3 throws NullPointerException.
     */
    public double getPercentage() {
        if(this.getkVGR3().equals(SPHINX_KVGR3))
            return gettDSPHINX();
        else
            return gettDOTHERS();
    }

    /**
     * Calendar.MONTH counts from zero, so an rRRRMM ending in "_03" yields "2". The default time
     * zone applies.
     */
    public String getMonth(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDate());
        return String.valueOf(cal.get(Calendar.MONTH));
    }

    @Override
    public String getYear(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDate());
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    @Override
    public int getMonthInt() {
        // Parses getMonth's string back into a number, so it is zero-based too.
        return Integer.parseInt(getMonth());
    }

    /**
     * Caches the parsed rRRRMM and stays null until the first getDate call.
     */
    transient Date date;

    @Override
    public Date getDate() {
        // Parses only while the cache is empty, so repeated calls from getMonth and getYear do not
        // reparse.
        if(date == null)
        {
            date = Tools.parseDate(getrRRRMM(), DATE_FORMAT);
        }
         return date;
    }

    @Override
    public float getPercentile() {
        // Narrows the double percentage to float for the StatisticSource interface.
        return (float) getPercentage();
    }
}
