/*
 * Fragment that shows a picture module. It inflates the layout, optionally adds a preloader,
 * fetches module data on every resume, and binds the resulting element into the view in
 * loadModule. Between onStart and onStop it is registered on the event bus as the
 * PreloaderInteractions receiver, which lets the image loader's callback reach removePreloader.
 * That method removes the preloader and sets a flag so that later data loads do not add it back.
 */
package com.mivivik.library.Modules.Picture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.PreloaderInteractions;
import com.inverce.mod.events.Event;

import java.util.concurrent.atomic.AtomicBoolean;

public class PictureFragment extends BaseModuleFragment<PictureModule> implements PreloaderInteractions {

    private ViewGroup mView;
    /**
     * Set once an image load has finished, by success or failure; loadModule reads it so that a
     * later refresh does not restore a preloader for a picture that is already shown.
     */
    private AtomicBoolean doNotShowPreloader = new AtomicBoolean(false);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_picture, container, false);
        if (module.isShowPreLoader()) {
            addPreLoader(mView);
        }
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (module.isShowPreLoader()) {
            Event.Bus.register(PreloaderInteractions.class, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Template 2601, the one wired to PictureBindAdapter, fetches with true and other
        // templates with false; a null module also takes the true path.
        if(module != null) {
            if (module.isTemplateOneOf(2601))
                fetchModuleData(true);
            else
                fetchModuleData(false);
        }
        else
            fetchModuleData(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the registration in onStart under the same condition, so each registration has a
        // matching unregistration.
        if (module.isShowPreLoader()) {
            Event.Bus.unregister(PreloaderInteractions.class, this);
        }
    }

    @Override public void loadModule(PictureModule info, Exception e) {
        // Binds only when the fragment is still attached, the load reported no error, and an
        // element exists; otherwise the view keeps whatever it showed before.
        if(info != null && isAdded() && e == null && info.element != null) {
            BaseElementAdapter.createAdapter(this, info)
                    .initializeItems(info.element)
                    .holderPushAllTo(mView)
                    .cleanUpAdapter();
            // Puts the preloader back after each bind until removePreloader has run at least once.
            if (info.isShowPreLoader() && !doNotShowPreloader.get()) {
                addPreLoader(mView);
            }
        }
    }

    @Override
    public void removePreloader() {
        // The flag is set before removing the view, so a loadModule that runs afterwards sees it
        // and skips re-adding the preloader.
        doNotShowPreloader.set(true);
        super.removePreLoader(mView);
    }
}
