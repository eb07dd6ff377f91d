/*
 * Fluent builder that binds actions to views as click listeners. Context is set first: module,
 * fragment and element held through weak references, plus a root view, a view holder, a children
 * array and a property map. Each bind call then wraps the action through ActionBank.wrapOrEmpty
 * with that context and adds the properties to the wrapper. An optional EditActionWrapper can then
 * adjust the wrapper before it becomes the view's click listener. The context is read at bind
 * time, so setters must come before the bind calls they should affect.
 */
package com.mivivik.library.Core.actions;

import android.util.SparseArray;
import android.view.View;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Utility.data.Properties;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ActionBindHelper {
    /**
     * Starting with empty weak references lets get() return null before the setters run. Holding
     * them weakly means the helper itself does not keep module, fragment or element reachable.
     */
    WeakReference<BaseModuleInfo> module = new WeakReference<>(null);
    WeakReference<BaseModuleFragment> fragment = new WeakReference<>(null);
    WeakReference<BaseModuleElement> element = new WeakReference<>(null);
    BindViewHolder holder;
    SparseArray<View> children;
    Properties properties = new Properties();
    View root;

    private ActionBindHelper() {
    }

    public static ActionBindHelper create() {
        return new ActionBindHelper();
    }

    /**
     * Static shortcut that does nothing when root is null or no view with the id exists under it.
     */
    public static void bind(View root, int id, View.OnClickListener listener) {
        if(root == null)
            return;

        View view = root.findViewById(id);
        if(view != null) {
            view.setOnClickListener(listener);
        }
    }

    public ActionBindHelper withRoot(View root) {
        this.root = root;
        return this;
    }

    public ActionBindHelper withHolder(BindViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public ActionBindHelper withChildrenArray(SparseArray<View> children) {
        this.children = children;
        return this;
    }

    public ActionBindHelper setModule(BaseModuleInfo module) {
        this.module = new WeakReference<>(module);
        return this;
    }

    public ActionBindHelper setFragment(BaseModuleFragment fragment) {
        this.fragment = new WeakReference<>(fragment);
        return this;
    }

    public ActionBindHelper setElement(BaseModuleElement element) {
        this.element = new WeakReference<>(element);
        return this;
    }

    public ActionBindHelper set(String name, Object value) {
        this.properties.put(name, value);
        return this;
    }

    public ActionBindHelper rem(String name) {
        // Puts null under the name instead of removing the key. ActionWrapper.getParameter treats
        // a null value as absent and falls through to fragment and page parameters.
        this.properties.put(name, null);
        return this;
    }

    public ActionBindHelper setWrapData(BaseModuleInfo module, BaseModuleFragment fragment, Object object) {
        // Wraps an arbitrary object in a WrapModuleElement so it can serve as the element passed
        // to actions.
        return setModule(module).setFragment(fragment).setElement(new WrapModuleElement(object));
    }

    public ActionBindHelper setWrapData(BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement element) {
        return setModule(module).setFragment(fragment).setElement(element);
    }

    /**
     * Lookup order is the children array, then the holder's children, then root.findViewById.
     * Returns null when none of them has the id.
     */
    public View getView(int id) {
        View view = null;
        if(children != null)
            view = children.get(id);

        if(view == null && holder != null && holder.children != null) {
            view = holder.children.get(id);
        }

        if(view == null && children != null) {
            view = children.get(id);
        }

        if(view == null && root != null) {
            view = root.findViewById(id);
        }

        return view;
    }

    /**
     * Uses the holder parameter, not the field, and builds a separate wrapper for each child view.
     * A null holder binds nothing.
     */
    public ActionBindHelper bindAll(IAction action, BindViewHolder holder, EditActionWrapper listener) {
        if (holder != null) {
            for (int i = 0; i<holder.children.size(); i++) {
                bind(action, holder.children.valueAt(i), listener);
            }
        }
        return this;
    }

    public ActionBindHelper bind(IAction action, int viewId, EditActionWrapper listener) {
        return bind(action, getView(viewId), listener);
    }

    /**
     * The wrapper is built and edited even when the view is null, but it is only attached to a
     * non-null view. If the edit listener returns null, the view's click listener is cleared. The
     * helper's properties are added to the wrapper's own map at bind time, so later set or rem
     * calls do not reach wrappers already bound.
     */
    public ActionBindHelper bind(IAction action, View view, EditActionWrapper listener) {
        ActionWrapper wrapper = ActionBank.wrapOrEmpty(action, module.get(), fragment.get(), element.get());
        wrapper.setProperties(properties);
        if(listener != null)
            wrapper = listener.edit(wrapper);

        if(view != null)
            view.setOnClickListener(wrapper);
        return this;
    }


    /**
     * Unlike bindAll, one wrapper is shared by all the given views, so the view it records is the
     * one last clicked. Null entries are skipped.
     */
    public ActionBindHelper bindViews(IAction action, EditActionWrapper listener, View ... views) {
        ActionWrapper wrapper = ActionBank.wrapOrEmpty(action, module.get(), fragment.get(), element.get());
        wrapper.setProperties(properties);
        if(listener != null)
            wrapper = listener.edit(wrapper);

        for (View view : views) {
            if(view != null)
                view.setOnClickListener(wrapper);
        }
        return this;
    }

    /**
     * Adapts a NavigationRequest into an action that calls go() on click; a null request gives an
     * action that does nothing.
     */
    public ActionBindHelper bind(final NavigationRequest request, View view, EditActionWrapper listener) {
        return bind(new IAction() {
            @Override
            protected void performAction(View view, ActionWrapper wrapper) {
                if (request != null) {
                    request.go();
                }
            }
        }, view, listener);
    }

    /**
     * Hook to adjust or replace a freshly built wrapper; whatever it returns is what gets
     * attached.
     */
    public interface EditActionWrapper {
        ActionWrapper edit(ActionWrapper wrapper);
    }

    /**
     * Views, holder and root are shared with the new helper. The weak references are recreated
     * around the current targets. A new Properties is built from the current map, or from an empty
     * map when it is null, so later set or rem calls on either helper do not affect the other.
     */
    public ActionBindHelper newBuilder() {
        ActionBindHelper helper = new ActionBindHelper();
        helper.children = children;
        helper.element = new WeakReference<>(element.get());
        helper.fragment = new WeakReference<>(fragment.get());
        helper.holder = holder;
        helper.properties = new Properties(properties == null ? new HashMap<String, Object>() : properties);
        helper.module = new WeakReference<>(module.get());
        helper.root = root;
        return helper;
    }

}
