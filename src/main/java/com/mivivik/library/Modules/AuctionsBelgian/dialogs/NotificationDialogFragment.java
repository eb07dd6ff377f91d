/*
 * Shows a non-cancelable notice about auction rules, with a link to the regulations and yes and no
 * buttons. newInstance puts the regulations address into the arguments and onCreate reads it back.
 * onCreateView inflates the layout, fills the styled text, sizes the wrapper to the screen and
 * colours the buttons. The only result is the NotificationDialogListener callback, fired on yes,
 * and every button press dismisses the dialog. The listener may be set after the dialog is shown,
 * since it is read only on click.
 */
package com.mivivik.library.Modules.AuctionsBelgian.dialogs;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.mivivik.library.Actions.ActionUrl;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Modules.Form.SpanUtils;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;

public class NotificationDialogFragment extends AppLibDialogFragment implements View.OnClickListener {
    private static final String REGULATIONS_URL = "regulationsUrl";

    private TextView yesBtn;
    private TextView noBtn;
    private TextView content;
    /**
     * Outer container whose layout params onCreateView overwrites to size the dialog to the
     * screen.
     */
    ViewGroup wrapper;

    String regulationsUrl;
    /**
     * Optional callback; when it is null, a yes click only dismisses the dialog.
     */
    NotificationDialogListener notificationDialogListener;

    public static NotificationDialogFragment newInstance(String regulationsUrl) {
        NotificationDialogFragment fragment = new NotificationDialogFragment();
        Bundle args = new Bundle();
        args.putString(REGULATIONS_URL, regulationsUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields an empty string rather than null.
            regulationsUrl = arguments.getString(REGULATIONS_URL, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dialog_notification, container, false);
        // Turning off back-press and outside-touch cancellation leaves the two buttons as the only
        // way to close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        findViews(view);
        setData();
        setListeners();
        // Sizing comes after findViews because wrapper is null until then. Height is screen height
        // minus dpToPx(160) and width is screen width minus dpToPx(40). For example, on a 1080 x
        // 1920 screen where those calls return 480 and 120, the dialog is 960 wide and 1440 high.
        ViewGroup.LayoutParams params = wrapper.getLayoutParams();
        params.height = Screen.getScreenSize().y - Screen.dpToPx(160);
        params.width = Screen.getScreenSize().x - Screen.dpToPx(40);
        wrapper.setLayoutParams(params);
        // These calls set the button colours in code, replacing what the layout gave them: white
        // text on a green background for yes, and on a gray one for no.
        yesBtn.setTextColor(ActivityCompat.getColor(IM.context(), R.color.white));
        yesBtn.setBackgroundResource(R.drawable.rounded_green_button);
        noBtn.setTextColor(ActivityCompat.getColor(IM.context(), R.color.white));
        noBtn.setBackgroundResource(R.drawable.rounded_gray_button);
        return view;
    }

    private void findViews(View view) {
        content = (TextView) view.findViewById(R.id.fragment_dialog_notification_content);
        yesBtn = (TextView) view.findViewById(R.id.fragment_dialog_notification_yes_btn);
        noBtn = (TextView) view.findViewById(R.id.fragment_dialog_notification_no_btn);
        wrapper = (ViewGroup) view.findViewById(R.id.fragment_dialog_notification_holder);
    }

    private void setData() {
        // The text is the statement strings in order: an opening sentence whose middle part is a
        // link in the base colour, a bold heading, then five items numbered 1. to 5., each on its
        // own line.
        SpanUtils.on(content)
                .normalText(R.string.statement_1)
                .space()
                .clickableText(R.string.statement_2, R.color.ek_base_color,
                        new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Reads regulationsUrl at click time and opens it through
                                // ActionUrl.
                                new ActionUrl(regulationsUrl).performAction(widget, new ActionWrapper());
                            }
                        }
                        )
                .space()
                .normalText(R.string.statement_3)
                .enter()
                .enter()
                .boldText(R.string.statement_4)
                .enter()
                .enter()
                .numberedTextLeft(R.string.statement_5, "1.")
                .enter()
                .numberedTextLeft(R.string.statement_6, "2.")
                .enter()
                .numberedTextLeft(R.string.statement_7, "3.")
                .enter()
                .numberedTextLeft(R.string.statement_8, "4.")
                .enter()
                .numberedTextLeft(R.string.statement_9, "5.")
                .enter()
                .done();
    }

    private void setListeners() {
        yesBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so they are told apart by view id.
        if (v.getId() == R.id.fragment_dialog_notification_yes_btn) {
            if (notificationDialogListener != null) {
                notificationDialogListener.onYesClicked();
            }
        } else if (v.getId() == R.id.fragment_dialog_notification_no_btn) {
        }
        // Runs for either button, so on yes the dialog closes after the listener returns, and on
        // no it closes straight away.
        dismiss();
    }

    public NotificationDialogFragment setNotificationDialogListener(NotificationDialogListener notificationDialogListener) {
        this.notificationDialogListener = notificationDialogListener;
        // Returns this so the call can be chained after newInstance.
        return this;
    }

    public interface NotificationDialogListener {
        void onYesClicked();
    }
}
