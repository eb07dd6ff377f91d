package com.fendedex.fenix.presentation.core

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.fendedex.fenix.data.model.FenixErrorContext
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.FenixFragment
import com.fendedex.fenix.presentation.FenixIOnBackPressed
import com.fendedex.fenix.presentation.core.views.footer.FenixFooterView
import com.fendedex.fenix.presentation.errorCommunicate.FenixErrorCommunicatePage
import com.fendedex.fenix.services.core.FenixViewModel
import kotlin.properties.ReadOnlyProperty

/**
 * A page of the module, shown inside a FenixFragment.
 */
open class FenixBaseFragment(@LayoutRes layout: Int) : Fragment(layout), FenixIOnBackPressed {

    /** The view with this id in the current view, looked up on each read (null without a view). */
    protected fun <T : View> findView(id: Int): ReadOnlyProperty<FenixBaseFragment, T?> =
        ReadOnlyProperty { thisRef, _ -> thisRef.view?.findViewById<T>(id) }

    fun fenixParent(): FenixFragment? =
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<FenixFragment>().firstOrNull()

    fun findFenixFragment(): FenixFragment? = fenixParent()

    fun navigator(fragment: Fragment) {
        findFenixFragment()?.navigate(fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenixFooterView.bindIn(this)
    }

    /**
     * A failed call of the view model opens the error screen and is reported to the host app.
     */
    fun observeApiError(viewModel: FenixViewModel) {
        viewModel.apiError.observe(viewLifecycleOwner) { args ->
            if (args == null) return@observe
            viewModel.apiErrorShown()
            Fenix.instance.onViewError(
                FenixErrorContext(
                    keys = mapOf(
                        "uuid" to args.uuid,
                        "user_id" to Fenix.instance.credentials.logged?.login,
                    ),
                    report = args.error ?: args.apiException?.errorRaw,
                    exception = args.apiException?.exception,
                )
            )
            navigator(FenixErrorCommunicatePage.newInstance(args))
        }
    }

    override fun onBackPressed(): Boolean = fenixParent()?.popBack() == true
}
