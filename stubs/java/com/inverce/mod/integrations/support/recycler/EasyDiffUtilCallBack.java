// Stand-in for the unserved com.inverce.mod library: a DiffUtil callback comparing the items of two lists with equals (a null new list counts as empty).
package com.inverce.mod.integrations.support.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class EasyDiffUtilCallBack<T> extends DiffUtil.Callback {
    private final List<T> newList;
    private final List<T> oldList;

    public EasyDiffUtilCallBack(List<T> newList, List<T> oldList) {
        this.newList = newList != null ? newList : Collections.emptyList();
        this.oldList = oldList != null ? oldList : Collections.emptyList();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
