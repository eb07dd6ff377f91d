/*
 * Holds one statistic read from JSON keys including RRRR_MM and TD and stored through DBFlow. It
 * serves StatisticSource by parsing RRRR_MM with the yyyy_MM pattern into a cached Date. Month and
 * year are then derived from that Date through Calendar.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.utils.StatisticSource;
import com.mivivik.library.Utility.Tools;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Calendar;
import java.util.Date;

public class StatisticsDate extends BaseModel implements StatisticSource {

    @SerializedName("KUNNR_P")
    String kUNNRP;
    @SerializedName("KUNNZ")
    String kUNNZ;
    @SerializedName("RRRR_MM")
    String rRRRMM;
    @SerializedName("TD")
    double tD;
    @SerializedName("VKORG")
    String vKORG;

    transient Date date;

    public transient String id;

    public String getkUNNRP() {
        return kUNNRP;
    }

    public String getkUNNZ() {
        return kUNNZ;
    }

    public String getrRRRMM() {
        return rRRRMM;
    }

    public double gettD() {
        return tD;
    }

    public String getvKORG() {
        return vKORG;
    }

    /**
     * The pattern means four-digit year, underscore, two-digit month, matching the RRRR_MM text.
     */
    private static transient String DATE_FORMAT = "yyyy_MM";

    @Override
    public Date getDate() {
        // Parsed on the first call and cached, so later changes to rRRRMM do not change the
        // returned date.
        if (date == null) {
            date = Tools.parseDate(getrRRRMM(), DATE_FORMAT);
        }
        return date;
    }

    @Override
    public float getPercentile() {
        // Narrows the double TD value to float.
        return (float) gettD();
    }

    public String getMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(getDate());
        // Calendar.MONTH counts from zero, so a stored month part of 03 yields "2".
        return String.valueOf(c.get(Calendar.MONTH));
    }

    @Override
    public String getYear() {
        Calendar c = Calendar.getInstance();
        c.setTime(getDate());
        // Takes the year from the parsed Date, creating a new Calendar on each call.
        return String.valueOf(c.get(Calendar.YEAR));
    }

    @Override
    public int getMonthInt() {
        // Parses the zero-based month text that getMonth produces.
        return  Integer.parseInt(getMonth());
    }
}
