/*
 * Declares the HTTP endpoints the app calls on its backend: hits of the day, occasion promotions,
 * the inbox, logistic minimums, shopping lists, the cart, complaints, orders, fresh forms, deals,
 * coupons, auctions, bulletins, offers and files. Retrofit builds the implementation at runtime,
 * and each method turns its annotations and arguments into one request with no state kept between
 * calls. Callers wait for results in three ways: a Call that is run with execute() or enqueue(),
 * an RxJava 2 Single or Observable that sends the request on subscription, or a suspend function.
 * Several endpoints are declared more than once, in different styles, so callers can pick how they
 * wait for the same data.
 */
package com.mivivik.library.Rest.apis

import com.mivivik.library.DataSources.models.rest.BudgetProductOrder
import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumRequest
import com.mivivik.library.DataSources.models.rest.CheckOrderLogisticMinimumResponse
import com.mivivik.library.DataSources.models.rest.ClickDeliveryAlertResult
import com.mivivik.library.DataSources.models.rest.ClickLogisticalMinimumCheckResult
import com.mivivik.library.DataSources.models.rest.DeluxeBanner
import com.mivivik.library.DataSources.models.rest.FairMarketButton
import com.mivivik.library.DataSources.models.rest.OrderRequest
import com.mivivik.library.DataSources.models.rest.ShoppingListHeaders2Response
import com.mivivik.library.DataSources.models.rest.ShoppingListHeadersResponse
import com.mivivik.library.DataSources.models.rest.ShoppingListResponse
import com.mivivik.library.DataSources.models.rest.SuggesterResponse
import com.mivivik.library.DataSources.models.rest.bargainZone.BargainNews
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.DataSources.models.rest.bargainZone.OccasionListResponseItem
import com.mivivik.library.DataSources.models.rest.bargainZone.Product
import com.mivivik.library.DataSources.models.rest.basket.AddToCartResponse
import com.mivivik.library.DataSources.models.rest.basket.BaseCartResponse
import com.mivivik.library.DataSources.models.rest.basket.CartDeleteResponse
import com.mivivik.library.DataSources.models.rest.basket.CartItem
import com.mivivik.library.DataSources.models.rest.basket.CartListRequest
import com.mivivik.library.DataSources.models.rest.basket.CartListResponse
import com.mivivik.library.DataSources.models.rest.basket.CartValueResponse
import com.mivivik.library.DataSources.models.rest.basket.MergeRequest
import com.mivivik.library.DataSources.models.rest.basket.MergeRequestAcknowledgeDeletion
import com.mivivik.library.DataSources.models.rest.basket.MergeResponse
import com.mivivik.library.DataSources.models.rest.basket.SmallCartRequest
import com.mivivik.library.DataSources.models.rest.chemistryShelf.ChemistryShelf
import com.mivivik.library.DataSources.models.rest.chemistryShelf.Planogram
import com.mivivik.library.DataSources.models.rest.modalPromotion.ModalPromotions
import com.mivivik.library.DataSources.models.rest.searchProduct.SearchProductResponse
import com.mivivik.library.DataSources.models.rest.searchProduct.SearchProductsRequest
import com.mivivik.library.DataSources.models.stored.ActivateCouponRequest
import com.mivivik.library.DataSources.models.stored.ActivateCouponResponse
import com.mivivik.library.DataSources.models.stored.Bestseller
import com.mivivik.library.DataSources.models.stored.ClaimCouponResponse
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.CouponDashboardResponse
import com.mivivik.library.DataSources.models.stored.CouponResponse
import com.mivivik.library.DataSources.models.stored.DeactivateCouponResponse
import com.mivivik.library.DataSources.models.stored.DownloadFileModel
import com.mivivik.library.DataSources.models.stored.LastOrder
import com.mivivik.library.DataSources.models.stored.LogisticMinimum
import com.mivivik.library.DataSources.models.stored.LogisticsAddress
import com.mivivik.library.DataSources.models.stored.Order
import com.mivivik.library.DataSources.models.stored.OrderDocumentFile
import com.mivivik.library.DataSources.models.stored.OrderOffer
import com.mivivik.library.DataSources.models.stored.RodoRequestBody
import com.mivivik.library.DataSources.models.stored.ShoppingList
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionBaseResponse
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionDetailsResponse
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionsBidResponse
import com.mivivik.library.Modules.AuctionsBelgian.models.AuctionsResponse
import com.mivivik.library.Modules.AuctionsBelgian.models.HistoricalAuctionsResponse
import com.mivivik.library.Modules.Coupons.filters.CouponFilterRequest
import com.mivivik.library.Modules.Coupons.filters.CouponsFilterResponse
import com.mivivik.library.Modules.News.model.NewsElementData
import com.mivivik.library.Modules.News.model.NewsListData
import com.mivivik.library.Modules.Order.details.model.ConfirmOrderRequest
import com.mivivik.library.Pages.BasketPage.socket.SocketOrdersToBasket
import com.mivivik.library.Pages.FinanceDetailsPage.PaymentPlatformResponse
import com.mivivik.library.Pages.Inbox.model.Alert
import com.mivivik.library.Pages.Inbox.model.BudgetMessage
import com.mivivik.library.Pages.Inbox.model.ShortMessage
import com.mivivik.library.Rest.model.AlertReadRequestBody
import com.mivivik.library.Rest.model.AuthResponse
import com.mivivik.library.Rest.model.ContractorIdBodyItem
import com.mivivik.library.Rest.model.ContractorsBURequest
import com.mivivik.library.Rest.model.CreditLimitExceeded
import com.mivivik.library.Rest.model.MessageReadRequestBody
import com.mivivik.library.Rest.model.MinLogItem
import com.mivivik.library.Rest.model.RodoResponse
import com.mivivik.library.Rest.model.RodoSuccessResponse
import com.mivivik.library.Rest.model.ShortValidity
import com.mivivik.library.Rest.model.UserProperty
import com.mivivik.library.Rest.model.UserPropertyResponse
import com.mivivik.library.Rest.model.budget.BudgetRequest
import com.mivivik.library.Rest.model.budget.BudgetSaveResponse
import com.mivivik.library.Rest.model.bulletin.Bulletin
import com.mivivik.library.Rest.model.bulletin.BulletinPagesRequest
import com.mivivik.library.Rest.model.bulletin.BulletinPagesResponse
import com.mivivik.library.Rest.model.complaint.AddComplaintPositionRequest
import com.mivivik.library.Rest.model.complaint.AddComplaintPositionResponse
import com.mivivik.library.Rest.model.complaint.ComplaintAvailableFieldsRequest
import com.mivivik.library.Rest.model.complaint.ComplaintAvailableFieldsResponse
import com.mivivik.library.Rest.model.complaint.ComplaintDelivery
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsHeader
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsPosition
import com.mivivik.library.Rest.model.complaint.ComplaintHistory
import com.mivivik.library.Rest.model.complaint.ComplaintHistoryRequest
import com.mivivik.library.Rest.model.complaint.ComplaintInvoice
import com.mivivik.library.Rest.model.complaint.ComplaintOtherDetails
import com.mivivik.library.Rest.model.complaint.ComplaintPopupProduct
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.mivivik.library.Rest.model.complaint.ComplaintProduct
import com.mivivik.library.Rest.model.complaint.ComplaintProductsExcessRequest
import com.mivivik.library.Rest.model.complaint.ComplaintProductsResponse
import com.mivivik.library.Rest.model.complaint.ComplaintReason
import com.mivivik.library.Rest.model.complaint.ComplaintType
import com.mivivik.library.Rest.model.complaint.ComplaintValueRequest
import com.mivivik.library.Rest.model.complaint.ComplaintValueResponse
import com.mivivik.library.Rest.model.complaint.EditComplaintRequest
import com.mivivik.library.Rest.model.complaint.EditComplaintResponse
import com.mivivik.library.Rest.model.complaint.FreshAttachments
import com.mivivik.library.Rest.model.complaint.SendComment
import com.mivivik.library.Rest.model.complaint.SendComplaintResponse
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Rest.model.deal.DealHeader
import com.mivivik.library.Rest.model.deal.DealListData
import com.mivivik.library.Rest.model.deal.DealListRequest
import com.mivivik.library.Rest.model.deal.DealPositionRequest
import com.mivivik.library.Rest.model.deal.DealsPositionData
import com.mivivik.library.Rest.model.deal.SaveBonusDealRequest
import com.mivivik.library.Rest.model.deal.SaveDealBonusResponse
import com.mivivik.library.Rest.model.deal.SaveDealDataResponse
import com.mivivik.library.Rest.model.deal.UpdateDealStateRequest
import com.mivivik.library.Rest.model.deal.UpdateDealStateResponse
import com.mivivik.library.Rest.model.deluxe.DeluxeCheck
import com.mivivik.library.Rest.model.deluxe.DeluxeItem
import com.mivivik.library.Rest.model.deluxe.DeluxeListSort
import com.mivivik.library.Rest.model.deluxe.DeluxeProductsList
import com.mivivik.library.Rest.model.deluxe.DeluxeProductsRequest
import com.mivivik.library.Rest.model.deluxe.PromotionValidate
import com.mivivik.library.Rest.model.fresh.FreshDetailsEstimationRequest
import com.mivivik.library.Rest.model.fresh.FreshDetailsEstimationResponse
import com.mivivik.library.Rest.model.fresh.FreshDetailsHeader
import com.mivivik.library.Rest.model.fresh.FreshDetailsPositionRequest
import com.mivivik.library.Rest.model.fresh.FreshDetailsPositionResponse
import com.mivivik.library.Rest.model.fresh.FreshListRequest
import com.mivivik.library.Rest.model.fresh.FreshListResponse
import com.mivivik.library.Rest.model.hits.CartHitResponseItem
import com.mivivik.library.Rest.model.hits.DayHit
import com.mivivik.library.Rest.model.hits.ExpiredHitResponse
import com.mivivik.library.Rest.model.hits.HitTopNotification
import com.mivivik.library.Rest.model.hits.HitsCartDeleteRequest
import com.mivivik.library.Rest.model.offer_on_demand.OfferOnDemand
import com.mivivik.library.Rest.model.offer_on_demand.OfferStatus
import com.mivivik.library.Rest.model.order.CancelOrderRequest
import com.mivivik.library.Rest.model.order.CancelOrderResponse
import com.mivivik.library.Rest.model.order.EditOrderRequest
import com.mivivik.library.Rest.model.order.IdxItem
import com.mivivik.library.Rest.model.order.RewriteOrderToBasketResponse
import com.mivivik.library.Rest.model.requests.AuctionBelgianBidRequest
import com.mivivik.library.Rest.model.requests.OrderEditHeader
import com.mivivik.library.Rest.model.search_bar.SearchBarRequest
import com.mivivik.library.Rest.model.search_bar.SearchBarResponse
import com.mivivik.library.Rest.model.shelf.ShelfRequest
import com.mivivik.library.Rest.model.upsell.UpsellResponse
import com.mivivik.library.pushNotification.CodeRegisterResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every call site shares the base URL, converters, call adapters and OkHttp client of the Retrofit
 * instance that created this interface. Methods returning Single or Observable depend on an RxJava
 * 2 call adapter being registered on that instance. With that adapter, a non-2xx status arrives as
 * onError carrying an HttpException, not as a value.
 */
