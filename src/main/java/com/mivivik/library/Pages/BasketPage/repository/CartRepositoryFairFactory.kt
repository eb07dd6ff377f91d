/*
 * A stateless factory object; each call builds a new fair repository.
 */
package com.mivivik.library.Pages.BasketPage.repository

internal object CartRepositoryFairFactory : Function0<FairCartRepositoryImpl> {
    override fun invoke() = FairCartRepositoryImpl()
}
