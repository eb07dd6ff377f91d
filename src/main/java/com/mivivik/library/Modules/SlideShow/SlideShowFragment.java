/*
 * Shows a slide-show module as a self-advancing pager. loadModule reads the timing from the
 * module, builds the element adapter and starts a repeating delayed message; each message advances
 * one page unless the user is touching or touched within the delay, then reposts itself. onPause
 * stops the message loop, and the pager's measured height is applied to the root view through
 * OnHeightMeasured.
 */
package com.mivivik.library.Modules.SlideShow;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Modules.SlideShow.handler.MessageListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.inverce.mod.core.Ui;

public class SlideShowFragment extends BaseModuleFragment<SlideShowModule> implements MessageListener, OnHeightMeasured {
    ViewGroup mView;
    SlideShowViewPager contentList;

    private BaseElementAdapter adapter;
    /**
     * Per-instance id that keeps this fragment's timer messages apart from those of other slide
     * shows sharing MessageHandler.
     */
    private final int myMsgUniqueId = MessageHandler.obtainMsgUniqueId();
    private int slide_interval;
    private int animation_time;
    boolean shouldAnimatePages = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_slide_show, container, false);
        contentList = mView.findViewById(R.id.mod_slideshow_content);
        contentList.getOnHeightMeasuredEvent().setListener(this);
        addPreLoader(mView);
        return mView;
    }

    @Override
    public void loadModule(SlideShowModule module, Exception error) {
        // Results that arrive with no module or after the fragment is detached are ignored; on
        // error the preloader stays in place.
        if (module == null || !isAdded()) {
            return;
        }

        if (error == null) {
            removePreLoader(mView);

            slide_interval = module.slide_interval;
            animation_time = module.animationTime;

            // set proper height
            Ui.Layout.on(mView).height(module.getTemplate().getHeight(), true).done();

            // Dots are requested only when there is more than one slide.
            boolean addDots = module.elements.size() > 1;
            adapter = BaseElementAdapter.createAdapter(this, module, addDots)
                    .initializeItems(module.getElements());

            contentList.setAdapter(adapter);
            contentList.setCurrentItem(adapter.getFirstElementPosition(), false);
            contentList.setAnimationDuration(animation_time);

            // Auto-advance runs unless animationTime kept its -1 default.
            shouldAnimatePages = module.animationTime != -1;
            if (shouldAnimatePages) {
                animatePages(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
            // Clearing first means a restart leaves only one pending message, so the pager never
            // advances twice per interval.
            MessageHandler.clearMessageQueue(myMsgUniqueId);
            MessageHandler.addListener(myMsgUniqueId, this);

            // The first advance waits slide_interval plus animation_time; for example, 3000 + 5000
            // = 8000 ms.
            MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval + animation_time);
        } else {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        int delay = slide_interval + animation_time;

        // A move is skipped while a finger is down or within delay ms of the last touch, but the
        // message is always reposted so the loop keeps running.
        if (!contentList.isUserTouching()) {
            if (TimeMonitor.hasTimePassed(contentList.getLastTouched(), delay)) {
                contentList.setCurrentItem(contentList.getCurrentItem() + 1);
            }
        }

        MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, delay);
    }

    @Override
    public void onMeasuredHeightChange(int height) {
        // Zero heights and a missing root view are ignored.
        if (height > 0 && mView != null) {
            Ui.Layout.on(mView).height(height, true).done();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contentList != null) {
            // Swapping in a null adapter drops all pages, and removing the listener stops the
            // pager from calling back into this fragment.
            contentList.setAdapter((BaseElementAdapter) null);
            contentList.getOnHeightMeasuredEvent().removeListener(this);
        }
        if (adapter != null) {
            adapter.cleanUpAdapter();
        }
    }
}
