/*
 * Product module descriptor. It registers template ids 11101 and 11102, both using the
 * "ProductCard" name, the template_product_card layout and ProductGalleryAdapter, and it displays
 * through ProductPageFragment.
 */
package com.mivivik.library.Modules.Product;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.R;

public class ProductModule extends BaseModuleInfo {

    static{
        // The static initializer registers both templates when the class is first initialized.
        // Since the two registrations are identical apart from the id, either id produces the same
        // card.
        TemplateRegisterHelper.onModule(ModuleType.MiviVikProduct)
                .register(11101, -1,"ProductCard",
                        R.layout.template_product_card,
                        ProductGalleryAdapter.class)
                .register(11102, -1,"ProductCard",
                        R.layout.template_product_card,
                        ProductGalleryAdapter.class)
        ;
    }


    public ProductModule() {
        super(ModuleType.MiviVikProduct);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return ProductPageFragment.class;
    }
}
