/*
 * Keeps one auction WebSocket per link in a static map and turns its JSON text messages into
 * single-auction update events. Connecting opens the socket and starts a repeating send of the
 * current contractor id. It also arms a watchdog and registers a network-change receiver. Each
 * text message rearms the watchdog. After 8 silent seconds the watchdog reconnects and, at most
 * once a minute, fetches the full auction list over REST and posts it as a list event.
 * Disconnecting tears down the socket, the timers and the receiver.
 */
package com.mivivik.library.Modules.AuctionsBelgian.sockets;

import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.Modules.AuctionsBelgian.models.Auction;
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionsResponse;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.google.gson.Gson;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.inverce.mod.events.interfaces.MultiEvent;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import retrofit2.Call;
import retrofit2.Callback;

public class AuctionManager extends WebSocketListener implements ConnectivityBroadcastReceiver.NetworkListener {
    /**
     * Seconds of silence before the watchdog fires, and also its repeat period.
     */
    private static final long WATCHDOG_SECONDS_INTERVAL = 8;
    /**
     * Period of the contractor-id send; the first send comes 1 second after connect.
     */
    private static final long ECHO_SECONDS_INTERVAL = 5;
    /**
     * Minimum gap of 60000 ms between REST list fetches made by the watchdog.
     */
    private static final long SYNC_INTERVAL_MILLISECONDS = 1000 * 60;

    private String webSocketLink;

    private WebSocket webSocket;

    /**
     * get adds entries under the class lock; static disconnect removes an entry, so a later get
     * builds a fresh manager.
     */
    private static final HashMap<String, AuctionManager> SOCKETS_MAP = new HashMap<>();
    /**
     * Diagnostic channel shared by all managers; the static block attaches logSocketEvents, so
     * every raw socket event is logged.
     */
    private static Event<OnAuctionEvent> SOCKET_EVENTS = new Event<>(OnAuctionEvent.class, false);
    static {
        SOCKET_EVENTS.addListener((OnAuctionEvent) AuctionManager::logSocketEvents);
    }

    private Event<OnAuctionUpdated> onAuctionUpdatedEvent;
    private Event<OnAuctionListUpdated> onAuctionListUpdatedEvent;

    private ConnectivityBroadcastReceiver connectivityBroadcastReceiver;
    /**
     * Set when the receiver is registered, so that the first status callback afterwards is
     * ignored.
     */
    private boolean skipNextConnectivityEvent;
    private boolean previousIsConnected;
    /**
     * Set on a change from disconnected to connected. The watchdog scheduled next then starts with
     * zero delay instead of 8 seconds.
     */
    private boolean shouldRunSyncImmidietly;

    private ScheduledFuture watchDogScheduled;
    private ScheduledFuture echoScheduled;

    public String getWebSocketLink() {
        return webSocketLink;
    }

    private AuctionManager(String webSocketLink) {
        this.webSocketLink = webSocketLink;
        onAuctionUpdatedEvent = new Event<>(OnAuctionUpdated.class, false);
        onAuctionListUpdatedEvent = new Event<>(OnAuctionListUpdated.class, false);
    }

    public static synchronized AuctionManager get(String webSocketLink) {
        AuctionManager auction = AuctionManager.SOCKETS_MAP.get(webSocketLink);

        if (auction == null) {
            auction = new AuctionManager(webSocketLink);
            AuctionManager.SOCKETS_MAP.put(webSocketLink, auction);

        }
        return auction;
    }

    public static AuctionManager connect(String webSocketLink) {
        // The real connect runs on a background executor. The returned manager may not have its
        // socket yet, but listeners can be attached to its events at once.
        IM.onBg().execute(() -> get(webSocketLink).connect());
        return get(webSocketLink);
    }


    public static void disconnect(String webSocketLink) {
        AuctionManager socketWorker = AuctionManager.SOCKETS_MAP.get(webSocketLink);

        if (socketWorker != null) {
            Log.i("disconnect", "socket: " + webSocketLink + " disconnected");
            socketWorker.disconnect();
        }
        // Once the entry is removed, a later connect builds a new manager whose events carry none
        // of the old listeners.
        AuctionManager.SOCKETS_MAP.remove(webSocketLink);
    }

    private static synchronized void logSocketEvents(String event, Object... args) {
        Log.i("Socket$Id: {KH ?}", "Event: " + event);
        // Logs each argument by index; any Throwable among them is then also passed to Log.exs.
        for(int i =0; i < args.length; i++) Log.i("Socket$Id: {KH ?}", "args[%d] = %s", i, String.valueOf(args[i]));

        for (Object arg : args) {
            if (arg instanceof Throwable) {
                Log.exs((Throwable) arg);
            }
        }
    }

