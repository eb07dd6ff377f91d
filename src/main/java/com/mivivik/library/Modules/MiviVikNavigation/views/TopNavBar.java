/*
 * A custom view that reuses the navigation module's layout as a top bar configured from code.
 * Every constructor funnels into init. init inflates the layout into this RelativeLayout, binds
 * go-back to the left button, caches the child views and shows the left icon. Setters return this
 * for chaining. The asClose variants put go-back on the right side and hide the left icon. The
 * text setters show or hide a label by its value, and on the left side they swap between label and
 * icon.
 */
package com.mivivik.library.Modules.MiviVikNavigation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class TopNavBar extends RelativeLayout {
    ImageView actionLeft;
    TextView actionLeftText;
    ImageView actionRight;
    TextView actionRightText;
    TextView title;
    ImageView titleImage;
    /**
     * inflate with this as parent attaches the layout and returns the parent, so rootView is this
     * view itself.
     */
    private View rootView;


    public TopNavBar(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public TopNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * RelativeLayout's four-argument constructor exists only from API 21 onward.
     */
    public TopNavBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        rootView = inflate(context, R.layout.module_soup_navigation, this);
        // setWrapData gets all nulls because this view has no module data. The go-back binding is
        // made before the child fields are cached.
        ActionBindHelper.create()
            .withRoot(this)
            .setWrapData(null, null, null)
            .bind(new ActionGoBack(), R.id.mod_nav_primary_action, null);

        actionLeft = (ImageView) this.findViewById(R.id.mod_nav_primary_action);
        actionLeftText = (TextView) this.findViewById(R.id.mod_nav_primary_text);
        actionRight = (ImageView) this.findViewById(R.id.mod_nav_secondary_action);
        actionRightText = (TextView) this.findViewById(R.id.mod_nav_secondary_text);
        titleImage = (ImageView) this.findViewById(R.id.mod_nav_image_title);
        title = (TextView) this.findViewById(R.id.mod_nav_title);
        // Forces the left icon visible whatever the layout's default is.
        UI.visible(actionLeft, true, true);
    }

    public TopNavBar darkClose(){
        return asClose(R.drawable.icon_x_dark);
    }

    public TopNavBar asClose(){
        return asClose(R.drawable.icon_x);
    }

    /**
     * Both the right label and the right icon get go-back, and the left icon is hidden. The
     * earlier left-side binding stays in place behind it.
     */
    private TopNavBar asClose(int icon){
        ActionBindHelper.create()
            .withRoot(this)
            .setWrapData(null, null, null)
            .bind(new ActionGoBack(), R.id.mod_nav_secondary_text, null)
            .bind(new ActionGoBack(), R.id.mod_nav_secondary_action, null);

        actionRight.setImageResource(icon);
        UI.visible(actionLeft, false, true);
        UI.visible(actionRight, true, true);
        return this;
    }

    public ImageView getPrimary() {
        return actionLeft;
    }

    public ImageView getSecondary() {
        return actionRight;
    }

    public TextView getRightText() {
        return actionRightText;
    }

    public TextView getLeftText() {
        return actionLeftText;
    }

    public TextView getTitle() {
        return title;
    }

    public TopNavBar setTitle(int resId) {
        title.setText(resId);
        return this;
    }

    public TopNavBar setTitle(String text) {
        title.setText(text);
        return this;
    }

    public TopNavBar setRightText(int resId) {
        // Zero hides the label and leaves its old text. Any nonzero id shows the label and sets
        // that text.
        UI.visible(actionRightText, resId != 0,true);
        if (resId != 0) actionRightText.setText(resId);
        return this;
    }

    public TopNavBar setRightText(String text) {
        // Null hides the label. An empty string keeps it visible but blank.
        UI.visible(actionRightText, text != null, true);
        actionRightText.setText(text);
        return this;
    }

    public TopNavBar setLeftText(int resId) {
        // The left label and left icon are exclusive. A nonzero id shows the label and hides the
        // icon, and zero does the reverse.
        UI.visible(actionLeftText, resId != 0,true);
        UI.visible(actionLeft, resId == 0, true);
        if (resId != 0) actionLeftText.setText(resId);
        return this;
    }

    public TopNavBar setLeftText(String text) {
        UI.visible(actionLeftText, text != null, true);
        // Null hides the label and restores the icon. Any non-null text, even empty, shows the
        // label and hides the icon.
        UI.visible(actionLeft, text == null, true);
        actionLeftText.setText(text);
        return this;
    }

    /**
     * The listener goes on both icon and label, so the left side responds whichever one is
     * showing.
     */
    public TopNavBar setLeftAction(OnClickListener onClickListener) {
        actionLeft.setOnClickListener(onClickListener);
        actionLeftText.setOnClickListener(onClickListener);
        return this;
    }

    public TopNavBar setRightAction(OnClickListener onClickListener){
        actionRightText.setOnClickListener(onClickListener);
        actionRight.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Shows the icon again even after setLeftText or asClose hid it; the left label's visibility
     * is not changed.
     */
    public TopNavBar setLeftBtn(int resId) {
        actionLeft.setImageResource(resId);
        UI.visible(actionLeft, true);
        return this;
    }


    /**
     * Shows the right icon even if it was hidden. The right label is left as it is.
     */
    public TopNavBar setRightBtn(int resId) {
        actionRight.setImageResource(resId);
        UI.visible(actionRight, true);
        return this;
    }


    public TopNavBar setTransparentBackground() {
        // 0x0 is fully transparent ARGB. Only the module_content child's background changes, not
        // this view's own.
        rootView.findViewById(R.id.module_content).setBackgroundColor(0x0);
        return this;
    }

}