interface ApiOnline {

    /**
     * The converter serialises the string list as the request body. The Single emits the server's
     * boolean only after a 2xx response.
     */
    @POST("/epl_hits_api/api/Hits/SendWebSocket")
    fun sendHitsWebSocket(@Body request: List<String>): Single<Boolean>

    /**
     * A path starting with a slash resolves from the host root and drops any path that the base
     * URL has. Relative paths, such as the occasion ones below, are appended to the base URL's own
     * path instead.
     */
    @GET("/api/mobile/promotions/getOccasionNews")
    fun getOccasionNews(): Single<BargainNews>

    @GET("/api/mobile/promotions/getOccasionList")
    fun getOccasionList(): Single<List<OccasionListResponseItem>>

    /**
     * The Int fills the {id} segment. For example, 42 gives
     * api/mobile/promotions/getOccasionPromotions/42 relative to the base URL. The occasion
     * products and coupons endpoints below use the id the same way.
     */
    @GET("api/mobile/promotions/getOccasionPromotions/{id}")
    fun getOccasionPromotions(@Path("id") promotionId: Int): Single<List<FastPacketPromotion>>

    @GET("api/mobile/promotions/getOccasionProducts/{id}")
    fun getOccasionProducts(@Path("id") promotionId: Int): Single<List<Product>>

    @GET("api/mobile/promotions/getOccasionCoupons/{id}")
    fun getOccasionCoupons(@Path("id") promotionId: Int): Single<List<Coupon>>

    /**
     * The Single emits the boolean body of a 2xx response. Transport and HTTP failures reach
     * onError.
     */
    @POST("api/mobile/hitoftheday/hitsCartDelete")
    fun hitsCartDelete(@Body request: HitsCartDeleteRequest): Single<Boolean>

    /**
     * An absolute URL replaces the base URL entirely. The fixed tags and full_body parameters stay
     * in place, and contractor is appended after them. For example, contractorId C1 adds
     * &contractor=C1 at the end.
     */
    @GET("https://news-api.example/news/get?tags=posts,wiemwiecej&full_body=true")
    fun getNews(@Query("contractor") contractorId: String): Single<NewsListData>

    /**
     * A suspend function that returns the model directly throws HttpException on a non-2xx status,
     * and throws on network failure, so the calling coroutine must catch both. Both arguments go
     * into the query string of the same absolute host that getNews uses.
     */
    @GET("https://news-api.example/news/getOneById")
    suspend fun getOneNews(@Query("id") id: String, @Query("contractor") contractorId: String): NewsElementData

    @FormUrlEncoded
    @POST
    fun authenticate(@Url url: String, @Field("username") username: String, @Field("password") password: String, @FieldMap standardParams: MutableMap<String, String>): Call<AuthResponse>

    /**
     * Both path values are percent-encoded, so a slash or space in nip stays inside its segment.
     * The no-cache header makes an HTTP cache revalidate before it answers. The Content-Type
     * header is sent even though a GET carries no body.
     */
    @GET("/api/mobile/notifications/getRodoNip/{bu}/{nip}")
    @Headers("Cache-Control: no-cache", "Content-Type: application/json")
    fun getRodo(@Path("bu") bu: String, @Path("nip") nip: String): Single<List<RodoResponse>>

