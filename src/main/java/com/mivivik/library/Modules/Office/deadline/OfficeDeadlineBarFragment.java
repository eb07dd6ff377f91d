/*
 * Shows a bar with the countdown to the next office delivery deadline, the offer type and how much
 * is still missing to reach the logistic minimum. A shared one-second timer calls onDeadLineTick,
 * which reads the delivery schedule, formats the remaining time, switches colour scheme and pulses
 * the clock icon near the end. The minimum is computed on a background thread and applied on the
 * UI thread. It is recomputed when the assortment type changes, the small cart refreshes or the
 * logistic-minimum download finishes. onResume and onPause register and release the timer and bus
 * listeners as a pair.
 */
package com.mivivik.library.Modules.Office.deadline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.load.DataSourceDownloadListener;
import com.mivivik.library.DataSources.load.DataSourceLoadUtils;
import com.mivivik.library.DataSources.load.FailureReason;
import com.mivivik.library.DataSources.models.rest.basket.CartValue;
import com.mivivik.library.DataSources.models.stored.Assortment;
import com.mivivik.library.DataSources.models.stored.Assortment_Table;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleWithDate;
import com.mivivik.library.DataSources.models.stored.LogisticMinimum;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.DataSources.utils.DeliveryScheduleHelper;
import com.mivivik.library.Modules.Office.events.DeadLineTimer;
import com.mivivik.library.Modules.Office.events.DeadLineTimerListener;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Locale;

public class OfficeDeadlineBarFragment extends BaseModuleFragment implements DeadLineTimerListener, RefreshSmallCartListener, DataSourceDownloadListener {
    private TextView deadlineTxt, minumumValue;
    private ViewGroup rootView;
    private ViewGroup minLogHolder;
    private TextView deadlineLabel;
    private TextView minimumLabel;
    private ImageView clockImg;
    private TextView offerType;
    private ImageView tickImg;
    /**
     * Id returned by DeadLineTimer.start; onPause hands it back to stop so the shared timer knows
     * this fragment is done.
     */
    private String timerId;
    private BindViewHolder viewHolder;
    private View navView;
    /**
     * True while the pulse animation runs on the clock icon, so checkDeadLine starts or clears it
     * only on a change.
     */
    boolean animationStarted;
    // each scheme: background, label text color, value text color
    int[][] colorSchemes = new int[][]{
            {R.color.ek_special_light, R.color.ek_text_color, R.color.white},
            {R.color.ek_dark_red, R.color.white, R.color.white}
    };

    /**
     * -1 matches no scheme, so the first reColor call always applies colours.
     */
    int currentColorScheme = -1;

