/*
 * Holds one record of completeness indicators parsed by Gson from JSON with upper-case keys, and
 * exposes it as a StatisticSource. The serialized fields are filled through @SerializedName, while
 * the transient ones (id, date, type, contractorId) are skipped by Gson and set afterwards through
 * chained setters. Year, month and the cached date all derive from the rRRRMM text, and the
 * percentile is the kD value.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.utils.StatisticSource;
import com.mivivik.library.Utility.Tools;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Calendar;
import java.util.Date;

public class IndicatorCompleteness extends BaseModel implements StatisticSource {
    /**
     * Pattern handed to Tools.parseDate when getDate turns rRRRMM into a Date.
     */
    private transient static String DATE_FORMAT = "yyyy_MM";

    @SerializedName("KUNNR_C")
    String kUNNRC;

    @SerializedName("RRRR_MM")
    String rRRRMM;

    @SerializedName("WERKS")
    String wERKS;

    @SerializedName("VKORG")
    String vKORG;

    @SerializedName("KVGR3")
    String kVGR3;

    @SerializedName("KD")
    double kD;

    @SerializedName("KD_TD")
    double kDTD;

    @SerializedName("KD_TC")
    double kDTC;

    @SerializedName("KD_TU")
    double kDTU;

    @SerializedName("KLMENG_PRAT1")
    double kLMENGPRAT1;

    @SerializedName("KLMENG_PRAT2")
    double kLMENGPRAT2;

    @SerializedName("KLMENG_PRAT3")
    double kLMENGPRAT3;

    @SerializedName("KWMENG")
    double kWMENG;

    @SerializedName("MISSING")
    double mISSING;

    @SerializedName("MISSING_PRAT1")
    double mISSINGPRAT1;

    @SerializedName("MISSING_PRAT2")
    double mISSINGPRAT2;

    @SerializedName("MISSING_PRAT3")
    double mISSINGPRAT3;

    @SerializedName("FKIMG")
    double fKIMG;

    /**
     * Gson ignores transient fields, so these keep their defaults until code sets them.
     */
    transient int id;

    transient Date date;

    transient DataSource.Defaults type;

    public int getId() {
        return id;
    }

    public double getfKIMG() {
        return fKIMG;
    }

    public double getkD() {
        return kD;
    }

    public double getkDTC() {
        return kDTC;
    }

    public double getkDTD() {
        return kDTD;
    }

    public double getkDTU() {
        return kDTU;
    }

    public double getkLMENGPRAT1() {
        return kLMENGPRAT1;
    }

    public double getkLMENGPRAT2() {
        return kLMENGPRAT2;
    }

    public double getkLMENGPRAT3() {
        return kLMENGPRAT3;
    }

    public String getkUNNRC() {
        return kUNNRC;
    }

    public String getkVGR3() {
        return kVGR3;
    }

    public double getkWMENG() {
        return kWMENG;
    }

    public double getmISSING() {
        return mISSING;
    }

    public double getmISSINGPRAT1() {
        return mISSINGPRAT1;
    }

    public double getmISSINGPRAT2() {
        return mISSINGPRAT2;
    }

    public double getmISSINGPRAT3() {
        return mISSINGPRAT3;
    }

    public String getrRRRMM() {
        return rRRRMM;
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

    /**
     * Returns this so a freshly parsed record can be tagged in one chain together with
     * setContractorId.
     */
    public IndicatorCompleteness setType(DataSource.Defaults type) {
        this.type = type;
        return this;
    }

    public IndicatorCompleteness setContractorId(String contractorId) {
        this.contractorId = contractorId;
        return this;
    }

    public String getContractorId() {
        return contractorId;
    }

    transient String contractorId;

    public String getMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDate());
        // Calendar.MONTH counts from zero, so a March date yields "2".
        return String.valueOf(cal.get(Calendar.MONTH));
    }

    @Override
    public String getYear() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDate());
        // Four-digit year of the parsed date, as text.
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    @Override
    public int getMonthInt() {
        // Parses the zero-based month text back, so a March date gives 2.
        return Integer.parseInt(getMonth());
    }

    @Override
    public Date getDate() {
        // Parsed on first use and cached; while date is still null the parse runs again on the
        // next call.
        if (date == null) {
            date = Tools.parseDate(getrRRRMM(), DATE_FORMAT);
        }
        return date;
    }

    @Override
    public float getPercentile() {
        // Narrows the double kD to float for the StatisticSource contract, dropping precision
        // beyond float.
        return (float) getkD();
    }
}
