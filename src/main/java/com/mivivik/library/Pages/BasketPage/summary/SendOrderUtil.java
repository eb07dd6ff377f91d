/*
 * Sends batches of order requests to the server one batch at a time. After each accepted batch it
 * claims coupons tied to the ordered goods, records the bought offers and removes the ordered
 * positions from the basket or the saved order in the local database. startRequests hands each
 * inner list to processJob through a ProcessingQueue set to abort on failure. processJob reports
 * the HTTP status, then runs coupon claiming, postOrderCleanup and purchase reporting for each
 * request in that order. The constructor flags go to the order call, while each request's own
 * flags choose the basket, saved-order and fair paths.
 */
package com.mivivik.library.Pages.BasketPage.summary;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.OrderRequest;
import com.mivivik.library.DataSources.models.rest.OrderRequestPostition;
import com.mivivik.library.DataSources.models.stored.BasketFairItem;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.DataSources.models.stored.BoughtOffers;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition;
import com.mivivik.library.DataSources.models.stored.UserSavedOrderPosition_Table;
import com.mivivik.library.DataSources.models.stored.UserSavedOrder_Table;
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewBasketOffersModel_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel_ViewTable;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Modules.Coupons.CouponRepository;
import com.mivivik.library.Pages.BasketPage.IdxUtil;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.OrderPage.OrderRepository;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.AppInfo;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.collections.MapMaker;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.processing.ProcessingQueue;
import com.inverce.mod.processing.QueueListener;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Response;

public class SendOrderUtil {

	/**
	 * Both flags are fixed at construction and passed unchanged to orderFromBasket for every
	 * batch.
	 */
	private boolean isFair, isSaveOption;

	public SendOrderUtil(boolean isFair, boolean isSaveOption) {

		this.isFair = isFair;
		this.isSaveOption = isSaveOption;
	}

	/**
	 * Each inner list is one job. The queue runs the jobs non-asynchronously, and the ABORT action
	 * stops the remaining jobs once one fails. The listener receives the queue's events.
	 */
	synchronized public void startRequests(QueueListener listener, List<List<OrderRequest>> ordersList) {
		ProcessingQueue.create()
				.setAsynchronous(false)
				.setFailureAction(ProcessingQueue.FailureAction.ABORT)
				.process(this::processJob, ordersList)
				.setListener(listener)
				.start();
	}

	private boolean processJob(List<OrderRequest> list) throws Exception {

		// execute() makes the HTTP call synchronously on the calling thread, so the queue gets the
		// outcome before it moves to the next batch.
		Response<Boolean> res = OrderRepository.INSTANCE.orderFromBasket(list, isFair, isSaveOption).execute();
		boolean success = res != null && res.isSuccessful();

		// -1 stands in the analytics report when there is no response at all.
		int code = res != null ? res.code() : -1;
		for (OrderRequest request : list) {
			reportOrderToMivivik(request, code);

			// The check comes after the report, so a failed batch reports only its first request
			// and then throws to abort the queue. An accepted batch takes every request through
			// claim, cleanup and reporting.
			if (!success) {
				throw new Exception("Order request not successfull");
			}

			// Coupons are claimed before cleanup because the basket queries in
			// claimCouponIfNeededSync read basket rows that postOrderCleanup deletes.
			claimCouponIfNeededSync(request);
			postOrderCleanup(request);
			Tools.getReporter().reportProductPurchaseNew(request.getElements(), request.getNagId());

			// A null, empty or "0" phid is reported as an exception with contractor and user
			// details, but processing of the order continues.
			if (request.getPhid() == null || "".equals(request.getPhid()) || "0".equals(request.getPhid())) {
				Tools.getReporter().reportException(new IOException("PHid is empty; " +
						"contactor: " + DataSource.CONTRACTOR.get() + "user: " + User.getInstance().getLog()));
			}
		}

		return success;
	}

