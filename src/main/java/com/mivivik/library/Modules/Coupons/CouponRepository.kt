/*
 * Keeps the user's coupons in step between the REST API and the local DBFlow tables, and ties
 * activated coupons to basket items. Coupon rows are split by the dashboard flag: a dashboard
 * fetch replaces only rows with dashboard true, and the full list replaces only rows with
 * dashboard false, so both sets can hold the same couponId side by side. Activation needs a
 * network connection and a matching offer row; once the server accepts, addCouponToCart raises the
 * cart count and writes the coupon onto the basket item. Deactivation clears the coupon on local
 * basket rows only after the server confirms it.
 */
package com.mivivik.library.Modules.Coupons

import android.widget.Toast
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.ActivateCouponRequest
import com.mivivik.library.DataSources.models.stored.ActivateCouponResponse
import com.mivivik.library.DataSources.models.stored.BasketItem
import com.mivivik.library.DataSources.models.stored.BasketItem_Table
import com.mivivik.library.DataSources.models.stored.ClaimCouponResponse
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.models.stored.CouponDashboardResponse
import com.mivivik.library.DataSources.models.stored.CouponResponse
import com.mivivik.library.DataSources.models.stored.Coupon_Table
import com.mivivik.library.DataSources.models.stored.DeactivateCouponResponse
import com.mivivik.library.DataSources.models.stored.DeletedCartItemsOffline
import com.mivivik.library.DataSources.models.stored.DeletedCartItemsOffline_Table
import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition_Table
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state of its own; every method reads or writes the database or calls the API.
 */
object CouponRepository {

    /**
     * Only fetchCouponsDashboard and activateCoupon check this; claim and deactivate requests are
     * sent without it.
     */
    private fun isOnline() : Boolean { return NetUtil.isDeviceOnline(IM.context(), false, false) }

    /**
     * Online, server data goes to success, and a failed or empty-bodied request sends the cached
     * dashboard rows to fallbackCoupons. Offline, the cached rows go straight to success, so
     * success alone does not mean the list is fresh.
     */
    fun fetchCouponsDashboard(success: (coupons : List<Coupon>) -> Unit, fallbackCoupons: (coupons: List<Coupon>) -> Unit){
        if(isOnline()){
            getCouponsDashboard(success, { fallbackCoupons(getCouponsDashboardFromDb()) })
        }else{
            success(getCouponsDashboardFromDb())
        }
    }