    public static synchronized void disconnectAll() {
        // Each manager is disconnected but stays in the map, so get still returns it and connect
        // can reopen it.
        for (String webSocketLink : AuctionManager.SOCKETS_MAP.keySet()) {
            AuctionManager socketWorker = AuctionManager.SOCKETS_MAP.get(webSocketLink);
            socketWorker.disconnect();
            Log.i("disconnect", "socket: " + webSocketLink + " disconnected");
        }
    }

    /**
     * Single-auction updates from socket messages are posted here; REST list refreshes go to
     * getOnAuctionListUpdatedEvent instead.
     */
    public MultiEvent<OnAuctionUpdated> events() {
        return onAuctionUpdatedEvent;
    }

    public Event<OnAuctionListUpdated> getOnAuctionListUpdatedEvent() {
        return onAuctionListUpdatedEvent;
    }

    private AuctionManager connect() {
        SOCKET_EVENTS.post().onAuction("socket_request_connect", webSocket);

        // An existing socket is closed with normal code 1000 before a new one opens. OkHttp's
        // close returns false if closing had already begun, and then nothing is logged.
        if (webSocket != null && webSocket.close(1000, "Reconnecting")) {
            Log.i("Socket", "Reconnecting...");
        }

        // Cancelling the previous schedule keeps a reconnect from leaving two tasks sending ids.
        if (echoScheduled != null) {
            echoScheduled.cancel(false);
        }

        try {
            // newWebSocket returns at once and connects asynchronously; its callbacks arrive at
            // this manager's overrides below.
            webSocket = Rest.clientDefault().newWebSocket(new Request.Builder()
                    .url(webSocketLink)
                    .build(), this);

                echoScheduled = IM.onBg().scheduleAtFixedRate(() -> {
                    try {
                        Contractor contractor = Contractor.current();
                        // Nothing is sent without a current contractor. Exceptions are caught
                        // because one escaping would stop a fixed-rate task from running again.
                        if (webSocket != null && contractor != null )
                            webSocket.send(contractor.getId());
                    } catch (Exception e) {
                        Log.e("Auction ", "ignored " + e.toString());
                    }
                }, 1, ECHO_SECONDS_INTERVAL, TimeUnit.SECONDS);

            Log.i("Socket", "WATCHDOG CONNECT");
            restartWatchDog();

            // The receiver is registered once per connected lifetime; later reconnects from the
            // watchdog or network changes reuse it.
            if (connectivityBroadcastReceiver == null) {
                shouldRunSyncImmidietly = false;
                skipNextConnectivityEvent = true;
                // The current state is recorded so the next change can be recognised as
                // offline-to-online.
                previousIsConnected = ConnectivityBroadcastReceiver.isNetworkAvailable();
                connectivityBroadcastReceiver = new ConnectivityBroadcastReceiver(this);
                IM.context().getApplicationContext().registerReceiver(connectivityBroadcastReceiver, ConnectivityBroadcastReceiver.getIntentFilter());
            }
        } catch (Exception e) {
            Log.exs(e);
        }

        return this;
    }

    private AuctionManager reconnect() {
        return connect();
    }

