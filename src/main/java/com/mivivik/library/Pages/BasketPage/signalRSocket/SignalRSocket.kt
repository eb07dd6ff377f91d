/*
 * Keeps one SignalR hub connection for the basket and rebuilds it on request. connectC builds the
 * connection with a bearer token and identifying headers, then starts it over websockets without
 * negotiation, with a fresh receiver and sender bound to it. A failed start, and any later close
 * of the current connection, both go through handleCloseEvent. That method limits how often
 * onClosedEvent fires and can run a CartSyncManager sync before it. reconnect runs disconnectC and
 * then connectC inside a single job, and it refuses to start again while that job is active.
 */
package com.mivivik.library.Pages.BasketPage.signalRSocket

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Debug.DebugSockets
import com.mivivik.library.Pages.BasketPage.CartSyncManager
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.data.TimeMonitor
import com.mivivik.library.asSuspendFunction
import com.mivivik.library.onBg
import com.inverce.mod.core.Log
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.TransportEnum
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignalRSocket (val webSocketLink: String) {

    companion object {
        val TAG = "SignalR"
        /**
         * handleCloseEvent ignores events whose code is RECONNECT, and disconnectC with RECONNECT
         * writes a different log line.
         */
        const val DISCONNECT = 1000
        const val RECONNECT = 1001
    }

    val scope = GlobalScope

    var hubConnection: HubConnection? = null

    var onClosedEvent: (SockedClosed) -> Unit = { }

    var socketMessageReceiver: SocketMessageReceiver? = null

    var socketMessageSender: SocketMessageSender? = null

    /**
     * lastFailure holds the time of the last close that was handled; handleCloseEvent compares
     * against it to decide whether to delay onClosedEvent.
     */
    var lastFailure = 0L
    /**
     * Holds the time the last sync-before-close ran; zero means none has run yet.
     */
    var lastFailureWithMerge = 0L
    /**
     * While true, every new close event is dropped until the pending onClosedEvent has fired.
     */
    var lastFailureReconnecting = false
    /**
     * A delayed onClosedEvent that is still waiting; a newer close event or disconnectC cancels
     * it.
     */
    var closeEvent: ScheduledFuture<*>? = null
    private var reconnectJob: Job? = null

    fun connect() {
        scope.launch(Dispatchers.IO) {
            connectC()
        }
    }


    /**
     * Replaces hubConnection, receiver and sender without closing the previous connection, so
     * reconnect calls disconnectC first. It suspends until start() succeeds or fails.
     */
    suspend fun connectC() {
        DebugSockets.log("Hub", "Connection requested")

        Log.w(TAG, "trying to connect..")

        // If businessUnit is null, the KHid header becomes the contractor followed by a trailing
        // colon.
        val businessUnit = (if (User.getInstance().businessUnit != null) User.getInstance().businessUnit else "")

        // The token source is deferred, so each request for a token reads the current value of
        // EHURT_BEARER_TOKEN.
        val connection = HubConnectionBuilder.create(webSocketLink)
            .withAccessTokenProvider(Single.defer { Single.just(User.EHURT_BEARER_TOKEN.get()) })
            .withTransport(TransportEnum.WEBSOCKETS)
            .shouldSkipNegotiate(true)
            .withHeader("KHid", "${DataSource.CONTRACTOR.get()}:$businessUnit" )
            .withHeader("Client-Application", "Android ${Tools.appVersion()}")
            .withHeader("ClientId", CartManager.getBaseCartRepositoryOnline().mergeClientId)
            .build()

         hubConnection = connection

        socketMessageReceiver = SocketMessageReceiver(connection)
        socketMessageSender = SocketMessageSender(connection)

        Log.i(TAG, "before connect")

        runCatching {
            connection
                .start()
                ?.toSingle { Unit }
                ?.asSuspendFunction()
            Log.i(TAG, "after inside")
        }.onFailure { e ->
            DebugSockets.log("Hub", "Connection error: ${e.message}", e)

                Log.e(TAG, "socket connection error $e")

                // Cancelling reconnectJob makes it inactive, so a later reconnect() call passes
                // the isActive guard.
                reconnectJob?.cancel(CancellationException("Reconnect finished with an error cancel to unlock another reconnection" ))
                handleCloseEvent(SockedClosed(this, e))
        }.onSuccess {
            DebugSockets.log("Hub", "Connection established")

            Log.i(TAG, "socket connection success")
        }

        Log.i(TAG, "after connect")

        // Registered after start(), so only closes after a start attempt are seen. They are
        // handled only while CartManager.shouldBeStarted and this connection is still the current one.
        connection?.onClosed {
            Log.w(TAG, "onClosed $it")
            if(CartManager.shouldBeStarted && hubConnection === connection) {
                handleCloseEvent(SockedClosed(this, it))
            }
            DebugSockets.log("Hub", "Connection closed ${it?.message}", it)

        }

    }

    /**
     * Example: on the first failure lastFailureWithMerge is 0, so a sync runs and onClosedEvent
     * fires once it finishes. A failure 10 s later, within the 30 s window but more than 2 s after
     * the previous one, fires at once. A failure only 1 s after the previous one is held for 4000
     * ms.
     */
    private fun handleCloseEvent(evt: SockedClosed) {
        if(evt.code != RECONNECT && !lastFailureReconnecting) {
            val prev = lastFailure
            lastFailure = System.currentTimeMillis()

            lastFailureReconnecting = true
            if(lastFailureWithMerge == 0L || TimeMonitor.hasTimePassed(lastFailureWithMerge, 30_000)) {
                lastFailureWithMerge = System.currentTimeMillis()

                // Any pending delayed close is cancelled so that onClosedEvent fires only once,
                // after the sync.
                closeEvent?.cancel(false)

                CartSyncManager.sync {
                    Log.e(TAG, "socket failure merge finished")
                    closeEvent?.cancel(false)
                    onClosedEvent(evt)
                    lastFailureReconnecting = false
                }



            } else if (TimeMonitor.hasTimePassed(prev, 2000)) {
                Log.e(TAG, "hasTimePassed")
                closeEvent?.cancel(false)
                onClosedEvent(evt)
                lastFailureReconnecting = false
            } else {
                Log.v(TAG, "else hasTimePassed")
                closeEvent?.cancel(false)
                closeEvent = onBg(4000) {

                    Log.e(TAG, "hasTimePassed on bg")
                    onClosedEvent(evt)
                    lastFailureReconnecting = false
                }
            }
        }
    }

    /**
     * An active job makes this call a no-op, and so does a user who is not logged in.
     */
    fun reconnect() {
        DebugSockets.log("Hub", "Reconnect requested")
        if (reconnectJob?.isActive == true) {
            Log.v(TAG, "reconnectJob active return ")

            return
        }

        reconnectJob = scope.launch {
            Log.v(TAG, "reconnecting start ")

            if (!User.getInstance().isLoggedIn) {
                DebugSockets.log("Hub", "Reconnect user not logged in")

                Log.v(TAG, "reconnecting cancel, user not logged ")

                return@launch
            }

            Log.v(TAG, "reconnecting disconnect start ")

            // Passing RECONNECT here means no close events are raised for this intentional
            // teardown.
            disconnectC(RECONNECT)

            Log.v(TAG, "reconnecting disconnect end, connect start ")

            connectC()

            Log.v(TAG, "reconnecting connect end ")

            DebugSockets.log("Hub", "Reconnect finished")

            reconnectJob = null
        }
    }

    fun disconnect(withCode: Int = DISCONNECT) {
        scope.launch(Dispatchers.IO) {
            disconnectC(withCode)
        }
    }

    /**
     * Exceptions are swallowed and the method returns this, so calls can be chained.
     */
    suspend fun disconnectC(withCode: Int = DISCONNECT): SignalRSocket {
        DebugSockets.log("Hub", "Disconnect requested with code $withCode")

        if (withCode == RECONNECT) {
            Log.v(TAG, "disconect from reconnet")
        } else {
            Log.v(TAG, "disconect $withCode")
        }

        try {

            // The flag is cleared only if a pending delayed close was actually cancelled;
            // otherwise later failures would stay blocked.
            if (closeEvent?.cancel(false) == true) {
                lastFailureReconnecting = false
            }
            closeEvent = null
            if(withCode != RECONNECT) {
                Log.v(TAG, "socket_request_disconnect" + hubConnection)
            }

            hubConnection?.let {
                // The fields are cleared before close(), so the onClosed handler's identity check
                // fails and this close does not reach handleCloseEvent.
                hubConnection = null
                socketMessageReceiver = null
                socketMessageSender = null
                val closeResult = it.close()

                Log.v(TAG, "sockect closed: $closeResult")

            }
            hubConnection = null
        } catch (ignore: Throwable) {
        }

        return this
    }

    fun isConnected() : Boolean {
        // Returns false when there is no connection.
        return hubConnection?.connectionState == HubConnectionState.CONNECTED
    }

    /**
     * If no sender exists, before connect or after disconnect, body is silently skipped.
     */
    fun send(body: SocketMessageSender.() -> Unit) {
        Log.i(TAG, "sending scope open")
        socketMessageSender?.let(body)
    }
}
