// Stand-in for the unserved com.inverce.mod library: a view holder that binds its own item.
package com.inverce.mod.integrations.support.annotations;

public interface IBinder<T> {
    void onBindViewHolder(T item, int position);
}
