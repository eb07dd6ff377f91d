/*
 * Base for listeners that hook into stages of a module's life, bound to one module info class.
 * check decides whether a fragment's module is handled, and the empty stage hooks receive an
 * InteractionContext typed to that class, so subclasses override only the stages they need.
 * SearchInteraction rewrites a list module's JSON URL from the page parameters before fetching,
 * but only for the module whose id the search action names.
 */
package com.mivivik.library.Core.page.interactions;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.inverce.mod.events.annotation.Listener;

public abstract class ModuleInteraction<Mod extends BaseModuleInfo> implements Listener {
    protected Class<Mod> clazz;

    public ModuleInteraction(Class<Mod> clazz) {
        this.clazz = clazz;
    }

    protected boolean check(BaseModuleFragment<?> fragment) {
        return clazz.isInstance(fragment.getModule());
    }

    protected void onPreFetch(InteractionContext<Mod> context) { }
    protected void onCreateInteraction(InteractionContext<Mod> context) { }
    protected void onStartInteraction(InteractionContext<Mod> context) { }
    protected void onResumeInteraction(InteractionContext<Mod> context) { }
    protected void onPreLoadModule(InteractionContext<Mod> context) { }
    protected void onPostLoadModule(InteractionContext<Mod> context) { }
    protected void onPauseInteraction(InteractionContext<Mod> context) { }
    protected void onStopInteraction(InteractionContext<Mod> context) { }


    public static class SearchInteraction extends ModuleInteraction<ListModuleInfoBase> {
        ActionSearch search;

        public SearchInteraction(ActionSearch search) {
            super(ListModuleInfoBase.class);
            this.search = search;
        }

        @Override
        public void onPreFetch(InteractionContext<ListModuleInfoBase> context) {
            super.onPreFetch(context);
            context.module().setJsonUrl(
                    search.reParse(context.module().getJsonUrl(), context.page().params())
            );
        }

        @Override
        protected boolean check(BaseModuleFragment<?> fragment) {
            // The id test runs first, so the base instance check runs only once the ids already
            // match; both must hold.
            return fragment.getModule().getId() == search.getModuleId() && super.check(fragment);
        }
    }
}