    /**
     * Nothing is sent until the Call is run with execute() or enqueue(). A Call runs only once, so
     * a retry needs clone().
     */
    @PUT("/api/mobile/notifications/alerts/SetRead/{bu}")
    fun markAlertAsRead(@Path("bu") bu: String, @Body contractorId: AlertReadRequestBody): Call<Boolean>

    /**
     * Marks an inbox message read with POST, whereas alerts use the PUT above. The argument named
     * contractorId is a MessageReadRequestBody and is serialised whole as the body.
     */
    @POST("/api/mobile/notifications/setNotificationRead/{bu}")
    fun markMessageAsRead(@Path("bu") bu: String, @Body contractorId: MessageReadRequestBody): Call<Boolean>

    /**
     * The same path and headers are declared three times: this Call and two Single methods with
     * identical signatures below. The choice between them only changes how the caller waits.
     */
    @GET("/api/mobile/notifications/getNotifications/{bu}/{kontrahentId}")
    @Headers("Cache-Control: no-cache")
    fun getInboxMessages(@Path("bu") bu: String, @Path("kontrahentId") contractorId: String): Call<List<ShortMessage>>

    /**
     * Retrofit's Single is cold: each subscription sends a new request. Subscribing twice fetches
     * the inbox twice.
     */
    @GET("/api/mobile/notifications/getNotifications/{bu}/{kontrahentId}")
    @Headers("Cache-Control: no-cache")
    fun getInboxMessagesAsSingle(@Path("bu") bu: String, @Path("kontrahentId") contractorId: String): Single<List<ShortMessage>>

    // Rx
    @GET("/api/mobile/notifications/getNotifications/{bu}/{kontrahentId}")
    @Headers("Cache-Control: no-cache")
    fun getInboxMessagesRx(@Path("bu") bu: String, @Path("kontrahentId") contractorId: String): Single<List<ShortMessage>>

    @GET("/api/mobile/notifications/messages")
    @Headers("Cache-Control: no-cache")
    fun getInboxBudgetMessages(): Call<List<BudgetMessage>>

    /**
     * Paired with getInboxAlertsAsSingle below, which sends the identical request but returns a
     * Single.
     */
    @GET("/api/mobile/notifications/getAlerts/{bu}/{kontrahentId}")
    @Headers("Cache-Control: no-cache")
    fun getInboxAlerts(@Path("bu") bu: String, @Path("kontrahentId") contractorId: String): Call<List<Alert>>

    // Rx
    @GET("/api/mobile/notifications/getAlerts/{bu}/{kontrahentId}")
    @Headers("Cache-Control: no-cache")
    fun getInboxAlertsAsSingle(@Path("bu") bu: String, @Path("kontrahentId") contractorId: String): Single<List<Alert>>

    /**
     * Uses a relative path, so it is appended to the base URL's path. getLogisticMinimumObs below
     * sends the same request and returns a Single.
     */
    @GET("api/mobile/contractors/minlog")
    @Headers("Cache-Control: no-cache")
    fun getLogisticMinimum(): Call<List<LogisticMinimum>>

    // Rx
    @GET("api/mobile/contractors/minlog")
    @Headers("Cache-Control: no-cache")
    fun getLogisticMinimumObs(): Single<List<LogisticMinimum>>

    /**
     * The {bu} segment is filled from the parameter named wareId, and the list of contractor id
     * items forms the body. The answer is declared as a String, so any parsing happens at the
     * caller.
     */
    @POST("/api/mobile/contractors/checkOffer/{bu}")
    fun checkOffers(@Path("bu") wareId: String, @Body request: List<ContractorIdBodyItem>): Call<String>

    /**
     * Same endpoint as getContractorsObs below. This method hands back the body as a String, while
     * that Single has the converter build a Contractor list.
     */
    @GET("/api/mobile/contractors/getContractors/{bu}")
    fun getContractors(@Path("bu") wareId: String): Call<String>

    @GET("/api/mobile/contractors/getContractors/{bu}")
    fun getContractorsObs(@Path("bu") bu: String): Single<List<Contractor>>

    @GET("api/mobile/contractors/showPopupNewCustomer")
    fun getShowPopupNewCustomer(): Single<Boolean>

    @GET("/api/mobile/bestsellers/getBestselleryPim/{bu}")
    fun getBestsellersPoland(): Call<List<Bestseller>>

    @GET("/api/mobile/bestsellers/getBestselleryPimMakro/{bu}/{makroKod}")
    fun getBestsellersMakro(@Path("makroKod") macroCode: String?): Call<List<Bestseller>>

    /**
     * The same non-null rule applies to sectorCode here and in the monthly sector method below,
     * which calls a different endpoint with the same code.
     */
    @GET("/api/mobile/bestsellers/getBestselleryPimSektor/{bu}/{sektorKod}")
    fun getBestsellersSector(@Path("sektorKod") sectorCode: String?): Call<List<Bestseller>>

    @GET("/api/mobile/bestsellers/getBestselleryMiesiacPimSektor/{bu}/{sektorKod}")
    fun getBestsellersSectorMonth(@Path("sektorKod") sectorCode: String?): Call<List<Bestseller>>

    @GET("/api/mobile/banner/getDeluxeMobileBanner")
    fun getDeluxeBannerDashboard(): Single<DeluxeBanner>

    /**
     * With the RxJava adapter, this Observable emits the one parsed response and then completes.
     * The trailing slash of the path is kept in the URL.
     */
    @POST("/api/mobile/coupons/filteredCoupons/")
    fun getFilterCoupons(@Body requestBody: CouponFilterRequest): Observable<CouponsFilterResponse>

    @GET("/api/mobile/finances/CreditLimits")
    fun creditLimit(): Single<CreditLimitExceeded>

    /**
     * The whole mutable list is serialised as the PUT body, and a list of ShoppingList is read
     * back. createShoppingListObs below sends the identical request as a Single.
     */
    @PUT("/api/mobile/shoppinglist/ShoppingListUser/{bu}")
    fun createShoppingList(@Path("bu") bu: String, @Body body: MutableList<ShoppingList>): Call<List<ShoppingList>>

    @PUT("/api/mobile/shoppinglist/ShoppingListUser/{bu}")
    fun createShoppingListObs(@Path("bu") bu: String, @Body body: MutableList<ShoppingList>): Single<List<ShoppingList>>

    @GET("api/shoppingList/getListHeaders2")
    fun getAdminShoppingListHeaders(): Call<ShoppingListHeaders2Response>

    /**
     * The fixed sort=- query is part of the template, and type is appended after it. For example,
     * listId 7 and type A give api/shoppingList/getList/7?sort=-&type=A.
     */
    @GET("api/shoppingList/getList/{listId}?sort=-")
    fun retrieveShoppingListAdminById(@Path("listId") listId: Long, @Query("type") listType: String): Call<ShoppingListResponse>

    /**
     * Same request as the by-id variant above, with the list id fixed to -1 in the path.
     */
    @GET("api/shoppingList/getList/-1?sort=-")
    fun retrieveShoppingListAdmin(@Query("type") listType: String): Call<ShoppingListResponse>

