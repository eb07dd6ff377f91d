/*
 * A stateless factory object; each call builds a new offline repository.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object CartRepositoryBaseOfflineFactory : Function0<BaseCartRepositoryOfflineImpl> {
    override fun invoke() = BaseCartRepositoryOfflineImpl()
}
