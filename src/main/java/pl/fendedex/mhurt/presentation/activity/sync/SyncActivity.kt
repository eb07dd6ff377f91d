/*
 * Opens a screen that shows the sync layout, with a helper that callers use to launch it carrying
 * an optional deep link and two boolean flags. onCreate only inflates the layout and does not read
 * the extras.
 */
package pl.fendedex.mhurt.presentation.activity.sync

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mivivik.library.di.ActivityNavHelper
import org.koin.core.component.get
import org.koin.core.component.KoinComponent
import pl.fendedex.mhurt.R

class SyncActivity : AppCompatActivity(), KoinComponent {

    companion object {

        /**
         * These keys name the intent extras, so any reader of the flags must use these same
         * constants.
         */
        const val ARG_IS_REFRESH = "isRefresh"
        const val ARG_CONTRACTOR_CHANGE = "refreshFromChangeContractor"

        /**
         * A null deeplink leaves no data Uri on the intent.
         */
        fun start(activity: Activity, deeplink: Uri?, isRefresh : Boolean,refreshFromChangeContractor : Boolean) {
            val intent = Intent(activity, SyncActivity::class.java).apply {
                data = deeplink
                putExtra(ARG_IS_REFRESH, isRefresh)
                putExtra(ARG_CONTRACTOR_CHANGE, refreshFromChangeContractor)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Resolved from Koin when the activity object is built, so a missing definition fails before
     * onCreate runs.
     */
    private val navHelper: ActivityNavHelper = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync)
    }
}
