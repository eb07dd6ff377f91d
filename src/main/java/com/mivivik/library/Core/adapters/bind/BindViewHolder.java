/*
 * Row holder that keeps a map from view id to view, filled by BindAdapterBase.searchForViews, with
 * id-based helpers that do nothing when an id is missing from that map.
 */
package com.mivivik.library.Core.adapters.bind;

import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.base.ItemViewHolder;

public class BindViewHolder extends ItemViewHolder {
    public SparseArray<View> children;

    public BindViewHolder(View itemView) {
        super(itemView);
        children = new SparseArray<>();
    }

    /**
     * Returns true when called with no ids.
     */
    public boolean checkAllExist(int... ids) {
        for (int i : ids) {
            if (children.get(i) == null)
                return false;
        }

        return true;
    }

    /**
     * All-or-nothing: the views are shown only if every id exists and newVisibility is true, and
     * otherwise those present are set to GONE. For example, visible(true, a, b) with b missing
     * hides a and returns false.
     */
    public boolean visible(boolean newVisibility, int... ids) {
        boolean canAdd = checkAllExist(ids) && newVisibility;

        int state = canAdd ? View.VISIBLE : View.GONE;

        for (int i : ids) {
            if(children.get(i) != null)
                children.get(i).setVisibility(state);
        }

        return canAdd;
    }

    public View find(int id){
        return children.get(id);
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's assignment
     * rather than here.
     */
    public <T extends View> T findT(int id){
        return (T) children.get(id);
    }

    public static BindViewHolder createFromView(View view){
        BindViewHolder holder = new BindViewHolder(view);
        BindAdapterBase.searchForViews(view, holder);
        return holder;
    }

    /**
     * Here text is a string resource id, passed to TextView.setText(int).
     */
    public void setText(int text, int textId){
        if(checkAllExist(textId))
            ((TextView) findT(textId)).setText(text);
    }

    public void setText(String text, int textId){
        if(checkAllExist(textId))
            ((TextView) findT(textId)).setText(text);
    }

    public void setSpannableText(SpannableStringBuilder builder, int textId){
        if(checkAllExist(textId))
            ((TextView) findT(textId)).setText(builder, TextView.BufferType.SPANNABLE);
    }

    public void setTextColor(int color, int textId){
        if(checkAllExist(textId))
            ((TextView) findT(textId)).setTextColor(color);
    }

    public void setVisibility(Boolean visibility, int id){
        if(checkAllExist(id)){
            find(id).setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
}
