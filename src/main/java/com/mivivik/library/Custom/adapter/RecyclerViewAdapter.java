/*
 * Generic RecyclerView adapter base that holds a list of items, an OfferSource, and optional weak
 * references to an owning fragment and module. setData always swaps the list on the UI thread,
 * either with a full refresh or with granular updates computed by DiffUtil. initWithRecycler
 * installs a scroll listener that keeps the protected allowAsyncExecution flag current. The flag
 * is true while scrolling is idle or slow. After a debounced pause the listener sets the flag to
 * true and refreshes every row.
 */
package com.mivivik.library.Custom.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.actions.DeBounce;
import com.inverce.mod.integrations.support.recycler.EasyDiffUtilCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewAdapter<ITEM, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * setData replaces this reference rather than copying into it; getItems exposes the live list.
     */
    protected List<ITEM> items = new ArrayList<>();
    protected boolean allowAsyncExecution;
    protected RecyclerView.OnScrollListener onScrollListener;
    protected boolean allowScrollListening = true;
    protected OfferSource source;


    /**
     * Weak references keep the adapter from holding the fragment alive, so getFragment and
     * getModule can return null after collection. With the no-arg constructor these fields stay
     * null and the getters throw.
     */
    private WeakReference<BaseModuleFragment> fragment;
    private WeakReference<BaseModuleInfo> module;

    public RecyclerViewAdapter() {
    }

    public RecyclerViewAdapter(BaseModuleFragment fragment, BaseModuleInfo module) {
        this.fragment = new WeakReference<>(fragment);
        this.module   = new WeakReference<>(module);
    }

    public RecyclerViewAdapter<ITEM, T> setSource(OfferSource source) {
        this.source = source;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ITEM getItem(int position) {
        return items.get(position);
    }

    public void setData(final List<ITEM> items) {
        setData(items, false);
    }

    public void setData(List<ITEM> items, boolean calculateDiffs) {
        // A call off the UI thread reposts itself to the UI thread and returns at once, so the new
        // data appears later.
        if (!Ui.isUiThread()) {
            final List<ITEM> pending = items;
            IM.onUi().execute(() -> setData(pending, calculateDiffs));
            return;
        }

        // A null list becomes an empty list, which clears the adapter.
        if (items == null) {
            items = new ArrayList<>();
        }

        if (calculateDiffs) {
            // A snapshot of the current list is handed to the diff, which DiffUtil.calculateDiff
            // computes synchronously on the UI thread.
            List<ITEM> old = new ArrayList<>(this.items);

            DiffUtil.calculateDiff(new EasyDiffUtilCallBack<>(items, old))
                    .dispatchUpdatesTo(this);

            this.items = items;
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public List<ITEM> getItems() {
        return items;
    }

    public BaseModuleFragment getFragment() {
        return fragment.get();
    }

    public BaseModuleInfo getModule() {
        return module.get();
    }

    protected String string(int res, Object... objects) {
        return Tools.getContext().getResources().getString(res, objects);
    }

    protected View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public void initWithRecycler(final RecyclerView recycler) {
        // KITKAT_WATCH is API 20; devices at or below it get a higher slow-scroll threshold and a
        // longer debounce delay.
        final boolean isOldApi = Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;

        if (recycler != null && allowScrollListening) {
            // Clearing removes every scroll listener on the RecyclerView, not only one added by an
            // earlier call here.
            recycler.clearOnScrollListeners();
            recycler.addOnScrollListener(onScrollListener = new RecyclerView.OnScrollListener() {
                private int counting;
                // counting counts consecutive onScrolled steps with |dy| under 40; the flag turns
                // true only after more than maxCounting such steps, e.g. the 41st on newer APIs.
                private int maxCounting = isOldApi ? 100 : 40;

                // Each onScrolled posts to the debouncer. The consumer sets the flag and queues a
                // full refresh after the set delay.
                private DeBounce<Object> bounce = new DeBounce<>()
                        .setConsumer(o -> {
                            setAllowAsyncExecution(true, recycler);
                            recycler.post(() -> notifyDataSetChanged());
                        })
                        .setDelay(isOldApi ? 500 : 150);

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any state other than idle clears the flag.
                    allowAsyncExecution = newState == RecyclerView.SCROLL_STATE_IDLE;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        setAllowAsyncExecution(true, recycler);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A single fast step (|dy| of 40 or more) resets the count.
                    counting = Math.abs(dy) < 40 ? counting + 1 : 0;
                    setAllowAsyncExecution(counting > maxCounting, recycler);
                    bounce.post(this);
                }
            });
        }
    }

    protected void setAllowAsyncExecution(boolean isFling, RecyclerView recycler) {
        // The net effect is a plain assignment of the argument to the flag.
        if (allowAsyncExecution != isFling) {
            allowAsyncExecution = isFling;
        }
    }

    public OfferSource getSource() {
        return source;
    }

}
