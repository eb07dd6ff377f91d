/*
 * A stateless factory object; each call builds a new base repository.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object CartRepositoryBaseFactory : Function0<BaseCartRepositoryImpl> {
    override fun invoke() = BaseCartRepositoryImpl()
}
