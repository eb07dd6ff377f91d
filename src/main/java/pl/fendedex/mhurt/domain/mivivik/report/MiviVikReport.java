/*
 * Envelope posted to the MiviVik logs path: app version, the fixed system "Android", a creation
 * time in seconds, the method name and its payload.
 */
package pl.fendedex.mhurt.domain.mivivik.report;

import com.google.gson.annotations.SerializedName;

import pl.fendedex.mhurt.BuildConfig;

public class MiviVikReport {
    @SerializedName("app_version")
    String version = BuildConfig.VERSION_NAME;
    @SerializedName("system")
    String system = "Android";
    @SerializedName("date")
    long timestamp = System.currentTimeMillis() / 1000;
    @SerializedName("data")
    Object data;
    @SerializedName("method")
    String method;

    public MiviVikReport(String method, Object data){
        this.data = data;
        this.method = method;
    }
}
