// Stand-in for the unserved DBFlow library: a model handed over for work off the calling thread.
package com.raizlabs.android.dbflow.structure;

public class AsyncModel<TModel extends Model> {
    private final TModel model;

    public AsyncModel(TModel model) {
        this.model = model;
    }
}
