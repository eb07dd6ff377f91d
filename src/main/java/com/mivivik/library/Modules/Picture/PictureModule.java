/*
 * Describes the picture module: it registers two templates, shows itself with PictureFragment, and
 * builds one BindElement that maps image view ids to picture URLs and click actions. Config JSON
 * with a "picture" key gives a single image on R.id.image that uses the module's own action. Data
 * JSON then replaces that element with up to two items from data.products, taken in sorted order.
 */
package com.mivivik.library.Modules.Picture;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureModule extends BaseModuleInfo {

    static{
        // A static initializer runs once when the class is initialized, so both templates are
        // registered before any PictureModule instance exists. Template 2601 binds through
        // PictureBindAdapter and 2602 through the plain BindAdapterBase.
        TemplateRegisterHelper.onModule(ModuleType.Picture)
                .register(2601, 100, R.layout.template_picture_1, PictureBindAdapter.class)
                .register(2602, 200,R.layout.template_picture_2, BindAdapterBase.class);
    }

    /**
     * Starts non-null so that PictureFragment's element check passes even when neither import
     * replaces it.
     */
    BindElement element = new BindElement(0);

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return PictureFragment.class;
    }


    public PictureModule() {
        super(ModuleType.Picture);
    }

    @Override
    public void importFromJson(JSONObject data) throws JSONException {
        super.importFromJson(data);
        // Without a "picture" key the existing element is left untouched.
        if(data.has("picture")){
            element = new BindElement()
                .addImage(R.id.image, data.optString("picture"))
                .addAction(R.id.image, this.action);
        }
    }

    @Override
    public void importDataFromJson(JSONObject data) throws JSONException {
        super.importDataFromJson(data);

        ArrayList<PictureElement> contents = new ArrayList<PictureElement>();
        for(JSONObject object : Json.iterate(Json.optArray(data, "data", "products"))){
            // Each object under data.products becomes one PictureElement, with its URL read from
            // "image".
            contents.add(new PictureElement().<PictureElement>parse(object));
        }

        // Collections.sort needs PictureElement to be Comparable, which it can only get through
        // BaseModuleElement; the resulting order decides which two items are shown.
        Collections.sort(contents);

        // Discards any element built by importFromJson, so data import overrides config. An empty
        // products array leaves an element with no images.
        element = new BindElement();

        int i = 0;
        int moduleRowId;
        int[] moduleRowIds = new int[]{R.id.image, R.id.l_image2};
        for(PictureElement content : contents){
            // Only the first two sorted items get a view id: the first goes to R.id.image and the
            // second to R.id.l_image2. With five items, items three to five get -1 and are
            // skipped.
            if(i < 2){
                moduleRowId = moduleRowIds[i++];
            } else {
                moduleRowId = -1;
            }
            if(moduleRowId != -1){
                element.addAction(moduleRowId, content.action);
                element.addImage(moduleRowId, content.picture);
            }
        }
    }
}
