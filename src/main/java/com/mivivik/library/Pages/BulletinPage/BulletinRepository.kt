/*
 * Builds online-API requests for bulletins and reads local DBFlow tables for bulletin data. Every
 * network call carries a bearer header built from the user's stored token. The list and pages
 * requests are scoped by the current business unit and contractor id. Page SVGs are downloaded as
 * raw text, and getHTMLBody wraps that text in an HTML page whose script sets each svg-container
 * to the window width. Local queries map ware ids to offer rows and decide whether the not-bought
 * product list is fetched at all.
 */
package com.mivivik.library.Pages.BulletinPage

import com.mivivik.library.AppConfig
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.load.DataSourceLoadUtils
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.bulletin.Bulletin
import com.mivivik.library.Rest.model.bulletin.BulletinPage
import com.mivivik.library.Rest.model.bulletin.BulletinPagesRequest
import com.mivivik.library.Rest.model.bulletin.Bulletin_Table
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.toHttps
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single
import okhttp3.Call

object BulletinRepository {
    fun getBulletinPages(
        bulletinId: Int
    ): Single<List<BulletinPage>> {

        val request = BulletinPagesRequest(
            User.getInstance().businessUnit,
            DataSource.CONTRACTOR.get(),
            bulletinId,
            true,
            null,
            false
        )

        // A null pages field in the response becomes an empty list, so subscribers never receive
        // null.
        return Rest.apiOnline().getBulletinPages(
            AppConfig.Server.ApiOnline.NEWSLETTER_GENERATE_PAGES, request, bearer()
        ).map { it.pages ?: emptyList() }
    }

    /**
     * The URL goes through toHttps before the download, and the whole response body is read into
     * one string, which is the SVG markup.
     */
    fun downloadBulletinPageSvg(fileUrl: String): Single<String> {
        return Rest.apiOnline()
            .downloadFileWithDynamicUrl(fileUrl.toHttps(), bearer())
            .map { it.string() }
    }

    /**
     * Returns an OkHttp Call that has not been run yet. It is built from the Retrofit request but
     * created on the online client, so the caller decides when to execute or enqueue it.
     */
    @JvmStatic
    fun getBulletinListCall(
        dataSourceLoadUtils: DataSourceLoadUtils
    ): Call {
        val rest = Rest.apiOnline()
        // The placeholders are filled by plain text replacement. For example,
        // ".../{contractorId}/{bu}" with contractor "12" and unit "A1" becomes ".../12/A1".
        val url = AppConfig.Server.ApiOnline.NEWSLETTER_LIST
            .replace("{contractorId}", DataSource.CONTRACTOR.get())
            .replace("{bu}", User.getInstance().businessUnit)
        val request = rest.getBulletinList(url, bearer()).request()
        return Rest.clientOnlineApi().newCall(request)
    }

    /**
     * The token is read on every call, so the next request picks up a refreshed token.
     */
    private fun bearer() = "Bearer ${User.EHURT_BEARER_TOKEN.get()}"

    /**
     * svgString is inserted between the div tags without escaping. The script runs once when the
     * page loads and sets the width then, not on later resizes.
     */
    fun getHTMLBody(svgString: String): String {
        return "   <html>\n" +
                "    <head>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    </head>\n" +
                "    <body>\n" +
                "        <div id=\"div\" class=\"svg-container\">" +
                svgString +
                "          </div>\n" +
                "          <script>\n" +
                "          var containers = document.getElementsByClassName('svg-container');\n" +
                "          if (containers && containers.length) {\n" +
                "            for (var i = 0; i < containers.length; i++) {\n" +
                "              containers[i].style.width = window.innerWidth + 'px';\n" +
                "            }\n" +
                "          }\n" +
                "          \n" +
                "          </script>\n" +
                "    </body>\n" +
                "    </html>"
    }

    @JvmStatic
    fun getProductsForBulletinArea(
        wares: List<String?>?
    ) : List<ViewOffersModel> {
        // Null entries are dropped. A null or empty list returns an empty result without touching
        // the database, so the "in" clause never gets an empty set.
        val ids = wares?.filterNotNull()
        if (ids == null || ids.isEmpty()) return emptyList()
        val models = SQLite.select()
            .from(ViewOffersModel::class.java)
            .where(ViewOffersModel_ViewTable.wareId.`in`(ids))
            .queryList()
        return models
    }

    fun getBulletinNotBoughtProducts(bulletinId: Int): Single<List<String>> {
        // The lookup runs when the Single is subscribed. A missing bulletin row gives a null type,
        // which never equals "GS", so show is false and no request is made.
        return Single.fromCallable {
            SQLite.select()
                .from(Bulletin::class.java)
                .where(Bulletin_Table.id.eq(bulletinId))
                .querySingle()
                ?.type == CENTRAL_BULLETIN_TYPE
                    && User.getInstance().isBulletinNotBought
        }.flatMap { show ->
            if (show) {
                // Errors from this request become an empty list, so the returned Single does not
                // fail because of the API call.
                Rest.apiOnline().getBulletinNotBoughtProducts(bulletinId)
                    .onErrorReturn { emptyList() }
            } else {
                Single.just(emptyList())
            }
        }
    }

    /**
     * This value is compared with Bulletin.type to pick which bulletins may show not-bought
     * products.
     */
    const val CENTRAL_BULLETIN_TYPE = "GS"
}
