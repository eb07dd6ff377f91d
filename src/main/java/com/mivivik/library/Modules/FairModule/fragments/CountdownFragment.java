/*
 * Shows a live countdown to the earliest fair start visible to the current contractor.
 * onCreateView inflates the full layout for template 31501 and the slim one otherwise, then caches
 * the views. onResume requests module data, which arrives in loadModule. loadModule picks a
 * countdown, fills in the date and place, renders once and starts a DeadLineTimer whose ticks call
 * onDeadLineTick. onStop stops that timer. deadLine and timerId are the state shared by
 * loadModule, the tick and onStop.
 */
package com.mivivik.library.Modules.FairModule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.FairModule.FairModule;
import com.mivivik.library.Modules.FairModule.model.Countdown;
import com.mivivik.library.Modules.Office.events.DeadLineTimer;
import com.mivivik.library.Modules.Office.events.DeadLineTimerListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

import java.util.Date;

public class CountdownFragment extends BaseModuleFragment<FairModule> implements DeadLineTimerListener {

    private ViewGroup rootView;

    private Button checkBt;

    private TextView dateTx;
    private TextView placeTx;

    private ViewGroup counterHolder;

    private TextView daysTx;
    private TextView hoursTx;
    private TextView minutesTx;

    private TextView daysInfoTx;
    private TextView hoursInfoTx;
    private TextView minutesInfoTx;
    private TextView labelLeft;

    /**
     * Handle returned by DeadLineTimer.start, needed to stop the same timer in onStop.
     */
    private String timerId;
    /**
     * Deadline in epoch milliseconds, set in loadModule and read on every tick.
     */
    private long deadLine;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(module.isTemplateOneOf(31501) ? R.layout.module_fair_countdown : R.layout.module_fair_countdown_slim, container, false);

        findViews(rootView);

        // findViewById returns null when the inflated layout lacks the button, so the click is
        // wired only when it exists.
        if (checkBt != null) {
            checkBt.setOnClickListener(view -> NavigationRequest.toPage(SpecialPage.FairInvitation).go());
        }

        return rootView;
    }

    private void findViews(View rootView) {
        checkBt = (Button) rootView.findViewById(R.id.module_fair_button);

        dateTx = (TextView) rootView.findViewById(R.id.module_fair_date);
        placeTx = (TextView) rootView.findViewById(R.id.module_fair_place);

        daysTx = (TextView) rootView.findViewById(R.id.module_fair_days);
        hoursTx = (TextView) rootView.findViewById(R.id.module_fair_hours);
        minutesTx = (TextView) rootView.findViewById(R.id.module_fair_minutes);

        daysInfoTx = (TextView) rootView.findViewById(R.id.module_fair_days_info);
        hoursInfoTx = (TextView) rootView.findViewById(R.id.module_fair_hours_info);
        minutesInfoTx = (TextView) rootView.findViewById(R.id.module_fair_minutes_info);
        labelLeft = (TextView) rootView.findViewById(R.id.module_fair_label_left);
        counterHolder = (ViewGroup) rootView.findViewById(R.id.counter_holder);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();

        // Outside fair pages the whole card navigates to the fair home page; the listener is set
        // again on each resume.
        if (!Page.isOnFairPage()) {
            rootView.setOnClickListener(view -> NavigationRequest.toPage(SpecialPage.FairHome).go());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops ticks from updating views after the fragment is no longer visible.
        DeadLineTimer.stop(this, timerId);
    }

    @Override
    public void loadModule(FairModule module, Exception exception) {
        if (module.countdown != null) {
            Contractor contractor = Contractor.current();
            // Keeps the entries allowed for the contractor, sorts them by start date and takes the
            // earliest, or null when none match.
            Countdown countdown = Stream.ofNullable(module.countdown).filter(c -> c.allowForContractorAnd(contractor)).sortBy(Countdown::getStartDate).findFirst().orElse(null);

            // No matching entry hides the whole card and starts no timer.
            if (countdown == null) {
                Ui.visible(rootView, false);
                return;
            }

            // The start date is in seconds; for example, 90000 becomes 90000000 ms.
            deadLine = countdown.getStartDate() * 1000L;

            // When the layout has no separate date view, date and place are joined with a space in
            // placeTx.
            if (dateTx == null) {
                placeTx.setText(getDate(deadLine) + " " + countdown.getPlace());
            } else {
                dateTx.setText(getDate(deadLine));
                placeTx.setText(countdown.getPlace());
            }

            // One immediate render, so the numbers appear before the first timer tick.
            onDeadLineTick();
            timerId = DeadLineTimer.start(this);

        } else {
            Ui.visible(rootView, false);
        }
    }

    private String getDate(long timestamp) {

        try {
            Date netDate = new Date(timestamp);
            return AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(netDate);
        } catch (Exception e) {
            // Fallback text shown if formatting fails.
            return "00.00.0000";
        }
    }

    @Override
    public void onDeadLineTick() {
        long now = System.currentTimeMillis();
        setTimer(deadLine - now);
    }

    private void setTimer(long milis) {
        // Past deadlines clamp to zero, so the counter shows 0 days, 00 hours and 00 minutes
        // instead of negatives.
        if (milis < 0) {
            milis = 0;
        }
        int milisPerDay = 1000 * 60 * 60 * 24;

        // Division happens in long because milis is long. Worked example: 90061000 ms gives 1 day,
        // 25 % 24 = 1 hour and 1501 % 60 = 1 minute; seconds are dropped.
        int days = (int) (milis / milisPerDay);
        int hours = (int) ((milis / (1000 * 60 * 60)) % 24);
        int minutes = (int) ((milis / (1000 * 60)) % 60);

        daysTx.setText(String.valueOf(days));
        // Each label takes its plural form from the matching count.
        daysInfoTx.setText(IM.resources().getQuantityText(R.plurals.days, days));

        // Hours and minutes are zero-padded to two digits; days are not padded.
        hoursTx.setText(Tools.decimalFormat("00", hours));
        hoursInfoTx.setText(IM.resources().getQuantityText(R.plurals.hours, hours));

        minutesTx.setText(Tools.decimalFormat("00", minutes));
        minutesInfoTx.setText(IM.resources().getQuantityText(R.plurals.minutes, minutes));
    }

}
