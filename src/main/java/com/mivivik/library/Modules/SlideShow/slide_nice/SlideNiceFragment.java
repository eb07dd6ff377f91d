/*
 * Shows stored banners for slot MH1 and the current contractor, in ascending priority, in a pager
 * with dot tabs, and advances them using each banner's own display time. Banners are queried once
 * when the view is created; onResume hides the view and requests module data, and loadModule shows
 * it and starts the timer only when banners exist. Each timer message reads the current banner's
 * time, advances or wraps to the first page unless the user touched recently, and reschedules
 * itself. Page changes send impression reports through the adapter.
 */
package com.mivivik.library.Modules.SlideShow.slide_nice;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.Banner;
import com.mivivik.library.DataSources.models.stored.Banner_Table;
import com.mivivik.library.Events.model.ReportBannerAction;
import com.mivivik.library.Events.model.ReportBannerCategory;
import com.mivivik.library.Events.model.ReportBannerData;
import com.mivivik.library.Modules.SlideShow.OnHeightMeasured;
import com.mivivik.library.Modules.SlideShow.SlideShowModule;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Modules.SlideShow.handler.MessageListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.google.android.material.tabs.TabLayout;
import com.inverce.mod.core.Ui;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import kotlin.Pair;

public class SlideNiceFragment extends BaseModuleFragment<SlideShowModule> implements OnHeightMeasured, MessageListener {
    /**
     * Own message id keeps this fragment's timer apart from other users of MessageHandler.
     */
    private final int myMsgUniqueId = MessageHandler.obtainMsgUniqueId();
    private SlideShowViewPager viewPager;
    private TabLayout tabLayout;
    private int slide_interval;
    private List<Banner> banners;
    View mView;
    private SlideBannerAdapter adapter;

    /**
     * True until the first scroll callback has reported the initial page; after that, reports come
     * only from page selections.
     */
    boolean firstReport = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.module_slide_show_nice, container, false);
        findViews(mView);
        setViewPager();

        // The query runs once per view creation, so later module loads show this same list and do
        // not pick up database changes.
        banners = SQLite.select().from(Banner.class)
                .where(Banner_Table.slot.eq("MH1"))
                .and(Banner_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .orderBy(Banner_Table.priority, true)
                .queryList();

        adapter = new SlideBannerAdapter(banners);
        viewPager.setAdapter(adapter);
        viewPager.getOnHeightMeasuredEvent().setListener(this);
        // Passing true makes the tabs refresh when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);


        return mView;
    }

    private void findViews(View view) {
        this.viewPager = view.findViewById(R.id.update_banner);
        this.tabLayout = view.findViewById(R.id.update_banner_dots);
    }


    private void setViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The initial page gets no selection callback of its own, so the first scroll
                // callback reports it once.
                if (firstReport) {
                    reportBanner(position);
                    firstReport = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!firstReport) {
                    reportBanner(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void reportBanner(int position) {
        // Reads the adapter's list, which is the same list object held in banners.
        Banner banner = adapter.data.get(position);

        adapter.reportBanner(banner, new ReportBannerData(
                ReportBannerAction.IMPRESSION,
                ReportBannerCategory.VIEW,
                banner.getId() + "",
                banner.getName(),
                new Pair<>("promoPage", "bannerBox " + (position + 1))
        ));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden until loadModule confirms the load succeeded and banners exist.
        UI.visible(mView, false);
        fetchModuleData(false);
    }

    @Override
    public void onPause() {
        // Stops the timer so pages do not change while the fragment is paused.
        animatePages(false);
        super.onPause();
    }

    @Override
    public void loadModule(SlideShowModule data, Exception exception) {
        // A failure, a load after detach or an empty banner list keeps the view hidden; apart from
        // this check the module data is not used.
        if (data == null || !isAdded() || exception != null || banners.size() == 0) {
            UI.visible(mView, false);
            return;
        }

        UI.visible(mView, true);

        // The first banner's time sets the delay before the first tick, e.g. a time of 4000 gives
        // a first tick after 4000 ms.
        slide_interval = banners.get(0).getTime();

        // Each successful load, e.g. after every resume, returns the pager to the first banner.
        viewPager.setCurrentItem(0);
        animatePages(true);
    }

    private void animatePages(boolean animate) {
        if (animate) {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
            MessageHandler.addListener(myMsgUniqueId, this);
            MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval);
        } else {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
        }
    }

    @Override
    public void onMeasuredHeightChange(int height) {
        if (height > 0 && mView != null) {
            Ui.Layout.on(mView).height(height, true).done();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // With no banners or a current index past the list, the method returns without
        // rescheduling, so the timer stops.
        if (banners == null || banners.size() <= viewPager.getCurrentItem()) {
            return;
        }

        // Each banner has its own duration; the current one's time sets both the touch cooldown
        // and the next delay.
        slide_interval = banners.get(viewPager.getCurrentItem()).getTime();
        if (!viewPager.isUserTouching() && TimeMonitor.hasTimePassed(viewPager.getLastTouched(), slide_interval)) {
            // Wraps around: with 3 banners page 2 is the last (3 − 1), so the next page is 0;
            // otherwise the pager moves to the current page plus one.
            if (adapter.getCount() - 1 == viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
        MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval);
    }
}
