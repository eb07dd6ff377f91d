/*
 * Supplies delivery-schedule data and display labels for the schedule pages. A lazily created
 * singleton does two things when it is constructed: it loads every Assortment row into a map from
 * offer type to display name, and it builds an English-to-localized month name map from resources.
 * Because of this, the database and IM.context() must be ready before the first get().
 * getDeliverySchedules runs two joined queries for the current contractor, and the filter builder
 * turns their results into distinct offer-type filters. The nested enum maps an offer type string
 * to a name resource, a color and an icon for list rows.
 */
package com.mivivik.library.Pages.DeliverySchedule;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Assortment;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule_Table;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.DeliverySchedule.filter.DeliveryScheduleFilter;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryScheduleDataUtils {

    /**
     * Created by get() on first use and then reused, so both maps are filled once; Assortment rows
     * stored after that are not reflected in offer names.
     */
    private static DeliveryScheduleDataUtils instance;

    /**
     * Keys are offer types rendered with Long.toString, e.g. 5 becomes "5", so lookups must use
     * the same plain decimal form.
     */
    private HashMap<String, String> offerNamesMap;
    /**
     * prepareMonthNames assigns a fresh map, so this initializer is replaced during construction.
     */
    private HashMap<String, String> monthNamesMap = new HashMap<>();

    private static int unknown = 0x123456;

    private DeliveryScheduleDataUtils(){
        mapOfferNames();
        prepareMonthNames();
    }

    public static DeliveryScheduleDataUtils get() {
        if (instance != null) return instance;
        instance = new DeliveryScheduleDataUtils();
        return instance;
    }

    /**
     * Returns null when the assortment's offer type had no Assortment row at construction time.
     */
    public String getOfferTypeName(Assortment assortment){
        return offerNamesMap.get(Long.toString(assortment.getOfferType()));
    }

    /**
     * Parsing and re-rendering normalizes the offer number to the map's key form, e.g. "05"
     * becomes "5". A non-numeric offer number throws NumberFormatException.
     */
    public String getOfferTypeName(DeliverySchedule schedule){
        return offerNamesMap.get(Long.toString(Long.parseLong(schedule.getOfferNumber())));
    }

    /**
     * Returns the current contractor's schedules in two groups. Repeating entries, whose
     * valid-from and valid-to both equal REPEAT_DATE, come first. They are followed by entries
     * with valid-from at or after fromDate and valid-to before toDate. Both queries inner join
     * ViewOffersModel on offer number, department/branch and contractor, so a schedule without a
     * matching offer row is not returned.
     */
    public static List<DeliverySchedule> getDeliverySchedules(long fromDate, long toDate){
        OperatorGroup joins = OperatorGroup.clause()
                .and(DeliverySchedule_Table.offerNumberInt.withTable().eq(ViewOffersModel_ViewTable.offerTypeSecond.withTable()))
                .and(DeliverySchedule_Table.department.withTable().eq(ViewOffersModel_ViewTable.executingBranch.withTable()))
                .and(DeliverySchedule_Table.contractorId.withTable().eq(ViewOffersModel_ViewTable.contractorId.withTable()));

        // Read once so both queries filter on the same contractor id.
        String contractorId =  DataSource.CONTRACTOR.get();

        Where<DeliverySchedule> q1 = SQLite.select(DB.star(DeliverySchedule.class))
                .from(DeliverySchedule.class)
                .innerJoin(ViewOffersModel.class)
                .on(joins)
                .where(DeliverySchedule_Table.contractorId.withTable().eq(contractorId))
                .and(DeliverySchedule_Table.validFromDate.greaterThanOrEq(fromDate))
                .and(DeliverySchedule_Table.validToDate.lessThan(toDate));

        Where<DeliverySchedule> q2 = SQLite.select(DB.star(DeliverySchedule.class))
                .from(DeliverySchedule.class)
                .innerJoin(ViewOffersModel.class)
                .on(joins)
                .where(DeliverySchedule_Table.contractorId.withTable().eq(contractorId))
                .and(DeliverySchedule_Table.validFromDate.eq(DeliverySchedule.REPEAT_DATE))
                .and(DeliverySchedule_Table.validToDate.eq(DeliverySchedule.REPEAT_DATE));

        // Grouping by offer number and day leaves one row per offer and weekday within each query,
        // collapsing duplicates produced by the join.
        q1.groupBy(DeliverySchedule_Table.offerNumber.withTable()).groupBy(DeliverySchedule_Table.day);
        q2.groupBy(DeliverySchedule_Table.offerNumber.withTable()).groupBy(DeliverySchedule_Table.day);

        List<DeliverySchedule> schedules = new ArrayList<>();
        // Repeating entries are added before the dated ones; the two result sets are concatenated
        // without merging.
        schedules.addAll(q2.queryList());
        schedules.addAll(q1.queryList());

        return schedules;
    }

    /**
     * The window runs from today's midnight to the Monday WEEKS_OFFSET_LIMIT weeks after this
     * week's Monday. For example, on Wednesday the 10th with a limit of 4, endWeek moves back to
     * Monday the 8th and then forward 28 days. The window's end is exclusive.
     */
    public List<DeliveryScheduleFilter> getAvailableOfferTypeFiltersForCurrentContractor() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar endWeek = (Calendar) calendar.clone();
        endWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        endWeek.add(Calendar.WEEK_OF_YEAR, DeliverySchedulePage.WEEKS_OFFSET_LIMIT);

        // An offer appears once per weekday in the schedule list, so distinct() collapses the
        // repeated filters using DeliveryScheduleFilter's equality.
        return Stream.of(getDeliverySchedules(calendar.getTimeInMillis(), endWeek.getTimeInMillis()))
                .map(o -> new DeliveryScheduleFilter(DeliveryScheduleDataUtils.get().getOfferTypeName(o), o.getOfferNumber()))
                .distinct()
                .toList();
    }

    /**
     * Replaces each English month name found in str with its localized string, e.g. "10 March"
     * becomes "10 " followed by the month_3 text. Strings containing no English month name are
     * returned unchanged.
     */
    public String replaceMonthName(String str) {
        for (String month : monthNamesMap.keySet()) {
            if (str.contains(month))
                str = str.replace(month, monthNamesMap.get(month));
        }
        return str;
    }

    /**
     * Reads the whole Assortment table; when two rows share an offer type, the one later in the
     * query result overwrites the earlier.
     */
    private void mapOfferNames() {
        offerNamesMap = new HashMap<>();
        Stream.of(SQLite.select()
                .from(Assortment.class).queryList())
                .forEach(o -> offerNamesMap.put(Long.toString(o.getOfferType()), mapOfferName(o.getName())));
    }

    /**
     * Returns the localized string resource for one of the known stored assortment names; any
     * other name is returned as given. A null name throws NullPointerException from the switch on
     * String.
     */
    public static String mapOfferName(String name) {
        int nameId;

        switch (name) {
            case "Mrożonki":
                nameId = R.string.delivery_offer_type_frozen;
                break;
            case "Materiały franczyza":
                nameId = R.string.delivery_offer_type_franchise;
                break;
            case "Podstawowa":
                nameId = R.string.delivery_offer_type_basic;
                break;
            case "Logistyczna":
                nameId = R.string.delivery_offer_type_logistic;
                break;
            case "Mięso":
                nameId = R.string.delivery_offer_type_meats;
                break;
            case "Faktoria win":
                nameId = R.string.delivery_offer_type_wines;
                break;
            case "Magazyn centralny":
                nameId = R.string.delivery_offer_type_central;
                break;
            case "Produkty schładzane":
                nameId = R.string.delivery_offer_type_cooled;
                break;
            case "Owoce i warzywa":
                nameId = R.string.delivery_offer_type_fruits_and_vergetables;
                break;
            case "Chemia":
                nameId = R.string.delivery_offer_type_chemicals;
                break;
            default:
                nameId = -1;
        }
        // The -1 sentinel selects the unchanged name. getText yields a CharSequence, hence
        // String.valueOf.
        return nameId != -1 ? String.valueOf(IM.context().getText(nameId)) : name;
    }

    private void prepareMonthNames() {
        // Requires IM.context() to be available; the month strings are resolved once, in the
        // locale active at construction.
        Context context = IM.context();
        monthNamesMap = new HashMap<>();
        monthNamesMap.put("January", context.getString(R.string.month_1));
        monthNamesMap.put("February", context.getString(R.string.month_2));
        monthNamesMap.put("March", context.getString(R.string.month_3));
        monthNamesMap.put("April", context.getString(R.string.month_4));
        monthNamesMap.put("May", context.getString(R.string.month_5));
        monthNamesMap.put("June", context.getString(R.string.month_6));
        monthNamesMap.put("July", context.getString(R.string.month_7));
        monthNamesMap.put("August", context.getString(R.string.month_8));
        monthNamesMap.put("September", context.getString(R.string.month_9));
        monthNamesMap.put("October", context.getString(R.string.month_10));
        monthNamesMap.put("November", context.getString(R.string.month_11));
        monthNamesMap.put("December", context.getString(R.string.month_12));
    }
    
    /**
     * Row styling per offer type: the offer type string key, a display-name string resource, an
     * ARGB color and an icon drawable. Several types share the dark color and the basic icon.
     */
    public enum OfferLayoutPreference {
        O_5("5", R.string.delivery_offer_type_logistic, 0xFF3D4455, R.drawable.assortment_dostawa_podstawowe),
        O_6("6", R.string.delivery_offer_type_chemicals, 0xFF3D4455, R.drawable.assortment_dostawa_podstawowe),
        O_7("7", R.string.delivery_offer_type_franchise, 0xFF3D4455, R.drawable.assortment_dostawa_podstawowe),
        O_1("1", R.string.delivery_offer_type_basic, 0xFF3D8045, R.drawable.assortment_dostawa_podstawowe),
        O_2("2", R.string.delivery_offer_type_cooled, 0xFFFFA149, R.drawable.assortment_dostawa_schladzane),
        O_3("3", R.string.delivery_offer_type_fruits_and_vergetables, 0xFFACE363, R.drawable.assortment_dostawa_warzywa_i_owoce),
        O_4("4", R.string.delivery_offer_type_frozen, 0xFF40ABD2, R.drawable.assortment_dostawa_mrozone),
        O_9("9", R.string.delivery_offer_type_meats, 0xFF6288EA, R.drawable.assortment_dostawa_mieso_wedliny),
        O_10("10", R.string.delivery_offer_type_wines, 0xFFF28881, R.drawable.assortment_dostawa_faktoria_win),
        O_C("11", R.string.delivery_offer_type_central, 0xFF3D4455, R.drawable.assortment_cental_black);

        public final String offerType;
        public final int displayName;
        public final int colorHint;
        public final int iconHint;

        OfferLayoutPreference(String offerType, int displayName, int colorHint, int iconHint) {
            this.offerType = offerType;
            this.displayName = displayName;
            this.colorHint = colorHint;
            this.iconHint = iconHint;
        }

        public static OfferLayoutPreference forType(String offerType) {
            // Any offer type not listed falls back to O_1.
            return forType(offerType, O_1);
        }

        /**
         * Built on the first forType call. groupBy followed by get(0) keeps the first constant per
         * offerType; the offerType values here are all distinct, so each maps to its own constant.
         */
        private static Map<String, OfferLayoutPreference> map;
        public static OfferLayoutPreference forType(String offerType, DeliveryScheduleDataUtils.OfferLayoutPreference missing) {
            if (map == null) {
                map = Stream.of(values()).groupBy(o -> o.offerType)
                        .collect(Collectors.toMap(Map.Entry::getKey, o -> o.getValue().get(0)));
            }

            // Exact string match, so "05" does not find O_5.
            OfferLayoutPreference item = map.get(offerType);
            return item != null ? item : missing;
        }
    }
}
