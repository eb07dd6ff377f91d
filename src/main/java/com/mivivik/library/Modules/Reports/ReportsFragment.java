/*
 * Renders one box of the reports dashboard. onCreateView inflates a shared header and the module
 * template's content layout, and wraps the content in a BindViewHolder. loadModule fills the
 * header and picks a template binder by template id. Data comes from DBFlow SQLite queries, the
 * DataSource singletons and helper binder classes, filtered by the current DataSource.CONTRACTOR.
 * Clicks on the box run the module action or a navigation bound per template, and they report
 * through Tools.getReporter(). While the fragment is resumed it listens on the event bus to
 * recheck finance visibility, and an activity-scoped OfferOnDemandViewModel drives the offer
 * button.
 */
package com.mivivik.library.Modules.Reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.in_memory.DeliveryStatistics;
import com.mivivik.library.DataSources.models.in_memory.StatisticsDetails;
import com.mivivik.library.DataSources.models.stored.Complaint;
import com.mivivik.library.DataSources.models.stored.ComplaintPosition;
import com.mivivik.library.DataSources.models.stored.ComplaintPosition_Table;
import com.mivivik.library.DataSources.models.stored.Complaint_Table;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness_Table;
import com.mivivik.library.DataSources.models.stored.IndicatorDate;
import com.mivivik.library.DataSources.models.stored.IndicatorDate_Table;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.UserDetails;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.Reports.binders.ConcessionBinder;
import com.mivivik.library.Modules.Reports.binders.CreditLimitBinder;
import com.mivivik.library.Modules.Reports.binders.FinanceDataBinder;
import com.mivivik.library.Modules.Reports.binders.MinLogDataBinder;
import com.mivivik.library.Modules.Reports.binders.NextDeliveryDataBinder;
import com.mivivik.library.Modules.Reports.custom_views.PercentageCircle;
import com.mivivik.library.Pages.DeliverySchedule.DeliverySchedulePage;
import com.mivivik.library.Pages.DeliveryStatisticsPage.DeliveryStatisticsPage;
import com.mivivik.library.Pages.FinanceDetailsPage.FinancePage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Singletons.User.loginResponse.DynamicReportFinishedEvent;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements DynamicReportFinishedEvent so the event bus can call onFinishDynamicReport. The
 * inherited module field is read throughout and may be null, so several paths check it first.
 */
public class ReportsFragment extends BaseModuleFragment<ReportsModule> implements DynamicReportFinishedEvent {

    /**
     * Root of the whole box, header and content together, so visibility toggles and click bindings
     * on it affect the entire box.
     */
    private View mView;
    private ViewGroup headerView;
    private TextView headerTitle;
    private ImageView headerImage, actionImage;
    /**
     * Wraps only the template content view, not the header, so binders look up template-specific
     * ids inside it.
     */
    private BindViewHolder viewHolder;
    private OfferOnDemandViewModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        mView = inflater.inflate(R.layout.module_reports, container, false);

        ViewGroup contentHolder = mView.findViewById(R.id.content_holder);
        // The header is a separate layout, added to content_holder before the template view.
        headerView = (ViewGroup) inflater.inflate(R.layout.report_header, container, false);
        contentHolder.addView(headerView);

        // Header views are looked up through mView after the header is attached to it, so these
        // lookups find the header's children.
        headerTitle = mView.findViewById(R.id.title);
        headerImage = mView.findViewById(R.id.image);
        actionImage = mView.findViewById(R.id.l_action);
        // The content layout comes from the module's registered template, so the ids handled in
        // loadModule's switch must match those registered in ReportsModule.
        ViewGroup vc = (ViewGroup) inflater.inflate(module.getTemplate().getVCLayout(), null);
        contentHolder.addView(vc);

        viewHolder = BindViewHolder.createFromView(vc);

