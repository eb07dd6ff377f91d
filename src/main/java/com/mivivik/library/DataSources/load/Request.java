/*
 * Wraps one OkHttp call: start enqueues the Call with this object as its callback, and OkHttp then
 * runs onResponse or onFailure, which call the matching action, record the outcome in the public
 * flags and finally pass this Request to the onRequestDone listener.
 */
package com.mivivik.library.DataSources.load;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.mivivik.library.DataSources.DataSource;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Request implements Callback {

    public boolean isFinished = false;
    public boolean isSuccessful = false;
    public boolean isStarted = false;
    public FailureReason failureReason = FailureReason.OTHER;

    /**
     * Each action returns a boolean that becomes isSuccessful, so a failure action can report a
     * recovered request as successful.
     */
    DataSourceLoadUtils.Action<Request> onSuccess;
    DataSourceLoadUtils.Action<Request> onFailure;
    Consumer<Request> onRequestDone;

    Call call;
    Supplier<Call> makeCall;
    Response response;
    IOException exception;
    DataSource.Defaults dataSource;


    public Request(DataSource.Defaults dataSource) {
        this.dataSource = dataSource;
    }

    public Request setOnSuccess(DataSourceLoadUtils.Action<Request> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public Request setOnFailure(DataSourceLoadUtils.Action<Request> onFailure) {
        this.onFailure = onFailure;
        return this;
    }

    public Request setOnRequestDone(Consumer<Request> onRequestDone) {
        this.onRequestDone = onRequestDone;
        return this;
    }

    /**
     * A Call given through setCall(Call) takes precedence; otherwise one is built from the
     * supplier, and with neither only isStarted changes. The Call is kept, so start should run
     * once per Request, because OkHttp refuses to enqueue the same Call twice.
     */
    public synchronized void start() {
        isStarted = true;
        if (call == null && makeCall != null) {
            call = makeCall.get();
        }
        if(call != null) {
            call.enqueue(this);
        }
    }

    /**
     * onFailure and onRequestDone are invoked without null checks, so both must be set before
     * start.
     */
    @Override
    public synchronized void onFailure(Call call, IOException e) {
        exception = e;
        isSuccessful = onFailure.apply(this);
        isFinished = true;
        onRequestDone.accept(this);
    }

    @Override
    public synchronized void onResponse(Call call, Response response) throws IOException {
        this.response = response;
        // A non-2xx status and an exception thrown by onSuccess both end in the failure action,
        // with the cause left in exception as an IOException.
        if (response.isSuccessful()) {
            try {
                isSuccessful = onSuccess.apply(this);
            } catch (Exception e) {
                exception = new IOException(e);
                isSuccessful = onFailure.apply(this);
            }
        } else {
            exception = new IOException("Error code: " + response.code());
            isSuccessful = onFailure.apply(this);
        }

        isFinished = true;
        onRequestDone.accept(this);
    }

    public Request setCall(Call call) {
        this.call = call;
        return this;
    }

    public Request setCall(Supplier<Call> call) {
        this.makeCall = call;
        return this;
    }

    public FailureReason getFailureReason() {
        return failureReason;
    }

    public DataSource.Defaults getDataSource() {
        return dataSource;
    }
}
