/*
 * Adapts an IAction to view, list-item and dialog click listeners and carries the context it runs
 * in. Each click records what was clicked and goes through invokeInternal. There, ActionPage
 * parameters are merged into the properties and the pre-execute listener may cancel before
 * performAction runs. For synchronous actions the post listener fires right afterwards; for
 * IAsyncAction, beforeExecute is called first and the post listener is not called here. Parameter
 * lookup falls through the wrapper's properties, the fragment's parameters and the current page's
 * parameters.
 */
package com.mivivik.library.Core.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionPostExecuteListener;
import com.mivivik.library.Core.interfaces.ActionPreExecuteListener;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.Properties;
import com.inverce.mod.core.Log;

import java.lang.ref.WeakReference;

public class ActionWrapper implements AdapterView.OnItemClickListener, View.OnClickListener, DialogInterface.OnClickListener {
    private IAction action;
    protected WeakReference<View> view;
    protected WeakReference<AdapterView<?>> parent;
    protected WeakReference<BaseModuleInfo> module;
    protected WeakReference<BaseModuleFragment> fragment;
    protected WeakReference<BaseModuleElement> self;
    protected int position;
    private ActionPostExecuteListener postExecuteListener;
    private ActionPreExecuteListener preExecuteListener;
    protected Properties properties;

    public ActionWrapper() {
        this(null,null,null,null);
    }

    /**
     * Stores the caller element and its sid as properties. getElement can still find the caller
     * through "caller" after the weak reference is cleared.
     */
    public ActionWrapper(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement self) {
        this.action = action;
        this.module = new WeakReference<>(module);
        this.fragment = new WeakReference<>(fragment);
        this.self = new WeakReference<>(self);
        this.parent = new WeakReference<>(null);

        set("caller", self);
        set("caller_sid", self != null ? self.sid : null);
    }

    /**
     * Returns def whenever the whole lookup chain yields null, so a stored null counts as missing.
     */
    public Object getParameter(String name, Object def) {
        Object content = getParameter(name);
        return content != null ? content : def;
    }

    /**
     * Returns null instead of throwing when the value is missing or is not an instance of clazz.
     */
    public <T> T getParameterT(Class<T> clazz, String name) {
        Object content = getParameter(name);
        if(content != null && clazz.isInstance(content))
            return (T)content;
        return null;
    }

    /**
     * The first non-null value wins, in the order own properties, fragment parameters, Page.param.
     * For example, a name set on the wrapper shadows the same name on the page.
     */
    public Object getParameter(String name) {
        Object content = properties != null ? properties.get(name) : null;

        if(content == null && fragment != null && fragment.get() != null)
            content = fragment.get().getParameter(name);

        if(content == null) {
            content = Page.param(name);
        }

        return content;
    }

    /**
     * Uses the fragment's activity only while the fragment is added; otherwise falls back to the
     * context from Tools.
     */
    public Context getContext() {
        if(fragment != null && fragment.get() != null && fragment.get().isAdded())
            return fragment.get().getActivity();
        return Tools.getContext();
    }

    public BaseModuleInfo getModule() {
        return module.get();
    }

    public BaseModuleFragment getFragment() {
        return fragment.get();
    }

    public AdapterView<?> getAdapter() {
        return parent.get();
    }

    /**
     * view stays null until the first click, hence the extra check; the other references are
     * created in the constructor.
     */
    public View getView() {
        return view != null ? view.get() : null;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        view = new WeakReference<>(v);
        invokeInternal(v);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialog clicks carry no view, so a new View on the Tools context is created and passed
        // through onClick. The action never receives the dialog or the button index.
        onClick(new View(Tools.getContext()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.view = new WeakReference<>(view);
        this.parent = new WeakReference<>(parent);
        this.position = position;
        invokeInternal(view);
    }

    /**
     * ActionPage parameters are merged on every invocation and overwrite properties with the same
     * names.
     */
    private void invokeInternal(View view) {
        if(action instanceof ActionPage) {
            if(properties == null) properties = new Properties();
            if(((ActionPage) action).getParams() != null)
                properties.putAll(((ActionPage) action).getParams());
        }
        if(onPreExecute(action, this)) {
            // Only the synchronous branch calls onPostExecute; for async actions the post listener
            // is not invoked here.
            if(action instanceof IAsyncAction) {
                ((IAsyncAction) action).beforeExecute(this);
                action.performAction(view, this);
            } else {
                action.performAction(view, this);
                onPostExecute(action, this);
            }
        }
    }

    /**
     * A fresh CancellationToken is made for each run. If the listener cancels it, performAction is
     * skipped and no post listener is called.
     */
    protected boolean onPreExecute(IAction action, ActionWrapper wrapper) {
        if(preExecuteListener != null) {
            CancellationToken token = new CancellationToken();
            preExecuteListener.onPreExecute(action, wrapper, token);
            if(token.isCancel()) {
                Log.d("ActionWrapper", "action canceled by listener: " + token);
                return false;
            }
        }
        return true;
    }

    protected void onPostExecute(IAction action, ActionWrapper wrapper) {
        if(postExecuteListener != null)
            postExecuteListener.onPostExecute(action, wrapper);
    }

    /**
     * A listener that implements both interfaces becomes the pre and the post listener, replacing
     * both current ones.
     */
    public ActionWrapper setListener(ActionWrapListener listener) {
        postExecuteListener = listener;
        preExecuteListener = listener;
        return this;
    }

    public ActionWrapper setPostListener(ActionPostExecuteListener listener) {
        postExecuteListener = listener;
        return this;
    }

    public ActionWrapper setPreListener(ActionPreExecuteListener listener) {
        preExecuteListener = listener;
        return this;
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Merges into the existing map rather than replacing it, so "caller" and "caller_sid" from the
     * constructor remain unless overwritten.
     */
    public ActionWrapper setProperties(Properties properties) {
        if(this.properties == null)
            this.properties = new Properties();

        this.properties.putAll(properties);
        return this;
    }

    public ActionWrapper set(String name, Object value) {
        if(this.properties == null)
            this.properties = new Properties();

        this.properties.put(name, value);
        return this;
    }

    /**
     * True only when the current page id equals the Home page's id; any exception while reading
     * them gives false.
     */
    public boolean isOnMain() {
        try {
            int currentId = Page.pageId();
            PageModel page = Schema.getPage(SpecialPage.Home);
            return page != null && currentId == page.getId();
        } catch (Exception e) {
            return false;
        }
    }

    public IAction getAction() {
        return action;
    }

    public ActionWrapper setAction(IAction action) {
        this.action = action;
        return this;
    }

    /**
     * Prefers the weakly held element and otherwise falls back to the "caller" parameter. That
     * lookup can also reach fragment and page parameters, and only a BaseModuleElement is
     * returned.
     */
    public BaseModuleElement getElement() {
        if(self != null && self.get() != null)
            return self.get();

        if(getParameter("caller") != null) {
            Object caller = getParameter("caller");
            if(caller instanceof BaseModuleElement)
                return (BaseModuleElement) caller;
        }

        return null;
    }

    public ActionPreExecuteListener getPreExecuteListener() {
        return preExecuteListener;
    }
}
