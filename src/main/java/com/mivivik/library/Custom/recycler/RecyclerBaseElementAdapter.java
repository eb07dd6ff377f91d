/*
 * Shows the items of a BaseElementAdapter, which builds views through getView, inside a
 * RecyclerView. Count and view types are forwarded, and changes reported to the list adapter's
 * DataSetObserver become notifyDataSetChanged calls. Every holder starts as an empty FrameLayout.
 * onBindViewHolder asks the list adapter for the item view, passing the frame's current child as
 * the view to reuse. It then sets the frame's width from the size handler.
 */
package com.mivivik.library.Custom.recycler;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;

/**
 * Shows a list adapter's items in a RecyclerView. Each item view lives in a frame that the list
 * adapter reuses as the convert view, and the size handler, when set, gives the frame its width.
 */
public class RecyclerBaseElementAdapter extends RecyclerView.Adapter<RecyclerBaseElementAdapter.Holder> {
    private final BaseElementAdapter adapter;
    private SetSizeWhen sizeHandler;

    public RecyclerBaseElementAdapter(BaseElementAdapter adapter) {
        this.adapter = adapter;
        // Both callbacks redraw every item because the list adapter reports no item ranges.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerBaseElementAdapter setSizeHandler(SetSizeWhen sizeHandler) {
        this.sizeHandler = sizeHandler;
        // Existing holders were sized by the previous handler, so all items are rebound.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getCount();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // The frame holds at most one child, the view from its previous bind, which the list
        // adapter may refill and return instead of building a new one.
        View current = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        View view = adapter.getView(position, current, frame);
        if (view != current) {
            frame.removeAllViews();
            // A returned view may still be attached to another parent, and addView throws
            // IllegalStateException for a view that already has one.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            frame.addView(view);
        }

        // The parent width is the RecyclerView's once the frame is attached; otherwise 0 is
        // passed, and allVisible then falls back to the screen width.
        int width = sizeHandler != null ? sizeHandler.width(adapter.getModule(), adapter.getCount(),
                frame.getParent() instanceof View ? ((View) frame.getParent()).getWidth() : 0) : SetSizeWhen.NONE;
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        // NONE (-1) means no option applied, so the frame wraps its content again. The width must
        // be reset on every bind because holders are reused across positions.
        params.width = width != SetSizeWhen.NONE ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        frame.setLayoutParams(params);
        // With a fixed frame width, the child is stretched to fill the frame.
        if (width != SetSizeWhen.NONE && view.getLayoutParams() != null) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