    /**
     * All three values are path segments, so the amount travels as text in the URL. For example,
     * listId 3, wareId X1 and amount 2 give /api/mobile/shoppinglist/Item/3/X1/2. A null wareId
     * makes Retrofit throw before anything is sent.
     */
    @PUT("/api/mobile/shoppinglist/Item/{listId}/{towarId}/{ilosc}")
    fun addProductToList(
        @Path("listId") listId: Long,
        @Path("towarId") wareId: String?,
        @Path("ilosc") amount: String
    ): Call<RodoSuccessResponse>

    /**
     * Same PUT as addProductToList but returned as a Single. amount is nullable here too, and the
     * non-null rule for path values covers both nullable arguments. The nullable marks on the
     * return type exist only in Kotlin and do not change the call Retrofit builds.
     */
    @PUT("/api/mobile/shoppinglist/Item/{listId}/{towarId}/{ilosc}")
    fun addProductToListObs(
        @Path("listId") listId: Long,
        @Path("towarId") wareId: String?,
        @Path("ilosc") amount: String?
    ): Single<RodoSuccessResponse?>?

    @GET("api/Dashboard/getUserShoppingList")
    fun getAdminShoppingListHeadersDashboard(): Call<ShoppingListHeadersResponse>

    /**
     * retrieveShoppingList and deleteShoppingList below share this path, one with GET and one with
     * DELETE. Both declare a list of ShoppingList as their response.
     */
    @GET("/api/mobile/shoppinglist/ShoppingList/{bu}/{listId}")
    @Headers("Cache-Control: no-cache")
    fun retrieveShoppingList(@Path("bu") bu: String, @Path("listId") listId: Long): Call<List<ShoppingList>>

    @DELETE("/api/mobile/shoppinglist/ShoppingList/{bu}/{listId}")
    fun deleteShoppingList(@Path("bu") bu: String, @Path("listId") listId: Long): Call<List<ShoppingList>>

    /**
     * The request object is the POST body. The Call returns a CheckOrderLogisticMinimumResponse
     * once it is executed or enqueued.
     */
    @POST("/api/mobile/orders/CheckOrderLogisticMinimum")
    fun checkOrderLogisticMinimum(@Body request: CheckOrderLogisticMinimumRequest): Call<CheckOrderLogisticMinimumResponse>

    /**
     * Sends one CartItem as the body. addToCartShoppingList below adds a whole map of products in
     * a single request.
     */
    @POST("/api/cart/addToCart")
    fun addToCart(@Body cartItems: CartItem): Single<AddToCartResponse>

    /**
     * getDayHitsSync below calls the same endpoint. This Single has the converter parse a DayHit
     * list, while that Call leaves the body as a String.
     */
    @GET("/api/mobile/hitoftheday/GetHitOfTheDay")
    fun getDayHits(): Single<List<DayHit>>

    @GET("/api/mobile/hitoftheday/GetHitOfTheDay")
    fun getDayHitsSync(): Call<String>

    /**
     * Both ids go into the query string, for example ?PromotionId=5&ProductId=9. Kotlin erases the
     * nullable marks on the return type, so Retrofit still builds a plain Single of DayHit.
     */
    @GET("/api/mobile/hitoftheday/GetStanHitOfTheDay")
    fun getHitState(
        @Query("PromotionId") promotionId: String,
        @Query("ProductId") productsId: String
    ): Single<DayHit?>?

    @GET("/api/mobile/hitoftheday/getExpiredHitOfTheDay")
    fun getExpiredHit(): Single<ExpiredHitResponse>

    @GET("/api/mobile/hitoftheday/GetHitsCart")
    fun getCartDayHits(): Single<List<CartHitResponseItem>>

    @GET("/api/mobile/notifications/getTopNotification")
    fun getHitTopNotification(): Single<List<HitTopNotification>>

    /**
     * Posts the request object as the body and reads back the cart value.
     */
    @POST("/api/cart/getCartValue2")
    fun getSmallCart(@Body smallCartRequest: SmallCartRequest): Single<CartValueResponse>

    @POST("/api/cart/getCartList")
    fun getCartList(@Body cartListRequest: CartListRequest): Single<CartListResponse>

    /**
     * The ids to remove form the POST body as a list of strings. clearCart below sends a DELETE
     * with no body and empties the cart in one call.
     */
    @POST("/api/cart/deleteSelectedProducts")
    fun deleteSelectedProducts(@Body idToDelete: List<String>): Single<BaseCartResponse>

    @DELETE("/api/cart/eraseCart")
    fun clearCart(): Single<BaseCartResponse>

    @GET("api/mobile/complaint/getDeliveries2/{bu}/{kontrahentId}")
    fun getComplaintDeliveries(
        @Query("daysNumber") daysNumber: Int,
        @Query("productId") productId: String? = null,
        @Query("invoiceNumber") invoiceNumber: String? = null,
        @Query("fresh") fresh: Boolean,
        @Query("includeDeliveryDocuments") includeDeliveryDocuments: Boolean? = true
    ): Single<List<ComplaintDelivery?>>

    /**
     * Query parameters appear in declaration order, so fresh comes before daysNumber here.
     * ComplaintType is sent only when a non-null Int is passed, and includeDeliveryDocuments
     * follows the same rule as in getComplaintDeliveries.
     */
    @GET("api/mobile/complaint/getProducts2/{bu}/{kontrahentId}")
    fun getComplaintProducts(
        @Query("fresh") fresh: Boolean,
        @Query("daysNumber") daysNumber: Int,
        @Query("invoiceNumber") invoiceNumber: String? = null,
        @Query("deliveryNumber") deliveryNumber: String? = null,
        @Query("ComplaintType") complaintType: Int? = null,
        @Query("includeDeliveryDocuments") includeDeliveryDocuments: Boolean? = true
    ): Single<List<ComplaintProduct>>

    /**
     * Combines a POST body with a query flag. The flag is true by default and is omitted when
     * null.
     */
    @POST("/api/complaint/getComplaintExcessProducts")
    fun getComplaintProductsExcess(
        @Body request: ComplaintProductsExcessRequest,
        @Query("includeDeliveryDocuments") includeDeliveryDocuments: Boolean? = true
    ): Single<ComplaintProductsResponse>

    /**
     * fresh is always sent. includeDeliveryDocuments is true by default and dropped when null.
     */
    @GET("api/mobile/complaint/getComplaintPositions2/{bu}/{kontrahentId}")
    fun getNewComplaintPositions(
        @Query("fresh") fresh: Boolean,
        @Query("includeDeliveryDocuments") includeDeliveryDocuments: Boolean? = true
    ): Single<List<ComplaintPosition?>>

    /**
     * daysNumber fills the {iloscDni} path segment instead of the query, so it is always present.
     * productId is sent under the query name towarId.
     */
    @GET("api/mobile/complaint/getDocumentsForComplaints/{bu}/{kontrahentId}/{iloscDni}")
    fun getComplaintInvoice(
        @Path("iloscDni") daysNumber: Int,
        @Query("towarId") productId: String? = null,
        @Query("deliveryNumber") deliveryNumber: String? = null,
        @Query("fresh") fresh: Boolean,
        @Query("ComplaintType") complaintType: Int? = null,
        @Query("includeDeliveryDocuments") includeDeliveryDocuments: Boolean? = true
    ): Single<List<ComplaintInvoice>>

