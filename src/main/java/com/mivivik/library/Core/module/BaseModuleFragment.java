/*
 * Base fragment that shows one module. It resolves the module info from its arguments or from the
 * schema. While data loads, it shows a pre-loader view or reserves the template height. It then
 * fetches and imports the module's data and hands the result to subclass hooks. fetchModuleData
 * decides on the caller's thread whether the existing data is still inside its lease. Either way
 * the work moves to a background executor, where the JSON comes from a schema match or from a REST
 * call. Loads that finish go through internalInvokeLoadModule, which runs loadModuleWorker on the
 * worker thread and then loadModule, the optional listener and postLoadModule on the UI thread.
 */
package com.mivivik.library.Core.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.interfaces.CallToIRestAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Rest.model.ConnectionManagerException;
import com.mivivik.library.Utility.SchemaHelper;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the module info type the subclass works with; values stored in module are cast to it
 * unchecked.
 */
public abstract class BaseModuleFragment<T extends BaseModuleInfo> extends BaseViewFragment {

    /**
     * The fragment argument representing the module id.
     */
    public static String MODULE_ID = "DynamicPageFragment.ARG_MODULE_ID";
    /**
     * Schema row id of the module, -1 until known. newInstance sets it, and onCreate overwrites it
     * from the arguments, falling back to -1 when the key is absent.
     */
    protected int moduleId = -1;
    /**
     * Module info, supplied directly by newInstance or setModule; otherwise it is looked up in
     * Schema by moduleId in onCreate or on the worker.
     */
    protected T module;

    ///// private stuff /////
    private boolean failed;
    private boolean preLoaderAdded;

    /**
     * -100 is the marker for "no height saved". setPreLoaderHeight stores the container's original
     * height here, and removePreLoader restores it once and resets the marker.
     */
    private int previousHeight = -100;

    public Call getCurrentFetchCall() {
        return currentFetchCall;
    }

    /**
     * Request in flight for the module data. It is cleared when a response is handled or when
     * onPause cancels it.
     */
    protected Call currentFetchCall;

    /**
     * Callback for a single fetch. moduleLoaded runs on the UI thread after loadModule, with e
     * null on success.
     */
    public static abstract class LoadListener {
        public abstract void moduleLoaded(BaseModuleInfo module, Exception e);
    }

    /**
     * Creates the fragment through its no-arg constructor, so every subclass needs one. The module
     * row id goes into the arguments so it survives fragment recreation, while the module object
     * itself is kept only in the field.
     */
    public static  <T extends BaseModuleFragment> T newInstance(Class<T> c, BaseModuleInfo m) throws IllegalAccessException, java.lang.InstantiationException {
        BaseModuleFragment fragment = c.newInstance();
        fragment.moduleId = m.moduleRowId;
        Bundle args = new Bundle();
        args.putInt(MODULE_ID, m.getId());

        fragment.setArguments(args);
        fragment.module = m;
        return (T) fragment;
    }

    /**
     * Timer started by each fetchModuleData call and finished on the UI thread after loadModule; a
     * newer fetch replaces it.
     */
    TimeMonitor.TimeWatch loadingWatch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id from the arguments wins over the moduleId set by newInstance; both hold the same
        // row id when the fragment was made that way.
        if (getArguments() != null) {
            moduleId = getArguments().getInt(MODULE_ID, -1);
        }

