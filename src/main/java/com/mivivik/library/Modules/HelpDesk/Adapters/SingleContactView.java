/*
 * Shows one contact as a row with an icon, name, type label, phone and email. Each constructor
 * inflates the layout and caches its child views, and setData then fills them and wires the tap
 * handlers. Tapping the phone text or its icon opens the dialer, and tapping the email text or its
 * icon opens a mail app chooser; either tap is first reported with the contact type.
 */
package com.mivivik.library.Modules.HelpDesk.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivik.library.DataSources.models.stored.ClientContact;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;

/**
 * Klasa reprezentująca widok który prezentuje jeden kontakt
 * Wykorzystywane do wyświetlenia informacji na temat PH oraz
 * działu sprzedaży.
 */
public class SingleContactView extends LinearLayout {

    private TextView contactName;
    private TextView contactPhone;
    private TextView contactEmail;
    private ImageView contactPhoneIcon;
    private ImageView contactEmailIcon;
    private View emailHolder;
    private View phoneHolder;
    private ImageView contactImage;
    private TextView contactType;
    /**
     * Contact last passed to setData. The click lambdas read this field when they run, so after
     * another setData call every handler acts on the newest contact.
     */
    private ClientContact item;

    public SingleContactView(Context context) {
        super(context);
        init(context);
    }

    public SingleContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SingleContactView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates view_sales_rep with this view as parent, so the layout's children are attached
     * here, and then caches them. Every constructor calls it, so the view fields are set before
     * setData can be used.
     */
    private void init(Context context) {
        final View rootView = inflate(context, R.layout.view_sales_rep, this);
        findViews(rootView);
    }

    public void setData(ClientContact item) {
        this.item = item;
        fillView();
    }

    private void fillView() {
        if (item != null) {
            contactName.setText(item.getName());
            contactPhone.setText(item.getPhoneNumber());
            contactEmail.setText(item.getEmail());

            // The phone and email rows are set to GONE, taking no space, when
            // Conditions.nullOrEmpty returns true for the value. The text is set either way.
            phoneHolder.setVisibility(!Conditions.nullOrEmpty(item.getPhoneNumber()) ? VISIBLE : GONE);
            contactPhone.setOnClickListener(view -> dialNumber(item.getPhoneNumber(), item.getType()));
            contactPhoneIcon.setOnClickListener(view -> dialNumber(item.getPhoneNumber(), item.getType()));

            emailHolder.setVisibility(Conditions.nullOrEmpty(item.getEmail()) ? GONE : VISIBLE);
            contactEmail.setOnClickListener(view -> sendEmail(item.getEmail(), item.getType()));
            contactEmailIcon.setOnClickListener(view -> sendEmail(item.getEmail(), item.getType()));

            // Only the types "PH" and "DSE" change the icon and type label. Any other type leaves
            // them as they were, which on a reused view means the previous contact's values.
            if (item.getType().equals("PH")) {
                contactImage.setImageResource(R.drawable.sales_rep_icon);
                contactType.setText(item.getTypeName());
            } else if (item.getType().equals("DSE")) {
                contactImage.setImageResource(R.drawable.sales_dept_icon);
                contactType.setText(R.string.sales_dept);
            }
        } else {
            // A null contact leaves every view unchanged and only logs an exception instead of
            // throwing.
            Log.ex(new NullPointerException());
        }
    }

    private void findViews(View rootView) {
        contactImage = (ImageView) rootView.findViewById(R.id.sales_image);
        contactName = (TextView) rootView.findViewById(R.id.sales_rep_name);
        contactPhone = (TextView) rootView.findViewById(R.id.sales_rep_phone);
        contactPhoneIcon = (ImageView) rootView.findViewById(R.id.sales_rep_phone_icon);
        phoneHolder = rootView.findViewById(R.id.sales_rep_phone_holder);
        contactEmail = (TextView) rootView.findViewById(R.id.sales_rep_email);
        contactEmailIcon = (ImageView) rootView.findViewById(R.id.sales_rep_email_icon);
        emailHolder = rootView.findViewById(R.id.sales_rep_email_holder);
        contactType = (TextView) rootView.findViewById(R.id.helpdesk_type);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
     * example, a "PH" contact with number 123 reports "PH" and then opens tel:123.
     */
    private void dialNumber(String phone, String type) {
        Tools.getReporter().reportContactPhone(type);
        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(Uri.parse("tel:" + phone));
        IM.context().startActivity(dial);
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the targets to mail apps, and the chooser titled
     * with service_write_to_us lets the user pick one.
     */
    private void sendEmail(String email, String type) {
        Tools.getReporter().reportContactEmail(type);
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + email));
        IM.context().startActivity(Intent.createChooser(emailIntent, IM.resources().getString(R.string.service_write_to_us)));
    }
}
