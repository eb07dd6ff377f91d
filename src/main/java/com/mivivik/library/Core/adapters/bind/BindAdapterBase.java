/*
 * Binds the instruction lists held by BindElement onto view hierarchies for a list adapter.
 * onCreateViewHolder inflates the row layout and indexes every view that has an id into the
 * holder's SparseArray. onBindViewHolder then fetches the element for the position and passes that
 * index to the static bindDataTo. bindDataTo walks the element's bindings and applies text,
 * images, click actions, backgrounds and visibility by view id. The static entry points also let a
 * single view be bound outside an adapter, and wrapAction and loadImage are the protected hooks
 * that subclasses can override.
 */
package com.mivivik.library.Core.adapters.bind;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;

public class BindAdapterBase extends BaseElementAdapter<BindViewHolder> {

    public BindAdapterBase() {}

    /**
     * Stores the layout resource id that onCreateViewHolder inflates for every row; the
     * no-argument constructor leaves it unchanged.
     */
    public BindAdapterBase(int layout_2) {
        this.layout_2 = layout_2;
    }

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Indexing happens once per created holder, so rebinding a recycled holder reuses the same
        // id-to-view map instead of walking the tree again.
        View inflate = inflate(layout_2, parent, false);
        BindViewHolder holder = new BindViewHolder(inflate);
        searchForViews(inflate, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        try {
            // The cast assumes every element in this adapter is a BindElement; any other type
            // throws ClassCastException, which the catch below logs so one bad row does not stop
            // the others from binding.
            BindElement element = (BindElement) getElement(position);
            if (element == null) {
                Log.e("BindAdapterBase", "Can't bind ");
                return;
            }
            bindDataTo(module, fragment.get(), element, holder.children, this);

        } catch (Exception e) {
            Log.exs("Could not load item", e);
        }
    }

    /**
     * Convenience overload for a standalone view; it walks the whole tree on every call, whereas
     * the adapter path reuses the map built once per holder.
     */
    public static void bindDataTo(BaseModuleInfo module, BaseModuleFragment<?> fragment, BindElement data, View main, BindAdapterBase adapter) {
        bindDataTo(module, fragment, data, searchForViews(main, new SparseArray<>()), adapter);
    }

    /**
     * Bindings are applied in list order, so when two target the same view the later one wins. For
     * example, addText on an element with an action adds TEXT and then ACTION for that id, and the
     * ACTION listener, set last, replaces the TEXT one. Any exception outside VISIBILITY parsing,
     * such as a ClassCastException when a TEXT id points at a non-TextView, skips all remaining
     * bindings for this element.
     */
    public static void bindDataTo(BaseModuleInfo module, BaseModuleFragment<?> fragment, BindElement data, SparseArray<View> views, BindAdapterBase adapter) {
        try {
            // The element-level action is wrapped once and shared as the click listener for every
            // TEXT and IMAGE view this element binds.
            ActionWrapper actionWrapper = adapter.wrapAction(data.action, module, fragment, data);

            for (BindElement.BindData holder : data.bindings) {
                switch (holder.type) {
                    case ACTION:
                        View view = views.get(holder.id);
                        // Each ACTION binding gets its own wrapper around its own action, but
                        // still receives the whole element as data.
                        ActionWrapper holderActionWrapper = adapter.wrapAction((IAction) holder.data, module, fragment, data);
                        if (view != null) {
                            view.setClickable(true);
                            view.setOnClickListener(holderActionWrapper);
                        }
                        break;
                    case TEXT:
                        TextView textView = ((TextView) views.get(holder.id));
                        if (textView != null) {
                            // After JSON parsing the data is always a String; a value of any other
                            // type leaves the current text unchanged, while the click listener is
                            // still attached.
                            if (holder.data instanceof String) {
                                textView.setText((String) holder.data);
                            } else if (holder.data instanceof Spannable) {
                                textView.setText((Spannable) holder.data);
                            }
                            textView.setOnClickListener(actionWrapper);
                        }
                        break;

                    case IMAGE:
                        if (views.get(holder.id) == null)
                            break;

                        if(views.get(holder.id) instanceof ImageView) {
                            ImageView imageView = (ImageView) views.get(holder.id);

                            if (imageView != null) {
                                adapter.loadImage(imageView, (String) holder.data);
                                imageView.setOnClickListener(actionWrapper);
                            }
                        }
                        else{
                            View imageView = views.get(holder.id);

                            if(imageView != null){
                                // Non-ImageView targets get the image as their background
                                Glide.with(IM.context()).load(Rest.makeUrl((String) holder.data)).into(new ViewTarget<View, Drawable>(imageView) {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        Tools.setBackground(imageView, resource);
                                    }
                                });
                                imageView.setOnClickListener(actionWrapper);
                            }

                        }
                        break;

                    case BACKGROUND:
                        // The data is cast to an Integer resource id, as stored by
                        // BindElement.setBackground.
                        View imageView = views.get(holder.id);
                        if(imageView != null)
                            imageView.setBackgroundResource((Integer) holder.data);
                        break;

                    case VISIBILITY:
                        View view2 = views.get(holder.id);
                        if(view2 != null) {
                            try {
                                // String.valueOf accepts both the Integer stored by the builder
                                // methods and the String read back by parse: an exported GONE
                                // becomes "8", parses to 8 and matches View.GONE. Codes other than
                                // VISIBLE (0), INVISIBLE (4) and GONE (8) fall through and leave
                                // visibility unchanged. A non-numeric value is logged and only
                                // this binding is skipped.
                                int visibilityCode = Integer.parseInt(String.valueOf(holder.data));
                                switch (visibilityCode) {
                                    case View.VISIBLE:
                                        view2.setVisibility(View.VISIBLE);
                                        break;
                                    case View.INVISIBLE:
                                        view2.setVisibility(View.INVISIBLE);
                                        break;
                                    case View.GONE:
                                        view2.setVisibility(View.GONE);
                                        break;
                                }

                            } catch (Exception ignored) {
                                Log.exs(ignored);
                            }
                        }
                        break;
                }
            }

        } catch (Exception e) {
            Log.exs("Could not load item", e);
        }
    }


    /**
     * Hook for subclasses to change how actions become click listeners; by default it delegates to
     * ActionBank with the module, fragment and element.
     */
    protected ActionWrapper wrapAction(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BindElement data) {
        return ActionBank.wrap(action, module, fragment, data);
    }

    public static void searchForViews(View v, BindViewHolder holder) {
        searchForViews(v, holder.children);
    }

    /**
     * Depth-first walk that records children before their parent, so on duplicate ids the last put
     * wins: a parent overwrites a descendant with the same id, and a later sibling overwrites an
     * earlier one. Views without an id are not recorded, but their children are still searched. It
     * returns destination so that callers can chain it.
     */
    protected static SparseArray<View> searchForViews(View v, SparseArray<View> destination) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                searchForViews(child, destination);
            }
        }

        if (v.getId() != View.NO_ID) {
            destination.put(v.getId(), v);
        }

        return destination;
    }

    /**
     * Resolves the path through Rest.makeUrl and loads it into the ImageView, showing the
     * library's no_image drawable as the placeholder while it loads.
     */
    protected void loadImage(ImageView view, String url) {
        Glide.with(IM.context()).load(Rest.makeUrl(url)).placeholder(com.mivivik.library.R.drawable.no_image).into(view);
    }

    protected Context getContext(){
        return Tools.getContext();
    }
}
