/*
 * Registers in one Koin module the activity tracker and the navigation helper as singletons, plus
 * four view models built with no arguments.
 */
package pl.fendedex.mhurt.di

import com.mivivik.library.Modules.Order.details.view.OrderDetailsViewModel
import com.mivivik.library.Pages.BasketPage.BasketPageViewModel
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPageViewModel
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel
import com.mivivik.library.di.ActivityNavHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.fendedex.mhurt.di.activity.ActivityNavHelperImpl
import pl.fendedex.mhurt.di.activity.ActivityProvider

fun activityModule() = module {
    single { ActivityProvider(get()) }
    // Bound under the ActivityNavHelper interface; the two get() calls resolve the Application and
    // the ActivityProvider singleton by type, so the helper shares the one tracker.
    single<ActivityNavHelper> { ActivityNavHelperImpl(get(), get()) }
    viewModel { BasketPageViewModel() }
    viewModel { OrderSummaryPageViewModel() }
    viewModel { OrderDetailsViewModel() }
    viewModel { NewComplaintViewModel() }
}