        // Looks up the schema only when no module was supplied, for example after the system
        // recreated the fragment. A failed cast is logged and module stays null.
        try {
            if (this.module == null)
                this.module = (T) Schema.getModule(moduleId);

        } catch (ClassCastException e) {
            Log.exs("Cant preload module, something might be missing", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A template height of -1 makes the module fill the remaining space: inside a LinearLayout
        // its view gets MATCH_PARENT height with weight 1.
        if (module != null && module.template != null && view != null
                && view.getLayoutParams() instanceof LinearLayout.LayoutParams &&
                module.template.getHeight() == -1) {

            LinearLayout.LayoutParams view_lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            view_lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            view_lp.weight = 1;
            view.setLayoutParams(view_lp);
        }
    }

    /**
     * Gets the VC layout from the module's template
     *
     * @param defaultLayout return value if the template specifies no usable layout
     * @return the template's VC layout, or {@code defaultLayout} if it is missing, 0 or -1
     */
    protected int optVCLayout(int defaultLayout) {
        return (module == null || module.getTemplate() == null ||
                module.getTemplate().getVCLayout() == 0 || module.getTemplate().getVCLayout() == -1)
                ? defaultLayout
                : module.getTemplate().getVCLayout();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a current page the module cannot be shown, so it removes itself in its own
        // transaction. Any exception from that, such as a missing fragment manager, is only
        // logged.
        failed = getPage() == null;
        if (failed) {
            Log.i("Module", "has failed: " + getClass().getSimpleName());
            try {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(this);
                ft.commit();
            } catch (Exception e) {
                Log.exs("Ex while disposing failed module", e);
            }
        }
    }

    public void skipPreLoader() {
        preLoaderAdded = true;
    }

    /**
     * Reserves the template's calculated height on the container while data loads and saves the
     * old height for removePreLoader; without a module the height becomes 0. Calling it twice
     * without removePreLoader in between saves the reserved height over the original one.
     */
    protected void setPreLoaderHeight(ViewGroup group) {
        if (group == null) return;

        ViewGroup.LayoutParams lp = group.getLayoutParams();
        if (lp != null) {
            previousHeight = lp.height;
            lp.height = module != null ? module.getTemplate().getCalculatedHeight() : 0;
            group.setLayoutParams(lp);

            preLoaderAdded = true;
        }
    }

    public View addPreLoader(ViewGroup group) {
        return addPreLoader(group, true);
    }

    /**
     * Always clears an earlier loader or reserved height first, so repeated calls do not stack
     * views. With showPreLoader it adds the module_pre_loader view and records it under the
     * group's pre_loader tag. Otherwise it reserves the height (calcHeights true) or changes
     * nothing. Returns the loader view, or null when none was added.
     */
    public View addPreLoader(ViewGroup group, boolean calcHeights) {
        removePreLoader(group);

        if (group != null && module != null) {
            if (module.isShowPreLoader()) {
                View loader = Tools.getInflater().inflate(R.layout.module_pre_loader, group, false);
                ViewGroup.LayoutParams params = loader.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The template height goes straight into the layout params, so -1 gives
                // MATCH_PARENT.
                params.height = module.getTemplate().getHeight();
                loader.setLayoutParams(params);
                group.addView(loader);
                group.setTag(R.id.pre_loader, loader);

                preLoaderAdded = true;
                return loader;
            } else {
                if (calcHeights) {
                    setPreLoaderHeight(group);
                }
                else {
                    preLoaderAdded = true;
                    Log.w("Preloader skipped");
                }
            }
        }
        return null;
    }

    /**
     * Undoes both forms of addPreLoader: it removes the tagged loader view and restores the height
     * saved by setPreLoaderHeight. It does nothing when there is no tag and no saved height.
     */
    public void removePreLoader(ViewGroup group) {
        if (group != null) {
            if (group.getTag(R.id.pre_loader) != null) {
                group.removeView((View) group.getTag(R.id.pre_loader));
                group.setTag(R.id.pre_loader, null);
            }
            if (previousHeight != -100) {
                ViewGroup.LayoutParams lp = group.getLayoutParams();
                if (lp != null) {
                    lp.height = previousHeight;
                    previousHeight = -100;
                    group.setLayoutParams(lp);

                    preLoaderAdded = true;
                }
            }
        }
    }

    public void setPreLoader(boolean shown) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.v("OnDestroyView", getClass().getSimpleName());
    }

