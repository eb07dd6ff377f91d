/*
 * Shows the module's slides in a paging view and advances them on a timer through the shared
 * MessageHandler. The view starts hidden with a preloader; onResume requests module data, and
 * loadModule keeps only slides allowed for the current contractor, shows the pager if any remain,
 * and starts the timer. Each timer message moves one page forward unless the user is touching or
 * touched recently, then schedules the next; onPause cancels it. The pager reports its measured
 * height back so the root view is resized to match.
 */
package com.mivivik.library.Modules.SlideShow.slide_banner;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.SlideShow.OnHeightMeasured;
import com.mivivik.library.Modules.SlideShow.SlideShowModule;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Modules.SlideShow.handler.MessageListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;

import java.util.List;

public class SlideShowBannerFragment extends BaseModuleFragment<SlideShowModule> implements MessageListener, OnHeightMeasured{
    /**
     * Each fragment instance gets its own message id, so its timer and listener stay separate from
     * other slideshows sharing the handler.
     */
    private final int myMsgUniqueId = MessageHandler.obtainMsgUniqueId();
    SlideShowViewPager contentList;
    boolean shouldAnimatePages = false;
    ViewGroup mView;
    private int slide_interval;
    private int animation_time;
    private BaseElementAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_slide_show, container, false);
        contentList = mView.findViewById(R.id.mod_slideshow_content);
        contentList.getOnHeightMeasuredEvent().setListener(this);
        addPreLoader(mView);
        Ui.visible(mView, false);
        return mView;
    }

    @Override
    public void loadModule(SlideShowModule data, Exception exception) {
        // Failed loads and loads arriving after the fragment is detached are ignored, leaving the
        // view hidden with its preloader.
        if (data == null || !isAdded() || exception != null) return;

        removePreLoader(mView);

        slide_interval = data.slide_interval;
        animation_time = data.animationTime;


        Contractor current = Contractor.current();
        // The cast requires every module element to be a BannerSlide; any other type throws
        // ClassCastException.
        List<BannerSlide> elements = Stream.of(data.getElements())
                .map(element -> (BannerSlide) element)
                .filter(i -> i.isAllowedForContractor(current))
                .toList();

        // Visibility follows whether any slides passed the filter, and the method stops here when
        // that call reports false.
        if (!Ui.visible(mView, Conditions.notNullOrEmpty(elements))) {
            return;
        }

        // The third argument is true only for more than one slide, e.g. 3 slides give true and 1
        // gives false; the pager then starts at the adapter's first element position.
        adapter = BaseElementAdapter.createAdapter(this, data, elements.size() > 1).initializeItems(elements);
        contentList.setAdapter(adapter);
        contentList.setCurrentItem(adapter.getFirstElementPosition(), false);
        contentList.setAnimationDuration(animation_time);

        // An animationTime of -1 turns auto-advance off; any other value, including 0, starts it.
        shouldAnimatePages = data.animationTime != -1;
        if (shouldAnimatePages) {
            animatePages(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on every resume, so loadModule and the timer start again each time the
        // fragment returns.
        fetchModuleData();
    }

    @Override
    public void onPause() {
        super.onPause();
        animatePages(false);
        MessageHandler.clearMessageQueue(myMsgUniqueId);
    }

    private void animatePages(boolean animate) {
        if (animate) {
            // Clearing first avoids a second listener registration and a duplicate pending message
            // when loadModule runs again after a resume.
            MessageHandler.clearMessageQueue(myMsgUniqueId);
            MessageHandler.addListener(myMsgUniqueId, this);
            // The delay is slide_interval plus animation_time, e.g. 3000 + 500 gives 3500 ms
            // between ticks.
            MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval + animation_time);
        } else {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        int interval = slide_interval + animation_time;
        // While the user touches the pager, or touched it within the last interval, the page stays
        // put, but the next tick is still scheduled so the cycle continues.
        if (!contentList.isUserTouching() && TimeMonitor.hasTimePassed(contentList.getLastTouched(), interval)) {
            contentList.setCurrentItem(contentList.getCurrentItem() + 1);
        }
        MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, interval);
    }

    @Override
    public void onMeasuredHeightChange(int height) {
        // Non-positive heights and calls after the view is gone are ignored.
        if (height > 0 && mView != null) {
            Ui.Layout.on(mView).height(height, true).done();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contentList != null) {
            // Detaching the adapter and the height listener drops the pager's references to this
            // fragment before the view is destroyed.
            contentList.setAdapter((BaseElementAdapter) null);
            contentList.getOnHeightMeasuredEvent().removeListener(this);
        }
        if (adapter != null) {
            adapter.cleanUpAdapter();
        }
    }
}
