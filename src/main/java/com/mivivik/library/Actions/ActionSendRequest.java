/*
 * Sends a form's collected parameters to a REST endpoint configured in JSON and reacts to the
 * reply according to the module's template name. performAction picks a waiting message, may show a
 * progress dialog, chooses the HTTP verb from method and enqueues the call. makeResponseHandler
 * builds the callback that closes the dialog, routes the JSON reply to login, register, review or
 * defaultRequest, and reports the outcome to an optional listener. setRequestListener belongs
 * before performAction, because the listener and the dialog-suppression flag are read both when
 * the request starts and when the reply arrives.
 */
package com.mivivik.library.Actions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Rest.interfaces.RestCallToIRestJsonAsyncCompleted;
import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.mivivik.library.Rest.model.WebParams;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionSendRequest extends IAction {
    /**
     * Tag strings exposed for other code; nothing in this class reads them.
     */
    public static String SUCCESS_NAV_TAG = "form_login_navigate_on_success";
    public static String SUCCESS_NAV_TAG_NO_BACK = "form_login_navigate_on_success_no_back";

    /**
     * Source-retained constant group for the accepted values of method; every comparison against
     * them ignores case, so "post" selects POST.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface METHODS {
        String POST = "POST";
        String GET = "GET";
        String PUT = "PUT";
        String BASIC = "basic_auth_get";
    }

    protected String type, url, method;
    /**
     * Optional observer given the outcome as a boolean; null means no one is notified.
     */
    private IGetAsync<Boolean> requestListener = null;
    /**
     * When true, no progress dialog is shown and the handler's error dialog is skipped, but
     * register, review and defaultRequest still show their own info dialogs.
     */
    private boolean preventDialogs = false;
    private boolean preventNavigation = false;

    public ActionSendRequest(JSONObject jsonObject) {
        super(jsonObject);
        type = jsonObject.optString("type");
        url = jsonObject.optString("url");
        // A missing "method" key yields GET, but an explicit empty string stays empty and later
        // falls to the final else branch that reports an incorrect server answer.
        method = jsonObject.optString("method", METHODS.GET);
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public ActionSendRequest setPreventNavigation(boolean preventNavigation) {
        this.preventNavigation = preventNavigation;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void performAction(View view, final ActionWrapper wrapper) {
        // Without a module there is no template name to route the reply, so the listener is told
        // of failure and no request is sent.
        if (wrapper.getModule() == null) {
            if (requestListener != null)
                requestListener.complete(false);
            return;
        }

        // If the wrapper holds no form data, an empty WebParams is sent; the same object is passed
        // on to the reply handlers as a string map.
        WebParams webParams = (WebParams) wrapper.getParameter("form_data", new WebParams());
        Resources res = wrapper.getContext().getResources();
        int waitMessageId = R.string.form_wait_default;
        String moduleName = wrapper.getModule().getTemplate().getName();
        // A null name is mapped to the empty string because switching on a null String throws
        // NullPointerException; unknown names keep the default wait text.
        switch (moduleName != null ? moduleName : "") {
            case "form_register":
                waitMessageId = R.string.form_wait_register;
                break;
            case "form_login":
                waitMessageId = R.string.form_wait_login;
                break;
        }
        String waitMessage = res.getString(waitMessageId);
        // For a login form using the basic method, stored user data is cleared before the request
        // is chosen.
        if ("form_login".equals(moduleName) && METHODS.BASIC.equalsIgnoreCase(method)) {
            //noinspection deprecation
            User.getInstance().clearAll();

            String usermail = webParams.get("email");
            String password = webParams.get("password");
        }

        // The dialog appears only when the current context is the main activity, that activity
        // reports itself resumed and dialogs are not suppressed; otherwise progressDialog is null,
        // so later code must tolerate a null dialog.
        final ProgressDialog progressDialog =
                Tools.getContext() instanceof AppLibMainActivity &&
                        ((AppLibMainActivity) Tools.getContext()).isXResumed() && !preventDialogs ?
                        ProgressDialog.show(Tools.getContext(), null, waitMessage, true, false)
                        : null;

        // The callback captures the dialog and the form data so the reply can close the former and
        // read the latter.
        final IRestAsyncCompleted<JSONObject> callback =
                makeResponseHandler(view, wrapper, progressDialog, webParams);

        // Each verb goes through the same non-caching API client and the same adapter that turns
        // the call result into the JSON callback; POST and PUT also pass an empty extra map.
        if (METHODS.POST.equalsIgnoreCase(method)) {
            Rest.apiMiviVik()
                    .postNoCache(url, webParams, new HashMap<>())
                    .enqueue(new RestCallToIRestJsonAsyncCompleted(callback));
        } else if (METHODS.GET.equalsIgnoreCase(method)) {
            Rest.apiMiviVik()
                    .getNoCache(url, webParams)
                    .enqueue(new RestCallToIRestJsonAsyncCompleted(callback));
        } else if (METHODS.PUT.equalsIgnoreCase(method)) {
            Rest.apiMiviVik()
                    .putNoCache(url, webParams, new HashMap<>())
                    .enqueue(new RestCallToIRestJsonAsyncCompleted(callback));
        } else if (METHODS.BASIC.equalsIgnoreCase(method)) {
            // The basic method sends no request here; it only closes the dialog and logs, and the
            // listener is not called.
            Tools.cancel(progressDialog);
            Log.e("LOGIN", "try to call depricared method");
        } else {
            // Any other method string, including empty, closes the dialog and reports an incorrect
            // server answer without calling the listener.
            Tools.cancel(progressDialog);
            InfoDialog.show(R.string.form_server_answer_incorrect);
        }
    }

    private IRestAsyncCompleted<JSONObject> makeResponseHandler(View view, final ActionWrapper wrapper, final ProgressDialog progressDialog, final HashMap<String, String> hashMap) {
        return new IRestAsyncCompleted<JSONObject>() {
            @Override
            public void requestComplete(JSONObject data, ConnectionManagerException ex) {
                if (ex != null) Log.exs(ex);
                Log.d("Form", "Received data: " + data);
                BaseModuleInfo module = wrapper.getModule();

                try {
                    if (ex != null) {
                        // A transport error is rethrown into the catch below so it shares the
                        // failure path: dialog closed, listener told false, and an error dialog
                        // unless suppressed.
                        throw ex;
                    }

                    // If the module is gone by the time the reply arrives, no branch runs and the
                    // dialog is not closed here, yet the listener still receives the status.
                    if (module != null) {
                        String moduleName = module.getTemplate().getName();

                        // login and register close the dialog themselves; review and the default
                        // branch have it closed before they run.
                        switch (moduleName != null ? moduleName : "") {
                            case "form_login":
                                login(wrapper, data, hashMap, progressDialog);
                                break;
                            case "form_register":
                                register(wrapper, data, hashMap, progressDialog);
                                break;
                            case "form_review":
                                Tools.cancel(progressDialog);
                                review(wrapper, data, hashMap);
                                break;

                            default:
                                Tools.cancel(progressDialog);
                                defaultRequest(wrapper, data);
                        }

                    }

                    // Success means the reply's status equals "success", and a missing status
                    // counts as "error"; null data with no exception throws here and ends in the
                    // catch.
                    if (requestListener != null)
                        requestListener.complete("success".equals(data.optString("status", "error")));


                } catch (Exception e) {
                    Log.exs("Form", e);
                    Tools.cancel(progressDialog);
                    if (requestListener != null)
                        requestListener.complete(false);
                    if (!preventDialogs)
                        InfoDialog.showInfo(R.string.form_server_answer_incorrect);
                }
            }
        };
    }

    /**
     * Only closes the dialog; the reply data and form parameters are not used.
     */
    @Deprecated()
    public void login(final ActionWrapper wrapper, final JSONObject data, final HashMap<String, String> webParams,
                      final Dialog progressDialog) throws JSONException {
        Tools.cancel(progressDialog);
    }

    /**
     * On success shows a confirmation and navigates to the home special page; otherwise shows the
     * server's message and clears the stored user.
     */
    public void register(final ActionWrapper wrapper, final JSONObject data, final HashMap<String, String> webParams,
                         final Dialog progressDialog) {
        if (progressDialog != null)
            progressDialog.cancel();
        String status = data.optString("status", "error");
        if ("success".equals(status)) {
            String username = webParams.get("email");
            String password = webParams.get("password");
            InfoDialog.showInfo(R.string.form_success_register);
            NavigationRequest.toPage(SpecialPage.Home).go();
        } else {
            InfoDialog.showInfo(data.optString("message"));
            Tools.getUser().clearAll();
        }
    }

    /**
     * Shows a confirmation and goes back on success, otherwise the server's message; the caller
     * has already closed the dialog.
     */
    public void review(ActionWrapper wrapper, final JSONObject data, final HashMap<String, String> webParams) {
        String status = data.optString("status", "error");
        if ("success".equals(status)) {
            InfoDialog.showInfo(R.string.form_success_review);
            NavigationRequest.goBack().go();
        } else {
            InfoDialog.showInfo(data.optString("message"));
        }
    }

    /**
     * Unlike review, a successful reply shows the server's own message before going back.
     */
    public void defaultRequest(ActionWrapper wrapper, final JSONObject data) {
        String status = data.optString("status", "error");
        if ("success".equals(status)) {
            InfoDialog.showInfo(data.optString("message"));
            NavigationRequest.goBack().go();
        } else {
            InfoDialog.showInfo(data.optString("message"));
        }
    }

    /**
     * Both values are read again when the reply arrives, so changing them while a request is
     * pending affects how that reply is reported.
     */
    public void setRequestListener(final IGetAsync<Boolean> requestListener, boolean preventDefaultDialogs) {
        this.requestListener = requestListener;
        this.preventDialogs = preventDefaultDialogs;
    }
}
