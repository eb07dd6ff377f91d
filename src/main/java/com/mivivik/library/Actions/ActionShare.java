/*
 * Shares a product or the loyalty programme as plain text through the system chooser. The share
 * kind comes from an integer in JSON or from a ShareType; performAction matches it against the
 * enum ids. Each path builds subject and body from string resources and starts the chooser from
 * the shared context.
 */
package com.mivivik.library.Actions;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;

import org.json.JSONObject;

public class ActionShare extends IAction {

    public static final String BOOK_ELEMENT = "bookcaseElement";
    public static final String CLIPBOARD = "clipBoard";

    /**
     * The id is what gets stored and compared, so it must match the integers in the action JSON: 0
     * product, 1 clip list, 2 loyalty.
     */
    public enum ShareType {
        PRODUCT(0), CLIP_LIST(1), LOYALTY(2);
        public final int id;

        ShareType(int i) {
            id = i;
        }
    }

    int shareType;

    public ActionShare(JSONObject jsonObject) {
        super(jsonObject);
        // A missing key gives 0, which selects product sharing.
        shareType = jsonObject.optInt("share_type");
    }

    public ActionShare(ShareType type) {
        super(19);
        this.shareType = type.id;
    }


    @Override
    protected void performAction(View view, ActionWrapper wrapper) {
        // CLIP_LIST and unknown ids do nothing.
        if (shareType == ShareType.PRODUCT.id) {
            shareProduct(view, wrapper);
        } else if (shareType == ShareType.LOYALTY.id) {
            shareProgram(view, wrapper);
        }
    }

    private void shareProduct(View view, ActionWrapper wrapper) {
        // Only a ProductElement carries the sid and title the link needs; anything else shares
        // nothing.
        if (wrapper.getElement() != null && wrapper.getElement() instanceof ProductElement) {
            ProductElement element = (ProductElement)wrapper.getElement();
            String sid = element.sid;
            String title = element.title != null ? element.title : "";

            Resources res = Tools.getContext().getResources();
            // The slug is the lowercased title with accents stripped and each run of whitespace or
            // non-word characters turned into one hyphen; "Red Shoes!" becomes "red shoes!" and
            // then "red-shoes-".
            String path = Util.deAccent(title.toLowerCase());
            path = path.replaceAll("(\\s|\\W){1,}", "-");
            path = path.replace("ł", "l");
            Intent share = new Intent(Intent.ACTION_SEND);
            // The product link ends with the slug, a comma, the sid and tracking parameters.
            String url = "http://www.example.com/" + path + "," + sid + ",p?utm_source=app&utm_medium=share&utm_content=produkt";
            String platformUrl = res.getString(R.string.app_url) + "produkt";
            // The body resource is filled with the title, the product link and the platform link,
            // in that order.
            String shareBody = res.getString(R.string.share_body_product, title, url, platformUrl);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.share_title));
            share.putExtra(Intent.EXTRA_TEXT, shareBody);
            Tools.getContext().startActivity(Intent.createChooser(share, res.getString(R.string.share_text)));
        }
    }

    private void shareProgram(View view, ActionWrapper wrapper) {
        Resources res = Tools.getContext().getResources();
        // Programme sharing needs no element: both links come from string resources.
        String platformUrl = res.getString(R.string.app_url) + "lista";
        String url = res.getString(R.string.app_url_promo);

        String shareBody = res.getString(R.string.share_body_promo, url, platformUrl);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.share_title_promo));
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        Tools.getContext().startActivity(Intent.createChooser(share, res.getString(R.string.share_text)));
    }
}
