/*
 * Asks the online API for the payment platform address of the current contractor and business
 * unit, then loads that address in a WebView. The request runs asynchronously through Retrofit; an
 * unsuccessful reply, or one with no body or no data, shows an error dialog instead of loading
 * anything. The call is cancelled when the view is destroyed, and a cancelled call shows no
 * dialog.
 */
package com.mivivik.library.Pages.FinanceDetailsPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentPlatformPage extends BasePageFragment {
    private WebView webView;
    private View mView;
    private Call<PaymentPlatformResponse> paymentPlatformCall;

    public static PaymentPlatformPage newInstance() {
        return new PaymentPlatformPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.page_payment_platform, container, false);

        webView = mView.findViewById(R.id.web_view);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link loading inside this WebView instead of handing
                // it to another app.
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        String url = AppConfig.Server.ApiOnline.PAYMENT_PLATFORM;
        // Fills the {contractorId} and {bu} placeholders of the configured template with the
        // current contractor id and the user's business unit.
        url = url.replace("{contractorId}", DataSource.CONTRACTOR.get()).replace("{bu}", User.getInstance().getBusinessUnit());
        paymentPlatformCall = Rest.apiOnline().getPaymentPlatformUrl(url);
        paymentPlatformCall.enqueue(new Callback<PaymentPlatformResponse>() {
            @Override
            public void onResponse(Call<PaymentPlatformResponse> call, Response<PaymentPlatformResponse> response) {
                // Only a successful HTTP reply whose body carries a Data value leads to a page
                // load.
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    InfoDialog.show(R.string.operation_has_not_completed_succesfully);
                    return;
                }

                webView.loadUrl(response.body().getData());
            }

            @Override
            public void onFailure(Call<PaymentPlatformResponse> call, Throwable t) {
                // Cancelling from onDestroyView also ends here; isCanceled lets that case pass
                // silently.
                if (!call.isCanceled()) {
                    InfoDialog.show(R.string.operation_has_not_completed_succesfully);
                }
            }
        });

        return mView;
    }

    @Override
    public void onDestroyView() {
        if (paymentPlatformCall != null) {
            // Stops the request so a late reply does not try to load into a WebView whose view is
            // gone.
            paymentPlatformCall.cancel();
        }
        super.onDestroyView();
    }


}
