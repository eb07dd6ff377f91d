/*
 * Shows an error screen for a failed call. newInstance packs a FenixUpsArgs into the fragment
 * arguments, and onViewCreated reads them back, builds the message through getErrorText and wires
 * the back button. The message depends on the error kind, then on whether a network is reachable
 * and on the status code. In some cases the configured description mode adds the uuid and the
 * error message. After the first layout pass, the content height is compared with the window
 * height so the image can be hidden, and back presses go through goBack.
 */
package com.fendedex.fenix.presentation.errorCommunicate

import android.content.Context
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.MalformedJsonException
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.fendedex.fenix.FenixErrorUpsDescription
import com.fendedex.fenix.R
import com.fendedex.fenix.domain.auth.Fenix
import com.fendedex.fenix.presentation.FenixIOnBackPressed
import com.fendedex.fenix.presentation.FenixLaunchMode
import com.fendedex.fenix.presentation.core.FenixBaseFragment
import com.fendedex.fenix.presentation.dataCompletionForm.personalData.FenixPersonalDataViewModel

import com.google.gson.JsonSyntaxException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.HttpException

import java.net.ConnectException
import java.util.Locale

internal class FenixErrorCommunicatePage : FenixBaseFragment(R.layout.fenix_error_communicate),
    FenixIOnBackPressed {

    companion object {
        private const val ARG_UPS = "fenix.error"

        /**
         * A null upsArgs is accepted. getErrorText then finds no errorUpsType, falls to its else
         * branch and shows empty text.
         */
        fun newInstance(upsArgs: FenixUpsArgs? = null): FenixErrorCommunicatePage {
            return FenixErrorCommunicatePage().also {
                it.arguments = Bundle().apply {
                    putSerializable(ARG_UPS, upsArgs)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity get.
     * NewInstanceFactory requires the model class to have a no-argument constructor.
     */
    private val viewModel: FenixPersonalDataViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Each view delegate is nullable, so every use below goes through a safe call.
     */
    private val goBack: Button? by findView(R.id.fenix_go_back)
    private val errorTextView: TextView? by findView(R.id.fenix_footer_error_text)
    private val topLayout: LinearLayout? by findView(R.id.fenix_linearLayout)
    private val bottomLayout: ConstraintLayout? by findView(R.id.fenix_ConstraintLayout_footer)
    private val errorImg: ImageView? by findView(R.id.fenix_error_image)

    /**
     * Set from the arguments in onViewCreated; every reader treats it as possibly null.
     */
    private var upsArgs: FenixUpsArgs? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.clear()
        // Must be read before the next line, because getErrorText and everything it calls read
        // upsArgs.
        upsArgs = arguments?.getSerializable(ARG_UPS) as FenixUpsArgs?
        errorTextView?.text = getErrorText()
        goBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        // View heights are zero before layout, so the measurement waits for the first global
        // layout.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                // Removed first so the check runs once; hiding the image changes the layout and
                // would otherwise call back again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                try {
                    // A missing view counts as 0. Example: top 900 px + footer 500 + toolbar 56 =
                    // 1456, against a 1400 px window, hides the image.
                    val heightLayout =
                        ((topLayout?.height ?: 0) + (bottomLayout?.height
                            ?: 0) + resources?.getDimension(R.dimen.fenix_toolbar)?.toInt()!!)
                    setErrorImage(heightLayout)
                } catch (ex: Exception) {

                }
            }
        })
    }

    /**
     * Returns false without popping while the parent's launch mode is ChangePersonalInfo or
     * ChangePassword, leaving back handling to the caller. Otherwise it pops the parent fragment
     * manager's back stack on the main thread and reports the press as handled.
     */
    private fun goBack(): Boolean {
        listOf(
            FenixLaunchMode.ChangePersonalInfo,
            FenixLaunchMode.ChangePassword,
        ).let {
            if (it.contains(fenixParent()?.launchMode)) return false
        }

        lifecycleScope.launch(Dispatchers.Main) { parentFragmentManager.popBackStack() }
        return true
    }

    // Hides the error image when the content is taller than the screen
    private fun setErrorImage(heightLayout: Int) {
        try {
            // API 30+ reads the current window bounds; older versions read the default display
            // metrics. A missing activity yields 0 on either path, so any positive content height
            // hides the image.
            val heightDisplay = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity?.windowManager?.currentWindowMetrics
                windowMetrics?.bounds?.height() ?: 0
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                displayMetrics.heightPixels
            }
            if (heightLayout > heightDisplay) errorImg?.visibility = View.GONE

        } catch (ex: Exception) {
        }
    }

    /**
     * Only EXCEPTION and API_ERROR produce text. Offline, both keep the default server-error text
     * without looking at the status code. Online, a non-null status outside 200..299 returns the
     * API text with that code, for example 404 gives the text ending in 404. Connection failures
     * get the connection text, and every other cause is formatted by the description mode.
     */
    private fun getErrorText(): String {
        return when (upsArgs?.errorUpsType) {
            FenixUpsType.EXCEPTION -> {
                var upsString = "Błąd Serwera."
                val exception = upsArgs?.apiException?.exception
                if (isNetworkAvailable(context)) {
                    // A null status code skips this check, and so does a code such as 204, which
                    // goes on to the exception checks.
                    if (upsArgs?.statusCode != null && (upsArgs?.statusCode ?: 0) !in 200..299) {
                        return "Błąd api ${upsArgs?.statusCode ?: ""}"
                    }

                    if (exception is HttpException) {
                        upsString = "Błąd połączenia z api ${upsArgs?.statusCode ?: ""}"
                    } else if (exception is ConnectException) {
                        upsString = "Błąd połączenia z api ${upsArgs?.statusCode ?: ""}"
                    } else if (exception is MalformedJsonException || exception is JsonSyntaxException || exception is SQLiteException) {
                        upsString = getErrorTextDependOfUpsDescriptionType()
                    } else {
                        upsString = getErrorTextDependOfUpsDescriptionType()
                    }
                }

                upsString
            }
            FenixUpsType.API_ERROR -> {
                var upsString = "Błąd Serwera."
                // The reported exception type is a name, not an object. Both sides are lowercased
                // with the default locale, so differences in letter case still match.
                val errorText = upsArgs?.error?.exceptionType?.lowercase(Locale.getDefault())
                if (isNetworkAvailable(context)) {
                    if (upsArgs?.statusCode != null && (upsArgs?.statusCode ?: 0) !in 200..299) {
                        return "Błąd api ${upsArgs?.statusCode ?: ""}"
                    }
                    if (errorText == "HttpException".lowercase(Locale.getDefault())) {
                        upsString = "Błąd połączenia z api ${upsArgs?.statusCode ?: ""}"
                    } else if (errorText in arrayOf(
                            "ConnectionException".lowercase(Locale.getDefault()),
                            "ConnectException".lowercase(Locale.getDefault()),
                        )
                    ) {
                        upsString = "Błąd połączenia z api ${upsArgs?.statusCode ?: ""}"
                    } else if (errorText in arrayOf(
                            "MalformedJsonException".lowercase(Locale.getDefault()),
                            "JsonSyntaxException".lowercase(Locale.getDefault()),
                            "SQLiteException".lowercase(Locale.getDefault()),
                            )
                    ) {
                        upsString = getErrorTextDependOfUpsDescriptionType()
                    } else {
                        upsString = getErrorTextDependOfUpsDescriptionType()
                    }
                }
                upsString
            }
            else -> {
                ""
            }
        }
    }

    /**
     * No caller passes beginText, so it stays empty. Each call also hands the args to
     * sendEventToFirebase. The result is an optional "(code):", a newline, then the uuid and/or
     * the description; with SHOW_ONLY_UUID, status 500 and uuid abc it yields "(500):\nabc". The
     * when has no else, so it covers every FenixErrorUpsDescription value.
     */
    private fun getErrorTextDependOfUpsDescriptionType(beginText: String = ""): String {
        sendEventToFirebase(upsArgs)
        return when (Fenix.instance.config.errorUpsDescription) {
            FenixErrorUpsDescription.SHOW_ONLY_UUID -> "$beginText${if (upsArgs?.statusCode != null) "(${upsArgs?.statusCode}):" else ""}\n${upsArgs?.uuid}"

            FenixErrorUpsDescription.SHOW_ONLY_DESCRIPTION -> "$beginText${if (upsArgs?.statusCode != null) "(${upsArgs?.statusCode}):" else ""}\n${getErrorDescription()}"

            FenixErrorUpsDescription.SHOW_UUID_WITH_DESCRIPTION -> "$beginText${if (upsArgs?.statusCode != null) "(${upsArgs?.statusCode}):" else ""}\n${upsArgs?.uuid},\n${getErrorDescription()}"
        }
    }

    /**
     * Null args are ignored. Otherwise the args' toString is logged under the tag
     * FenixErrorCommunicate, posted through lifecycleScope, so it is dropped if the lifecycle ends
     * first.
     */
    private fun sendEventToFirebase(upsArgs: FenixUpsArgs?) {
        //TODO wysyłanie do firebase
        upsArgs ?: return
        lifecycleScope.launch(Dispatchers.Main) { Log.d("FenixErrorCommunicate", upsArgs.toString()) }

    }

    /**
     * The text source follows the error kind: the thrown exception's message for EXCEPTION, or the
     * exceptionMessage carried in the error for API_ERROR.
     */
    private fun getErrorDescription(): String? {
        return when (upsArgs?.errorUpsType) {
            FenixUpsType.EXCEPTION -> {
                upsArgs?.apiException?.exception?.message
            }
            FenixUpsType.API_ERROR -> {
                upsArgs?.error?.exceptionMessage
            }
            else ->
                null
        }
    }

    @android.annotation.SuppressLint("MissingPermission")
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.run {
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                        else -> return false
                    }
                }
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.run {
                if (isConnected) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * False tells the caller the press was not consumed, which happens in the two launch modes
     * goBack excludes.
     */
    override fun onBackPressed(): Boolean {
        return goBack()
    }
}
