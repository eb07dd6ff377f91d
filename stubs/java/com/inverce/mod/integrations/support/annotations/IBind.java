// Stand-in for the unserved com.inverce.mod library: binds an item to a view holder.
package com.inverce.mod.integrations.support.annotations;

public interface IBind<VH, T> {
    void onBind(VH holder, T item, int position);
}
