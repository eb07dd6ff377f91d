/*
 * Gson-mapped payload of a product search response: the matched items plus two counts. setHash
 * stamps one hash string onto every item and skips the loop when the Items key was absent and the
 * list is still null.
 */
package com.mivivik.library.DataSources.models.rest.searchProduct;

import com.mivivik.library.DataSources.models.stored.SearchSubResults;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Items")
    public List<SearchSubResults> products = null;

    @SerializedName("TotalCount")
    public int totalCount;

    @SerializedName("SuggestedCount")
    public int suggestedCount;

    public List<SearchSubResults> getProducts() {
        return products;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getSuggestedCount() {
        return suggestedCount;
    }

    /**
     * Returns the same list reference as getProducts; nothing extra is loaded or copied here.
     */
    public List<SearchSubResults> getProductsFull() {
        return products;
    }

    public void setHash(String hash){
        if(products != null){
            for(SearchSubResults r : products){
                r.setHash(hash);
            }
        }
    }


}
