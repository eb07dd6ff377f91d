// Stand-in for the unserved com.inverce.mod library: a recycler adapter whose rows are picked by registered predicates.
package com.inverce.mod.integrations.support.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.inverce.mod.core.functional.IFunction;
import com.inverce.mod.core.functional.IPredicate;
import com.inverce.mod.integrations.support.annotations.IBind;
import com.inverce.mod.integrations.support.annotations.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each register call adds a row type and returns its view type. An item gets the first row type,
 * in registration order, whose predicate accepts it.
 */
public class MultiRecyclerAdapter<T> extends RecyclerAdapter<T, RecyclerView.ViewHolder> {
    public interface IViewCreator<VH extends RecyclerView.ViewHolder> {
        VH create(ViewGroup parent, LayoutInflater inflater);
    }

    private final List<IPredicate<T>> predicates = new ArrayList<>();
    private final List<IBind<RecyclerView.ViewHolder, Object>> binders = new ArrayList<>();
    private final List<IViewCreator<?>> creators = new ArrayList<>();

    /**
     * The holder made from the inflated layout binds itself.
     */
    @SuppressWarnings("unchecked")
    public <VH extends RecyclerView.ViewHolder & IBinder<?>> int register(IPredicate<T> predicate, IFunction<View, VH> creator, @LayoutRes int layout) {
        return register(predicate, (vh, item, position) -> ((IBinder<Object>) vh).onBindViewHolder(item, position), creator, layout);
    }

    public <I extends T, VH extends RecyclerView.ViewHolder> int register(IPredicate<T> predicate, IBind<VH, I> binder, IFunction<View, VH> creator, @LayoutRes int layout) {
        return register(predicate, binder, (parent, inflater) -> creator.apply(inflater.inflate(layout, parent, false)));
    }

    public <I extends T> int register(IPredicate<T> predicate, DataBinder<I> binder, @LayoutRes int layout) {
        return register(predicate, binder::bindTo, (parent, inflater) -> new BindViewHolder(inflater.inflate(layout, parent, false)));
    }

    @SuppressWarnings("unchecked")
    public <I extends T, VH extends RecyclerView.ViewHolder> int register(IPredicate<T> predicate, IBind<VH, I> binder, IViewCreator<VH> creator) {
        predicates.add(predicate);
        binders.add((IBind<RecyclerView.ViewHolder, Object>) binder);
        creators.add(creator);
        return predicates.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        for (int i = 0; i < predicates.size(); i++) {
            if (predicates.get(i).test(item)) return i;
        }
        throw new IllegalStateException("No registered row for item " + item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return creators.get(viewType).create(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        binders.get(getItemViewType(position)).onBind(holder, item, position);
    }
}
