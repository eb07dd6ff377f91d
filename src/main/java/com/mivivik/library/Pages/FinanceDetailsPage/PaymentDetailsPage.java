/*
 * Shows the fields of one stored payment, found by the id passed to newInstance, and offers the
 * same button to the payment platform page. onCreate does the database lookup before any view
 * exists; onCreateView binds the views and fills them only when a payment was found, so an unknown
 * id leaves the layout's own texts. Dates are converted from the server's raw format to a display
 * format, amounts go through Tools.asPrice, and day counts use a plural resource.
 */
package com.mivivik.library.Pages.FinanceDetailsPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.Payment;
import com.mivivik.library.DataSources.models.stored.Payment_Table;
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class PaymentDetailsPage extends BasePageFragment {
    private static final String PAYMENT_KEY = "PAYMENT_KEY";

    private TopBar topBar;
    private TextView totalPrice;
    private Button toPaymentBt;
    private View mView;
    private Payment payment;

    private TextView numberValue;
    private TextView codeValue;
    private TextView dateValue;
    private TextView dueDateValue;
    private TextView delay;
    private TextView delayValue;
    private TextView valueValue;
    private TextView documentValue;
    private TextView paymentPartValue;
    private TextView statusValue;
    private TextView paymentType;
    private TextView paymentTypeValue;

    public static PaymentDetailsPage newInstance(String paymentKey) {
        Bundle args = new Bundle();
        args.putString(PAYMENT_KEY, paymentKey);

        PaymentDetailsPage fragment = new PaymentDetailsPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing argument is queried as an empty id; when no row matches, payment stays
            // null and onCreateView skips filling.
            String key = getArguments().getString(PAYMENT_KEY, "");
            payment = SQLite.select().from(Payment.class).where(Payment_Table.id.eq(key)).querySingle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.page_payment_details, container, false);
        findViews(mView);

        if (payment != null) {
            fillFields(payment);
            // The split-payment icon follows the payment's own flag.
            topBar.setSplitPaymentIconVisible(payment.isSplitPay());
        }

        // Set whether or not a payment was found.
        toPaymentBt.setOnClickListener(view -> {
            Tools.getReporter().reportGoToPaymentPlatformClick();
            Tools.getReporter().reportNSGoToPaymentPlatformClick();
            NavigationRequest.toPage(PaymentPlatformPage.newInstance()).go();
        });
        return mView;
    }


    private void findViews(View view) {
        topBar = view.findViewById(R.id.page_finance_details_top_bar);
        totalPrice = view.findViewById(R.id.page_finance_price_total);
        toPaymentBt = view.findViewById(R.id.to_payment_page);

        numberValue = view.findViewById(R.id.item_list_finance_number_value);
        codeValue = view.findViewById(R.id.item_list_finance_code_value);
        dateValue = view.findViewById(R.id.item_list_finance_date_value);
        dueDateValue = view.findViewById(R.id.item_list_finance_due_date_value);
        delay = view.findViewById(R.id.item_list_finance_delay);
        delayValue = view.findViewById(R.id.item_list_finance_delay_value);
        valueValue = view.findViewById(R.id.item_list_finance_value_value);
        documentValue = view.findViewById(R.id.item_list_finance_document_value_value);
        paymentPartValue = view.findViewById(R.id.item_list_finance_part_payment_value);
        statusValue = view.findViewById(R.id.item_list_finance_status_value);
        paymentType = view.findViewById(R.id.item_list_finance_finance_payment_type);
        paymentTypeValue = view.findViewById(R.id.item_list_finance_finance_payment_type_value);
    }

    private void fillFields(Payment payment) {
        topBar.setName(payment.getDocNr());
        // The header total shows the document value; the remaining amount goes to valueValue and
        // the part already paid to paymentPartValue.
        totalPrice.setText(Tools.asPrice(payment.getValue()));

        numberValue.setText(payment.getDocNr());
        codeValue.setText(payment.getContractorId());
        dateValue.setText(Tools.convertDate(payment.getDateOfIssue(), AppConfig.Server.DATE_IN_FORMAT_RAW, AppConfig.Server.DATE_OUT_REVERSE_FORMAT));
        dueDateValue.setText(Tools.convertDate(payment.getPaymentDate(), AppConfig.Server.DATE_IN_FORMAT_RAW, AppConfig.Server.DATE_OUT_REVERSE_FORMAT));
        // getDays is both the plural quantity and the format argument, so 1 picks the singular
        // form and 5 the form the resource gives for 5.
        delayValue.setText(IM.resources().getQuantityString(R.plurals.finance_payment_type_value_days, payment.getDays(), payment.getDays()));

        // Negative day counts turn the delay label and value dark red, e.g. -3; zero or more use
        // the normal text colour.
        setDelayColor(payment.getDays() < 0 ? R.color.ek_dark_red : R.color.ek_text_color);

        valueValue.setText(Tools.asPrice(payment.getToPayOff()));
        documentValue.setText(Tools.asPrice(payment.getValue()));
        paymentPartValue.setText(Tools.asPrice(payment.getPayOff()));
        statusValue.setText(payment.getStatusDesc());

        int daysPayment = payment.getDaysPayment();
        // Built from an optional payment-way part followed by the days part; with no payment way
        // only the days text remains, e.g. 14 days formatted by the plural resource.
        String typeValue = "";
        if (!Util.nullOrEmpty(payment.getPaymentWay())) {
            typeValue += getString(R.string.finance_payment_type_value, payment.getPaymentWay());
        }

        typeValue += IM.resources().getQuantityString(R.plurals.finance_payment_type_value_days, daysPayment, daysPayment);
        paymentTypeValue.setText(typeValue);
    }

    /**
     * Colours both the delay label and its value with the same resource.
     */
    private void setDelayColor(int colorId) {
        delay.setTextColor(IM.resources().getColor(colorId));
        delayValue.setTextColor(IM.resources().getColor(colorId));
    }
}
