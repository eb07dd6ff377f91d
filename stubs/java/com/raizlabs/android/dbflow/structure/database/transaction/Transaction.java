// Stand-in for the unserved DBFlow library: a transaction run on a background thread, reporting success on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Transaction {
    public interface Success {
        void onSuccess(Transaction transaction);
    }

    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
    }

    /**
     * Queues the transaction; transactions run one at a time in the order queued. A failure is
     * logged and success is not called.
     */
    public void execute() {
        QUEUE.execute(() -> {
            try {
                databaseDefinition.executeTransaction(transaction);
            } catch (RuntimeException e) {
                FlowLog.logError(e);
                return;
            }
            if (success != null) {
                new Handler(Looper.getMainLooper()).post(() -> success.onSuccess(this));
            }
        });
    }

    /**
     * DBFlow's builder also takes an error callback; this stub's builder takes only a success
     * callback, so a failed transaction reaches only the log.
     */
    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }

        public void execute() {
            build().execute();
        }
    }
}
