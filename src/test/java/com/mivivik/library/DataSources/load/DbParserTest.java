/*
 * Tests DbParser and the Kotlin saveOwnBrand against canned JSON responses instead of a server. It
 * checks that offers for a blocked ware go to the excluded table, and that brands come back joined
 * to offers in the offers view. The answered helper builds the Request these parsers read from.
 */
package com.mivivik.library.DataSources.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.OfferBlockade;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.sources.DB;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pl.fendedex.mhurt.AppTestRunner;

@RunWith(AppTestRunner.class)
public class DbParserTest {

    /**
     * Builds a 200 OK response with the given body as application/json. The local URL only
     * satisfies the builder; the response is attached directly, so no request is sent.
     */
    static Request answered(String json) {
        Request request = new Request(null);
        request.response = new Response.Builder().request(new okhttp3.Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        return request;
    }

    @Test
    public void offersAndBrandsAreSavedAndReadJoinedThroughTheOffersView() {
        // The blockade on W2 is saved before parsing, so the parser sees it when it sorts the two
        // incoming offers.
        new OfferBlockade("W2").save();

        assertTrue(DbParser.saveInDbOffers(answered("[{\"TowarId\":\"W1\",\"KontrahentId\":\"K1\",\"CenaNettoRealizacja\":10},"
                + "{\"TowarId\":\"W2\",\"KontrahentId\":\"K1\",\"CenaNettoRealizacja\":20}]")));
        // saveOwnBrand lives in a Kotlin object, so Java reaches it through INSTANCE. The brand
        // name Dobra is linked to W1 only.
        assertTrue(DbParserKt.INSTANCE.saveOwnBrand(answered("{\"Marki\":[],\"TowarMarki\":[{\"Marka\":\"Dobra\",\"TowarId\":\"W1\"}]}")));

        // Two offers were parsed but one is expected here: W2 was diverted to OffersModelExcluded
        // by its blockade.
        assertEquals(1, DB.count(OffersModel.class));
        assertEquals("W2", SQLite.select().from(OffersModelExcluded.class).querySingle().getWareId());
        // The view yields a single row for W1, carrying the brand saved separately, which shows
        // that the view joins offers with brands.
        List<ViewOffersModel> view = SQLite.select().from(ViewOffersModel.class).queryList();
        assertEquals(1, view.size());
        assertEquals("W1", view.get(0).getWareId());
        assertEquals("Dobra", view.get(0).getExtBrandName());
    }
}