    private void disconnect() {
        SOCKET_EVENTS.post().onAuction("socket_request_disconnect", webSocket);
        if (webSocket != null) {
            webSocket.close(1000, "No problems");
            // close starts a graceful shutdown and cancel then drops the connection at once.
            // Nulling the field also stops any echo tick still running from sending.
            webSocket.cancel();
            webSocket = null;

            if (echoScheduled != null) {
                echoScheduled.cancel(false);
            }
            echoScheduled = null;
        }

        if (watchDogScheduled != null) {
            watchDogScheduled.cancel(false);
            Log.v("Socket", "CANCEL WATCHDOG");
        }


        if (connectivityBroadcastReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws, so the error is only
                // logged and the listener is detached regardless.
                IM.context().getApplicationContext().unregisterReceiver(connectivityBroadcastReceiver);
            } catch (Exception e) {
                Log.ex(e);
            }

            connectivityBroadcastReceiver.setListener(null);
            connectivityBroadcastReceiver = null;
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        SOCKET_EVENTS.post().onAuction("socket_open", webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Log.v("Socket","WATCHDOG ON MESSAGE");
        // Any text frame, JSON or not, counts as a sign of life and pushes the watchdog back by
        // another 8 seconds.
        restartWatchDog();
        SOCKET_EVENTS.post().onAuction("socket_on_message", webSocket, text);

        // Only text wrapped in braces is parsed as an AuctionSocketResponse. For example,
        // {"Message":{...}} yields an update, while a bare id string is only logged.
        if (text.startsWith("{") && text.endsWith("}")) {
            Gson gson = Rest.getGson();

            AuctionSocketResponse response = gson.fromJson(text, AuctionSocketResponse.class);

            Auction auction = response.getAuction();
            if (auction != null) {
                // The sync time is refreshed on arrival, before listeners see the auction.
                auction.refreshSynchronizationTime();
                onAuctionUpdatedEvent.post().onAuction(response.getAuction());
            }

        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        SOCKET_EVENTS.post().onAuction("socket_message", webSocket, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        SOCKET_EVENTS.post().onAuction("socket_closing", webSocket, code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        SOCKET_EVENTS.post().onAuction("socket_closed", webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        SOCKET_EVENTS.post().onAuction("socket_failure", webSocket, t, response);
    }

    /**
     * Synchronized so that concurrent messages and connects leave exactly one watchdog scheduled;
     * the old one is cancelled without interrupting a tick that is running.
     */
    private synchronized void restartWatchDog() {
        if (watchDogScheduled != null) {
            watchDogScheduled.cancel(false);
            Log.v("Socket", "CANCEL WATCHDOG");
        }
        Log.v("Socket", "CANCEL RESTART");

        watchDogScheduled = IM.onBg().scheduleAtFixedRate(() -> {
            // A tick means 8 seconds passed without a message. Reconnecting restarts this
            // watchdog, so effectively one tick runs per silent period.
            reconnect();

            // The REST fetch runs only when no request time is stored (-1) or the last one is at
            // least 60 s old.
            if (shouldRunSyncRequest()) {
                String getBelgianAuctionsRest = "/api/belgianAuctions/getBelgianAuctionsHeaders";
                Rest.apiOnline().getBelgianAuctions(getBelgianAuctionsRest).enqueue(new Callback<AuctionsResponse>() {
                    @Override
                    public void onResponse(Call<AuctionsResponse> call, retrofit2.Response<AuctionsResponse> response) {
                        Log.i("Socket", "WATCHDOG ON RESPONSE A,B");
                        // The time is stored on both response and failure, so a failing server is
                        // retried at most once a minute.
                        User.LAST_AUCTION_RESTART_REQUEST.setValue(System.currentTimeMillis());

                        // The list is posted only for a 2xx body whose success flag is set and
                        // whose data is non-null, and each auction gets a fresh sync time first.
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            if (response.body().getData() != null) {

                                for (Auction auction : response.body().getData()) {
                                    auction.refreshSynchronizationTime();
                                }
                                onAuctionListUpdatedEvent.post().onAuctionList(response.body().getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AuctionsResponse> call, Throwable t) {
                        Log.i("Socket", "WATCHDOG ON FAIL A,B");
                        User.LAST_AUCTION_RESTART_REQUEST.setValue(System.currentTimeMillis());
                    }
                });
            }
        }, getInitialDelaySeconds(), WATCHDOG_SECONDS_INTERVAL, TimeUnit.SECONDS);
    }

    private boolean shouldRunSyncRequest() {
        // Example: a request 45 s ago gives 45000 < 60000, so no fetch; after 60 s, or with -1
        // stored, a fetch runs.
        return User.LAST_AUCTION_RESTART_REQUEST.get() == -1
                || System.currentTimeMillis() - User.LAST_AUCTION_RESTART_REQUEST.get() >= SYNC_INTERVAL_MILLISECONDS;
    }

    private long getInitialDelaySeconds() {
        // One-shot flag, consumed by the first watchdog scheduled after going online. Its delay is
        // 0, so that tick's reconnect and fetch run at once.
        if (shouldRunSyncImmidietly) {
            shouldRunSyncImmidietly = false;
            return 0;
        }
        return WATCHDOG_SECONDS_INTERVAL;
    }

    @Override
    public void onNetworkStatusChanged(boolean isConnected) {
        // The first callback after registration is dropped, since its state was already recorded
        // in previousIsConnected.
        if (skipNextConnectivityEvent) {
            skipNextConnectivityEvent = false;
            return;
        }

        if (!previousIsConnected && isConnected)
            shouldRunSyncImmidietly = true;

        previousIsConnected = isConnected;
        // Clearing the stored time to -1 makes the next watchdog tick fetch the list.
        User.LAST_AUCTION_RESTART_REQUEST.setValue(-1l);
        // Any change, up or down, reconnects; only an offline-to-online change gives this
        // reconnect's watchdog a zero delay.
        reconnect();
    }
}
