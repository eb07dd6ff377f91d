/*
 * Builds the customer service page. One click listener, the fragment itself, is attached to eight
 * views and dispatches on the view id. Depending on the id it navigates to the complaint list,
 * shows an info dialog, or fires an implicit intent to text, dial or email a number or address
 * taken from string resources. When the page is created, the top bar also shows the number of
 * basket rows for the current contractor login, read synchronously from the local DBFlow database.
 */
package com.mivivik.library.Pages.CustomerServiceCenterPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage;
import com.mivivik.library.R;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * Implements View.OnClickListener so that one onClick method serves every clickable view on the
 * page.
 */
public class CustomerServiceCenterFragment extends BasePageFragment implements View.OnClickListener {


    private RelativeLayout complaintsRl;
    private RelativeLayout emailRl;
    private RelativeLayout chatRl;
    private ImageView assistantPhone;
    private ImageView assistantMail;
    private ImageView assistantChat;
    private ImageView helplinePhone;
    private ImageView helplineMail;
    private TopBar topBar;

    public static CustomerServiceCenterFragment newInstance() {
        return new CustomerServiceCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_customer_service_center_page, container, false);

        // findViews must run before setListeners and setCartItems, because both use the fields it
        // assigns and would otherwise hit null views.
        findViews(view);
        setListeners();

        setCartItems();

        return view;
    }

    /**
     * Counts BasketItem rows whose contractorWithLogin equals the current login, on the calling
     * thread; the long is cast to int for the top bar, which is exact for any realistic basket
     * size.
     */
    private void setCartItems() {
        long count = SQLite.select(Method.count())
                .from(BasketItem.class)
                .where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
                .count();
        topBar.setNrItemsInBasket((int) count);
    }

    private void findViews(View view) {
        complaintsRl = view.findViewById(R.id.page_customer_complaints);
        emailRl      = view.findViewById(R.id.page_customer_email);
        chatRl       = view.findViewById(R.id.page_customer_chat);
        helplinePhone = view.findViewById(R.id.service_helpline_phone);
        helplineMail = view.findViewById(R.id.service_helpline_mail);
        assistantChat = view.findViewById(R.id.service_assistant_sms);
        assistantPhone = view.findViewById(R.id.service_assistant_phone);
        assistantMail = view.findViewById(R.id.service_assistant_mail);
        topBar = view.findViewById(R.id.page_customer_top_bar);
    }

    private void setListeners() {
        complaintsRl.setOnClickListener(this);
        emailRl.setOnClickListener(this);
        chatRl.setOnClickListener(this);
        helplinePhone.setOnClickListener(this);
        helplineMail.setOnClickListener(this);
        assistantChat.setOnClickListener(this);
        assistantPhone.setOnClickListener(this);
        assistantMail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The email row and the helpline mail icon both open the helpline address, so they behave
        // the same.
        if (id == R.id.page_customer_complaints) {
            NavigationRequest.toPage(ComplaintListPage.newInstance()).go();
        } else if (id == R.id.page_customer_email) {
            sendEmail(getString(R.string.service_chat_helpline_mail));
        } else if (id == R.id.page_customer_chat) {
            // The chat row does not open a chat screen; it only shows a not-available dialog.
            InfoDialog.show(R.string.not_available_in_current_version);
        } else if (id == R.id.service_helpline_phone) {
            dialNumber(getString(R.string.service_chat_helpline_number));
        } else if (id == R.id.service_helpline_mail) {
            sendEmail(getString(R.string.service_chat_helpline_mail));
        } else if (id == R.id.service_assistant_sms) {
            sendSms(getString(R.string.service_chat_assistant_number));
        } else if (id == R.id.service_assistant_phone) {
            dialNumber(getString(R.string.service_chat_assistant_number));
        } else if (id == R.id.service_assistant_mail) {
            sendEmail(getString(R.string.service_chat_assistant_mail));
        }
    }

    private void sendSms(String number) {
        // ACTION_VIEW with an sms: URI opens a messaging app with the number filled in;
        // startActivity throws ActivityNotFoundException if no installed app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:" + number));
        startActivity(intent);
    }

    private void dialNumber(String number){
        // ACTION_DIAL only fills the number into the dialer and places no call, so no CALL_PHONE
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    private void sendEmail(String address) {
        // ACTION_SENDTO with a mailto: URI restricts the chooser to email apps; the chooser's
        // title comes from service_write_to_us.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + address));

        startActivity(Intent.createChooser(intent, getString(R.string.service_write_to_us)));
    }
}
