// Stand-in for the unserved com.inverce.mod library: a recycler adapter over a list of items.
package com.inverce.mod.integrations.support.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> data = new ArrayList<>();

    public abstract void onBindViewHolder(VH holder, T item, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<? extends T> getData() {
        return data;
    }

    public void setData(List<? extends T> list) {
        setData(list, false);
    }

    /**
     * Keeps a copy of the given list (null means empty), read through its size() as an adapter
     * reads its list (a BaseFilter loads its items on the first size()). With useDiffUtil the
     * changes against the old list are notified one by one, else the whole data set is.
     */
    public void setData(List<? extends T> list, boolean useDiffUtil) {
        List<T> old = data;
        data = new ArrayList<>(list != null ? list.size() : 0);
        if (list != null) data.addAll(list);
        if (useDiffUtil) {
            DiffUtil.calculateDiff(new EasyDiffUtilCallBack<>(data, old)).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    protected View inflate(ViewGroup parent, @LayoutRes int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
