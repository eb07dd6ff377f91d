package com.mivivik.library.Utility.liveData

import androidx.lifecycle.MediatorLiveData

/**
 * Used to denote MediatorLiveData that holds only NonNull values
 */
class NonNullMediatorLiveData<T> : MediatorLiveData<T>()
