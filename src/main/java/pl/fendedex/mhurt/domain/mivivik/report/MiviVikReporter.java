/*
 * Sends MiviVikReport objects asynchronously as JSON POST bodies to the selected server's /logs
 * path through the shared default OkHttp client. One lazily created instance also serves as the
 * callback for every call.
 */
package pl.fendedex.mhurt.domain.mivivik.report;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts each report as JSON to the selected MiviVik server's /logs path, and is its own callback.
 */
public class MiviVikReporter implements Callback {

    static MiviVikReporter instance;

    public static MiviVikReporter get() {
        if (instance == null)
            instance = new MiviVikReporter();
        return instance;
    }

    public void handleReport (MiviVikReport report) {
        // Errors raised while building or enqueuing the request, such as an unparseable URL, are
        // logged and swallowed here, while network failures arrive later in onFailure.
        try {
            Rest.clientDefault()
                    .newCall(new Request.Builder()
                            .url(AppConfig.Server.SELECTED_APP_SOUP.get() + "/logs")
                            .post(RequestBody.create(MediaType.parse("application/json"), Rest.getGson().toJson(report))).build()).enqueue(this);
        } catch (Exception e) {
            Log.exs(e);
        }
    }

    /**
     * Failed deliveries are dropped with no retry or logging.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closing the body releases the connection to OkHttp without reading the response content.
        response.body().close();
    }
}
