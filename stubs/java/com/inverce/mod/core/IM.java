// Stand-in for the unserved com.inverce.mod library: application/activity tracking and the ui, background and looper executors.
package com.inverce.mod.core;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The app never initialises this itself: on first use the running application is looked up and
 * activity lifecycle callbacks are registered on it, so the first call (made in the
 * application's onCreate) is early enough to see every activity.
 */
public class IM {
    private static Application application;
    private static Context editContext;
    // Live activities, the most recently created, started or resumed one last.
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();
    private static ScheduledExecutorService ui, bg, looper;

    public static synchronized Application application() {
        if (application == null) {
            application = ActivityThread.currentApplication();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(new Tracker());
            }
        }
        return application;
    }

    public static Activity activity() {
        application();
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i).get();
                if (activity != null) return activity;
                activities.remove(i);
            }
        }
        return null;
    }

    public static FragmentActivity activitySupport() {
        return (FragmentActivity) activity();
    }

    /**
     * The current activity when there is one, else the application.
     */
    public static Context context() {
        Activity activity = activity();
        if (activity != null) return activity;
        Application app = application();
        return app != null ? app : editContext;
    }

    public static Resources resources() {
        return context().getResources();
    }

    public static LayoutInflater inflater() {
        return LayoutInflater.from(context());
    }

    /**
     * Layout previews run without an application; the view's own context is used there.
     */
    public static void enableInEditModeForView(View view) {
        if (view.isInEditMode()) editContext = view.getContext();
    }

    public static synchronized ScheduledExecutorService onUi() {
        if (ui == null) ui = new LooperExecutor(Looper.getMainLooper());
        return ui;
    }

    public static synchronized ScheduledExecutorService onBg() {
        if (bg == null) {
            bg = new ScheduledThreadPoolExecutor(8, r -> {
                Thread thread = new Thread(r, "IM-bg");
                thread.setDaemon(true);
                return thread;
            });
        }
        return bg;
    }

    /**
     * One background thread with its own looper, so its tasks run in order.
     */
    public static synchronized ScheduledExecutorService onLooper() {
        if (looper == null) {
            HandlerThread thread = new HandlerThread("IM-looper");
            thread.start();
            looper = new LooperExecutor(thread.getLooper());
        }
        return looper;
    }

    private static void moveToTop(Activity activity) {
        synchronized (activities) {
            remove(activity);
            activities.add(new WeakReference<>(activity));
        }
    }

    private static void remove(Activity activity) {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity a = activities.get(i).get();
                if (a == null || a == activity) activities.remove(i);
            }
        }
    }

    private static class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { moveToTop(activity); }
        @Override public void onActivityStarted(Activity activity) { moveToTop(activity); }
        @Override public void onActivityResumed(Activity activity) { moveToTop(activity); }
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) { remove(activity); }
    }
}