    /**
     * fresh is a path segment here and is written as the text true or false. The two optional ids
     * are sent only when they are non-null.
     */
    @GET("api/mobile/complaint/getComplaintTypes/{bu}/{kontrahentId}/{fresh}")
    fun getComplaintTypes(
        @Path("fresh") fresh: Boolean,
        @Query("productId") productId: String? = null,
        @Query("invoiceNumber") invoiceNumber: String? = null,
        @Query("includeDeliveryDocuments") includeDeliveryDocuments: Boolean? = true
    ): Single<List<ComplaintType>>

    /**
     * The three path values are required: invoiceNumber fills {dokumentId} and productId fills
     * {towarId}. fresh and Gratis are always in the query, while type is dropped when it is null.
     */
    @GET("api/mobile/complaint/getComplaintReasons2/{rodzajId}/{dokumentId}/{towarId}")
    fun getComplaintReasons(
        @Path("rodzajId") typeId: Int,
        @Path("dokumentId") invoiceNumber: String,
        @Path("towarId") productId: String,
        @Query("fresh") fresh: Boolean,
        @Query("Gratis") gratis: Boolean,
        @Query("type") type: String?
    ): Single<List<ComplaintReason>>

    /**
     * The complaintId argument fills the {invoiceNumber} segment.
     */
    @GET("api/mobile/complaint/getComplaintProductsPopup2/{invoiceNumber}")
    fun getComplaintPopup(@Path("invoiceNumber") complaintId: String): Single<ComplaintPopupProduct>

    @POST("api/mobile/complaint/complaintValue")
    fun getComplaintValue(@Body request: ComplaintValueRequest): Single<ComplaintValueResponse>

    /**
     * samples and type are both always sent in the query. getAttachmentsFresh below sends only
     * samples.
     */
    @GET("api/mobile/complaint/GetAttachments")
    fun getPhotoAttachments(@Query("samples") samples: Boolean, @Query("type") type: String): Single<FreshAttachments>

    @GET("api/mobile/complaint/GetAttachmentsFresh")
    fun getAttachmentsFresh(@Query("samples") samples: Boolean): Single<FreshAttachments>

    /**
     * The Int id alone is the body, serialised by the configured converter.
     * removeCentralAssortmentAttachment below sends the same kind of body plus a type query.
     */
    @POST("api/mobile/complaint/removeFreshComplaintAttachment")
    fun removeAttachment(@Body id: Int): Single<Boolean>

    @POST("api/mobile/complaint/removeComplaintAttachment")
    fun removeCentralAssortmentAttachment(
        @Body id: Int,
        @Query("type") type: String
    ): Single<Boolean>

    @GET("api/mobile/complaint/getComplaintStatuses")
    fun getComplaintStatuses(): Single<List<String>>

    /**
     * Same POST as getComplaintHistory below, with the filter request as the body. This one
     * returns a Call, the other a Single.
     */
    @POST("api/mobile/complaint/getComplaintHistory/{bu}/{kontrahentId}")
    fun getComplaintHistoryCall(@Body complaintHistoryRequest: ComplaintHistoryRequest): Call<List<ComplaintHistory>>

    @POST("api/mobile/complaint/getComplaintHistory/{bu}/{kontrahentId}")
    fun getComplaintHistory(@Body complaintHistoryRequest: ComplaintHistoryRequest): Single<List<ComplaintHistory>>

    /**
     * The header, positions and other-details endpoints all take the same complaintId, which fills
     * their {NagId} segment.
     */
    @GET("api/mobile/complaint/getComplaintDetailsHeader/{NagId}/{kontrahentId}")
    fun getComplaintDetailsHeader(@Path("NagId") complaintId: String): Single<ComplaintDetailsHeader>

    @GET("api/mobile/complaint/getComplaintDetailPositions2/{bu}/{kontrahentId}/{NagId}")
    fun getComplaintDetailsPositions(@Path("NagId") complaintId: String): Single<List<ComplaintDetailsPosition>>

    @GET("api/mobile/complaint/getOtherComplaintDetails/{bu}/{kontrahentId}/{NagId}")
    fun getComplaintOtherDetails(@Path("NagId") complaintId: String): Single<ComplaintOtherDetails>

    @GET("api/mobile/complaint/getAttachmentsPackage")
    fun getAttachmentPackage(
        @Query("headerId") nagId: String,
        @Query("productId") wareId: String,
        @Query("type") type: String
    ): Single<ResponseBody>

    /**
     * Both ids are path segments here, while the general package endpoint above puts them in the
     * query.
     */
    @GET("api/mobile/complaint/GetFreshAttachmentsPackage/{nagId}/{towarId}")
    fun getFreshAttachmentPackage(@Path("nagId") nagId: String, @Path("towarId") wareId: String): Single<ResponseBody>

    /**
     * The position request is the body. The query flag is true by default and omitted when null.
     */
    @POST("api/mobile/complaint/addComplaintPosition2/{bu}/{kontrahentId}")
    fun addComplaintPosition(
        @Body complaintPosition: AddComplaintPositionRequest,
        @Query("includeDeliveryDocuments") includeDeliveryDocuments: Boolean? = true
    ): Single<AddComplaintPositionResponse>

    /**
     * Removal is requested with a GET, and the id fills the {id} segment.
     */
    @GET("api/mobile/complaint/deleteComplaintPosition/{bu}/{kontrahentId}/{id}")
    fun deleteComplaintPosition(@Path("id") complaintId: String): Single<Boolean>

    /**
     * The per-installation device id is sent under the query name ClientId. Order positions, edit
     * locks and cancellation send it the same way.
     */
    @GET("api/mobile/orders/GetOrderHeaders")
    fun getOrders(@Query("ClientId") deviceIdPerInstallation: String): Call<List<Order>>

    /**
     * For example, orderId O1 and device D gives ?orderIdx=O1&ClientId=D.
     */
    @GET("api/mobile/orders/GetOrderPositions")
    fun getOrderPositions(
        @Query("orderIdx") orderId: String,
        @Query("ClientId") deviceIdPerInstallation: String
    ): Single<List<OrderOffer>>

    @GET("/api/mobile/orders/LastOrder/{bu}/{kontrahentId}")
    fun getLastOrder(@Path("bu") bu: String, @Path("kontrahentId") contractorId: String): Call<List<LastOrder>>

    @POST("/api/mobile/orders/zamowienieEdycja/{bu}/")
    fun editQuantity(@Path("bu") bu: String, @Body requestBody: List<@JvmSuppressWildcards OrderEditHeader>): Call<List<ConfirmOrderRequest>>

    /**
     * timeInMinutes defaults to 5 at the call site, so it is always sent unless the caller gives
     * another value. For example, ("A1", true, "D") gives
     * ?orderIdx=A1&block=true&ClientId=D&timeInMinutes=5.
     */
    @PUT("/api/mobile/orders/SetOrderEditLock")
    fun setOrderEditLock(
        @Query("orderIdx") orderIdx: String,
        @Query("block") block: Boolean,
        @Query("ClientId") deviceIdPerInstallation: String,
        @Query("timeInMinutes") timeInMinutes: Int = 5
    ): Call<Boolean>