        // The whole box acts on module.action when one is set; both module and its action are
        // null-checked before use.
        mView.setOnClickListener(v -> {
            if (module != null && module.action != null) {
                // finance details open the finance page directly instead of running the module action
                if (module.action instanceof ActionPageSpecial
                        && ((ActionPageSpecial)module.action).getPageType() == SpecialPage.FinanceDetails) {
                    NavigationRequest.toPage(FinancePage.newInstance(true)).go();
                } else {
                    module.action.invoke(mView);
                }
                // Analytics are sent after the action runs, and only for the finance and
                // complaints special pages; any other action reports nothing here.
                if (module.action instanceof ActionPageSpecial) {
                    if (((ActionPageSpecial)module.action).getPageType() == SpecialPage.FinanceDetails) {
                        Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.FINANCES);
                    } else if (((ActionPageSpecial)module.action).getPageType() == SpecialPage.ComplaintsPage) {
                        Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.COMPLAINTS);
                        Tools.getReporter().reportNSComplaintsTabBoxClick(ReportsTabBox.COMPLAINTS);
                    }
                }
            }
        });

        // Subscribes to offer state after viewHolder is assigned above, since the observer binds
        // the offer button inside it.
        offerOnDemand();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so finance refresh events are handled only while the
        // fragment is resumed.
        Event.Bus.register(DynamicReportFinishedEvent.class, this);
        // Module data is requested again on every resume, not only when the view is first shown.
        fetchModuleData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(DynamicReportFinishedEvent.class, this);
    }

    @Override
    public void loadModule(ReportsModule module, Exception e) {
        if (!Util.nullOrEmpty(module.getHeaderTitle())) {
            headerTitle.setText(module.getHeaderTitle());
        }

        if (!Util.nullOrEmpty(module.getImageUrl())) {
            // Image paths are turned into full URLs by Rest.makeUrl before Glide loads them into
            // the header image.
            Glide.with(IM.context()).load(Rest.makeUrl(module.getImageUrl())).into(headerImage);
        }

        if (!Util.nullOrEmpty(module.getActionImageUrl())) {
            // The same no_image drawable serves as placeholder and as the error image for the
            // action icon.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.no_image).dontAnimate().error(R.drawable.no_image);
            Glide.with(IM.context()).load(Rest.makeUrl(module.getActionImageUrl())).apply(options).into(actionImage);
        }

        // template ids as registered in ReportsModule
        switch (module.getTemplate().getId()) {
            // Each case binds one template. 3206, registered in ReportsModule, has no case here,
            // so that box shows only header data.
            case 3201:
                bindFinanceTemplate(viewHolder);
                break;
            case 3202:
                refreshFinanceVisibility();
                break;
            case 3203:
                // One layout serves both statistics. A title starting with "Terminowość" selects
                // the promptness tab and reporting; any other title, or null, selects
                // completeness.
                boolean promptness = module.getHeaderTitle() != null && module.getHeaderTitle().startsWith("Terminowość");
                ActionBindHelper.create()
                        .withRoot(mView)
                        .bind(NavigationRequest.toPage(DeliveryStatisticsPage.newInstance(promptness ? DeliveryStatisticsPage.PROMPTNESS_TAB : DeliveryStatisticsPage.COMPLETENESS_TAB)), mView, ActionWrapEditUtils.withPre((sender, wrapper, token) -> {
                            if (promptness)
                                Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.DELIVERY_PROMPTNESS);
                            else
                                Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.DELIVERY_COMPLETENESS);
                        }));
                actionImage.setImageResource(R.drawable.arrow_right_2);
                bindStatTemplate(viewHolder);
                break;
            case 3204:
                bindConcessionTemplate(viewHolder);
                break;
            case 3205:
                bindNextDelivery(viewHolder);
                break;
            case 3207:
                bindComplaintTemplate(viewHolder);
                break;
            case 3208:
                // 3208 opens the promptness tab and fills its circles from IndicatorDate, while
                // 3209 opens completeness and uses IndicatorCompleteness; both use the indicators
                // layout.
                ActionBindHelper.create()
                        .withRoot(mView)
                        .bind(NavigationRequest.toPage(DeliveryStatisticsPage.newInstance(DeliveryStatisticsPage.PROMPTNESS_TAB)), mView, ActionWrapEditUtils.withPre((sender, wrapper, token) -> Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.DELIVERY_PROMPTNESS)));
                setHeaderStyle();
                bindIndicatorDate(viewHolder);
                break;
            case 3209:
                ActionBindHelper.create()
                        .withRoot(mView)
                        .bind(NavigationRequest.toPage(DeliveryStatisticsPage.newInstance(DeliveryStatisticsPage.COMPLETENESS_TAB)), mView, ActionWrapEditUtils.withPre((sender, wrapper, token) -> Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.DELIVERY_COMPLETENESS)));
                setHeaderStyle();
                bindIndicatorCompleteness(viewHolder);
                break;
            case 3210:
                bindMinLog(viewHolder);
                break;
        }
    }

    /**
     * Decides whether the finance box is shown. It is hidden if the stored user's type id is in
     * the module's type id list, or if the user has a finance blockade. With no UserDetails row,
     * the type check is skipped.
     */
    private void refreshFinanceVisibility() {
        if (module == null) return;

        UserDetails first = SQLite.select().from(UserDetails.class).querySingle();
        // Entries are trimmed before comparing, so typeIds [" 4", "7"] with typeId 4 hides the
        // box. A null list gives an empty stream, noneMatch is true, and the box stays shown.
        boolean show = first != null ? Stream.ofNullable(module.getTypeIds()).noneMatch(el -> el.trim().equals(String.valueOf(first.getTypeId()))) : true;
        if (show) {
            show = !User.getInstance().isFinanceBlockade();
        }

        boolean finalShow = show;
        // UI changes are posted to the main thread because this runs both from loadModule and from
        // the event bus callback. The arrow and finance data are bound only when the box is shown.
        IM.onUi().execute(() -> {
            UI.visible(mView, finalShow);
            if (finalShow) {
                actionImage.setImageResource(R.drawable.arrow_right_2);
                bindFinanceData(viewHolder);
            }
        });
    }

    /**
     * The header image is shrunk to 10 dp and made INVISIBLE rather than GONE, so it still
     * reserves that small width beside the title.
     */
    private void setHeaderStyle() {
        headerTitle.setTextColor(IM.resources().getColor(R.color.ek_text_color));
        headerImage.getLayoutParams().width = Screen.dpToPx(10);
        headerImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds the whole box to open the delivery schedule, with a pre hook that reports the click.
     * The content is then filled by NextDeliveryDataBinder.
     */
    private void bindNextDelivery(BindViewHolder viewHolder) {
        actionImage.setImageResource(R.drawable.arrow_right_2);
        ActionBindHelper.create()
                .withHolder(viewHolder)
                .setWrapData(module, this, null)
                .bind(new IAction() {
                    @Override
                    protected void performAction(View sender, ActionWrapper wrapper) {
                        NavigationRequest.toPage(DeliverySchedulePage.newInstance()).go();
                    }
                }, mView, ActionWrapEditUtils.withPre((sender, wrapper, token) -> Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.NEXT_DELIVERY)));

        NextDeliveryDataBinder.bind(viewHolder);
    }

    /**
     * MinLogDataBinder decides visibility through a callback. The callback hops to the UI thread
     * before toggling mView, and it returns null because its type expects a return value.
     */
    private void bindMinLog(BindViewHolder viewHolder) {
        actionImage.setImageResource(R.drawable.arrow_right_2);
        ActionBindHelper.create()
                .withHolder(viewHolder)
                .setWrapData(module, this, null)
                .bind(new IAction() {
                    @Override
                    protected void performAction(View sender, ActionWrapper wrapper) {
                        NavigationRequest.toPage(SpecialPage.MinLogStats).go();
                    }
                }, mView, ActionWrapEditUtils.withPre((sender, wrapper, token) -> Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.MIN_LOG)));

        MinLogDataBinder.bind(viewHolder, visible -> {
            IM.onUi().execute(() -> UI.visible(mView, visible));
            return null;
        });

    }

    private void bindFinanceData(BindViewHolder viewHolder) {
        CreditLimitBinder.bind(viewHolder, mView);
    }

    private void bindConcessionTemplate(BindViewHolder viewHolder) {
        ConcessionBinder.bind(viewHolder, this, module);
    }

    /**
     * Fills three circles with the month two back, the month one back and the current month, in
     * that order.
     */
    private void bindIndicatorCompleteness(BindViewHolder viewHolder) {
        PercentageCircle circle1, circle2, circle3;
        circle1 = viewHolder.findT(R.id.stat_circle_1);
        circle2 = viewHolder.findT(R.id.stat_circle_2);
        circle3 = viewHolder.findT(R.id.stat_circle_3);

        setPercentage(circle1, getMonthYearString(2));
        setPercentage(circle2, getMonthYearString(1));
        setPercentage(circle3, getMonthYearString(0));
    }

    private void bindIndicatorDate(BindViewHolder viewHolder) {
        PercentageCircle circle1, circle2, circle3;
        circle1 = viewHolder.findT(R.id.stat_circle_1);
        circle2 = viewHolder.findT(R.id.stat_circle_2);
        circle3 = viewHolder.findT(R.id.stat_circle_3);

        setPercentageDate(circle1, getMonthYearString(2));
        setPercentageDate(circle2, getMonthYearString(1));
        setPercentageDate(circle3, getMonthYearString(0));
    }

    /**
     * Returns the yyyy_MM key for the month differenceMonth months before now. Calendar.add
     * carries into the year, so a January key minus 1 gives December of the previous year.
     */
    private String getMonthYearString(int differenceMonth) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM", Locale.getDefault());
        calendar.add(Calendar.MONTH, 0 - differenceMonth);
        return sdf.format(calendar.getTime());
    }

    /**
     * Averages getkD over every IndicatorCompleteness row for that month key and the current
     * contractor, so rows of 80 and 90 show 85. With no rows the average is empty and 0 is shown.
     * The period label is built from the same key.
     */
    private void setPercentage(PercentageCircle circle, String date) {
        // A layout without this circle id simply skips it.
        if (circle == null) return;

        float value = (float) Stream.of(SQLite.select().from(IndicatorCompleteness.class)
                .where(IndicatorCompleteness_Table.rRRRMM.eq(date))
                .and(IndicatorCompleteness_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .queryList())
                .mapToDouble(IndicatorCompleteness::getkD)
                .average().orElse(0);
        circle.setPercentage(value);
        circle.setPeriodText(Tools.getPolishMonth(date, "yyyy_MM"));
    }

    /**
     * Same averaging and labelling as setPercentage, but over IndicatorDate.getPercentage.
     */
    private void setPercentageDate(PercentageCircle circle, String date) {
        if (circle == null) return;

        float value = (float) Stream.of(SQLite.select().from(IndicatorDate.class)
                .where(IndicatorDate_Table.rRRRMM.eq(date))
                .and(IndicatorDate_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .queryList())
                .mapToDouble(IndicatorDate::getPercentage)
                .average().orElse(0);
        circle.setPercentage(value);
        circle.setPeriodText(Tools.getPolishMonth(date, "yyyy_MM"));
    }

    /**
     * Uses the DeliveryStatistics entry matching the current contractor. While the module is in
     * progress, the stats container is swapped for the not-ready view. Otherwise the three circles
     * get the 15, 30 and 90 day values from either the promptness or the completeness details.
     */
    private void bindStatTemplate(BindViewHolder viewHolder) {
        DeliveryStatistics data = DataSource.DELIVERY_STATISTICS.whereSingle(it ->
                it != null && DataSource.CONTRACTOR.get().equals(it.getContractorId())
        ).orElse(null);

        boolean error = false;
        PercentageCircle circle1, circle2, circle3;

        circle1 = viewHolder.findT(R.id.stat_circle_1);
        circle2 = viewHolder.findT(R.id.stat_circle_2);
        circle3 = viewHolder.findT(R.id.stat_circle_3);

        if (module.isInProgress()) {
            viewHolder.visible(false, R.id.stats_container);
            viewHolder.visible(true, R.id.stats_not_ready);
        } else {
            // If data, any circle or the title is missing, nothing is written and the circles keep
            // their previous values.
            if (data != null && circle1 != null && circle3 != null && circle2 != null && module.getHeaderTitle() != null) {

                boolean promptness = module.getHeaderTitle() != null && module.getHeaderTitle().startsWith("Terminowość");
                StatisticsDetails details = promptness ? data.getStatisticsDetails() : data.getCompleteness();
                if (details != null) {
                    circle1.setPercentage(details.getStatistics15days());
                    circle2.setPercentage(details.getStatistics30days());
                    circle3.setPercentage(details.getStatistics90days());
                } else {
                    error = true;
                }
            }


            // error is set only inside the branch that already checked all three circles non-null,
            // so zeroing them here never touches a null circle.
            if (error) {
                circle1.setPercentage(0);
                circle2.setPercentage(0);
                circle3.setPercentage(0);
            }
        }
    }

    /**
     * Binds the box to open budget history, with a pre hook that sends both budget-box click
     * events. FinanceDataBinder then fills the content.
     */
    private void bindFinanceTemplate(BindViewHolder viewHolder) {
        actionImage.setImageResource(R.drawable.arrow_right_2);

        IAction action = new IAction() {
            @Override
            public void performAction(View sender, ActionWrapper wrapper) {
                NavigationRequest.toPage(SpecialPage.BudgetHistory).go();
            }
        };


        ActionBindHelper.create()
                .withRoot(mView)
                .bind(action, mView, ActionWrapEditUtils.withPre((sender, wrapper, token) -> {
                    Tools.getReporter().reportBudgetBoxClick();
                    Tools.getReporter().reportNSBudgetBoxClick();
                }));

        FinanceDataBinder.bind(viewHolder);
    }

    /**
     * Hidden when User.isKHClickAndCollect() is true. Otherwise it shows the contractor's newest
     * complaint by date, with its status and a related ware name. Any field without data gets
     * "BD".
     */
    private void bindComplaintTemplate(BindViewHolder viewHolder) {
        if (User.getInstance().isKHClickAndCollect()) {
            UI.visible(mView, false);
            return;
        }
        // Visibility is set back to true explicitly because an earlier binding of this same view
        // may have hidden it.
        UI.visible(mView, true);

        Complaint complaint = SQLite.select()
                .from(Complaint.class)
                .where(Complaint_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .orderBy(Complaint_Table.date, false)
                .limit(1)
                .querySingle();

        if (complaint != null) {
            // Joins offers to this complaint's positions by wareId, limited to the contractor.
            // querySingle takes one match, so with several positions only one ware name is shown.
            OffersModel offersModel =
                    SQLite.select()
                            .from(OffersModel.class).as("O")
                            .innerJoin(ComplaintPosition.class).as("P")
                            .on(OffersModel_Table.wareId.withTable(DB.on("O")).eq(ComplaintPosition_Table.wareId.withTable(DB.on("P"))))
                            .where(ComplaintPosition_Table.complaint_complaintId.withTable(DB.on("P")).eq(complaint.getComplaintId()))
                            .and(OffersModel_Table.contractorId.withTable(DB.on("O")).eq(DataSource.CONTRACTOR.get()))
                            .querySingle();

            viewHolder.setText(Tools.convertDateDefault(complaint.getDate()), R.id.template_reports_complaint_last_value);
            viewHolder.setText(complaint.getHeaderStatus(), R.id.template_reports_complaint_state_value);

            if (offersModel != null) {
                viewHolder.setText(offersModel.getWareName(), R.id.template_reports_complaint_pertain_value);
            } else {
                viewHolder.setText("BD", R.id.template_reports_complaint_pertain_value);
            }
        } else {
            viewHolder.setText("BD", R.id.template_reports_complaint_last_value);
            viewHolder.setText("BD", R.id.template_reports_complaint_state_value);
            viewHolder.setText("BD", R.id.template_reports_complaint_pertain_value);
        }

        // The new-complaint button is hidden when User.isEcm() is true, but its action is still
        // bound below.
        UI.visible(viewHolder.findT(R.id.template_reports_complaint_new_btn), !User.getInstance().isEcm());
        ActionBindHelper.create().withHolder(viewHolder)
                .setWrapData(module, this, null)
                .bind(new ActionPageSpecial(SpecialPage.ComplaintsPage), R.id.template_reports_complaint_new_btn, ActionWrapEditUtils.withPre((sender, wrapper, token) -> {
            Tools.getReporter().reportReportsTabBoxClick(ReportsTabBox.COMPLAINTS);
            Tools.getReporter().reportNSComplaintsTabBoxClick(ReportsTabBox.COMPLAINTS);}
        ));
    }

    /**
     * Only the 3202 finance template reacts to this event; every other template ignores it.
     */
    @Override
    public void onFinishDynamicReport() {
        if (module != null && module.getTemplate() != null &&
                module.getTemplate().getId() == 3202) {
            refreshFinanceVisibility();
        }
    }

    /**
     * Requests the offer status each time a view is created. Every emitted state updates the offer
     * button inside the content view.
     */
    private void offerOnDemand() {
        // The ViewModel is scoped to the activity. The observer follows this fragment's view
        // lifecycle and is removed when the view is destroyed.
        model = new ViewModelProvider(requireActivity()).get(OfferOnDemandViewModel.class);
        model.fetchOfferStatus();
        model.getOfferOnDemandViewState().observe(getViewLifecycleOwner(), state -> {
            NextDeliveryDataBinder.bindBtnOfferState(viewHolder, state);
        });
    }

    /**
     * Labels passed to the reporter for box clicks. Only COMPLAINTS is public; the others are used
     * only within this file.
     */
    public static class ReportsTabBox {
        private static final String FINANCES = "Finanse";
        public static final String COMPLAINTS = "Reklamacje";
        private static final String NEXT_DELIVERY = "Najbliższa dostawa";
        private static final String DELIVERY_PROMPTNESS = "Terminowość dostaw";
        private static final String DELIVERY_COMPLETENESS = "Kompletność dostaw";
        private static final String MIN_LOG = "Minimum logistyczne";
    }
}
