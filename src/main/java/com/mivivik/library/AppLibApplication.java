/*
 * Base application class that sets up the library's shared services when the process starts and
 * reacts to memory pressure. onCreate runs a fixed sequence: the cache blacklist, tools, identity
 * documents, the user state service with its cart watchers, the DBFlow database, REST, favourites,
 * the message handler and the image viewer. It then starts a background handler thread, registers
 * a connectivity receiver and subscribes to preference changes. Subclasses supply the
 * Firebase-related pieces through the abstract methods. The memory callbacks notify MemoryListener
 * subscribers over the event bus and shrink Glide's memory use.
 */
package com.mivivik.library;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.multidex.MultiDexApplication;

import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.DataSources.sources.Preference;
import com.mivivik.library.Events.MemoryListener;
import com.mivivik.library.Events.ReportActionListener;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Pages.BasketPage.CartSyncManager;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Rest.NetworkReceiver;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.Favourites.Favourites;
import com.mivivik.library.Singletons.User.UserStateService;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.ContentResolverNotifier;

import io.reactivex.Single;

public abstract class AppLibApplication extends MultiDexApplication implements Preference.ChangeEvent{

    private static final String TAG = "AppLibApplication";

    /**
     * Set on the background thread once its looper is prepared, so it stays null until that thread
     * has started.
     */
    public static Handler bgHandler;

    private HandlerThread bgHandlerThread;

    public abstract void showFirebaseDialog();

    public abstract void setPushBusinessTopic(String businessTopic);

    public abstract Single<String> fetchFirebaseToken();




    @Override
    public void onCreate() {
        super.onCreate();

        // done() is called before the handler thread and receiver setup, so those steps are not
        // part of the measured startup time.
        TimeMonitor.TimeWatch createApp = TimeMonitor.GLOBAL.watch("create app");

        // Each configured URL is added to Rest's blacklist before Rest.init runs further down.
        for (String url : AppConfig.Server.BlackList.BlackListedCacheRequests) {
            Rest.getBlackList().add(url);
        }

        // The second argument is true for non-release builds.
        Tools.init(this, !AppConfig.isRELEASE);

        IdentityDocuments.INSTANCE.init(this);
        UserStateService.init();

        // Both cart managers are registered as user-state watchers right after the service is
        // initialized.
        UserStateService.INSTANCE.getWatchers().add(CartManager.INSTANCE);
        UserStateService.INSTANCE.getWatchers().add(CartSyncManager.INSTANCE);


        // The database is opened during startup rather than on first use. Model changes are
        // reported through a content resolver under the "com.mivivik.library" authority.
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseConfig(DB.getConfig()
                        .modelNotifier(new ContentResolverNotifier("com.mivivik.library"))
                        .build())
                .openDatabasesOnInit(true)
                .build());

        // REST starts after the database is configured and opened.
        Rest.init();

        Favourites.init();
        MessageHandler.initialize();

        BigImageViewer.initialize(GlideImageLoader.with(this));

        if (AppConfig.isRELEASE)
            Log.e("RUNNING APP IN RELEASE MODE");



        createApp.done();

        // onLooperPrepared runs on the new thread, so bgHandler posts its work to that thread's
        // looper and not to the main thread.
        bgHandlerThread = new HandlerThread("BG_HANDLER") {
            @Override
            protected void onLooperPrepared() {
                bgHandler = new Handler(getLooper());
            }
        };
        bgHandlerThread.start();

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered dynamically on the application, so it only gets connectivity
        // broadcasts while the process is alive.
        registerReceiver(new NetworkReceiver(), filter);

        // Preference change events are delivered to this instance's onPreferenceChange.
        Event.Bus.register(Preference.ChangeEvent.class, this);
    }

    public void setReporter(ReportActionListener reportActionListener) {
        // The field is assigned before the null check, so passing null still clears Tools.reporter
        // and then throws.
        Tools.reporter = reportActionListener;
        if (Tools.reporter == null)
            throw new IllegalStateException("Reporter must be set by user");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Listeners are told first, then Glide's in-memory cache is cleared.
        Event.Bus.post(MemoryListener.class).onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        Event.Bus.post(MemoryListener.class).onTrimMemory(level);


        // Only these five levels switch Glide to the low memory category. For example,
        // TRIM_MEMORY_UI_HIDDEN or TRIM_MEMORY_RUNNING_LOW leave it unchanged, and this class
        // never switches the category back.
        if (level == TRIM_MEMORY_BACKGROUND
                || level == TRIM_MEMORY_MODERATE
                || level == TRIM_MEMORY_COMPLETE
                || level == TRIM_MEMORY_RUNNING_CRITICAL
                || level == TRIM_MEMORY_RUNNING_MODERATE) {
            Log.w("Memory is under pressure, glide is now running in low category mode");
            Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
        }
    }

    @Override
    public void onPreferenceChange(Preference preference) {

    }
}
