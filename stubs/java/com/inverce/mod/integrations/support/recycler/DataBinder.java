// Stand-in for the unserved com.inverce.mod library: binds an item to a BindViewHolder through a chain of binders, in the order added.
package com.inverce.mod.integrations.support.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.inverce.mod.core.functional.IFunction;

import java.util.ArrayList;
import java.util.List;

public class DataBinder<T> {
    public interface Binder<T, V> {
        void bind(T item, V target, int position);
    }

    private final List<Binder<T, BindViewHolder>> binders = new ArrayList<>();

    public DataBinder<T> bind(Binder<T, BindViewHolder> binder) {
        binders.add(binder);
        return this;
    }

    public <V extends View> DataBinder<T> bind(@IdRes int id, Binder<T, V> binder) {
        return bind((item, vh, position) -> binder.bind(item, vh.<V>get(id), position));
    }

    public DataBinder<T> bindText(@IdRes int id, IFunction<T, CharSequence> text) {
        return bind((item, vh, position) -> vh.<TextView>get(id).setText(text.apply(item)));
    }

    public DataBinder<T> bindTextRes(@IdRes int id, IFunction<T, Integer> text) {
        return bind((item, vh, position) -> vh.<TextView>get(id).setText(text.apply(item)));
    }

    public DataBinder<T> bindOnClickListener(@IdRes int id, IFunction<T, View.OnClickListener> listener) {
        return bind((item, vh, position) -> vh.get(id).setOnClickListener(listener.apply(item)));
    }

    void bindTo(BindViewHolder holder, T item, int position) {
        for (Binder<T, BindViewHolder> binder : binders) binder.bind(item, holder, position);
    }
}