	/**
	 * Fair orders claim nothing. Basket orders claim from basket items of the assortment that
	 * carry a coupon, and from saved-order positions whose ware is in the basket. Saved-order
	 * orders claim from the positions of that saved order, assortment and department.
	 */
	private void claimCouponIfNeededSync(OrderRequest request) {
		if (request.isFair())
			return;

		int nagId = Tools.parseInt(request.getNagId());

		if (request.isFromBasket()) {
			List<ViewBasketOffersModel> itemsFromBasket = SQLite.select()
					.from(ViewBasketOffersModel.class)
					.where(ViewBasketOffersModel_ViewTable.offerTypeSecond.eq((int) request.getAssortmentType()))
					.and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
					.and(BasketItem_Table.couponId.notEq(0))
					.queryList();

			// The inner joins keep only saved positions whose ware is in the current user's
			// basket, that belong to the current contractor's saved order, and whose basket count
			// reaches the coupon amount. For example, couponAmount 3 with a basket count of 2 is
			// excluded.
			List<UserSavedOrderPosition> savedOrderPositions = SQLite.select(DB.star(UserSavedOrderPosition.class))
					.from(UserSavedOrderPosition.class)
					.innerJoin(BasketItem.class).on(BasketItem_Table.wareId.withTable().eq(UserSavedOrderPosition_Table.model_wareId.withTable()))
					.innerJoin(UserSavedOrder.class).on(UserSavedOrder_Table.userSavedOrderId.withTable().eq(UserSavedOrderPosition_Table.userSavedOrderId.withTable()))
					.where(UserSavedOrderPosition_Table.assortment.withTable().eq(request.getAssortmentType()))
					.and(UserSavedOrderPosition_Table.department.withTable().eq(request.getDepartment()))
					.and(BasketItem_Table.contractorWithLogin.withTable().eq(DataSource.CONTRACTOR_WITH_LOGIN()))
					.and(UserSavedOrderPosition_Table.couponId.withTable().notEq(0))
					.and(BasketItem_Table.count.withTable().greaterThanOrEq(UserSavedOrderPosition_Table.couponAmount.withTable()))
					.and(UserSavedOrder_Table.contractorId.withTable().eq(DataSource.CONTRACTOR.get()))
					.queryList();

			claimBasketItemsWithCoupons(itemsFromBasket, nagId);

			// true is passed because the query already applied the count threshold. Every row is
			// claimed, and the coupon fields of claims that did not fail are cleared.
			claimSavedWithCoupons(savedOrderPositions, nagId, true);
		} else {
			List<UserSavedOrderPosition> orderPositions = SQLite.select()
					.from(UserSavedOrderPosition.class)
					.where(UserSavedOrderPosition_Table.assortment.eq(request.getAssortmentType()))
					.and(UserSavedOrderPosition_Table.department.eq(request.getDepartment()))
					.and(UserSavedOrderPosition_Table.userSavedOrderId.eq(request.getUserSavedOrderId()))
					.queryList();

			// false makes claimSavedWithCoupons apply the count threshold per position and leave
			// the coupon fields untouched.
			claimSavedWithCoupons(orderPositions, nagId, false);
		}
	}

	/**
	 * failedClaims is filled from the claim callbacks and read after the loop to decide which
	 * positions keep their coupon.
	 */
	private void claimSavedWithCoupons(List<UserSavedOrderPosition> savedOrderPositions, int nagId, boolean allOrdersSuccess) {
		List<UserSavedOrderPosition> failedClaims = new ArrayList<>();
		for (UserSavedOrderPosition savedOrderPosition : savedOrderPositions) {
			// For example, count 5 with couponAmount 5 is claimed. With count 4 the position is
			// skipped unless allOrdersSuccess is true.
			if (allOrdersSuccess || savedOrderPosition.getCount() >= savedOrderPosition.getCouponAmount()) {
				if (savedOrderPosition.getCouponId() != 0) {
					// Claim failures are recorded so their coupon fields are kept.
					CouponRepository.INSTANCE.claimCouponSync(savedOrderPosition.getCouponId(), nagId, success -> {
						if (!success) failedClaims.add(savedOrderPosition);
						return Unit.INSTANCE;
					});
				}
			}
		}

		// Coupon fields are zeroed for positions whose claim did not fail, so they do not claim
		// the same coupon again.
		if (allOrdersSuccess) {
			// Each remaining position, including ones with couponId already 0, is updated as its
			// own row.
			Stream.of(savedOrderPositions)
					.filter(p -> !failedClaims.contains(p))
					.forEach(p -> {
						p.setCouponId(0);
						p.setCouponAmount(0);
						p.update();
					});
		}
	}