    /**
     * The cancel request forms the body, and the device id goes into the query as ClientId.
     */
    @POST("/api/mobile/orders/CancelOrder")
    fun cancelOrder(
        @Body requestBody: CancelOrderRequest,
        @Query("ClientId") deviceIdPerInstallation: String
    ): Call<CancelOrderResponse>

    /**
     * Accepting uses the same EditOrderRequest body and ConfirmOrderRequest list as rejectOrder
     * below; only the endpoint differs.
     */
    @POST("api/mobile/orders/SubmitOrders")
    fun acceptOrder(@Body requestBody: EditOrderRequest): Call<List<ConfirmOrderRequest>>

    @POST("/api/mobile/orders/rejectOrders")
    fun rejectOrder(@Body requestBody: EditOrderRequest): Call<List<ConfirmOrderRequest>>

    @PUT("api/mobile/orders/sendZam2/{bu}/{clearCart}")
    fun orderFromBasket(
        @Path("bu") bu: String,
        @Path("clearCart") clearCart: Boolean,
        @Body request: List<@JvmSuppressWildcards OrderRequest>
    ): Call<Boolean>

    /**
     * The form endpoints here share the relative api/mobile/form prefix. Estimation, positions and
     * list are POSTs that carry request objects, while the header is a GET keyed by formId in the
     * path.
     */
    @POST("api/mobile/form/setFormEstimation")
    fun setFreshEstimation(@Body request: FreshDetailsEstimationRequest): Single<FreshDetailsEstimationResponse>

    @POST("api/mobile/form/getFormPositions")
    fun getFreshPositions(@Body request: FreshDetailsPositionRequest): Single<FreshDetailsPositionResponse>

    @GET("api/mobile/form/getFormPositionsHeader/{formId}")
    fun getFreshPositionsHeader(@Path("formId") formId: String): Single<FreshDetailsHeader>

    @POST("api/mobile/form/getFormList")
    fun getFreshList(@Body request: FreshListRequest): Single<FreshListResponse>

    /**
     * The edit request is the body, and an EditComplaintResponse is read back.
     */
    @POST("api/mobile/complaint/updateComplaintPosition2")
    fun editComplaintPosition(@Body editComplaintRequest: EditComplaintRequest): Single<EditComplaintResponse>

    @Multipart
    @POST("api/mobile/complaint/sendOtherComplaint/{bu}/{kontrahentId}")
    fun sendOtherComplaint(
        @Part("Message") desc: String,
        @Part files: MutableList<MultipartBody.Part>
    ): Single<SendComplaintResponse>

    /**
     * A GET that submits the complaint through query values: fresh is always sent, and type is
     * dropped when it is null.
     */
    @GET("api/mobile/complaint/sendComplaint2/{bu}/{kontrahentId}")
    fun sendComplaint(@Query("fresh") fresh: Boolean, @Query("type") type: String?): Single<SendComplaintResponse>

    /**
     * ProductId and AttachmentType are ready-made RequestBody parts, so their content type and
     * bytes are exactly what the caller built. The file part is added as built. type goes into the
     * query string, outside the multipart body.
     */
    @Multipart
    @POST("api/mobile/complaint/sendComplaintAttachment")
    fun sendAttachment(
        @Part("ProductId") productId: RequestBody,
        @Part("AttachmentType") attachmentType: RequestBody,
        @Part file: MultipartBody.Part,
        @Query("type") type: String
    ): Single<Boolean>

    /**
     * Posts the comment object as the body and emits the server's boolean.
     */
    @POST("api/mobile/complaint/sendComplaintComment")
    fun sendComplaintComment(@Body sendComment: SendComment): Single<Boolean>

    /**
     * Same multipart layout as sendAttachment, without the type query parameter.
     */
    @Multipart
    @POST("api/mobile/complaint/sendFreshComplaintAttachment")
    fun sendFreshAttachment(
        @Part("ProductId") productId: RequestBody,
        @Part("AttachmentType") type: RequestBody,
        @Part file: MultipartBody.Part
    ): Single<Boolean>

    /**
     * Emits a mutable list of DeluxeBanner parsed from the body.
     */
    @GET("/api/mobile/banner/getMobileBanners")
    fun getBanners(): Single<MutableList<DeluxeBanner>>

    /**
     * The info, activate and check endpoints all put the promotion id and the contractor id into
     * path segments, in that order.
     */
    @GET("api/mobile/promotions/getPromotionInfo/{promotionId}/{kontrahentId}")
    fun deluxeInfo(@Path("promotionId") promoId: String, @Path("kontrahentId") contractorId: String): Single<DeluxeItem>

    @PUT("api/mobile/promotions/activatePromo/{promotionId}/{kontrahentId}")
    fun deluxeActivate(@Path("promotionId") promoId: String, @Path("kontrahentId") contractorId: String): Single<Boolean>

    /**
     * deactivatePromotion becomes a third path segment, written as the text true or false.
     */
    @GET("api/mobile/promotions/getPromotionCheck/{promotionId}/{kontrahentId}/{deactivatePromotion}")
    fun deluxeCheck(
        @Path("promotionId") promoId: String,
        @Path("kontrahentId") contractorId: String,
        @Path("deactivatePromotion") deactivatePromotion: Boolean
    ): Single<DeluxeCheck?>?

    @GET("api/mobile/promotions/ValidateCartPromo/{kontrahentId}")
    fun validateCartPromo(@Path("kontrahentId") contractorId: String): Single<List<PromotionValidate>>

    /**
     * An overload of the GET above on the same path. This one posts the checked ids as a list
     * body, while the GET sends no body.
     */
    @POST("api/mobile/promotions/ValidateCartPromo/{kontrahentId}")
    fun validateCartPromo(
        @Path("kontrahentId") contractorId: String,
        @Body checkedIds: List<String>
    ): Single<List<PromotionValidate>>

    /**
     * The header is fetched by dealId in the path, and the positions by a POST body below.
     */
    @GET("api/mobile/deals/getDealDetailHeader/{dealId}")
    fun getDealDetailsHeader(@Path("dealId") dealId: String): Single<DealHeader>

    @POST("api/mobile/deals/getDealDetails")
    fun getDealDetailsPositions(@Body dealPositionRequest: DealPositionRequest): Single<DealsPositionData>

    @GET("api/mobile/deals/getBonusInfo/{promoId}")
    fun getBonusInfo(@Path("promoId") dealId: String): Single<DealBonus>

    /**
     * Same POST as getDeals below. This returns the body as a String for the caller to parse,
     * while getDeals has the converter build a DealListData.
     */
    @POST("api/mobile/deals/getDealsList")
    fun getDealsCall(@Body request: DealListRequest): Call<String>

    @POST("api/mobile/deals/getDealsList")
    fun getDeals(@Body request: DealListRequest): Single<DealListData>

    /**
     * Sending, cancelling and cancelling an edit all post an UpdateDealStateRequest and read an
     * UpdateDealStateResponse; only the endpoint differs.
     */
    @POST("api/mobile/deals/SendOrEditDeal")
    fun sendOrEditDeal(@Body request: UpdateDealStateRequest): Single<UpdateDealStateResponse>