    /**
     * Null until the next schedule is looked up; while null, checkDeadLine shows a placeholder and
     * starts the lookup.
     */
    DeliverySchedule schedule;
    DeliveryScheduleWithDate scheduleWithDate;
    /**
     * Assortment type the minimum was last computed for, compared on each tick to avoid reloading
     * the minimum every second.
     */
    Long assortmentType = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.template_office_deadline, container, false);
        viewHolder = BindViewHolder.createFromView(rootView);
        deadlineTxt = viewHolder.findT(R.id.office_deadline_time);
        minumumValue = viewHolder.findT(R.id.minimum_value);
        minLogHolder = viewHolder.findT(R.id.minlog_holder);
        tickImg = viewHolder.findT(R.id.tick_img);

        deadlineLabel = viewHolder.findT(R.id.office_deadline_label);
        minimumLabel = viewHolder.findT(R.id.office_minimum_label);
        clockImg = viewHolder.findT(R.id.clock_image);
        offerType = viewHolder.findT(R.id.offer_type);

        navView = viewHolder.findT(R.id.details_view_nav);

        navView.setOnClickListener((view) ->
                NavigationRequest.toPage(SpecialPage.MinLogStats).go());

        return rootView;
    }

    @Override
    public void loadModule(BaseModuleInfo module, Exception exception) {
        // Offers may have arrived with this load, so the bar visibility is checked again.
        rootView.setVisibility(SQLite.selectCountOf().from(OffersModel.class).where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get())).count() == 0 ? View.GONE : View.VISIBLE);
        // Updates the bar at once instead of waiting for the first timer tick, which comes one
        // second after start.
        onDeadLineTick();
        // Asks for fresh logistic minimum data; the result arrives in reportLoadingDone.
        refreshDataFromServer();
    }

    @Override
    public void onResume() {
        super.onResume();

        fetchModuleData(true);

        timerId = DeadLineTimer.start(this);
        Event.Bus.register(RefreshSmallCartListener.class, this);
        // Same check as in loadModule: the bar is hidden when the current contractor has no
        // offers.
        rootView.setVisibility(SQLite.selectCountOf().from(OffersModel.class).where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get())).count() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();

        DeadLineTimer.stop(this, timerId);
        Event.Bus.unregister(RefreshSmallCartListener.class, this);

        // Clears the pulse while paused; the next tick after resuming starts it again if still
        // needed.
        if (animationStarted) {
            clockImg.clearAnimation();
            animationStarted = false;
        }
    }

    @Override
    public void onDeadLineTick() {
        checkDeadLine();
    }

    private void checkDeadLine() {

        // The shown deadline is one day before the schedule's office-bar timestamp.
        final long DAY_IN_MS = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();

        long diffTime;

        // With no schedule yet, shows "BD" in scheme 0 and loads the next schedule from one day
        // ahead off the UI thread. The posted tick then runs checkDeadLine again on the UI thread
        // with that schedule.
        if (schedule == null) {
            reColor(0);
            deadlineTxt.setText("BD");

            IM.onBg().execute(() -> {
                scheduleWithDate = DeliveryScheduleHelper.INSTANCE.nextScheduleForCurrentContractor(currentTimeMillis + DAY_IN_MS);
                schedule = scheduleWithDate.getDeliverySchedule();

                Event.Bus.post(DeadLineTimerListener.class).onDeadLineTick();
            });
            return;
        }

        // Finds the assortment whose offer type equals the schedule's offer number converted to a
        // long.
        Assortment assortment = SQLite.select().from(Assortment.class).where(Assortment_Table.offerType.eq(Tools.toLong(schedule.getOfferNumber()))).querySingle();

        //offerType
        if (UI.visible(offerType, assortment != null)) {
            if (assortment != null) {
                SpanUtils.on(offerType).normalText("Typ oferty: ")
                        .boldText(OfficeDeadlineBarFragmentHelperKTKt.getAssortmentNameConsideringFresh(assortment))
                        .done();
            }
        }

        Long assortType = null;
        if (assortment != null) {

            assortType = assortment.getOfferType();
        }

        // Null is passed when no assortment matches; the minimum is reloaded only if the type
        // differs from the last one.
        checkMinLogOnAssortment(assortType);

        // Example: an office-bar timestamp 26 hours from now leaves 2 hours, shown as 02:00:00.
        diffTime = (scheduleWithDate.getTimestampOfficeBar() - currentTimeMillis) - DAY_IN_MS;
        // Once the deadline has passed, the next schedule is loaded on this thread and the text
        // stays as it is until the next tick.
        if (diffTime < 0) {
            scheduleWithDate = DeliveryScheduleHelper.INSTANCE.nextScheduleForCurrentContractor(currentTimeMillis + DAY_IN_MS);
            schedule = scheduleWithDate.getDeliverySchedule();
            return;
        }

        deadlineTxt.setText(millisecondsToStr(diffTime));

        // Under five minutes the clock pulses; under one hour scheme 1 is used, otherwise scheme
        // 0. With 30 minutes left: scheme 1, no pulse.
        boolean shouldAnimate = diffTime < 1000 * 60 * 5;
        int colorScheme = diffTime < 1000 * 60 * 60 * 1 ? 1 : 0;

        reColor(colorScheme);

        // Acting only on a change keeps the animation from restarting every second.
        if (shouldAnimate != animationStarted) {
            if (shouldAnimate) {
                Animation animate = AnimationUtils.loadAnimation(Tools.getContext(), R.anim.pulse);
                clockImg.startAnimation(animate);
            } else {

                clockImg.clearAnimation();
            }
            animationStarted = shouldAnimate;
        }
    }

    private void checkMinLogOnAssortment(Long assortmentType) {
        if (OfficeDeadlineBarFragmentHelperKTKt.checkIfAssortmentChanged(this.assortmentType, assortmentType)) {
            this.assortmentType = assortmentType;
            checkMinLogBg();
        }
    }

    private void checkMinLogBg() {
        Log.v("Assortment", "checkMinLog");

        IM.onBg().execute(() -> {
            // Reads the field, so it uses the type last stored by checkMinLogOnAssortment.
            final LogisticMinimum minLog = OfficeDeadlineBarFragmentHelperKTKt.getMinLog(this.assortmentType);

            // True only for assortment type 1 when no logistic minimum exists for type 2; it
            // selects which assortment ids count toward the basket value.
            final boolean useFresh = assortmentType != null && assortmentType == 1 && OfficeDeadlineBarFragmentHelperKTKt.getMinLog(2L) == null;

            // Views are touched only on the UI thread.
            IM.onUi().execute(() -> updateMinLogUI(minLog, useFresh));
        });
    }

    private void updateMinLogUI(LogisticMinimum minLog, boolean useFresh) {
        if (minimumLabel == null || minLogHolder == null || minumumValue == null || tickImg == null)
            return;

        Log.v("Assortment", "updateMinLogUI");

        // Without a minimum for this assortment the whole minimum section is hidden.
        Ui.visible(minimumLabel, minLog != null);
        Ui.visible(minLogHolder, minLog != null);

        if (minLog != null) {
            double valueInBasket;

            // ECM users are measured by the net value of the whole cart, others by the online cart
            // value of the selected assortments only.
            if (!User.getInstance().isEcm())
                valueInBasket = CartManager.INSTANCE.getBaseCartRepositoryOnline().getCartValueByAssortment(OfficeDeadlineBarFragmentHelperKTKt.getAssortmentsIdsForBasket(assortmentType, useFresh));
            else valueInBasket = BasketUtils.cart().cartNetto();

            double differenceValue;
            // Click-and-collect users are measured against the full minimum; others also subtract
            // the planned value. Example: minimum 500, planned 200, basket 250 leaves 50 missing.
            if (User.getInstance().isKHClickAndCollect())
                differenceValue = minLog.getValue() - valueInBasket;
            else
                differenceValue = minLog.getValue() - minLog.getPlannedValue() - valueInBasket;

            // Only a negative difference counts as achieved; exactly zero still shows the
            // remaining amount text.
            if (differenceValue < 0) {
                minumumValue.setText(R.string.office_minimum_achieved);
                tickImg.setVisibility(View.VISIBLE);
            } else {

                tickImg.setVisibility(View.GONE);
                minumumValue.setText(Tools.getContext().getString(R.string.office_minimum, Tools.asPrice(differenceValue)));
            }
        }
    }

    private void reColor(int colorScheme) {
        // Skipping an unchanged scheme avoids resetting background and colours on every tick.
        if (currentColorScheme == colorScheme) {
            return;
        }
        currentColorScheme = colorScheme;

        int[] selectedScheme = colorSchemes[colorScheme];

        rootView.setBackgroundResource(selectedScheme[0]);

        Util.setTextColor(deadlineLabel, selectedScheme[1]);
        Util.setTextColor(minimumLabel, selectedScheme[1]);

        Util.setTextColor(deadlineTxt, selectedScheme[2]);
        Util.setTextColor(minumumValue, selectedScheme[2]);
    }

    /**
     * Under 24 hours gives hh:mm:ss, e.g. 3,725,000 ms gives 01:02:05. From 24 hours on, only
     * whole days with a plural label are shown: 90,061,000 ms (25 h 1 min 1 s) gives 1 with the
     * one-day plural.
     */
    private String millisecondsToStr(long duration) {
        int hours = (int) (duration / (1000 * 60 * 60));
        int minutes = (int) ((duration / (1000 * 60)) % 60);
        int seconds = (int) ((duration / (1000)) % 60);

        final StringBuilder sb = new StringBuilder();

        if (hours < 24) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            sb.append(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds));
        } else {
            int days = hours / 24;
            hours = hours % 24;

            sb.append(String.valueOf(days)).append(" ").append(Tools.getContext().getResources().getQuantityString(R.plurals.days, days));
        }

        return sb.toString();
    }

    @Override
    public void onSmallCartRefreshed(CartValue cartValue, boolean isFromProductCounter) {
        // A cart change alters the basket value, so the missing amount is recomputed.
        checkMinLogBg();
    }

    private void refreshDataFromServer() {
        // Starts or resumes a download whitelisted to the logistic minimum data source, reporting
        // to this fragment.
        DataSourceLoadUtils.create()
                .setWhiteList(false, DataSource.Defaults.LOGISTICAL_MIN)
                .startOrResumeDownload(this, false, true);

    }

    @Override
    public void reportLoadingDone(boolean async, FailureReason errorReason) {
        // Recomputes whether or not the load failed, so the bar reflects whatever minimum data is
        // stored.
        checkMinLogBg();
    }

    @Override
    public void reportProgress(int reportId, float progress, DataSource.Defaults datasource) {

    }

    @Override
    public void reportProgressString(int reportId, float progress, String extra) {

    }
}