	/**
	 * The claim result is discarded and the basket rows' coupon fields are left as they are.
	 */
	private void claimBasketItemsWithCoupons(List<ViewBasketOffersModel> items, int nagId) {
		for (ViewBasketOffersModel item : items) {
			if (item.getCount() >= item.getCouponAmount()) {
				CouponRepository.INSTANCE.claimCouponSync(item.getCouponId(), nagId, fault -> Unit.INSTANCE);
			}
		}
	}


	/**
	 * LinkedHashMap keeps the keys in insertion order in the report. details holds one map per
	 * element that has an offer, and the key is omitted when no element has one.
	 */
	public void reportOrderToMivivik(OrderRequest request, int status) {
		MapMaker<String, Object> ma = new MapMaker<>(new LinkedHashMap<>())
				.put("user", User.getInstance().getLog())
				.put("phid", request.getPhid())
				.put("UzytkownikId", request.getUserId())
				.put("contractorId", DataSource.CONTRACTOR.get())
				.put("deviceId", AppInfo.advertisingId())
				.put("idx", request.getIdx())
				.put("dlx", request.isDlx());

		if (Conditions.notNullOrEmpty(request.getElements())) {
			List<Map<String, Object>> details = new ArrayList<>();

			for (OrderRequestPostition e : request.getElements()) {
				OffersModel offer = e.getOffers();
				if (offer == null) continue;
				MapMaker<String, Object> details2 = new MapMaker<>(new LinkedHashMap<>())
						.put("index", offer.getWareId())
						.put("nazwa", offer.getWareName())
						.put("ean", offer.getWareEanCode())
						.put("ilosc", e.getCount());
				details.add(details2.build());

			}

			if (details.size() > 0) {
				ma.put("details", details);
			}
		}

		// status is the HTTP code, or -1 when there was no response, and it is added after
		// details.
		ma.put("status", status);
		Tools.getReporter().reportMivivik("send_order", ma.build());
	}

	/**
	 * Everything runs in one transaction, so index clearing, bought offers and deletions commit
	 * together. For saved orders, if any positions match the order, assortment and department,
	 * deleteOrder removes that group. Otherwise deleteOrderOld removes positions by ware id.
	 */
	public void postOrderCleanup(final OrderRequest req) {
		DB.executeTransaction(wrapper -> {
			IdxUtil.clearIdxInfo(req.getExtOfferType(), req.getDepartment(), wrapper);

			saveBoughtOffers(req, wrapper);

			if (req.isFromBasket()) {
				deleteItemsFromBasketOld(req, wrapper);
			} else {
				long savedPositions = SQLite.select().from(UserSavedOrderPosition.class)
						.where(UserSavedOrderPosition_Table.assortment.eq(req.getAssortmentType()))
						.and(UserSavedOrderPosition_Table.department.eq(req.getDepartment()))
						.and(UserSavedOrderPosition_Table.userSavedOrderId.eq(req.getUserSavedOrderId()))
						.count(wrapper);

				if (savedPositions > 0) {
					deleteOrder(req, wrapper);
				} else {
					deleteOrderOld(req, wrapper);
				}
			}
		});
	}