    @POST("api/mobile/deals/CancelDeal")
    fun cancelDeal(@Body request: UpdateDealStateRequest): Single<UpdateDealStateResponse>

    @POST("api/mobile/deals/cancelEdit")
    fun cancelEdit(@Body request: UpdateDealStateRequest): Single<UpdateDealStateResponse>

    /**
     * Shares SaveBonusDealRequest with saveBonusData below, but reads a different response type.
     */
    @POST("api/mobile/deals/saveDealData")
    fun saveDealData(@Body request: SaveBonusDealRequest): Single<SaveDealDataResponse>

    @POST("api/mobile/deals/saveBonusData")
    fun saveBonusData(@Body request: SaveBonusDealRequest): Single<SaveDealBonusResponse>

    /**
     * The sort object is the POST body, and bu and the contractor id fill path segments.
     */
    @POST("api/mobile/promotions/getPromotionsViewExtended/{bu}/{kontrahentId}")
    fun deluxeElements(
        @Path("bu") bu: String,
        @Path("kontrahentId") contractorId: String,
        @Body body: DeluxeListSort
    ): Single<MutableList<DeluxeItem?>?>?

    @POST("api/mobile/promotions/getPromotionProducts/{promotionId}/{bu}/{kontrahentId}")
    fun deluxeProducts(
        @Body pagination: DeluxeProductsRequest,
        @Path("promotionId") promotionId: String,
        @Path("bu") bu: String,
        @Path("kontrahentId") contractorId: String
    ): Single<DeluxeProductsList?>?

    @GET("/api/search/getSuggestions2/{phrase}/{limit}")
    fun getSuggestions(@Path("phrase") phrase: String, @Path("limit") limit: Int): Call<SuggesterResponse>

    /**
     * The phrase is percent-encoded as one path segment. For example, "milk box" becomes
     * milk%20box, and a slash becomes %2F instead of starting a new segment. limit is written as
     * its decimal text. getSuggestions above sends the same request as a Call.
     */
    @GET("/api/search/getSuggestions2/{phrase}/{limit}")
    fun getSuggestionsRx(@Path("phrase") phrase: String, @Path("limit") limit: Int): Single<SuggesterResponse>

    /**
     * With the RxJava adapter, this Observable emits one SuggesterResponse and then completes.
     */
    @GET("/api/search/getSuggestions2/{phrase}/{limit}")
    fun getSuggestionsObservable(@Path("phrase") phrase: String, @Path("limit") limit: Int): Observable<SuggesterResponse>

    @POST("/api/cart/addToCartMulti/-1")
    fun addToCartShoppingList(
        @Query("shoppingListName") shoppingListName: String,
        @Body productMap: MutableMap<String, Double?>?
    ): Single<BaseCartResponse>

    /**
     * wareId is percent-encoded into the last path segment.
     */
    @DELETE("/api/cart/deleteProduct/{wareId}")
    fun deleteFromCart(@Path("wareId") wareId: String): Single<CartDeleteResponse>

    /**
     * The caller passes the endpoint itself. A relative value resolves against the base URL, and
     * an absolute one replaces it.
     */
    @POST
    fun mergeCart(@Url url: String, @Body request: MergeRequest ): Single<MergeResponse>

    /**
     * The response type is Any, so the body's shape is not modelled. For a typed caller, only
     * whether the Single succeeds or fails carries meaning.
     */
    @POST
    fun mergeCartAcknowledgeDeletion(@Url url: String, @Body request: MergeRequestAcknowledgeDeletion): Single<Any>


    /**
     * Posts the budget request and reads back a BudgetSaveResponse.
     */
    @POST("/api/cart/saveBudget")
    fun saveBudget(@Body request: BudgetRequest): Single<BudgetSaveResponse>

    @GET("/api/mobile/offer/IsCartPriceUpdate")
    fun validateBudgetPrices(): Single<Boolean>

    @POST("api/mobile/complaint/getComplaintAvailableFields")
    fun getComplaintAvailableFields(@Body requestBody: ComplaintAvailableFieldsRequest): Single<ComplaintAvailableFieldsResponse>

    /**
     * Activation posts a request object. Deactivation and claiming below are GETs that carry their
     * ids in the path.
     */
    @POST("/api/coupons/activateCoupon/mobile")
    fun activateCoupon(@Body request: ActivateCouponRequest): Call<ActivateCouponResponse>

    @GET("/api/coupons/deactivateCoupon/mobile/{couponId}")
    fun deactivateCoupon(@Path("couponId") couponId: Int): Call<DeactivateCouponResponse>

    @GET("/api/coupons/getCoupons/mobile")
    fun getCoupons(): Call<CouponResponse>

    /**
     * The segments 2 and mobile are fixed in the template; only productId varies.
     */
    @GET("/api/mobile/coupons/getCouponsByProductMobile/{productId}/2/mobile")
    fun getCouponsByProductMobile(@Path("productId") productId: String): Single<List<Coupon>>

    /**
     * Both Int ids are path segments. For example, coupon 10 and order head 55 give
     * /api/coupons/claimCoupon/mobile/10/55.
     */
    @GET("/api/coupons/claimCoupon/mobile/{couponId}/{orderHeadId}")
    fun claimCoupon(@Path("couponId") couponId: Int, @Path("orderHeadId") orderHeadId: Int): Call<ClaimCouponResponse>

    /**
     * amount fills a path segment. For example, 3 gives
     * /api/Dashboard/getDashboardCoupons/3/mobile.
     */
    @GET("/api/Dashboard/getDashboardCoupons/{amount}/mobile")
    fun getDashboardCoupons(@Path("amount") amount: Int): Call<CouponDashboardResponse>

    @GET("/api/mobile/market/getMarketButton")
    fun getMarketButton(): Call<FairMarketButton>

    /**
     * The auction id is an Int path segment, and the details come back through a Call.
     */
    @GET("/api/belgianAuctions/getBelgianAuctionsDetails/{auctionId}")
    fun getBelgianAuctionDetails(@Path("auctionId") auctionId: Int): Call<AuctionDetailsResponse>

    @GET("/api/belgianAuctions/auctionHistory")
    fun getAuctionHistory(): Call<HistoricalAuctionsResponse>

    /**
     * The caller builds the full bid URL, and the bid request forms the body.
     */
    @POST
    fun belgianAuctionBid(@Url requestUrl: String, @Body request: AuctionBelgianBidRequest): Call<AuctionsBidResponse>

    /**
     * Following and listing auctions both take a caller-built URL, so any query values must
     * already be in that string.
     */
    @GET
    fun updateFollowBelgianAuction(@Url requestUrl: String): Call<AuctionBaseResponse>

    @GET
    fun getBelgianAuctions(@Url requestUrl: String): Call<AuctionsResponse>

    //BULLETINS
    @POST
    fun getBulletinPages(@Url url: String, @Body request: BulletinPagesRequest, @Header("Authorization") auth: String): Single<BulletinPagesResponse>

    /**
     * The Kotlin type allows a null bulletinId, but a null path value makes Retrofit throw when it
     * builds the request.
     */
    @GET("/api/mobile/leaflets/getNotOrderedProducts/{bulletinId}")
    fun getBulletinNotBoughtProducts(@Path("bulletinId") bulletinId: Int?): Single<List<String>>

