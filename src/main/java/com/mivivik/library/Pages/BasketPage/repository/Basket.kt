/*
 * Coalesces cart refresh requests. A call made while a refresh is running only sets repeat, and
 * when the running refresh finishes one more refresh starts. Any number of overlapping calls
 * therefore leads to at most one extra run, and both flags are changed under the Basket monitor.
 */
package com.mivivik.library.Pages.BasketPage.repository

import com.inverce.mod.core.Log

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object Basket{
    var duringRefresh = false
    var repeat = false


    @Synchronized
    fun refreshDbCartBg() {
        if(duringRefresh){
            repeat = true
            Log.e("TTTTTTTTT","CART REFRESH during refresh return")
            return
        }
        duringRefresh = true
        Log.e("TTTTTTTTT","CART REFRESH start")

        Single.fromCallable {
            CartManager.refreshDbCart()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _,_ -> synchronized(Basket) {
                    duringRefresh = false
                    if(repeat){
                        Log.e("TTTTTTTTT","CART REFRESH stop repeat")
                        repeat = false
                        refreshDbCartBg()
                    }else{
                        Log.e("TTTTTTTTT","CART REFRESH stop just")

                    }
                } }
    }
}
