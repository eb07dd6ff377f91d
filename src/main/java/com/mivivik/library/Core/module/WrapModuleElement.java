/*
 * Wraps an arbitrary data object as a BindElement, deriving the inherited sid from it so the
 * element can be identified. The object constructor chooses the id by the data's runtime type,
 * while the String constructor sets only the id.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.DataSources.models.stored.Invoice;
import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.models.stored.OrderOffer;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;

public class WrapModuleElement extends BindElement{

    Object data;

    public WrapModuleElement(Object data) {
        this.data = data;
        // The first matching instanceof wins. The offer and order-offer models use the ware id,
        // the sale models use the promotion id, and the rest convert their getId value to a
        // string. Any other type leaves sid as BindElement initialises it.
        if (data instanceof ViewFairSaleOffer) {
            sid = ((ViewFairSaleOffer) data).getPromotionId();
        } else if (data instanceof OffersModel) {
            sid = ((OffersModel) data).getWareId();
        } else if (data instanceof Order){
            sid = ((Order) data).getId();
        } else if (data instanceof OrderOffer){
            sid = ((OrderOffer) data).getWareId();
        } else if (data instanceof ViewSaleInfo){
            sid = ((ViewSaleInfo) data).getPromotionId();
        } else if (data instanceof Invoice){
            sid = String.valueOf(((Invoice) data).getId());
        } else if (data instanceof ShoppingList){
            sid = String.valueOf(((ShoppingList) data).getId());
        } else if (data instanceof NewsElement){
            sid = String.valueOf(((NewsElement) data).getId());
        }
    }
    /**
     * data stays null with this constructor.
     */
    public WrapModuleElement(String sid) {
        this.sid = sid;
    }

    public Object getData() {
        return data;
    }

    /**
     * Replaces only the data, so sid keeps the value derived at construction. Returns this for
     * chaining.
     */
    public WrapModuleElement setData(Object data) {
        this.data = data;
        return this;
    }
}