    /**
     * Any non-null couponsToShow counts as success, including an empty list, which wipes the
     * cached dashboard rows.
     */
    private fun getCouponsDashboard(success : (coupons : List<Coupon>) -> Unit, fail : () -> Unit){
        Rest.apiOnline().getDashboardCoupons(3).enqueue(object : Callback<CouponDashboardResponse>{
            override fun onResponse(call: Call<CouponDashboardResponse>, response: Response<CouponDashboardResponse>) {
                val coupons = response.body()?.data?.couponsToShow
                if(coupons != null){
                    // Stale dashboard rows are deleted first so coupons no longer offered do not
                    // linger; rows from the full list are not touched.
                    SQLite.delete().from(Coupon::class.java)
                            .where(Coupon_Table.dashboard.eq(true)).execute()
                    // The flag is set before saving so these rows land in the dashboard set that
                    // getCouponsDashboardFromDb reads.
                    coupons.map { it.dashboard = true }
                    // Saves all coupons in one transaction.
                    DB.executeTransaction(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Coupon::class.java)).addAll(coupons).build())
                    success(coupons)
                } else {
                    // A null body, which Retrofit also gives for non-2xx responses, is treated
                    // like a network failure.
                    fail()
                }
            }

            override fun onFailure(call: Call<CouponDashboardResponse>, t: Throwable) {
                fail()
            }
        })
    }

    /**
     * Runs synchronously: the callback is invoked before this returns, with non-dashboard rows
     * only.
     */
    fun getCouponsFromDB(coupons: (coupons : List<Coupon>)-> Unit){
        coupons(getAllCouponsFromDb())
    }

    internal fun getAllCoupons(success:(coupons : List<Coupon>)-> Unit, fail : () -> Unit){
        Rest.apiOnline().getCoupons().enqueue(object : Callback<CouponResponse> {
            override fun onResponse(call: Call<CouponResponse>, response: Response<CouponResponse>) {
                val coupons = response.body()?.data
                // A claimed coupon is stored as activated too; a null claimed value leaves
                // activated as the server sent it.
                coupons?.apply { forEach { coupon -> if (coupon.claimed == true) coupon.activated = true } }
                if (coupons != null) {
                    // Replaces only the full-list rows, so dashboard rows saved by
                    // getCouponsDashboard survive this refresh.
                    SQLite.delete().from(Coupon::class.java).where(Coupon_Table.dashboard.eq(false)).execute()
                    DB.executeTransaction(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Coupon::class.java)).addAll(coupons).build())
                    success(coupons)
                } else fail()
            }

            override fun onFailure(call: Call<CouponResponse>, t: Throwable) {
                fail()
            }

        })
    }

    /**
     * The pair is (success, fromServer). Offline reports (false, true), the same pair as a server
     * refusal; only a missing offer row yields fromServer false.
     */
    fun activateCoupon(coupon : Coupon, listPosition : Long, couponSource : CouponSource, offerSource: OfferSource? = null, callback : ((success : Boolean, fromServer : Boolean) -> Unit)){
        if(isOnline())
            activateCouponRequest(coupon, listPosition, couponSource, callback, offerSource)
        else
            callback(false, true)
    }

    private fun activateCouponRequest(coupon : Coupon, listPosition: Long, couponSource: CouponSource, callback: ((success : Boolean, fromServer : Boolean) -> Unit), offerSource: OfferSource? = null){
        // The coupon's productId must match an offer's wareId; without one no request is sent and
        // the callback gets (false, false).
        val offer = SQLite.select().from(ViewOffersModel::class.java).where(ViewOffersModel_ViewTable.wareId.eq(coupon.productId)).querySingle() ?: return callback(false, false)
        Rest.apiOnline().activateCoupon(ActivateCouponRequest(couponId = coupon.couponId, productId = coupon.productId)).enqueue(object : Callback<ActivateCouponResponse>{
            override fun onResponse(call: Call<ActivateCouponResponse>, response: Response<ActivateCouponResponse>) {
                // Only an explicit success of true counts; a null body or false gives (false,
                // true).
                if(response.body()?.success == true){
                    // The cart update decides the first flag, so the server may have activated the
                    // coupon while the result is still (false, true).
                    addCouponToCart(coupon, listPosition, offer, couponSource, offerSource) { success ->
                        callback(success, true)
                    }
                } else {
                    callback(false, true)
                }
            }

            override fun onFailure(call: Call<ActivateCouponResponse>, t: Throwable) {
                callback(false, true)
            }
        })
    }

    /**
     * Claims coupon on server side for given order
     *
     * @param couponId - id of coupon
     * @param orderHeadId - what order coupon has attached
     * @param callback - if claim was successful
     */
    fun claimCoupon(couponId : Int, orderHeadId : Int, callback : (success : Boolean) -> Unit){
        Rest.apiOnline().claimCoupon(couponId, orderHeadId).enqueue(object : Callback<ClaimCouponResponse>{
            override fun onResponse(call: Call<ClaimCouponResponse>, response: Response<ClaimCouponResponse>) {
                // A missing body is reported as false.
                if(response.body()?.success == true) callback(true) else callback(false)
            }

            override fun onFailure(call: Call<ClaimCouponResponse>, t: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * Claim coupon in synchronous way
     * @param couponId - id of coupon
     * @param orderHeadId - what order coupon has attached
     * @param callback - if claim was successful
     */
    fun claimCouponSync(couponId: Int, orderHeadId: Int, callback: (success: Boolean) -> Unit) {
        // execute() blocks the calling thread, so this cannot run on Android's main thread. A
        // network error throws from execute() rather than reaching callback(false).
        if (Rest.apiOnline().claimCoupon(couponId, orderHeadId).execute().body()?.success == true) callback(true) else callback(false)
    }

    fun deactivateCoupon(couponId : Int, callback : (success : Boolean) -> Unit){
        Rest.apiOnline().deactivateCoupon(couponId).enqueue(object : Callback<DeactivateCouponResponse>{
            override fun onResponse(call: Call<DeactivateCouponResponse>, response: Response<DeactivateCouponResponse>) {
                // Local rows are cleared only after the server confirms; on failure the basket
                // keeps its coupon.
                if(response.body()?.success == true){
                    removeCouponFromBasketItemInDb(couponId)
                    callback(true)
                }else{
                    callback(false)
                }
            }

            override fun onFailure(call: Call<DeactivateCouponResponse>, t: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * Resets the coupon on the current contractor's basket item and on its offline-deleted
     * counterpart. querySingle clears at most one row in each table. A couponId of 0 is how the
     * other queries here recognise an item without a coupon.
     */
    internal fun removeCouponFromBasketItemInDb(couponId: Int){
        SQLite.select().from(BasketItem::class.java).where(BasketItem_Table.couponId.eq(couponId))
                .and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN())).querySingle()?.apply {
                    this.couponId = 0
                    this.couponAmount = 0
                    this.update()
                }

        SQLite.select().from(DeletedCartItemsOffline::class.java).where(DeletedCartItemsOffline_Table.couponId.eq(couponId))
                .and(DeletedCartItemsOffline_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN())).querySingle()?.apply {
                    this.couponId = 0
                    this.couponAmount = 0
                    this.update()
                }
    }

    fun deactivateCoupon(wareId : String?){
        if(wareId == null) return
        // A null wareId or a ware not in the cart is ignored.
        val cartItem = CartManager.getCartRepository(false).getCartItem(wareId) ?: return
        val couponId = cartItem.couponId
        // Fire-and-forget: the result is dropped, and 0 means no coupon is attached.
        if(couponId != 0) deactivateCoupon(couponId){ succ -> }
    }

    fun deactivateAllCoupons(){
        // One deactivation request is sent per basket item carrying a coupon; the requests run in
        // parallel and their results are ignored.
        SQLite.select().from(BasketItem::class.java).where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN())).and(BasketItem_Table.couponId.notEq(0)).queryList()
                .map { item -> item.couponId }.forEach { couponId -> deactivateCoupon(couponId){ succ ->} }
    }

    fun deactivateCoupons(basketItemsIds : List<String>){
        // Same as deactivateAllCoupons, limited to basket items whose wareId is in the given list.
        SQLite.select().from(BasketItem::class.java).where(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN())).and(BasketItem_Table.couponId.notEq(0))
                .and(BasketItem_Table.wareId.`in`(basketItemsIds)).queryList().map { item -> item.couponId }
                .forEach { couponId -> deactivateCoupon(couponId){ succ ->} }
    }

    /**
     * When we do some changes of product in basket coupon should be deactivated then
     */
    fun deactivateCouponIdNeeded(basketItem : BasketItem?){
        if (basketItem != null && basketItem.shouldDeactivateCoupon()) {
            deactivateCoupon(basketItem.couponId){ succ ->}
        }
    }

    fun deactivateManySavedOrder(savedOrderId : Long = 0){
        // Sends one deactivation per position of the saved order, with results ignored; local
        // basket rows are cleared per couponId only when the server agrees.
        SQLite.select().from(UserSavedOrderPosition::class.java).where(UserSavedOrderPosition_Table.userSavedOrderId.eq(savedOrderId)).queryList()
                .forEach { position -> deactivateCoupon(position.couponId){ succ -> }}
    }

    /**
     * Updates the cart count of the coupon product and
     * stores coupon information in the basket item in database,
     * without an additional call to server
     */
    internal fun addCouponToCart(coupon: Coupon, listPosition: Long, offer: ViewOffersModel?, couponSource: CouponSource, offerSource: OfferSource? = null, callback : ((success : Boolean) -> Unit)?){
        // In this case a toast is shown and the callback gets false.
        if(offer == null || coupon.productAmount == null){
            // The toast is posted to the UI thread through IM.onUi, as this can be reached from a
            // network callback.
            IM.onUi().execute({ Toast.makeText(IM.context(), R.string.product_not_available_in_offer, Toast.LENGTH_LONG).show() })
            if(callback != null) callback(false)
            return
        }

        val productAmount = coupon.productAmount!!
        val totalCntCoupone = Tools.roundToNearestMultiple(productAmount.toDouble(), offer.saleUnit.toDouble())
        val option = CartManager.getCartRepository(false).getCartItem(offer.wareId)
        val currentProductCnt = option?.count ?: 0.0
        // The cart count is never lowered: if the coupon needs 6 and the cart holds 4, the count
        // becomes 6; if the cart holds 10, it stays 10.
        val count = if (totalCntCoupone > currentProductCnt) totalCntCoupone else currentProductCnt
        // Both bargain sources are reported under the BARGAIN_MAIN analytics name; any other
        // source uses the given offerSource, or COUPON when that is null.
        val source = if (couponSource == CouponSource.BARGAIN_SECTION
                || couponSource == CouponSource.BARGAIN_MAIN)
            OfferSource.from(CouponSource.BARGAIN_MAIN.analyticsName) else offerSource ?: OfferSource.COUPON
        // Passes both the old and new counts; listPosition is narrowed from Long to Int.
        CartManager.updateCartItemCount( offer as OffersModel, currentProductCnt, count, source, listPosition.toInt(), false)
                .subscribe({ cv ->
                    cv.basketItem?.couponId = coupon.couponId ?: 0
                    // A null couponId or couponAmount is stored as 0, the same value that means no
                    // coupon.
                    cv.basketItem?.couponAmount = coupon.couponAmount ?: 0
                    // Nothing is stored if the result has no basketItem, yet the callback below
                    // still reports true.
                    cv.basketItem?.update()
                    Event.Bus.post(ProductCounterListener::class.java).countChanged(null, 0.0, 0.0)
                    if(callback != null) callback(true)
                }, { e ->
                    if(callback != null) callback(false)
                    // The callback has already received false before the error is logged.
                    Log.e("Cart", "error adding coupon to cart")
                })



    }


    //DATABASE COUPONS
    private fun getAllCouponsFromDb() : List<Coupon>{
        // Returns only full-list rows; dashboard copies are excluded.
        return SQLite.select().from(Coupon::class.java).where(Coupon_Table.dashboard.eq(false)).queryList()
    }

    /**
     * Activate coupon in db
     */
    fun activateCouponInDb(coupon : Coupon?) : Coupon?{
        // A null coupon is returned as null with nothing written.
        if(coupon == null) return null
        activateCouponDB(coupon)
        //check if there is single coupon in dashboard too
        val couponsToActivate = SQLite.select().from(Coupon::class.java).where(Coupon_Table.couponId.eq(coupon.couponId)).and(Coupon_Table.dashboard.notEq(coupon.dashboard)).queryList()
        // Also activates each copy of the same couponId held in the other set, so the dashboard
        // and the full list agree; each copy's couponsLeft is decremented separately.
        couponsToActivate.forEach { item -> activateCouponDB(item) }
        return coupon
    }

    /**
     * Activate coupon logic in db
     */
    private fun activateCouponDB(coupon : Coupon){
        coupon.activated = true
        // A null couponsLeft is left unchanged.
        if(coupon.couponsLeft != null){
            coupon.couponsLeft = coupon.couponsLeft!! -1
            // Clamped at zero: 1 becomes 0, and 0 would become -1 but is set back to 0.
            if(coupon.couponsLeft!! < 0) coupon.couponsLeft = 0
        }
        // Writes through update(), so the coupon must already exist as a stored row.
        coupon.update()
    }

    fun clearAllCouponsDataFromDb(){
        // Deletes both the dashboard and the full-list rows.
        SQLite.delete().from(Coupon::class.java).execute()
    }

    fun getCouponsDashboardFromDb() : List<Coupon>{
        // Serves as both the offline source and the fallback source in fetchCouponsDashboard.
        return SQLite.select().from(Coupon::class.java).where(Coupon_Table.dashboard.eq(true)).queryList()
    }

}
