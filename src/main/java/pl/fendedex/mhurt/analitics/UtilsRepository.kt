/*
 * Wraps a single FirebaseAnalytics tracker and copies each event and user-property call to
 * DebugAnalytics. init must run before any other method, because tracker is lateinit and reading
 * it unassigned throws UninitializedPropertyAccessException. Both report overloads write the map
 * to the warning log, turn it into a Bundle of strings and pass it to logEvent under a name whose
 * spaces become underscores.
 */
package pl.fendedex.mhurt.analitics

import android.content.Context
import android.os.Bundle
import com.mivivik.library.Debug.DebugAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.inverce.mod.core.Log
import pl.fendedex.mhurt.analitics.base.FirebaseKey.CATEGORY

object UtilsRepository {


    private  lateinit var tracker: FirebaseAnalytics

    fun init(context: Context) : UtilsRepository {
        tracker = FirebaseAnalytics.getInstance(context)
        return this
    }

    fun logEvent(name: String, params: Bundle?) {
        tracker.logEvent(name, params);
        DebugAnalytics.log("Event", name + " (${params?.size()})", params)
    }

    fun setUserId(id: String?) {
        tracker.setUserId(id);
        DebugAnalytics.log("User", "Property[id] = $id")
    }

    fun setUserProperty(name: String, value: String?) {
        tracker.setUserProperty(name, value);
        DebugAnalytics.log("User", "Property[$name] = $value")
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        tracker.setAnalyticsCollectionEnabled(enabled);
        DebugAnalytics.log("Tracker", "setAnalyticsCollectionEnabled($enabled)")
    }
    /**
     * The map's CATEGORY value becomes the event name, so category add to cart is logged as
     * add_to_cart. If the value is missing or null, only the warning log is written.
     */
    fun report(map: Map<String, Any?>) {
        Log.w("Analytics", "Event[\n" + map.map { (key, value) -> "$key: $value" }.joinToString("\n", transform = { "    $it" }) + "]")

        map[CATEGORY]?.let {
            logEvent(
                it.toString().replace(" ", "_"),
                makeParamsMap(map)
            )
        }
    }

    fun report(eventName: String, map: Map<String, Any?>) {
        Log.w("Analytics", "EventName:" + eventName + ", Event[\n" + map.map { (key, value) -> "$key: $value" }.joinToString("\n", transform = { "    $it" }) + "]")

        logEvent(
            eventName.replace(" ", "_"),
            makeParamsMap(map)
        )

    }

    /**
     * Null values are dropped and all others are stored through toString, so a quantity of 3
     * arrives as "3".
     */
    private fun makeParamsMap(map: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        map.entries.forEach { (key, value) ->
            if (value != null)
                bundle.putString(key, value.toString())
        }
        return bundle
    }
}
