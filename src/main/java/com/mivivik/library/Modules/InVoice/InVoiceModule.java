/*
 * Registers the invoice module's templates and picks the screen that shows the module. Templates
 * matching the list id get the invoice list fragment on the single content layer, and every other
 * template gets the invoice detail page.
 */
package com.mivivik.library.Modules.InVoice;

import androidx.annotation.NonNull;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.InVoice.details.InvoiceDetailPage;
import com.mivivik.library.Modules.InVoice.list.InvoiceListFragment;

public class InVoiceModule extends ListModuleInfoBase {
    private final static int TYPE_LIST = 31201;

    static {
        // Runs once when the class loads, so the registration exists before any instance is asked
        // for its fragment class.
        TemplateRegisterHelper.onModule(ModuleType.InVoice)
                .withAdapter(BindAdapterBase.class)
                .withBaseHeightDp(-1)
                .checkFirstId(TYPE_LIST).register(1)
                .register(2);
    }


    public InVoiceModule() {
        super(ModuleType.InVoice);
    }

    @NonNull
    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        if (isTemplateOneOf(TYPE_LIST)) {
            // The layer is assigned as a side effect, so it is set only once getFragmentClass has
            // chosen the list.
            moduleLayer = TargetLayer.CONTENT_SINGLE;
            return InvoiceListFragment.class;
        } else {
            return InvoiceDetailPage.class;
        }
    }
}
