/*
 * Shows the current contractor's delivery schedule entries for either one day or one
 * Monday-to-Sunday week, with previous and next buttons that move the window. onCreateView wires
 * the views, sets the initial window and limits, then calls updateData. updateData asks
 * fetchDataFromDb for entries, hands them to the adapter, and refreshes the headers and button
 * visibility. The shared startCalendar and endCalendar are moved in place by changeDates. Offer
 * filters arrive over the event bus while the fragment is started, replace the current list and
 * trigger a reload.
 */
package com.mivivik.library.Pages.DeliverySchedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule_Table;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.DeliverySchedule.filter.DeliveryScheduleFilter;
import com.mivivik.library.Pages.DeliverySchedule.filter.DeliveryScheduleFilterListener;
import com.mivivik.library.R;
import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeliveryScheduleTabPage extends BaseViewFragment implements DeliveryScheduleFilterListener {

    /**
     * Bundle key under which newInstance stores the Type and onCreate reads it back.
     */
    private static final String ARG_TYPE = "ARG_TYPE";
    /**
     * Patterns use Locale.US; updateData passes the formatted header text through
     * DeliveryScheduleDataUtils.replaceMonthName.
     */
    private static final SimpleDateFormat HEADER_FORMAT_WEEK = new SimpleDateFormat("MMMM yyyy", Locale.US);
    private static final SimpleDateFormat HEADER_FORMAT_DAY = new SimpleDateFormat("dd MMMM", Locale.US);
    private static final SimpleDateFormat SUB_HEADER_FORMAT = new SimpleDateFormat("dd", Locale.US);
    /**
     * Number of weeks, counted from the Monday of the starting week, that forward navigation may
     * reach.
     */
    public static final int WEEKS_FORWARD_LIMIT = 4;

    enum Type {DAY, WEEK}

    /**
     * Stays null when the fragment has no arguments; then neither header branch in updateData
     * runs.
     */
    private Type type ;
    private View noDeliveriesInfo;
    private RecyclerView recyclerView;
    private DeliveryScheduleItemsAdapter adapter;
    /**
     * Inclusive window shown now: start at 00:00:00 and end at 23:59:59, both shifted together by
     * changeDates.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Navigation bounds fixed once in setupCurrentTimestamps and never moved afterwards.
     */
    private Calendar startLimitCalendar;
    private Calendar endLimitCalendar;
    private View prevButton;
    private View nextButton;
    private TextView header;
    private TextView subHeader;

    /**
     * An empty list means no offer filter is applied in fetchDataFromDb.
     */
    private List<DeliveryScheduleFilter> filters;

    public static DeliveryScheduleTabPage newInstance(Type type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        DeliveryScheduleTabPage page = new DeliveryScheduleTabPage();
        page.setArguments(args);
        return page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = ((Type) getArguments().getSerializable(ARG_TYPE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.page_delivery_schedule_tab, container, false);

        // Each new view starts unfiltered, so filters chosen for an earlier view are dropped.
        filters = new ArrayList<>();
        findViews(root);
        setupViews();
        setupRecycler();
        setListeners();

        // Must run after setupRecycler and before updateData, which reads the adapter and all four
        // calendars.
        setupCurrentTimestamps();
        updateData();

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Filter events are received only between onStart and onStop; selections made while
        // stopped are not seen.
        Event.Bus.register(DeliveryScheduleFilterListener.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(DeliveryScheduleFilterListener.class, this);
    }

    @Override
    public void onFiltersSelected(List<DeliveryScheduleFilter> filters) {
        // Keeps the caller's list reference and reloads with it at once.
        this.filters = filters;
        updateData();
    }

    private void findViews(View root) {
        noDeliveriesInfo = root.findViewById(R.id.page_delivery_schedule_tab_no_items_info);
        recyclerView = root.findViewById(R.id.page_delivery_schedule_tab_recycler);
        prevButton = root.findViewById(R.id.page_delivery_schedule_tab_prev);
        nextButton = root.findViewById(R.id.page_delivery_schedule_tab_next);
        header = root.findViewById(R.id.page_delivery_schedule_tab_date_header);
        subHeader = root.findViewById(R.id.page_delivery_schedule_tab_date_subheader);
    }

    private void setupViews() {
        subHeader.setVisibility(type == Type.WEEK ? View.VISIBLE : View.GONE);
    }

    private void setupRecycler() {
        // The flag tells the adapter whether it is rendering a week rather than a single day.
        adapter = new DeliveryScheduleItemsAdapter(type == Type.WEEK);
        recyclerView.setAdapter(adapter);
        // The sticky-header manager reads its items lazily from the adapter, so each setData in
        // updateData is reflected.
        recyclerView.setLayoutManager(
                new StickyLayoutManager(context, RecyclerView.VERTICAL, false, () -> adapter.getData())
        );
    }

    private void setListeners() {
        prevButton.setOnClickListener(view -> changeDates(-1));
        nextButton.setOnClickListener(view -> changeDates(1));
    }

    /**
     * Any positive value moves one unit forward and any negative one unit back. The limits are not
     * checked here; the caller relies on updateData hiding the buttons at the limits.
     */
    private void changeDates(int direction) {
        int mod = (int) Math.signum(direction);
        // Calendar.add on DAY_OF_WEEK moves by whole days across week and month boundaries, so
        // start and end stay on the same date.
        startCalendar.add(type == Type.DAY ? Calendar.DAY_OF_WEEK : Calendar.WEEK_OF_YEAR, mod);
        endCalendar.add(type == Type.DAY ? Calendar.DAY_OF_WEEK : Calendar.WEEK_OF_YEAR, mod);
        updateData();
    }

    private void setupCurrentTimestamps() {
        startCalendar = Calendar.getInstance();
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        endCalendar = Calendar.getInstance();
        endCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);

        // With Monday as first day, this snaps to the current Monday-based week, e.g. on a
        // Wednesday start becomes that week's Monday and end becomes the following Sunday.
        if (type == Type.WEEK) {
            startCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            endCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        }

        // Equals the initial start, so the previous button stays hidden until the user has moved
        // forward.
        startLimitCalendar = (Calendar) startCalendar.clone();

        // Monday of the starting week plus four weeks at 00:00. If that Monday is M, the limit is
        // M+28 days.
        endLimitCalendar = (Calendar) startLimitCalendar.clone();
        endLimitCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        endLimitCalendar.add(Calendar.WEEK_OF_YEAR, WEEKS_FORWARD_LIMIT);
    }

    private void updateData() {
        List<DeliverySchedule> models = fetchDataFromDb();

        adapter.setData(models, startCalendar);

        recyclerView.setVisibility(models.isEmpty() ? View.GONE: View.VISIBLE);
        noDeliveriesInfo.setVisibility(models.isEmpty() ? View.VISIBLE : View.GONE);

        if (type == Type.WEEK) {
            header.setText(
                    DeliveryScheduleDataUtils.get().replaceMonthName(HEADER_FORMAT_WEEK.format(new Date(startCalendar.getTimeInMillis())))
            );

            subHeader.setText(getContext().getString(R.string.delivery_schedule_tabs_subheader,
                    SUB_HEADER_FORMAT.format(new Date(startCalendar.getTimeInMillis())),
                    SUB_HEADER_FORMAT.format(new Date(endCalendar.getTimeInMillis()))));
        } else if (type == Type.DAY) {
            header.setText(
                    DeliveryScheduleDataUtils.get().replaceMonthName(HEADER_FORMAT_DAY.format(new Date(startCalendar.getTimeInMillis())))
            );
        }

        // Previous is shown only when the start lies strictly after the initial start.
        prevButton.setVisibility(startLimitCalendar.getTimeInMillis() < startCalendar.getTimeInMillis() ? View.VISIBLE : View.INVISIBLE);
        long oneDay = 1000L * 60L * 60L * 24L;
        long oneWeek = 1000L * 60L * 60L * 24L * 7L;
        // Next hides once end plus one unit reaches the limit. With limit M+28, day mode hides it
        // on day M+27 (M+28 23:59:59 >= M+28 00:00). Week mode hides it on the fourth week, whose
        // end M+27 plus 7 days passes the limit. Both modes therefore stop at Sunday M+27.
        nextButton.setVisibility(endLimitCalendar.getTimeInMillis() <= (endCalendar.getTimeInMillis() + (type == Type.WEEK ? oneWeek : oneDay))
                ? View.INVISIBLE : View.VISIBLE);
    }

    private List<DeliverySchedule> fetchDataFromDb() {
        // Ties each schedule row to an offers view row by offer number, branch and contractor;
        // rows without a matching view row are dropped.
        OperatorGroup joinConditionGroup = OperatorGroup.clause()
                .and(DeliverySchedule_Table.offerNumberInt.withTable().eq(ViewOffersModel_ViewTable.offerTypeSecond.withTable()))
                .and(DeliverySchedule_Table.department.withTable().eq(ViewOffersModel_ViewTable.executingBranch.withTable()))
                .and(DeliverySchedule_Table.contractorId.withTable().eq(ViewOffersModel_ViewTable.contractorId.withTable()));

        // Entry ends after start and before end of the window.
        OperatorGroup intersectEndDateGroup = OperatorGroup.clause();
        intersectEndDateGroup.and(DeliverySchedule_Table.validToDate.greaterThan(startCalendar.getTimeInMillis()));
        intersectEndDateGroup.and(DeliverySchedule_Table.validToDate.lessThan(endCalendar.getTimeInMillis()));

        // Entry starts inside the window.
        OperatorGroup intersectStartDateGroup = OperatorGroup.clause();
        intersectStartDateGroup.and(DeliverySchedule_Table.validFromDate.greaterThanOrEq(startCalendar.getTimeInMillis()));
        intersectStartDateGroup.and(DeliverySchedule_Table.validFromDate.lessThan(endCalendar.getTimeInMillis()));

        // Entry lies wholly inside the window.
        OperatorGroup inInnerDatesGroup = OperatorGroup.clause();
        inInnerDatesGroup.and(DeliverySchedule_Table.validFromDate.greaterThanOrEq(startCalendar.getTimeInMillis()));
        inInnerDatesGroup.and(DeliverySchedule_Table.validToDate.lessThan(endCalendar.getTimeInMillis()));

        // Entry spans the whole window.
        OperatorGroup outerDatesGroup = OperatorGroup.clause();
        outerDatesGroup.and(DeliverySchedule_Table.validFromDate.lessThanOrEq(startCalendar.getTimeInMillis()));
        outerDatesGroup.and(DeliverySchedule_Table.validToDate.greaterThanOrEq(endCalendar.getTimeInMillis()));

        // ORing the four cases selects every entry whose validity overlaps the window in one of
        // these ways.
        OperatorGroup dateFilterGroup = OperatorGroup.clause();
        dateFilterGroup.or(intersectEndDateGroup);
        dateFilterGroup.or(intersectStartDateGroup);
        dateFilterGroup.or(inInnerDatesGroup);
        dateFilterGroup.or(outerDatesGroup);

        // The contractor id used by both queries to restrict rows to the current contractor.
        String contractorId = DataSource.CONTRACTOR.get();

        // Dated entries only; rows marked with REPEAT_DATE on either bound are excluded here.
        Where<DeliverySchedule> query =
                SQLite.select(DB.star(DeliverySchedule.class))
                .from(DeliverySchedule.class)
                .innerJoin(ViewOffersModel.class).on(joinConditionGroup)
                .where(DeliverySchedule_Table.contractorId.withTable().eq(contractorId))
                .and(DeliverySchedule_Table.validFromDate.notEq(DeliverySchedule.REPEAT_DATE))
                .and(DeliverySchedule_Table.validToDate.notEq(DeliverySchedule.REPEAT_DATE))
                .and(dateFilterGroup);

        // Repeating entries carry REPEAT_DATE on both bounds and are not limited by the window.
        Where<DeliverySchedule> repeatQuery =
                SQLite.select(DB.star(DeliverySchedule.class))
                .from(DeliverySchedule.class)
                .innerJoin(ViewOffersModel.class).on(joinConditionGroup)
                .where(DeliverySchedule_Table.contractorId.withTable().eq(contractorId))
                .and(DeliverySchedule_Table.validFromDate.eq(DeliverySchedule.REPEAT_DATE))
                .and(DeliverySchedule_Table.validToDate.eq(DeliverySchedule.REPEAT_DATE));

        // The same offer ids restrict both queries; getFilterOfferIds builds the list separately
        // for each.
        if (filters != null && !filters.isEmpty()) {
            query.and(DeliverySchedule_Table.offerNumber.withTable().in(getFilterOfferIds()));
            repeatQuery.and(DeliverySchedule_Table.offerNumber.withTable().in(getFilterOfferIds()));
        }

        // Dated entries are also grouped by their validity range.
        query.groupBy(DeliverySchedule_Table.offerNumber.withTable());
        query.groupBy(DeliverySchedule_Table.day);
        query.groupBy(DeliverySchedule_Table.defaultData);
        query.groupBy(DeliverySchedule_Table.validFromDate);
        query.groupBy(DeliverySchedule_Table.validToDate);
        query.groupBy(DeliverySchedule_Table.startHour);
        query.groupBy(DeliverySchedule_Table.endHour);

        // Validity dates are left out of this grouping because they all hold REPEAT_DATE.
        repeatQuery.groupBy(DeliverySchedule_Table.offerNumber.withTable());
        repeatQuery.groupBy(DeliverySchedule_Table.day);
        repeatQuery.groupBy(DeliverySchedule_Table.defaultData);
        repeatQuery.groupBy(DeliverySchedule_Table.startHour);
        repeatQuery.groupBy(DeliverySchedule_Table.endHour);

        List<DeliverySchedule> models = new ArrayList<>();

        // Repeating entries go first, followed by dated ones.
        models.addAll(repeatQuery.queryList());
        models.addAll(query.queryList());

        Integer filterDay = null;
        if (type == Type.DAY) {
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this yields 0 to 6, e.g. Wednesday
            // (4) gives 3. It stays null in week mode.
            filterDay = startCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        }

        // The combined list and the window start, plus the day index in day mode, go through
        // filterDeliveries before reaching the adapter.
        models = DeliveryScheduleTabPageKt.filterDeliveries(models, startCalendar, filterDay);

        return models;
    }

    private List<String> getFilterOfferIds() {
        // Maps each selected filter to its id for the SQL IN clause on offerNumber.
        return Stream.of(filters).map(f -> f.id).toList();
    }
}
