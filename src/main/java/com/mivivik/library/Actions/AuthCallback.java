/*
 * Retrofit callback for token requests: on success it stores the bearer token and runs the
 * subclass's onSuccessAction, otherwise it closes a progress dialog, shows an error and clears the
 * user. onSuccessAction runs only after saveToken returns true.
 */
package com.mivivik.library.Actions;

import android.app.Dialog;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.AuthResponse;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AuthCallback implements Callback<AuthResponse> {

    /**
     * Held weakly so a pending request does not keep a closed dialog alive; stays null when none
     * was given.
     */
    private WeakReference<Dialog> dialog;
    public AuthCallback(Dialog dialog) {
        if (dialog != null) {
            this.dialog = new WeakReference<>(dialog);
        }
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        // An HTTP error or an empty body counts as failure with no throwable, which selects the
        // generic unexpected-response message.
        if (saveToken(response)) {
            onSuccessAction();
        } else {
            onFailure(null);
        }
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {
        onFailure(t);
    }

    private void onFailure(Throwable t) {
         // Dialog work is posted to the UI thread, while the user is cleared immediately on the
         // calling thread.
         IM.onUi().execute(() -> {
            if (dialog != null && dialog.get() != null) {
                Tools.cancel(dialog.get());
            }
            InfoDialog infoDialog = InfoDialog.create()
                    .setTitle(R.string.form_server_answer_incorrect);
            if (t != null) {
                infoDialog.setMessage(t.getMessage());
            } else {
                infoDialog.setMessage(R.string.unexpected_response);
            }
            infoDialog.show();
        });
        //noinspection deprecation
        Tools.getUser().clearAll();
    }


    public static boolean saveToken(Response<AuthResponse> response) {
        // Success needs a 2xx response with a body; the token is stored only when the token type
        // is non-empty, yet a body without it still returns true. Expiry is saved as an absolute
        // time, so expires_in 3600 becomes now plus 3,600,000 ms.
        if (response.isSuccessful() && response.body() != null) {
            //noinspection deprecation
            if (!Conditions.nullOrEmpty(response.body().getTokenType())) {
                User.EHURT_BEARER_TOKEN.setValue(response.body().getAccessToken());
                User.EHURT_BEARER_EXPIRES_IN.setValue(System.currentTimeMillis() + (response.body().getExpiresIn() * 1000L));
            }
            return true;
        }
        return false;
    }

    public abstract void onSuccessAction();
}
