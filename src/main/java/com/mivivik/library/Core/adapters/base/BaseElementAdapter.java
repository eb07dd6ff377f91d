/*
 * ListView-style adapter for module elements. createAdapter creates the template's adapter class
 * by reflection and calls initialize, and initializeItems then loads the elements. getView reuses
 * convert views by a type tag, attaches a click listener built by ActionBank.wrap, and passes
 * binding to the subclass. In infinite-scroll mode the adapter reports 200000 rows, maps positions
 * by modulo, and exposes a start row near the middle that lands on element 0. The holderPush
 * methods bind rows into plain ViewGroups without a list view.
 */
package com.mivivik.library.Core.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.templates.TemplateEntry;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseElementAdapter<T extends ItemViewHolder> extends BaseAdapter {
    private static int INFINITE_SCROLL_COUNT = 200000;
    private static int INFINITE_SCROLL_COUNT_HALF = INFINITE_SCROLL_COUNT /2;
    protected LayoutInflater inflater;
    private boolean initialized = false;
    protected Context mContext;
    protected ArrayList<BaseModuleElement> mList = new ArrayList<>();
    protected BaseModuleInfo module;
    protected WeakReference<BaseModuleFragment> fragment;
    /**
     * Stays -1 unless initialize receives a layout other than -1.
     */
    protected int layout_2 = -1;

    private boolean infiniteScroll = false;
    /**
     * Start row for infinite scroll, computed in initializeItems. It is 0 otherwise.
     */
    private int firstElementPosition = 0;

    protected OfferSource source;

    public BaseElementAdapter<T> setSource(OfferSource source) {
        this.source = source;
        return this;
    }

    public static BaseElementAdapter createAdapter(BaseModuleFragment fragment, BaseModuleInfo info){
        return createAdapter(fragment, info, false);
    }
    public static BaseElementAdapter createAdapter(BaseModuleFragment fragment, BaseModuleInfo info, boolean infiniteScroll){
        BaseElementAdapter adapter = null;
        try {
            // Any failure is logged instead of thrown. The result is null if the class cannot be
            // created. If a later step throws, for example on a null fragment, the result is a
            // created but uninitialized adapter, which isInitialized reports.
            adapter = (BaseElementAdapter) info.getTemplate().getElementAdapterClass().newInstance();
            adapter.initialize(fragment.getActivity(), info, fragment, infiniteScroll, info.getTemplate().getLayout());
        } catch (Exception e) {
            Log.exs(e);
        }
        return adapter;
    }

    public static BaseElementAdapter createAdapter(Context context, TemplateEntry entry){
        BaseElementAdapter adapter = null;
        try {
            adapter = (BaseElementAdapter) entry.getElementAdapterClass().newInstance();
            // With no module or fragment, the weak reference holds null and click listeners
            // receive a null fragment.
            adapter.initialize(context, null, null, false, entry.getLayout());
        } catch (Exception e) {
            Log.exs(e);
        }
        return adapter;
    }

    public BaseElementAdapter initialize(Context context, BaseModuleInfo module, BaseModuleFragment fragment, boolean infiniteScroll, int layout) {
        this.mContext = context;
        if(context == null) {// fall back to the application context
            this.mContext = Tools.getContext();
            this.inflater = Tools.getInflater();
        } else {
            this.inflater = LayoutInflater.from(context);
        }
        this.module = module;
        // A weak reference, so the adapter does not keep a destroyed fragment alive.
        this.fragment = new WeakReference<>(fragment);
        if(layout != -1)
            this.layout_2 = layout;

        initialized = true;
        // A request for infinite scroll can still be cancelled by initializeItems if the list is
        // empty.
        this.infiniteScroll = infiniteScroll;
        return this;
    }

    public BaseElementAdapter initializeItems(BaseModuleElement element){
        return initializeItems(Collections.singletonList(element));
    }

    public BaseElementAdapter initializeItems(List<? extends BaseModuleElement> list){
        mList.clear();
        mList.addAll(list);
        if(infiniteScroll && mList.size()>0){
            // Rounds the middle down to a multiple of the list size, so the start row maps to
            // element 0. For example, with 3 elements 100000 % 3 = 1, which gives 99999, and 99999
            // % 3 = 0.
            firstElementPosition = INFINITE_SCROLL_COUNT_HALF - INFINITE_SCROLL_COUNT_HALF % mList.size();
        } else {
            // Once switched off here, infinite scroll stays off for later non-empty lists until
            // initialize is called again. This also keeps getElement from taking a modulo by zero.
            infiniteScroll = false;
        }
        notifyDataSetChanged();
        return this;
    }

    public BaseElementAdapter setModule(BaseModuleInfo module){
        this.module = module;
        return this;
    }

    @Override
    final public int getCount() {
        return infiniteScroll ? INFINITE_SCROLL_COUNT : mList.size() ;
    }

    final public int getDataSize() {
        return mList.size();
    }

    @Override
    public BaseModuleElement getItem(int position) {
        return getElement(position);
    }

    public BaseModuleElement getElement(int position) {
        // In normal mode a position at or beyond the list size throws IndexOutOfBoundsException.
        return mList.get(infiniteScroll ? position % mList.size() : position);
    }

    public BaseModuleInfo getModule() {
        return module;
    }

    @Override
    final public View getView(int position, View convertView, ViewGroup parent) {

        Integer tag = getItemViewType(position);
        BaseModuleElement element = getItem(position);
        ItemViewHolder holder;

        // A convert view is reused only when its stored type tag equals the row's type. Otherwise
        // a new holder is created and tagged with itself and its type, so later calls can reuse
        // it.
        if(convertView == null || !tag.equals(convertView.getTag(R.id.view_holder_type))) {
            holder = onCreateViewHolder(inflater, parent, tag);
            holder.view.setTag(R.id.view_holder_object, holder);
            holder.view.setTag(R.id.view_holder_type, tag);
        } else {
            holder = (ItemViewHolder) convertView.getTag(R.id.view_holder_object);
        }

        // a ListView handles its own item clicks, so no click listener is set on it
        if(!(holder.view instanceof ListView)) {
            // The listener is cleared when there is no action, so a recycled view does not fire
            // the previous element's action.
            if(!(element == null || element.action == null)) {
                holder.view.setOnClickListener(ActionBank.wrap(getItem(position).action, module, fragment.get(), element));
            } else {
                holder.view.setOnClickListener(null);
            }
        }
        // Unchecked cast. It relies on onCreateViewHolder returning T.
        onBindViewHolder((T) holder, position);

        return holder.view;
    }
    public abstract void onBindViewHolder(T holder, int position);
    public abstract T onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int viewType);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public final View inflate(int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflater.inflate(layoutId, parent, attachToParent);
    }

    /**
     * Resets the data and the context but leaves the fragment, layout and source as they are.
     * isInitialized becomes false until initialize runs again.
     */
    public BaseElementAdapter cleanUpAdapter() {
        mContext = null;
        mList = new ArrayList<>();
        inflater = null;
        initialized = false;

        infiniteScroll = false;
        firstElementPosition = 0;

        module = null;
        notifyDataSetChanged();

        return this;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public int getFirstElementPosition() {
        return firstElementPosition;
    }

    public ArrayList<BaseModuleElement> getList() {
        return mList;
    }

    /** DO NOT USE unless not stated otherwise, use holderPushAllTo instead
     * Binds one element into each of the given containers, reusing their first child.
     * @return this adapter
     */
    public BaseElementAdapter holderPushToContainers(List<ViewGroup> v) {
        // Pairs container i with row i. In infinite mode getCount is 200000, so the number of
        // containers sets the limit.
        int count = Math.min(v.size(), getCount());
        ViewGroup child;
        for (int i = 0; i < count; i++) {
            child = v.get(i);
            View first = getFirstChildIfAny(child), view = getView(i, first, child);
            // If getView reused the existing first child, it is already in place. Otherwise the
            // container's contents are replaced with the new view.
            if(first != view) {
                if (view != null && child != null) {
                    child.removeAllViews();
                    child.addView(view);
                }
            }
        }
        return this;
    }

    public BaseElementAdapter holderPushAllTo(ViewGroup containerView) {
        // existing children are reused as convert views
        if(containerView != null) {
            // Children are captured before removal so they can serve as convert views, in order.
            // Any extra children beyond the row count are dropped.
            ArrayList<View> children = getAllChildren(containerView);
            containerView.removeAllViews();
            int count = getCount();
            for (int i = 0; i < count; i++) {
                View view = getView(i, i < children.size() ? children.get(i) : null, containerView);
                if (view != null) {
                    containerView.addView(view);
                }
            }
        }
        return this;
    }

    /** DO NOT USE unless not stated otherwise
     * Collects the view holders attached to the container's children into the given list.
     * @return this adapter
     */
    public BaseElementAdapter pushHolders(ViewGroup container,  ArrayList<ItemViewHolder> holders) {
        if(holders != null) {
            for(View view : getAllChildren(container)){
                // Only children that getView tagged with a holder are collected.
                if(view != null && view.getTag(R.id.view_holder_object) instanceof ItemViewHolder)
                    holders.add((ItemViewHolder) view.getTag(R.id.view_holder_object));
            }
        }
        return this;
    }

    private View getFirstChildIfAny(ViewGroup parent) {
        if(parent != null && parent.getChildCount() > 0)
            return parent.getChildAt(0);
        return null;
    }

    private ArrayList<View> getAllChildren(ViewGroup parent) {
        ArrayList<View> list = new ArrayList<>();
        if(parent != null && parent.getChildCount() > 0) {
            list.ensureCapacity(parent.getChildCount());
            // Walks backward and inserts at index 0, so the list ends up in child order.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                list.add(0, parent.getChildAt(i));
            }
        }
        return list;
    }
}
