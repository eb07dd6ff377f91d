/*
 * Shows the navigation module as a row of up to six button containers and fills them through an
 * adapter built from the module's elements. It also keeps the page overlap and snackbar margin in
 * step with the module template. onCreateView inflates the layout and collects the containers.
 * onResume fetches module data and registers for NavBarListener events, and loadModule later
 * builds the adapter and pushes its holders into the containers. The adapter is cleaned up and
 * dropped before each rebuild, on stop and on view destruction, so only one adapter is kept at a
 * time.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.templates.TemplateEntry;
import com.mivivik.library.Events.navigation.NavBarListener;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.bumptech.glide.Glide;
import com.inverce.mod.events.Event;

import java.util.Arrays;

public class NavigationBarFragment extends BaseModuleFragment<NavigationModule> implements NavBarListener {

    /**
     * Holds the last state given to requestMenuState, so a repeated request with the same value
     * does nothing.
     */
    protected boolean isMenuShown = false;

    ViewGroup[] buttonsContainers;
    ViewGroup mView;
    BaseElementAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_navigation), container, false);
        if (mView != null) {
            // The containers are kept in layout order. In loadModule, template 1003 hides every
            // container whose index is at or past the element count.
            buttonsContainers = new ViewGroup[]{
                    (ViewGroup) mView.findViewById(R.id.l_button_container_1),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_2),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_3),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_4),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_5),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_6)
            };
            // The preloader stays until loadModule succeeds and removes it; a null module or a
            // load error leaves it in place.
            addPreLoader(mView, false);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        fetchModuleData();
        Event.Bus.register(NavBarListener.class, this);

        // Templates 1003 and 1006 set a bottom overlap of 2 and raise the snackbar margin, which
        // onStop lowers again. Template 1007 sets a bottom overlap of 0, and any other template
        // resets the top overlap instead.
        if (module.isTemplateOneOf(1003, 1006)) {
            Page.overlap().setBottomOverlap(2);
            Event.Bus.post(SnackbarListener.class).updateBottomBarMargin(true);
        } else if(module.isTemplateOneOf(1007)){
            Page.overlap().setBottomOverlap(0);
        } else {
            Page.overlap().setTopOverlap(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered in onResume and unregistered here, so NavBarListener events reach the
        // fragment only while it is resumed.
        Event.Bus.unregister(NavBarListener.class, this);
    }

    @Override
    public void onStop() {
        if (module != null) {
            TemplateEntry template = module.getTemplate();
            if (template != null && (template.getId() == 1003 || template.getId() == 1006)) {
                // Lowers the snackbar margin raised on resume for templates 1003 and 1006.
                Event.Bus.post(SnackbarListener.class).updateBottomBarMargin(false);
            }
        }

        clearAdapter();
        super.onStop();
    }

    @Override
    public void loadModule(NavigationModule module, Exception e) {
        // Returns without change if the module is missing, the fragment is not added, or loading
        // failed.
        if (module == null || !isAdded() || e != null) {
            return;
        }

        if (mView != null) {
            removePreLoader(mView);
        }
        ImageView view = mView.findViewById(R.id.l_logo);
        if (view != null) {
            loadImage(view, Rest.makeUrl(module.logoImg));
        }

        // The previous adapter is cleaned up first, so a reload does not keep the old adapter
        // alive next to the new one.
        clearAdapter();
        if (buttonsContainers != null) {
            adapter = BaseElementAdapter.createAdapter(this, module)
                    .initializeItems(module.getElements());
        }

        // The fair-page flag is read from Page at load time and set before the holders are pushed
        // to the containers.
        if(adapter != null && adapter instanceof NavigationAdapterNew) {
            ((NavigationAdapterNew) adapter).setFairProductPage(Page.isOnFairPage());
        }

        if (adapter != null && buttonsContainers != null) {
            if (module.isTemplateOneOf(1003)) {
                // Example: with template 1003 and four elements, containers at indexes 4 and 5 are
                // hidden, while 0 to 3 keep their visibility.
                int elementsSize = module.getElements().size();
                for (int i = 0; i < buttonsContainers.length; i++) {
                    if (i >= elementsSize) {
                        UI.visible(buttonsContainers[i], false);
                    }
                }
            }
            adapter.holderPushToContainers(Arrays.asList(buttonsContainers));
        }
    }

    private void clearAdapter() {
        if (adapter != null) {
            adapter.cleanUpAdapter();
            adapter = null;
        }
    }

    @Override
    public void requestMenuState(boolean visible) {
        if (module == null || module.getElements() == null) {
            return;
        }

        if (isMenuShown != visible) {
            isMenuShown = visible;
            if (adapter != null && buttonsContainers != null) {
                // Holders are pushed again into the same containers. The new state itself is only
                // stored in isMenuShown.
                adapter.holderPushToContainers(Arrays.asList(buttonsContainers));
            }
        }
    }

    void loadImage(ImageView img, String image) {
        // Glide is started with this fragment, so the request follows the fragment's lifecycle.
        Glide.with(this)
                .load(Rest.makeUrl(image))
                .into(img);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter together with the view, in the same way clearAdapter does on stop.
        if(adapter != null) {
            adapter.cleanUpAdapter();
            adapter = null;
        }
    }



}
