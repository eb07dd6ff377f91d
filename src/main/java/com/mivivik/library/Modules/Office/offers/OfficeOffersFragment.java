/*
 * Shows an office module's box of up to four sale positions as a slider that pages forward on a
 * timer. loadModuleWorker fills the module's element list, and loadModule renders that list. The
 * list starts with unexpired additional offers that match the box, and random database positions
 * fill the rest. The random pick is seeded by a time period, so it stays the same across reloads
 * in one period. createQuery builds the DBFlow query that both the count and the row fetches use.
 * Touches reset the timer, the soft keyboard pauses it, and cart sync events are received between
 * onResume and onPause.
 */
package com.mivivik.library.Modules.Office.offers;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.managers.KeyBoardWatcher;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterExtensionsKt;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.BoughtOffers;
import com.mivivik.library.DataSources.models.stored.BoughtOffers_Table;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.PimCategory;
import com.mivivik.library.DataSources.models.stored.PimCategory_Table;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsBonuses;
import com.mivivik.library.DataSources.models.stored.ViewSalePositionsConditions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Events.OnSwipeOutListenerWithTouch;
import com.mivivik.library.Events.ViewPageSwipeListener;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Offer.OfferSourceSubType;
import com.mivivik.library.Modules.Offer.OfferUtils;
import com.mivivik.library.Modules.Office.EasyTimer;
import com.mivivik.library.Modules.Office.OfficeModule;
import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent;
import com.mivivik.library.Pages.PromotionsElements.PromotionsElementsFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.hits.DayHit;
import com.mivivik.library.Rest.model.hits.DayHit_Table;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.custom_views.HideKeyboardWhenGivenFocusForTooLong;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;

public class OfficeOffersFragment extends BaseModuleFragment<OfficeModule> implements SyncCartFinishedEvent, OnKeyboardSizeChanged {

    /**
     * Box code for which createQuery also requires stablePricesWLC to be true.
     */
    public static String STABLE_BOX_TYPE = "12";
    /**
     * Box code that gets the BOX_SPECIAL_FOR_YOU offer subtype and whose swipes are reported.
     */
    public static String SDC_BOX_TYPE = "06";

    /**
     * Maximum number of slides; matching additional offers fill it first and fillWithRandom tops
     * it up.
     */
    private static int OFFERS_SIZE_IN_BOX = 4;

    View mView;

    private SlideShowViewPager mSliderViewPager;
    BaseElementAdapter mAdapter;
    private DotsView l_dots;

    EasyTimer timer;

    private TextView header_text;

    /**
     * Current time divided by the module's lease time; an unchanged value means the previous
     * selection can be reused.
     */
    long seed;
    /**
     * Snapshot of BoughtOffers.LAST_CHANGE, compared in loadModuleWorker to force a rebuild after
     * bought offers change.
     */
    long lastChange = BoughtOffers.LAST_CHANGE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame layout is inflated first, and the for-you template is then added into its
        // content_holder.
        mView = inflater.inflate(R.layout.module_office_frame, container, false);
        ViewGroup content_holder = ((ViewGroup) mView.findViewById(R.id.content_holder));
        ViewGroup data_views = (ViewGroup) inflater.inflate(R.layout.template_office_for_you, content_holder, false);
        content_holder.addView(data_views);

        this.mSliderViewPager = (SlideShowViewPager) mView.findViewById(R.id.product_view_pager);

        mSliderViewPager.setOnFocusChangeListener(new HideKeyboardWhenGivenFocusForTooLong());

        l_dots = (DotsView) mView.findViewById(R.id.l_dots);
        mSliderViewPager.setDotsInterface(l_dots);