    /**
     * Load new data for module
     * When loading is done, loadListener.moduleLoaded(module, e) is invoked
     */
    public void fetchModuleDataNoLease() {
        // Ignoring the lease sends every call down the fetch path, so already loaded data is never
        // simply re-delivered.
        fetchModuleData(null, false, false, true);
    }
    /**
     * Defaults are no listener, download the data, keep the current module info and respect the
     * lease.
     */
    public void fetchModuleData() {
        fetchModuleData(null, false, false, false);
    }
    /**
     * With true, once the lease check falls through, the worker re-delivers the module as it is
     * instead of fetching.
     */
    public void fetchModuleData(boolean doNotDownloadLastValue) {
        fetchModuleData(null, doNotDownloadLastValue, false, false);
    }
    public void fetchModuleData(LoadListener loadListener) {
        fetchModuleData(loadListener, false, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels an unfinished request so its response is not imported while paused. If the REST
        // layer reports the cancellation with the matching error, fetchModuleDataFromUrl turns it
        // into a CancelledException for the listener.
        if (this.currentFetchCall != null && !this.currentFetchCall.isCanceled()) {
            currentFetchCall.cancel();
            currentFetchCall = null;
        }
    }

    /**
     * Load new data for module
     * When loading is done, loadListener.moduleLoaded(module, e) is invoked
     *
     * @param loadListener listener notified when loading is done, may be null
     */
    public void fetchModuleData(final LoadListener loadListener, final boolean doNotDownloadLastValue, final boolean reloadModule, boolean ignoreLease) {
        loadingWatch = TimeMonitor.GLOBAL.watch("Loading module");

        final boolean useCachedApi = shouldUseCacheForRequest();

        // Cached path, taken only when all of these hold: the module exists, its lease has not
        // finished, the caller did not ignore the lease, the module is not blacklisted in Rest,
        // and the subclass allows cached requests. The existing data is then delivered again with
        // setLoadedTime false, so the lease keeps counting from the last real load.
        if (module != null && !module.hasLeaseTimeFinished() && !ignoreLease && !Rest.blackListContains(module) && useCachedApi) {
            IM.onBg().execute(() -> internalInvokeLoadModule(loadListener, module, null, false));
            // Set here as well, so reload also works after a cache-only delivery.
            initialized = true;
        } else {
            // Any exception escaping the worker, such as an interrupted latch wait or a failure
            // while building the request, is delivered as the load error.
            IM.onBg().execute(() -> {
                try {
                    // A subclass that refuses the cache gets noCache true on the request.
                    fetchModuleDataOnWorker(loadListener, doNotDownloadLastValue, reloadModule, !useCachedApi);
                } catch (Exception e) {
                    internalInvokeLoadModule(loadListener, module, e);
                }
            });
        }
    }

    /**
     * Can be overridden to create the request instance for the module data
     *
     * @param noCache if request should skip the cached (ranked) api
     * @return Call object with request or null if we are not doing any request
     */
    protected Call createFetchCall(boolean noCache) {
        // Returning null makes the worker fall back to Rest.getModuleDataAsyncNoWrap.
        return null;
    }

    /**
     * Runs on the background executor. It records the mode for reload, resolves the module, then
     * either re-delivers it or fetches new data. When the module cannot be resolved the error is
     * only logged and no load callback runs.
     */
    private void fetchModuleDataOnWorker(LoadListener loadListener, final boolean doNotDownloadLastValue, final boolean reloadModule, final boolean noCache) throws Exception {
        this.doNotDownloadLastValue = doNotDownloadLastValue;
        this.initialized = true;

        try {
            // reloadModule forces a fresh schema lookup, replacing any module passed in earlier.
            if (this.module == null || reloadModule)
                this.module = (T) Schema.getModule(moduleId);

        } catch (ClassCastException e) {
            Log.exs("Cant load module", e);
            return;
        }

        if (this.module == null) {
            Log.exs("Cant load module", new NullPointerException("module is null"));
            return;
        }

        if (doNotDownloadLastValue) {
            internalInvokeLoadModule(loadListener, module, null);
        } else {
            // preFetch has to run on the UI thread before the request is built, so the worker
            // waits on a latch. The finally block releases the latch even when preFetch throws, so
            // the worker is not left waiting.
            CountDownLatch latch = new CountDownLatch(1);
            IM.onUi().execute(() -> {
                try {
                    preFetch(this.module);

                } finally {
                    latch.countDown();
                }
            });
            latch.await();

            // A json URL that SchemaHelper matches is served from local schema data instead of the
            // network.
            SchemaHelper schUrl = SchemaHelper.with(this.module.getJsonUrl());
            if (schUrl.matchesAny()) {
                fetchModuleDataFromSchema(loadListener, schUrl);
            } else {
                TimeMonitor.TimeWatch okResponseWatch = TimeMonitor.REST.watch("ModuleRest");
                this.currentFetchCall = createFetchCall(noCache);
                IRestAsyncCompleted callback = new IRestAsyncCompleted<String>() {
                    @Override
                    public void requestComplete(String resp, ConnectionManagerException ex) {
                        // Response handling and JSON import are moved onto the background executor
                        // rather than running on the callback's thread.
                        IM.onBg().execute(() -> {
                            okResponseWatch.done();
                            fetchModuleDataFromUrl(loadListener, resp, ex);
                        });
                    }
                };
                // A call from createFetchCall is enqueued through an adapter. Otherwise the
                // default module request is started, and its call is kept so onPause can cancel
                // it.
                if (currentFetchCall == null) {
                    currentFetchCall = Rest.getModuleDataAsyncNoWrap(module, noCache, callback, module.getSecondApi());
                } else {
                    currentFetchCall.enqueue(new CallToIRestAsyncCompleted(callback));
                }
            }
        }
    }

    /**
     * Mode used by the last worker run, repeated by reload.
     */
    protected boolean doNotDownloadLastValue;
    /**
     * True once any fetch has started; reload does nothing before that.
     */
    protected boolean initialized;

    /**
     * Hook run on the UI thread before each real fetch while the worker waits for it.
     */
    protected void preFetch(T module) {
    }

    /**
     * @return if request should use cached version that is ranked by rest
     */
    public boolean shouldUseCacheForRequest() {
        // Returning false bypasses the lease cache and asks the REST layer for uncached data.
        return true;
    }

    /**
     * Synchronized on the fragment, so two schema imports through this method do not overlap.
     * Parse errors are logged and delivered as the load error.
     */
    private synchronized void fetchModuleDataFromSchema(LoadListener loadListener, SchemaHelper schUrl) {
        String data = schUrl.getDataForMatch();
        JSONObject json = null;
        try {
            json = new JSONObject(data);
            TimeMonitor.TimeWatch W = TimeMonitor.JSON.watch("");
            module.importDataFromJson(json);
            W.done("MData - " + module);
            internalInvokeLoadModule(loadListener, module, null);
        } catch (JSONException e) {
            Log.exs(e);
            internalInvokeLoadModule(loadListener, module, e);
        }
    }

    /**
     * Handles a REST response on the background executor, in this order: cancellation, then empty
     * or HTML bodies, then the JSON import. Only a clean import reaches the success callback. With
     * a null module nothing is delivered.
     */
    private void fetchModuleDataFromUrl(LoadListener loadListener, String resp, ConnectionManagerException ex) {
        currentFetchCall = null;

        // Cancellation is recognized from the error text: a SocketException cause with a message
        // starting "Socket closed", or an IOException cause with one starting "Canceled". Such an
        // error is reported as CancelledException rather than as an ordinary load failure.
        boolean exCanceled = ex != null && (
                (ex.getCause() instanceof SocketException
                        && ex.getMessage() != null && ex.getMessage().startsWith("Socket closed"))
                || (ex.getCause() instanceof IOException && ex.getMessage() != null && ex.getMessage().startsWith("Canceled"))
        );

        if (exCanceled) {
            Log.w("Request was canceled");
            ConnectionManagerException.CancelledException exCancel = new ConnectionManagerException.CancelledException("CANCELED", ex.getCause());
            internalInvokeLoadModule(loadListener, module, exCancel);
            return;
        }


        if (module != null) {
            try {
                Log.d("ModuleBase", "Loaded module of type %s (%d) with id %d:%d and template: %s (%d) \n url: %s \n json: %s",
                        module.getModuleType().name(), module.getModuleType().getTypeId(), module.getId(), module.getModuleId(),
                        module.getTemplate().getName(), module.getTemplate().getId(), Rest.makeUrl(module.getJsonUrl()), resp);

                Log.d("module data: " + resp);

                // A transport error is only logged here. If a usable body also came back, it is
                // still imported and reported as success.
                if (ex != null) {
                    Log.exs("Cant load", module.toString(), ex);
                }

                // A null body, "{}" or an HTML page counts as no data. The transport error is
                // passed on, or a new ConnectionManagerException is made when there was none.
                if (resp == null || resp.equals("{}")
                        || resp.startsWith("<!DOCTYPE") || resp.startsWith("<html")) {

                    if (ex == null) {
                        ex = new ConnectionManagerException("Data is incorrect, mockup data has been loaded");
                    }

                    internalInvokeLoadModule(loadListener, module, ex);
                    return;
                }

                // The raw body is parsed and handed to the subclass import; a parse error ends the
                // load here.
                try {
                    TimeMonitor.TimeWatch W = TimeMonitor.JSON.watch("ModuleJsonImport");
                    module.importDataFromJsonRaw(resp);
                    W.done();

                } catch (JSONException e) {
                    Log.exs(e);
                    internalInvokeLoadModule(loadListener, module, e);
                    return;
                }

            } catch (Exception e) {
                Log.exs(e);
                internalInvokeLoadModule(loadListener, module, e);
                return;
            }

            internalInvokeLoadModule(loadListener, module, null);
        }
    }

    /**
     * By default a successful load stamps loadedTime, which starts a new lease.
     */
    private void internalInvokeLoadModule(LoadListener loadListener, BaseModuleInfo module, Exception e) {
        internalInvokeLoadModule(loadListener, module, e, true);
    }

    /**
     * loadModuleWorker runs on the calling thread, which is the background executor for the
     * callers here. Then loadModule, the listener and postLoadModule run in that order in one UI
     * task. A failed load leaves loadedTime unchanged, so an expired lease stays expired.
     */
    private void internalInvokeLoadModule(LoadListener loadListener, BaseModuleInfo module, Exception e, boolean setLoadedTime) {
        if (e == null && module != null && setLoadedTime) {
            module.setLoadedTime(System.currentTimeMillis());
        }

        loadModuleWorker((T) module, e);

        IM.onUi().execute(() -> {
            loadModule((T) module, e);
            loadingWatch.done();

            if (loadListener != null) {
                loadListener.moduleLoaded(module, e);
            }
            postLoadModule((T) module, e);
        });
    }

    public T getModule() {
        return module;
    }

    /**
     * Changes neither moduleId nor the arguments, so after recreation the module is looked up
     * again by the old id.
     */
    public BaseModuleFragment setModule(T _module) {
        module = _module;
        return this;
    }

    /**
     * Will be invoked when data fetching is done. Invoked on UI thread
     */
    public abstract void loadModule(T module, Exception e);

    /**
     * Will be invoked when data fetching is done. Invoked on background thread.
     * This method may take some time to finish, so it can be used to heavy calculations etc.
     */
    public void loadModuleWorker(T module, Exception e) {

    }

    /**
     * Helper method that will be invoked after {@link #loadModule(BaseModuleInfo, Exception)} and listener {@link LoadListener#moduleLoaded(BaseModuleInfo, Exception)}
     */
    public void postLoadModule(T module, Exception e) {

    }

    public void loadSavedState(Bundle savedInstanceState) {

    }

    public void loadedAllStates(Bundle savedInstanceState) {
    }

    /**
     * Ignores the lease and repeats the last doNotDownloadLastValue mode, without reloading the
     * module info from the schema.
     */
    public void reload(final LoadListener loadListener) {
        if (initialized)
            this.fetchModuleData(loadListener, doNotDownloadLastValue, false, true);
    }

    /**
     * onStart treats a null page as a failed module and removes the fragment.
     */
    public BasePageFragment getPage() {
        return Page.page();
    }

    /**
     * Get the int value of moduleId
     *
     * @return moduleId
     */
    public int getModuleId() {
        return moduleId;
    }

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Sets the frame_elevation background and converts the dp value to pixels through Screen
     * before applying the elevation.
     */
    protected void setElevationForView(View view, float elevationDp) {
        view.setBackgroundResource(R.drawable.frame_elevation);
        ViewCompat.setElevation(view, Screen.dpToPx(elevationDp));
    }

    /**
     * Unchecked cast in which this method's T shadows the class's T. The caller picks the type,
     * and a wrong choice fails only where the result is used.
     */
    public <T> T  getCaller() {
        return (T) params().get("caller");
    }

    /**
     * A missing or non-String caller_sid gives "CALLER_NONE".
     */
    public String  getCallerSid() {
        Object sid = params().get("caller_sid");
        return sid instanceof String ? (String) sid : "CALLER_NONE";
    }

    /**
     * For example, caller_sid "42" gives 42. A missing sid becomes "CALLER_NONE", which fails to
     * parse, is logged and gives -1, as does any other non-numeric sid.
     */
    public int  getCallerSidInt() {
        try {
            return Integer.parseInt(getCallerSid());
        } catch (Exception ignore) {
            Log.ex(ignore);
            return -1;
        }
    }
}
