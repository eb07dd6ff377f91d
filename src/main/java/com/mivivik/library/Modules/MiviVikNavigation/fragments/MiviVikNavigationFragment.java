/*
 * Renders the navigation bar module. onCreateView inflates the layout, caches the two buttons and
 * the title views, and sets the title from the hosting page straight away. Each resume requests
 * module data and resets the page's top overlap to zero. loadModule then binds go-back to the left
 * button and the module's action to the right one. It shows the right icon only for share or
 * search actions, hides the left button on the main page and refreshes the title.
 */
package com.mivivik.library.Modules.MiviVikNavigation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Actions.ActionShare;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Modules.MiviVikNavigation.MiviVikNavigationModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class MiviVikNavigationFragment extends BaseModuleFragment<MiviVikNavigationModule> {

    /**
     * Public, static and mutable. MiviVikNavigationModule also uses it as the title_text fallback,
     * so changing it affects both places.
     */
    public static String DEFAULT_TITLE = "Application";
    /*
    NAVIGATION HEIGHT 50dp
     */
    ImageView actionLeft;
    ImageView actionRight;
    TextView textTitleView;
    ImageView imageTitleView;
    ViewGroup mView;

    public MiviVikNavigationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in mView because loadModule later removes the preloader from it and
        // binds actions inside it.
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_soup_navigation), container, false);
        actionLeft = (ImageView) mView.findViewById(R.id.mod_nav_primary_action);
        actionRight = (ImageView) mView.findViewById(R.id.mod_nav_secondary_action);
        textTitleView = (TextView) mView.findViewById(R.id.mod_nav_title);
        imageTitleView = (ImageView) mView.findViewById(R.id.mod_nav_image_title);
        // The title is set before any module data arrives, so the bar has a title even if
        // loadModule returns early.
        setTitleView(getPage());
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Module data is requested on every resume, not only the first.
        fetchModuleData(true);
        // The page's top overlap is reset to zero each time this bar resumes.
        Page.overlap().setTopOverlap(0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void loadModule(MiviVikNavigationModule data, Exception lastError) {
        // Leaves the view untouched when data is missing, the fragment is detached or an error was
        // reported; the preloader is then not removed.
        if(data == null || !isAdded() || lastError != null) return;
        removePreLoader(mView);
        // The left button always goes back. The right button runs whatever action the module
        // carries.
        ActionBindHelper.create().withRoot(mView)
            .setWrapData(data, this, null)
            .bind(new ActionGoBack(), R.id.mod_nav_primary_action, null)
            .bind(data.action, R.id.mod_nav_secondary_action, null);

        BasePageFragment page = getPage();
        // The left button is hidden on the main page and shown elsewhere. For pages without a
        // BasePageController or a page model, it keeps whatever visibility it already has.
        if(page instanceof BasePageController){
            PageModel pageModel = ((BasePageController) page).getPageModel();
            if(pageModel  != null) UI.visible(actionLeft, !pageModel.isMainPage(), true);
        }

        // Only share and search actions change the right icon and make it visible. Other action
        // types are still bound, but the button keeps its current visibility.
        if(data.action instanceof ActionShare){
            actionRight.setImageResource(R.drawable.icon_clip_share);
            UI.visible(actionRight, true, true);
        }
        if(data.action instanceof ActionSearch){
            actionRight.setImageResource(R.drawable.icon_search_btn);
            UI.visible(actionRight, true, true);
        }

        setTitleView(page);
    }

    /**
     * Changes the title only for BasePageController pages; other page types keep the inflated
     * text.
     */
    private void setTitleView(BasePageFragment page){
        if(page == null) return;

        if(page instanceof BasePageController){
            textTitleView.setVisibility(View.VISIBLE);
            PageModel pageModel = ((BasePageController) getPage()).getPageModel();
            if(pageModel != null){
                // Null, empty and the literal text "null" all count as no title. For example, a
                // title of "null" displays DEFAULT_TITLE.
                if(pageModel.getTitle() != null && !"null".equals(pageModel.getTitle()) && pageModel.getTitle().length() > 0){
                    textTitleView.setText(pageModel.getTitle());
                } else {
                    textTitleView.setText(DEFAULT_TITLE);
                }
            } else {
                textTitleView.setText(DEFAULT_TITLE);
            }
        }
    }



}