        // View.setOnScrollChangeListener exists only from API 23; on older devices scrolling does
        // not dismiss counter balloons.
        if (Build.VERSION.SDK_INT >= 23)
            this.mSliderViewPager.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    dismissAttachedBalloon());

        header_text = ((TextView) mView.findViewById(R.id.header_text));
        // Stays hidden until loadModule decides visibility from the elements and the user type.
        UI.visible(mView, false);
        timer = new EasyTimer();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
        // Paired with the unregister in onPause, so cart sync callbacks arrive only while resumed.
        Event.Bus.register(SyncCartFinishedEvent.class, this);
    }

    @Override
    public void loadModuleWorker(OfficeModule module, Exception exception) {
        // Example: with a lease of 3,600,000 ms, a time of 7,200,500 ms gives seed 2, which stays
        // 2 until 10,800,000 ms, so reloads within that hour keep the same random pick.
        long old_seed = seed;
        seed = (System.currentTimeMillis() / module.getRandomSeedLeaseTime());
        // Returns early with the existing list when it is non-empty and the period is unchanged,
        // unless bought offers changed since the last build.
        if (module.getElements().size() > 0 && old_seed == seed) {
            if (lastChange != BoughtOffers.LAST_CHANGE) {
                lastChange = BoughtOffers.LAST_CHANGE;
                module.getElements().clear();
            } else {
                return;
            }
        }

        module.getElements().clear();

        // Seconds since the epoch; an additional offer is kept only while its date is later than
        // this.
        long timestamp = System.currentTimeMillis() / 1000;
        List<String> take = new ArrayList<>();
        for (OfferAdditionalElement offer : module.additionalOffers) {
            if (module.getElements().size() >= OFFERS_SIZE_IN_BOX)
                break;

            if (offer.dateTs > timestamp) {
                ViewSalePositions wrapper;
                // Alco users get the record built by fromWithAlcoPims, and other users get the one
                // from from.
                if (User.getInstance().isAlco()) {
                    wrapper = ViewSalePositions.fromWithAlcoPims(offer.getWareId(), module.box);
                } else {
                    wrapper = ViewSalePositions.from(offer.getWareId(), module.box);
                }
                // Only offers whose record belongs to this module's box are kept; an empty or null
                // box rejects all additional offers.
                if (wrapper != null && !Util.nullOrEmpty(module.box)
                        && module.box.equals(wrapper.getBox())) {
                    // The ware ids in take are later excluded from the random fill, so no product
                    // appears twice.
                    take.add(offer.getWareId());
                    module.getElements().add(new WrapModuleElement(wrapper));
                }
            }
        }

        // Count before the random fill, used below to tell whether random positions were added.
        int size = module.getElements().size();

        // Requests only the free slots; for example, one additional offer leaves 4 - 1 = 3 random
        // positions.
        List<ViewSalePositions> random = fillWithRandom(seed, OFFERS_SIZE_IN_BOX - module.getElements().size(), take);
        for (ViewSalePositions rand : random) {
            module.getElements().add(new WrapModuleElement(rand));
        }
        // If the random fill added nothing and the box is not full, the list is emptied, which
        // hides the module. For example, 2 offers plus 0 random gives 2, so it is cleared, while 4
        // offers are kept.
        if (module.getElements().size() == size && size != OFFERS_SIZE_IN_BOX) {
            module.getElements().clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto paging while paused; ecommerce reporting is flushed only when the adapter is
        // an OfficeProductAdapter.
        timer.cancel();

        if (mAdapter != null && mAdapter instanceof OfficeProductAdapter) {
            Tools.getReporter().onPagePauseReportEcommerceEvents();
        }
        Event.Bus.unregister(SyncCartFinishedEvent.class, this);

    }

    /**
     * Timer callback that moves the slider one page on with animation and closes any counter
     * balloon on the old page.
     */
    private void onRequestNextPage() {
        if (mSliderViewPager == null)
            return;
        int pos = mSliderViewPager.getCurrentItem() + 1;
        mSliderViewPager.setCurrentItem(pos, true);
        dismissAttachedBalloon();
    }

    private void dismissAttachedBalloon() {
        // The Kotlin helper visits each product counter in the pager; the lambda must return
        // Unit.INSTANCE to satisfy the Kotlin function type.
        ProductCounterExtensionsKt.onEachProductCounter(mSliderViewPager, pcv -> {
            pcv.dismissAttachedBalloon();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void loadModule(OfficeModule module, Exception exception) {
        // Unchecked double cast, because the module stores its elements under a different generic
        // type.
        List<WrapModuleElement> elements = (List<WrapModuleElement>) (List) module.getElements();

        // Alco users see the module only if it is flagged for alco users, and other users only if
        // it is flagged for ect users.
        boolean moduleIsVisibleForUser = (User.getInstance().isAlco() && module.isForAlcoUser())
                || (!User.getInstance().isAlco() && module.isForEctUser());

        Ui.visible(mView, elements.size() != 0 && moduleIsVisibleForUser);

        if (elements.size() > 0) {
            header_text.setText(module.getHeader().getTitle());

            // Binds a header click that opens the promotions list for this box; the pre-action
            // reports the click with the header text and the box code first.
            ActionBindHelper.create().setWrapData(module, this, null)
                    .set("box", module.box).set("item_count", elements.size())
                    .bind(new IAction() {
                        @Override
                        protected void performAction(View caller, ActionWrapper wrapper) {
                            OfferSource offerSource = OfferUtils.INSTANCE.getBoxToListOfferSource(module.box, module.getHeader().getTitle());
                            NavigationRequest.toPage(PromotionsElementsFragment.newInstance(module.box, null, offerSource)).go();
                        }
                    }, header_text, ActionWrapEditUtils.withPre((x, w, t) -> {
                        Tools.getReporter().reportOfficeProductBoxHeaderClick(header_text.getText().toString());
                        Tools.getReporter().reportNSOfficeProductBoxHeaderClick(module.box);
                    }));

            l_dots.setMaximumDotsCount(elements.size());
            // The third argument is true only when there is more than one element.
            mAdapter = BaseElementAdapter.createAdapter(this, getModule(), elements.size() > 1);
            mAdapter.initializeItems(elements).setSource(OfferSource.getBox(module.getHeader().getTitle()));

            OfferSource offerSource = OfferUtils.INSTANCE.getBoxOfferSource(module.box, module.getHeader().getTitle());

            // The SDC box is tagged with a subtype; any other box clears the subtype so it does
            // not carry over.
            if (SDC_BOX_TYPE.equals(module.box)){
                offerSource.setSubType(OfferSourceSubType.BOX_SPECIAL_FOR_YOU);
            }else{
                offerSource.setSubType(null);
            }
            mAdapter.setSource(offerSource);

            mSliderViewPager.setAdapter(mAdapter);
            mSliderViewPager.setDoNotMeasure(false);

            // With several elements the pager starts at the adapter's first element position and
            // the dots show index 0; a single element hides the dots.
            if (elements.size() > 1) {
                mSliderViewPager.setCurrentItem(mAdapter.getFirstElementPosition(), false);
                l_dots.setVisibility(View.VISIBLE);
                l_dots.selectItem(0);
            } else {
                l_dots.setVisibility(View.GONE);
            }
        }

        //start timer movement
        timer.start(module.getAnimationTime(), this::onRequestNextPage, true);

        // Any touch resets the timer so auto paging does not move the slide under the user's
        // finger; swipes are reported only for the SDC box.
        mSliderViewPager.setOnTouchListener(new ViewPageSwipeListener(new OnSwipeOutListenerWithTouch() {
            @Override
            public void onSwipe() {
                if (SDC_BOX_TYPE.equals(module.box)) {
                    Tools.getReporter().reportSDCBoxSwipe();
                    Tools.getReporter().reportNSSDCBoxSwipe();
                }
            }

            @Override
            public void onTouch(View v, MotionEvent event) {
                if (timer != null)
                    timer.reset();
            }
        }));
    }

    /**
     * Picks up to size random sale positions from the bonuses and conditions views with the given
     * seed, and leaves out the ware ids in take. Both tables are counted and treated as one index
     * range. For example, with 10 bonuses and 5 conditions, a draw of 12 loads the conditions row
     * at offset 2. When the total does not exceed size, every row is loaded instead. The result
     * can be shorter than size.
     */
    private List<ViewSalePositions> fillWithRandom(long seed, int size, List<String> take) {
        List<ViewSalePositions> data = new ArrayList<>();

        Random rand = new Random(seed);

        int countBonuses = (int) createQuery(ViewSalePositionsBonuses.class, true).count();
        int countConditions = (int) createQuery(ViewSalePositionsConditions.class, true).count();

        int count = countBonuses + countConditions;

        if (count > size) {
            // Caps the number of draws at 50, so the loop ends even when duplicates or taken wares
            // keep being drawn.
            int iterations = 50;

            while (data.size() < size && iterations-- > 0) {
                int next = rand.nextInt(count);
                ViewSalePositions sp;
                if (next < countBonuses) {
                    sp = loadDataSingle(createQuery(ViewSalePositionsBonuses.class, false), next);
                } else {
                    sp = loadDataSingle(createQuery(ViewSalePositionsConditions.class, false), next - countBonuses);
                }

                if (sp != null && !data.contains(sp) && !take.contains(sp.getWareId())) {
                    data.add(sp);
                }
            }
        } else {
            // Loads every matching row from both views; this branch does not check take, so the
            // loop below filters it.
            data.addAll(loadDataWindow(createQuery(ViewSalePositionsBonuses.class, false), 0, countBonuses));
            data.addAll(loadDataWindow(createQuery(ViewSalePositionsConditions.class, false), 0, countConditions));
        }

        List<ViewSalePositions> fromPromotions = new ArrayList<>();

        // Each kept row is replaced by the record that ViewSalePositions.fromPromotions returns
        // for its ware id and promotion id, and taken ware ids are skipped.
        for (ViewSalePositions data1 : data) {
            if (take.contains(data1.getWareId()))
                continue;
            fromPromotions.add(ViewSalePositions.fromPromotions(data1.getWareId(), data1.getPromotionId()));
        }

        return fromPromotions;
    }

    /**
     * Builds the same joins and filters for both modes, so offsets drawn from the counts address
     * the same rows. Mode true selects COUNT, and mode false selects the columns of alias S.
     */
    private <T> Where<T> createQuery(Class<T> table, boolean count) {
        From<T> result;
        if (count) {
            result = SQLite.selectCountOf().from(table).as("S");
        } else {
            result = SQLite.select(DB.star("S")).from(table).as("S");
        }

        // Left outer join to BoughtOffers on contractor and ware. Together with the B.wareId IS
        // NULL condition below, it keeps only products that were not bought.
        if (module.isHideBoughtProducts()) {
            result = result.leftOuterJoin(BoughtOffers.class).as("B").on(
                    DB.on("B", BoughtOffers_Table.contractorId).eq(DB.on("S", ViewSalePositions_ViewTable.contractorId)),
                    DB.on("B", BoughtOffers_Table.wareId).eq(DB.on("S", ViewSalePositions_ViewTable.wareId)));

        }

        // Alco users are joined to PimCategory by SAP subcategory, and the result is later limited
        // to the alco level-2 categories.
        if (User.getInstance().isAlco()) {
            result = result.innerJoin(PimCategory.class).as("P").on(
                    DB.on("S", ViewSalePositions_ViewTable.sapSubcategoryId).eq(DB.on("P", PimCategory_Table.subcategorySAP))
            );
        }

        // The day-hit table is left-joined by ware id, and rows are limited to the current
        // contractor.
        Where<T> where = result.leftOuterJoin(DayHit.class).as("HIT").on(
                DB.on("HIT", DayHit_Table.hitProductId).eq(DB.on("S", OffersModel_Table.wareId))
        )
                .where(DB.on("S", ViewSalePositions_ViewTable.contractorId).eq(DataSource.CONTRACTOR.get()));

        if (module.isHideBoughtProducts()) {
            where.and(DB.on("B", BoughtOffers_Table.wareId).isNull());
        }
        // When a box is set, rows must belong to it, and the stable box also requires stable
        // prices.
        if (!Util.nullOrEmpty(this.module.box)) {
            where.and(ViewSalePositions_ViewTable.box.eq(this.module.box));

            if (STABLE_BOX_TYPE.equals(this.module.box)) {

                where.and(ViewSalePositions_ViewTable.stablePricesWLC.eq(true));

            }
        }

        if (User.getInstance().isAlco()) {
            where.and(
                    DB.on("P", PimCategory_Table.level2PimId).in(DataSource.getAlcoCategories())
            );
        }

        // Orders by validFrom descending and then ware id ascending, so the same offset returns
        // the same row for the same seed and data.
        return where.orderBy(ViewSalePositions_ViewTable.validFrom, false)
                .orderBy(DB.on("S", ViewSalePositions_ViewTable.wareId), true);
    }

    /**
     * Applies offset and limit to the query and maps the rows to ViewSalePositions.
     */
    private <T> List<ViewSalePositions> loadDataWindow(Where<T> query, int offset, int count) {
        return query
                .offset(offset).limit(count)
                .queryCustomList(ViewSalePositions.class);
    }

    /**
     * Fetches the one row at the offset, or null when the offset lies past the last row.
     */
    private <T> ViewSalePositions loadDataSingle(Where<T> query, int offset) {
        List<ViewSalePositions> data = loadDataWindow(query, offset, 1);
        return data.size() > 0 ? data.get(0) : null;
    }

    /**
     * After a successful cart sync the cards are rebound; a single-item adapter is first set on
     * the pager again before the notify.
     */
    @Override
    public void onCartSyncFinished(boolean success) {
        Log.v("Cart", "onCartSyncFinished Slider office");
        if (success) {
            if (mAdapter != null) {
                if (mAdapter.getDataSize() == 1)
                    mSliderViewPager.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Cancels auto paging while the keyboard is shown, and restarts it after the keyboard hides
     * once a module is present.
     */
    @Override
    public void softInputSizeChanged(int newSize, int oldSize) {
        if (timer == null)
            return;
        if (KeyBoardWatcher.isKeyboardShown()) {
            timer.cancel();
        } else if (module != null) {
            timer.restart();
        }
    }

}