    /**
     * The Authorization value is sent exactly as given. Retrofit adds no prefix, so the caller
     * passes the complete header value.
     */
    @GET
    fun getBulletinList(@Url url: String, @Header("Authorization") auth: String): Call<List<Bulletin>>

    // File
    @POST("/api/mobile/documents/getDocumentLas")
    fun getLasDocument(@Body request: OrderDocumentFile.File): Single<DownloadFileModel>

    @GET
    @Streaming
    fun downloadFileWithDynamicUrl(@Url fileUrl: String, @Header("Authorization") auth: String): Single<ResponseBody>

    @POST
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Single<ResponseBody>
    
    /**
     * The contractor and bu request is the POST body, and a list of logistics addresses is read
     * back.
     */
    @POST("/api/mobile/delivery/getLogisticAddresses")
    fun getLogisticAddresses(@Body request: ContractorsBURequest): Single<List<LogisticsAddress>>

    @GET("/api/mobile/user/getPushSecretCode")
    fun pushGetCodeRegister(): Single<CodeRegisterResponse>

    /**
     * Posts the SocketOrdersToBasket object as the body and reads back the rewrite result.
     */
    @POST("/api/order/rewriteOrdersToBasket")
    fun rewriteOrderToBasket(@Body request: SocketOrdersToBasket): Single<RewriteOrderToBasketResponse>

    // Budget
    @GET("/api/mobile/finances/getListaProduktowBudzet/{bu}/{kontrahentId}")
    fun getBudgetProducts(@Path("bu") bu: String, @Path("kontrahentId") contractorId: String): Call<List<BudgetProductOrder>>

    /**
     * The caller supplies the full URL. The no-cache and Content-Type headers are added to the GET
     * as declared.
     */
    @GET
    @Headers("Cache-Control: no-cache", "Content-Type: application/json")
    fun getPaymentPlatformUrl(@Url url: String): Call<PaymentPlatformResponse>

    /**
     * getMinLogStatsSuspend below sends the same request from a coroutine.
     */
    @GET("/api/mobile/delivery/getDeliveryMinimumExtendedMobile")
    fun getMinLogStats(): Single<MutableList<MinLogItem>>

    /**
     * This returns Response, so a non-2xx status does not throw. The caller checks isSuccessful()
     * and reads body(), which is null on error. Network failures still throw.
     */
    @GET("/api/mobile/delivery/getDeliveryMinimumExtendedMobile")
    suspend fun getMinLogStatsSuspend(): Response<MutableList<MinLogItem>>

    /**
     * Like getMinLogStatsSuspend, it wraps the result in Response, so HTTP errors surface as a
     * status and not as an exception.
     */
    @GET("api/mobile/shelf/getAllPlanograms")
    suspend fun getPlanograms(): Response<List<Planogram>>

    // c&c
    @GET("api/mobile/delivery/ClickAndCollectDeliveryAlert")
    suspend fun clickDeliveryAlert(): ClickDeliveryAlertResult

    /**
     * cartValue defaults to null and is then left out of the URL. For example, 120.5 gives
     * ?cartValue=120.5. A non-2xx status throws, because the model is returned directly.
     */
    @GET("api/mobile/delivery/ClickAndCollectLogisticMinimum")
    suspend fun clickCheckLogisticalMinimum(@Query("cartValue") cartValue: Double? = null): ClickLogisticalMinimumCheckResult

    @POST("api/mobile/delivery/MarkAsReadClickAndCollectDeliveryAlert")
    suspend fun clickMarkAsRead(@Body invoices: List<String?>?): Boolean


    /**
     * Both the product id and rel are percent-encoded path segments.
     */
    @GET("/api/mobile/offer/getPromotionMobileGrid/{towarId}/{rel}")
    fun getPromotionMobileGrid(@Path("towarId") productId: String,@Path("rel") rel: String): Single<ModalPromotions>


    /**
     * The search request is the POST body, read back as a SearchProductResponse through a Call.
     */
    @POST("/api/offer/getOfferListWithPromotions")
    fun getSearchProducts(@Body request: SearchProductsRequest): Call<SearchProductResponse>

    /**
     * templateId is an Int path segment, and the result is a list of strings.
     */
    @GET("api/mobile/offer/getTemplateProducts/{templateId}")
    fun getOfferByTemplateId(@Path("templateId") templateId: Int): Single<List<String>>

    /**
     * getShelvesObs below posts the same ShelfRequest to the same path but returns a Single.
     */
    @POST("api/mobile/shelf/getAllProducts")
    fun getShelves(@Body shelfRequest: ShelfRequest): Call<List<ChemistryShelf>>

    @POST("api/mobile/shelf/getAllProducts")
    fun getShelvesObs(@Body shelfRequest: ShelfRequest): Single<List<ChemistryShelf>>

    @GET("api/mobile/offer/getOfferOnDemand")
    fun getOfferOnDemand(): Single<OfferOnDemand>

    /**
     * checkActualizationOfferStatus reads an OfferStatus, while checkOfferStatus below calls
     * getOfferStatus and reads an OfferOnDemand.
     */
    @GET("api/mobile/offer/checkOfferStatus")
    fun checkActualizationOfferStatus(): Single<OfferStatus>

    @GET("api/mobile/offer/getOfferStatus")
    fun checkOfferStatus(): Single<OfferOnDemand>

    /**
     * With the RxJava adapter, this Observable emits one SearchBarResponse and then completes.
     */
    @POST("api/mobile/offer/getFilterOfferGrid")
    fun getSearchCategory(@Body request: SearchBarRequest): Observable<SearchBarResponse>

    /**
     * Sends the string list as the body and reads an UpsellResponse.
     */
    @POST("api/mobile/promotions/UpsellPromotions ")
    fun getUpsellPromotions(@Body request: List<String>): Single<UpsellResponse>

    /**
     * The Kotlin type allows a null wareId, but a null path value makes Retrofit throw when it
     * builds the request.
     */
    @GET("api/mobile/offer/GetProductShortTermPeriod/{towarId}")
    fun getProductShortTermPeriod(@Path("towarId") wareId: String?):Single<ShortValidity>

    /**
     * The list of user properties is the body, and bu fills the path.
     */
    @POST("/api/mobile/user/checkLogin/{bu}")
    fun checkLogin(@Body prepareAppInfo: List<UserProperty>, @Path("bu") bu: String): Single<UserPropertyResponse>

    /**
     * The RODO body is sent with PUT, and the result comes back through a Call.
     */
    @PUT("/api/mobile/notifications/checkRodo/{bu}")
    fun markRodoMessageRead(@Path("bu") bu: String, @Body body: RodoRequestBody): Call<RodoSuccessResponse>

    /**
     * Posts a list of IdxItem and reads back a list of the same type.
     */
    @POST("/api/mobile/orders/CheckIdx")
    fun getIdxStatus(@Body request: List<IdxItem>): Call<List<IdxItem>>

    /**
     * A POST with no parameters, so Retrofit sends an empty body. The result type is Any, so only
     * success or failure carries meaning.
     */
    @POST("/api/mobile/hitoftheday/HitsCartUpdate")
    fun refreshApiHits(): Single<Any>
}
