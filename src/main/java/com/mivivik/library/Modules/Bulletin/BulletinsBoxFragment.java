/*
 * Dashboard fragment that shows up to four current bulletins as an auto-advancing slideshow. The
 * view is inflated hidden, and each resume fetches module data. loadModule queries bulletins from
 * the local database, shows the box only when some match, binds them to the pager and starts a
 * timer that moves the pager one page forward each animationTime. Touching the pager resets the
 * timer, a swipe is reported, and pausing cancels the timer.
 */
package com.mivivik.library.Modules.Bulletin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Events.OnSwipeOutListenerWithTouch;
import com.mivivik.library.Events.SwipeBoxParams;
import com.mivivik.library.Events.ViewPageSwipeListener;
import com.mivivik.library.Modules.Bulletin.adapter.BulletinCoverSlideshowAdapter;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Office.EasyTimer;
import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Modules.SlideShow.SlideShowModule;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.bulletin.Bulletin;
import com.mivivik.library.Rest.model.bulletin.Bulletin_Table;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.Ui;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class BulletinsBoxFragment extends BaseModuleFragment<SlideShowModule> {
    private static final int MAX_BULLETINS_COUNT = 4;
    /**
     * One day in milliseconds (1000 * 60 * 60 * 24 = 86,400,000).
     */
    public static final long DATE_OFFSET = 1000l * 60 * 60 * 24;

    private DotsView dotsView;
    private SlideShowViewPager viewPager;
    private EasyTimer timer;
    private View header;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.module_office_frame, container, false);
        ViewGroup contentHolder = rootView.findViewById(R.id.content_holder);
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.template_bulletins_box, contentHolder, false);
        contentHolder.addView(contentView);

        viewPager =  rootView.findViewById(R.id.template_bulletins_list_slideshow);
        dotsView =  rootView.findViewById(R.id.template_bulletins_list_dots);
        viewPager.setDotsInterface(dotsView);

        header = rootView.findViewById(R.id.l_header_container);
        timer = new EasyTimer();
        // Kept hidden until loadModule finds at least one bulletin.
        UI.visible(rootView, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-advance while paused; onResume fetches again and loadModule starts the
        // timer anew.
        timer.cancel();
    }

    private void onRequestNextPage() {
        if (viewPager != null) {
            int nextIndex = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(nextIndex, true);
        }
    }

    @Override
    public void loadModule(SlideShowModule module, Exception e) {
        // A null module returns early, leaving the box hidden and no timer started; the exception
        // argument is not inspected.
        if (module == null)
            return;
        boolean isAlco = User.getInstance().isAlco();

        OperatorGroup showBulletinDashboardConditions = OperatorGroup.clause(Bulletin_Table.onDashboard.eq(1))
                .or(Bulletin_Table.showBoxMob.eq(1));

        // Builds a SQL literal 'true' or 'false' from the user flag and compares it to "false".
        // The clause is therefore true for every row when the user is not flagged and false
        // otherwise, and with the OR below, flagged users see only bulletins of type GA.
        Operator<String> isAlcoCondition = DB.rawValue(NameAlias.rawBuilder("'" + isAlco + "'").build()).eq("false");

        // Keeps bulletins marked for the dashboard or mobile box that have already started and
        // whose end is later than one day ago, so one that ended 10 hours ago still shows. The
        // newest start comes first, ties go to the earliest end, and the result is capped at
        // MAX_BULLETINS_COUNT.
        List<Bulletin> bulletins = SQLite.select()
                .from(Bulletin.class)
                .where(OperatorGroup.clause(isAlcoCondition).or(Bulletin_Table.type.eq("GA")))
                .and(showBulletinDashboardConditions)
                .and(Bulletin_Table.dateFrom.lessThan(System.currentTimeMillis()))
                .and(Bulletin_Table.dateTo.greaterThan(System.currentTimeMillis() - DATE_OFFSET))
                .orderBy(Bulletin_Table.dateFrom, false)
                .orderBy(Bulletin_Table.dateTo, true)
                .limit(MAX_BULLETINS_COUNT)
                .queryList();

        Ui.visible(rootView, bulletins.size() > 0);
        if (bulletins.size() > 0) {
            dotsView.setFirstDotLeftMargin(false);
            dotsView.setIgnoreVerticalMargins(true);
            dotsView.setMaximumDotsCount(bulletins.size());
            BulletinCoverSlideshowAdapter adapter = new BulletinCoverSlideshowAdapter(bulletins, dotsView);
            viewPager.setAdapter(adapter);
            viewPager.setDoNotMeasure(true);
            // With several bulletins the pager starts at the adapter's first item position and the
            // dots start from the first one; a single bulletin hides the dots.
            if (bulletins.size() > 1) {
                this.viewPager.setCurrentItem(adapter.getFirstItemPosition(), false);
                dotsView.selectItem(0);
                dotsView.setVisibility(View.VISIBLE);
            } else {
                dotsView.setVisibility(View.GONE);
            }
        }

        // Started on every load whether or not bulletins matched; each tick calls
        // onRequestNextPage, which moves one page forward with animation.
        timer.start(module.animationTime, this::onRequestNextPage, true);
        viewPager.setOnTouchListener(new ViewPageSwipeListener(new OnSwipeOutListenerWithTouch() {
            @Override
            public void onSwipe() {
                SwipeBoxParams params = new SwipeBoxParams("box_gazetki", "Zakupy", "Gazetki", "Dashboard", "scroll", "Gazetki");
                Tools.getReporter().reportBoxSwipe("box_gazetki", params);
            }
            @Override
            public void onTouch(View v, MotionEvent event) {
                // Any touch restarts the countdown, so the slideshow does not advance while the
                // user is interacting.
                if (timer != null) {
                    timer.reset();
                }
            }
        }));

        // Opens the bulletins list page and tags the navigation with the box-bulletin source.
        header.setOnClickListener(v -> NavigationRequest.toPage(SpecialPage.BulletinsList).addParam("source", OfferSource.BOX_BULLETIN).go());
    }

}
