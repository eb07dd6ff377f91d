/*
 * Adds a "Debug Tools" entry to the debug bottom menu. Each call builds a new submenu holding a
 * shared preferences viewer and the Firebase token action.
 */
package pl.fendedex.mhurt.domain.debug

import android.os.Build
import android.widget.Toast
import com.mivivik.library.Debug.actions.SharedList
import com.mivivik.library.Debug.core.BottomAction
import com.mivivik.library.Debug.core.BottomSubMenuAction
import com.inverce.mod.core.IM

object DebugToolsActions: () -> BottomAction {
    override fun invoke() = BottomSubMenuAction("Debug Tools", createActions = {
        listOf(
                BottomAction("Shared Prefs viewer", action = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SharedList().show()
                    } else {
                        Toast.makeText(IM.context(), "Not supported", Toast.LENGTH_LONG).show()
                    }
                }),

                ShowFirebaseToken.invoke()
        )
    })
}
