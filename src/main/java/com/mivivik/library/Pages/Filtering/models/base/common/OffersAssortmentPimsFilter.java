/*
 * Builds one multi-select offer filter whose items mix two sources: assortment offer types and
 * level-2 PIM category names. Both sources are read from the database, joined with the offers view
 * for the current contractor. fetchAsync loads both lists, turns them into display names, orders
 * them by a resource array and sets them as the items. It keeps both loaded lists so that the
 * selected names can later be mapped back to offer-type ids and SAP subcategory ids.
 */
package com.mivivik.library.Pages.Filtering.models.base.common;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.filters.BaseFilter;
import com.mivivik.library.Core.filters.FilteringMode;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Assortment;
import com.mivivik.library.DataSources.models.stored.Assortment_Table;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Pages.DeliverySchedule.DeliveryScheduleDataUtils;
import com.mivivik.library.Pages.Filtering.models.OffersFilters;
import com.mivivik.library.Pages.Filtering.models.PimCategorySap;
import com.mivivik.library.Pages.Filtering.models.base.FilterStore;
import com.mivivik.library.Pages.Filtering.models.base.generic.GenericFieldFilter;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OffersAssortmentPimsFilter extends GenericFieldFilter {
    private List<Assortment> assortmentList = new ArrayList<>();
    private List<PimCategorySap> pimList = new ArrayList<>();

    /**
     * Level-2 PIM ids that getPims lets through.
     */
    public static final List<String> ALLOWED_PIMS = new ArrayList<String>() {{
        add("031902");
        add("031908");
        add("031905");
    }};
    /**
     * Assortment offer types that getAssortmentsForOffer lets through.
     */
    public static final List<Long> ALLOWED_ASSORTMENT = new ArrayList<Long>() {{
        add(1L); add(2L); add(4L); add(11L);
    }};

    public OffersAssortmentPimsFilter(OffersFilters offersFilters) {
        // The lambda runs only when applyWhere is called, so it applies the store's filters as
        // they stand at query time.
        super(ViewOffersModel.class, null, from ->  offersFilters.applyFilters(from.where(), offersFilters.getAssortmentPimsFilter()));
        init();
        if (offersFilters != null) {
            // Starts with the same selection as the store's current filter of this kind, so an
            // edit begins from what is already chosen.
            selectMany(offersFilters.getAssortmentPimsFilter().getSelected());
        }
    }

    public OffersAssortmentPimsFilter() {
        init();
    }

    private void init() {
        setMode(FilteringMode.Multi);
    }

    /**
     * Casting to OffersFilters throws ClassCastException for any other store type.
     */
    @Override
    public BaseFilter<String> prepareForEdit(FilterStore<?> store) {
        return new OffersAssortmentPimsFilter((OffersFilters) store);
    }

    @Override
    protected void fetchAsync() {
        // Both lists are replaced on each fetch and are later read by the selected-id getters.
        assortmentList = getAssortmentsForOffer();
        pimList = getPims();

        List<String> offerTypeNames = Stream.of(assortmentList).map(assor -> DeliveryScheduleDataUtils.get().getOfferTypeName(assor)).toList();
        List<String> pimNames = Stream.of(pimList).map(pimCategory -> pimCategory.getLevel2Name()).toList();

        List<String> sourcedNames = Stream.concat(Stream.of(offerTypeNames), Stream.of(pimNames)).toList();
        List<String> names = Arrays.asList(IM.resources().getStringArray(R.array.assortment_filters_order));
        // Items are ordered by their position in the resource array. A name missing from the array
        // gets index -1 and so comes before every listed name; for example, a missing name sorts
        // ahead of the one at index 0.
        List<String> sorted = Stream.of(sourcedNames).sorted((s, s1) -> names.indexOf(s) - names.indexOf(s1)).toList();
        setItems(sorted);
    }

    private List<Assortment> getAssortmentsForOffer() {
        // Keeps the allowed assortments that have offers for the current contractor, one row per
        // assortment id despite the join.
        return applyWhere(SQLite.select(DB.star("Assortment"))
                .from(Assortment.class)
                .innerJoin(ViewOffersModel.class).on(Assortment_Table.offerType.withTable().eq(ViewOffersModel_ViewTable.offerTypeSecond.withTable())))
                .and(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(Assortment_Table.offerType.in(ALLOWED_ASSORTMENT))
                .groupBy(Assortment_Table.id.withTable())
                .queryList();
    }

    private List<PimCategorySap> getPims() {
        // Groups by level-1 and level-2 names. group_concat gathers every SAP subcategory of a
        // group into subcategorySAPAll, so one item stands for all the rows under that name.
        return applyWhere(SQLite.select(DB.star(),
                Method.group_concat(PimCategory_Table.subcategorySAP.withTable(), DB.rawValue("\",\"")).as("subcategorySAPAll"))
                .from(PimCategory.class)
                .innerJoin(ViewOffersModel.class).on(ViewOffersModel_ViewTable.sapSubcategoryId.withTable().eq(PimCategory_Table.subcategorySAP.withTable())))
                .and(ViewOffersModel_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(PimCategory_Table.level2PimId.in(ALLOWED_PIMS))
                .groupBy(PimCategory_Table.level1Name, PimCategory_Table.level2Name)
                .queryCustomList(PimCategorySap.class);
    }

    /**
     * Uses the inherited wrap function when it is set, so the other active offer filters also
     * limit the options. Otherwise it falls back to a bare where clause.
     */
    private <T> Where applyWhere(From<T> from) {
        //noinspection unchecked
        return wrap != null ? wrap.apply(from) : from.where();
    }

    public List<Integer> getSelectedAssortmentIdsList() {
        // Turns each selected assortment's offer type into an int id.
        return Stream.of(assortmentList).filter(this::isAssortmentSelected).map(assor -> (int)assor.getOfferType()).toList();
    }
    public List<String> getSelectedPimsId() {
        List<String> list = new ArrayList<>();
        // Expands each selected PIM name into all the SAP subcategory ids gathered for it by
        // group_concat.
        Stream.of(pimList).filter(pim -> getSelected().contains(pim.getLevel2Name())).map(PimCategorySap::getSubcategorySAPAllList).forEach(list::addAll);
        return list;
    }
    private boolean isAssortmentSelected(Assortment assortment) {
        // An assortment counts as selected if either its offer-type display name or its stored
        // name is among the selected items.
        return getSelected().contains(DeliveryScheduleDataUtils.get().getOfferTypeName(assortment)) || getSelected().contains(assortment.getName());
    }
}
