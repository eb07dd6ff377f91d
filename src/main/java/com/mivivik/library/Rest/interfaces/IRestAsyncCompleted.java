/*
 * Request callback base fixing the exception type to ConnectionManagerException; setData stores an
 * extra object and returns this.
 */
package com.mivivik.library.Rest.interfaces;

import com.mivivik.library.Rest.model.ConnectionManagerException;

public abstract class IRestAsyncCompleted<T> implements IGetAsyncCompleted<T, ConnectionManagerException> {

    protected Object extra;

    public IRestAsyncCompleted<T> setData(Object extra) {
        this.extra = extra;
        return this;
    }
}