	public void saveBoughtOffers(OrderRequest request, DatabaseWrapper wrapper) {
		// Each element becomes one BoughtOffers row stamped with the current contractor and the
		// time it was mapped.
		List<BoughtOffers> models = Stream.of(request.getElements()).map((e) -> {
			BoughtOffers offers = new BoughtOffers();
			offers.setContractorId(DataSource.CONTRACTOR.get());
			offers.setWareId(e.getWareId());
			offers.setTime(System.currentTimeMillis());
			return offers;
		}).toList();

		// LAST_CHANGE is set before the batch save is written through the caller's transaction
		// wrapper.
		BoughtOffers.LAST_CHANGE = System.currentTimeMillis();
		FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(BoughtOffers.class))
				.addAll(models)
				.build()
				.execute(wrapper);
	}

	/**
	 * Selects basket rows, or fair basket rows, aliased BI and joined to the offers view as OM on
	 * both wareId and contractorId. The rows are filtered by the request's assortment and the
	 * current contractor-with-login.
	 */
	public Where<? extends BasketItem> deleteItemFromBasketQuery(OrderRequest request) {
		return SQLite.select()
				.from(request.isFair() ? BasketFairItem.class : BasketItem.class).as("BI")
				.innerJoin(ViewOffersModel.class).as("OM")
				.on(
						DB.on("BI", ViewOffersModel_ViewTable.wareId).eq(DB.on("OM", BasketItem_Table.wareId.withTable())),
						DB.on("BI", ViewOffersModel_ViewTable.contractorId).eq(DB.on("OM", BasketItem_Table.contractorId.withTable()))
				)
				.where(ViewOffersModel_ViewTable.offerTypeSecond.eq((int) request.getAssortmentType()))
				.and(DB.on(BasketItem_Table.contractorWithLogin, "BI").eq(DataSource.CONTRACTOR_WITH_LOGIN()));
	}

	public void deleteItemsFromBasket(OrderRequest request, DatabaseWrapper wrapper) {
		List<? extends BasketItem> itemsToDelete = deleteItemFromBasketQuery(request).queryList(wrapper);
		CartManager.INSTANCE.deleteOrderItems(request.isFair(), itemsToDelete, wrapper);
	}


	public void deleteItemsFromBasketOld(OrderRequest request, DatabaseWrapper wrapper) {
		// ofNullable turns a null element list into an empty one, and null ware ids are dropped
		// before the IN filter.
		List<String> wareIds = Stream.ofNullable(request.getElements())
				.map(OrderRequestPostition::getWareId)
				.filter(s -> s != null)
				.toList();

		List<? extends BasketItem> itemsToDelete = SQLite.select().from(request.isFair() ? BasketFairItem.class : BasketItem.class)
				.where(BasketItem_Table.wareId.in(wareIds))
				.and(BasketItem_Table.contractorWithLogin.eq(DataSource.CONTRACTOR_WITH_LOGIN()))
				.queryList(wrapper);

		CartManager.INSTANCE.deleteOrderItems(request.isFair(), itemsToDelete, wrapper);
	}

	public void deleteOrder(OrderRequest request, DatabaseWrapper wrapper) {
		// The saved order's priceNetto drops by the sum of the element prices. For example, 100
		// with elements of 30 and 20 becomes 50.
		float sumNetto = 0f;
		for (OrderRequestPostition r : request.getElements()) {
			sumNetto += r.getPriceNetto();
		}
		SQLite.delete().from(UserSavedOrderPosition.class)
				.where(UserSavedOrderPosition_Table.userSavedOrderId.eq(request.getUserSavedOrderId()))
				.and(UserSavedOrderPosition_Table.assortment.eq(request.getAssortmentType()))
				.and(UserSavedOrderPosition_Table.department.eq(request.getDepartment()))
				.execute(wrapper);

		UserSavedOrder userSavedOrder = SQLite.select().from(UserSavedOrder.class)
				.where(UserSavedOrder_Table.userSavedOrderId.eq(request.getUserSavedOrderId()))
				.querySingle(wrapper);

		SQLite.update(UserSavedOrder.class)
				.set(UserSavedOrder_Table.priceNetto.eq(userSavedOrder.getPriceNetto() - sumNetto))
				.where(UserSavedOrder_Table.userSavedOrderId.eq(request.getUserSavedOrderId()))
				.execute(wrapper);
	}

	/**
	 * Positions are matched by ware id alone. The price update is skipped when the saved order row
	 * is not found.
	 */
	public void deleteOrderOld(OrderRequest request, DatabaseWrapper wrapper) {
		float sumNetto = 0f;
		for (OrderRequestPostition r : request.getElements()) {
			sumNetto += r.getPriceNetto();
			SQLite.delete().from(UserSavedOrderPosition.class)
					.where(UserSavedOrderPosition_Table.wareId.eq(r.getWareId()))
					.execute(wrapper);
		}

		UserSavedOrder userSavedOrder = SQLite.select().from(UserSavedOrder.class)
				.where(UserSavedOrder_Table.userSavedOrderId.eq(request.getUserSavedOrderId()))
				.querySingle(wrapper);

		if (userSavedOrder != null) {
			SQLite.update(UserSavedOrder.class)
					.set(UserSavedOrder_Table.priceNetto.eq(userSavedOrder.getPriceNetto() - sumNetto))
					.where(UserSavedOrder_Table.userSavedOrderId.eq(request.getUserSavedOrderId()))
					.execute(wrapper);
		}
	}
}
