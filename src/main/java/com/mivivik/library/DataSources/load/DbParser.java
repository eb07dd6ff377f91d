/*
 * Parses the HTTP response body of a load Request into DBFlow models and rewrites the matching
 * local tables. Each method reads request.response once, as a stream or a string, because the body
 * cannot be read twice. It then deletes the old rows (all of them, or only those of the request's
 * data source type), links child rows to their parent, and saves through DB.executeTransaction.
 * Contractor ids are filled from the shared DataSource.CONTRACTOR value. Most methods catch
 * exceptions, log them and return false, so the caller can treat the load as failed.
 */
package com.mivivik.library.DataSources.load;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.rest.BudgetInfoResponse;
import com.mivivik.library.DataSources.models.rest.BudgetInfoStatusResponse;
import com.mivivik.library.DataSources.models.rest.BudgetInformation;
import com.mivivik.library.DataSources.models.rest.BudgetSourcesModel;
import com.mivivik.library.DataSources.models.rest.ComplaintCount;
import com.mivivik.library.DataSources.models.rest.LastComplaint;
import com.mivivik.library.DataSources.models.rest.LastComplaintsResponse;
import com.mivivik.library.DataSources.models.rest.LoseBudget;
import com.mivivik.library.DataSources.models.rest.NewsResponse;
import com.mivivik.library.DataSources.models.rest.RecentlyUpdatedBudget;
import com.mivivik.library.DataSources.models.rest.ShoppingListResponse;
import com.mivivik.library.DataSources.models.stored.Complaint;
import com.mivivik.library.DataSources.models.stored.ComplaintPosition;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.Contractor_Table;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness_Table;
import com.mivivik.library.DataSources.models.stored.IndicatorDate;
import com.mivivik.library.DataSources.models.stored.IndicatorDate_Table;
import com.mivivik.library.DataSources.models.stored.Invoice;
import com.mivivik.library.DataSources.models.stored.InvoiceOffersModel;
import com.mivivik.library.DataSources.models.stored.NewsElement;
import com.mivivik.library.DataSources.models.stored.OfferBlockade;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.PromotionFairPositions;
import com.mivivik.library.DataSources.models.stored.SaleContractor;
import com.mivivik.library.DataSources.models.stored.SaleFair;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.StreamSource;
import com.mivivik.library.DataSources.models.stored.UserDetails;
import com.mivivik.library.DataSources.models.stored.budgets.BudgetInfoStatus;
import com.mivivik.library.DataSources.sources.DB;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.model.complaint.ComplaintHistory;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.google.gson.stream.JsonReader;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class DbParser {

    /**
     * Batch size for streamed offers, which keeps memory bounded: 12000 accepted offers are stored
     * as batches of 5000, 5000 and 2000.
     */
    private static final int MAX_LIST_SIZE = 5000;
    private static int SAFE_ID = Integer.MAX_VALUE / 2;

    /**
     * Streams the offer array one element at a time instead of parsing a whole list. Offers whose
     * ware id appears in OfferBlockade are held apart and stored at the end in the
     * OffersModelExcluded table. The others go to the offers table in batches. Returns true even
     * for an empty array.
     */
    static boolean saveInDbOffers(Request request) {
        try {
            List<OffersModelExcluded> result = new ArrayList<>(MAX_LIST_SIZE);
            List<OffersModelExcluded> blocked = new ArrayList<>();
            // The blockade ids are read before the tables are cleared. List.contains is a linear
            // scan, so each offer costs one pass over this list.
            List<String> blockade = Stream.ofNullable(SQLite.select().from(OfferBlockade.class).queryList())
                    .map(OfferBlockade::getWareId)
                    .toList();

            // Both tables are emptied in their own transactions before parsing starts. If parsing
            // throws later, they stay empty or hold only the batches already flushed, and the
            // method returns false.
            DB.executeTransaction(databaseWrapper -> SQLite.delete().from(OffersModel.class).execute(databaseWrapper));
            DB.executeTransaction(databaseWrapper -> SQLite.delete().from(OffersModelExcluded.class).execute(databaseWrapper));

            boolean saved = false;
            // The body is decoded as UTF-8 and must be a top-level JSON array, otherwise
            // beginArray throws and the catch returns false.
            JsonReader reader = new JsonReader(new InputStreamReader(request.response.body().byteStream(), "UTF-8"));
            reader.beginArray();

            while (reader.hasNext()) {
                // Gson reads exactly one array element from the shared reader, so only the current
                // offer and the pending batch are held in memory.
                OffersModelExcluded offer = Rest.getGson().fromJson(reader, OffersModelExcluded.class);
                if (!blockade.contains(offer.getWareId())) {
                    result.add(offer);
                }
                else {
                    blocked.add(offer);
                }

                // Flushes once the batch reaches MAX_LIST_SIZE and reuses the same list for the
                // next batch.
                if (result.size() >= MAX_LIST_SIZE) {
                    // Save the collected batch and start a new one
                    DB.executeTransaction(FastStoreModelTransaction
                            .saveBuilder(FlowManager.getModelAdapter(OffersModel.class))
                            .addAll(result).build());
                    result.clear();
                    saved = true;
                }
            }

            reader.endArray();
            reader.close();

            // Stores the remainder that never filled a batch, for example the last 2000 of 12000
            // offers.
            if (!result.isEmpty()) {
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(OffersModel.class))
                        .addAll(result).build());
                result.clear();
                saved = true;
            }

            // The sync time moves only when at least one accepted offer was stored. A stream with
            // only blocked offers, or none at all, keeps the previous value.
            if (saved) {
                User.LAST_OFFER_SYNC.setValue(System.currentTimeMillis());
            }

            // Blocked offers are not batched and stay in memory until this single save.
            if (!blocked.isEmpty()) {
                // Make a transaction that saves excluded items
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(OffersModelExcluded.class))
                        .addAll(blocked).build());
                blocked.clear();
            }
            return true;
        } catch (Exception e) {
            Log.e("OFERTA", e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores the contractor list through DB.saveInDbAsSingleColumn and returns false if that save
     * fails. During a refresh it returns true only when the current contractor is still in the new
     * list.
     */
    static boolean saveInDbContractors(Request request){
        try {
            List<Contractor> contractors = Rest.parseArray(Contractor.class, request.response.body().byteStream());
            if (!DB.saveInDbAsSingleColumn(Contractor.class, contractors)) {
                return false;
            }

            if (DataSourceLoadUtils.get().isRefresh()) {
                Contractor currentContractor = Contractor.current();
                // Membership is decided by Contractor.equals against the freshly parsed list.
                if (contractors.contains(currentContractor)) {
                    return true;
                }

                // With no current contractor, the one with the lowest id (ascending order) becomes
                // current. If the table is empty, the stored contractor becomes an empty string.
                // The bestseller coupon sync date is reset and the alco setting is recomputed for
                // the new choice.
                if (currentContractor == null) {
                    User.getInstance().cleanBestsellerCouponsSyncDate();
                    Contractor firstContractor = SQLite.select().from(Contractor.class).orderBy(Contractor_Table.id, true).querySingle();
                    DataSource.CONTRACTOR.setValue(firstContractor != null ? firstContractor.getId() : "");
                    User.getInstance().setAlco(firstContractor);
                }
                // Set whenever the current contractor is absent from the new list, whether or not
                // a replacement was picked above, so the caller can tell this outcome apart from
                // other failures.
                request.failureReason = FailureReason.NO_CONTRACTOR;
            }
            return false;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }
    /**
     * The delete and the inserts run in one transaction. A null response or an empty complaint
     * list therefore leaves the table empty and still returns true.
     */
    static boolean saveInDbLastComplaints(Request request) {
        try {
            LastComplaintsResponse lastComplaints = Rest.parse(LastComplaintsResponse.class, request.response.body().byteStream());
            DB.executeTransaction(databaseWrapper -> {
                SQLite.delete().from(LastComplaint.class).execute(databaseWrapper);
                if (lastComplaints != null && lastComplaints.getComplaints() != null && !lastComplaints.getComplaints().isEmpty()) {
                    for (LastComplaint lastComplaint : lastComplaints.getComplaints()) {
                        // The response-level in-progress flag is copied onto every stored
                        // complaint.
                        lastComplaint.setInProgress(lastComplaints.getInProgress());
                        lastComplaint.save(databaseWrapper);
                    }
                }
            });
            // Uses the same null checks as the transaction, so the logged count matches what was
            // saved.
            int savedCount = lastComplaints != null && lastComplaints.getComplaints() != null ? lastComplaints.getComplaints().size() : 0;
            Log.i("Save complete", "Saved %d items into %s table", savedCount, "LastComplaint");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }
    /**
     * Replaces all complaint history rows and stamps each one with a window from
     * Tools.Time.getTwoWeeksAgo() to getNow(). A null list leaves the table empty.
     */
    static boolean saveInDbComplaintHistory(Request request) {
        try {
            List<ComplaintHistory> complaintHistories = Rest.parseArray(ComplaintHistory.class, request.response.body().byteStream());
            DB.executeTransaction(databaseWrapper -> {
                SQLite.delete().from(ComplaintHistory.class).execute(databaseWrapper);
                if (complaintHistories != null) {
                    for (ComplaintHistory complaintHistory : complaintHistories) {
                        complaintHistory.setSaveDateFrom(Tools.Time.getTwoWeeksAgo());
                        complaintHistory.setSaveDateTo(Tools.Time.getNow());
                        complaintHistory.save(databaseWrapper);
                    }
                }
            });
            Log.i("Save complete", "Saved %d items into %s table", complaintHistories != null ? complaintHistories.size() : 0, "ComplaintHistory");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }


    static boolean saveInDbComplaintCounter(Request request) {
        try {
            // The whole body must be an integer literal. Anything else, such as a decimal or
            // surrounding whitespace, makes parseInt throw before the transaction, so the old
            // count stays and false is returned.
            int complaintCounter = Integer.parseInt(request.response.body().string());
            DB.executeTransaction(databaseWrapper -> {
                SQLite.delete().from(ComplaintCount.class).execute(databaseWrapper);
                new ComplaintCount(complaintCounter).save(databaseWrapper);
            });
            Log.i("Save complete", "Saved item into %s table", "ComplaintCount");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Replaces all complaints and their positions together. Each position gets a back reference to
     * its complaint before the complaint is saved.
     */
    static boolean saveInDbComplaints(Request request) {
        try {
            List<Complaint> complaints = Rest.parseArray(Complaint.class, request.response.body().byteStream());
            DB.executeTransaction(databaseWrapper -> {
                SQLite.delete().from(Complaint.class).execute(databaseWrapper);
                SQLite.delete().from(ComplaintPosition.class).execute(databaseWrapper);
                for (Complaint complaint: complaints) {
                    for (ComplaintPosition complaintPosition: complaint.getPositions()){
                        complaintPosition.setComplaint(complaint);
                    }

                    // The invoice id becomes the distinct non-null document header ids joined by
                    // newlines. For example, positions with "A", "A", null and "B" give "A\nB".
                    complaint.setInvoiceId(TextUtils.join("\n", Stream.of(complaint.getPositions())
                            .map(ComplaintPosition::getDokHeaderId)
                            .filter(dokHeaderId -> dokHeaderId != null)
                            .distinct()
                            .toArray(String[]::new)));

                    complaint.save(databaseWrapper);
                }
            });
            Log.i("Save complete", "Saved %d items into %s table", complaints.size(), "Complaint");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * A missing body is turned into an exception so the catch returns false. A response with null
     * data still succeeds and just clears the table.
     */
    static boolean saveInDbBudget(Request request) {
        try {
            BudgetInfoStatusResponse budget = Rest.parse(BudgetInfoStatusResponse.class, request.response.body().byteStream());
            if (budget == null) throw new IllegalArgumentException("Server did not send any data");
            saveInDbBudget(budget.getData());
            Log.i("Save complete", "Saved %d items into %s table", budget.getData() != null ? 1 : 0, "Complaint");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }
    /**
     * Public overload for callers that already hold the status. The delete and the optional save
     * share one transaction, so passing null clears the stored status.
     */
    public static void saveInDbBudget(BudgetInfoStatus budget) {
        DB.executeTransaction(databaseWrapper -> {
            SQLite.delete().from(BudgetInfoStatus.class).execute(databaseWrapper);
            if (budget != null){
                budget.save(databaseWrapper);
            }
        });
    }

    /**
     * Flattens the nested lose-budget and recently-updated objects into one row. If either object
     * is missing, its fields become null rather than failing.
     */
    static boolean saveInDbBudgetInformation(Request request) {
        try {
            BudgetInfoResponse budget = Rest.parse(BudgetInfoResponse.class, request.response.body().byteStream());
            if (budget == null) throw new IllegalArgumentException("Server did not send any data");

            LoseBudget loseBudget = budget.getLoseBudget();
            RecentlyUpdatedBudget recentlyUpdatedBudget = budget.getRecentlyUpdatedBudget();
            BudgetInformation budgetInformation = new BudgetInformation(
                    budget.getBudgetId(),
                    loseBudget != null ? loseBudget.getAmountToLose() : null,
                    loseBudget != null ? loseBudget.getDateFrom() : null,
                    loseBudget != null ? loseBudget.getDateTo() : null,
                    recentlyUpdatedBudget != null ? recentlyUpdatedBudget.getDateFrom() : null,
                    recentlyUpdatedBudget != null ? recentlyUpdatedBudget.getDateTo() : null,
                    loseBudget != null ? loseBudget.getDaysToLose() : null,
                    loseBudget != null ? loseBudget.getText() : null
            );
            saveInDbBudgetInformation(budgetInformation);
            Log.i("Save complete", "Saved %d items into %s table", !budgetInformation.isBudgetInformationNull() ? 1 : 0, "BudgetInformation");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }
    /**
     * The table is always cleared. A row is written only when isBudgetInformationNull reports that
     * it carries data, so an all-empty response leaves no row.
     */
    public static void saveInDbBudgetInformation(BudgetInformation budgetInformation) {
        DB.executeTransaction(databaseWrapper -> {
            SQLite.delete().from(BudgetInformation.class).execute(databaseWrapper);
            if (budgetInformation != null && !budgetInformation.isBudgetInformationNull()){
                budgetInformation.save(databaseWrapper);
            }
        });
    }
    /**
     * The raw body is stored unparsed as the model's JSON. An empty body is rejected before the
     * table is touched.
     */
    static boolean saveInDbBudgetSources(Request request) {
        try {
            String source = request.response.body().string();
            if (source.isEmpty()) throw new IllegalArgumentException("Server did not send any data");
            BudgetSourcesModel budget = new BudgetSourcesModel(source);
            saveInDbBudgetSources(budget);
            Log.i("Save complete", "Saved %d items into %s table", budget.getJson() != null ? 1 : 0, "BudgetSourcesModel");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }
    /**
     * budget must not be null, because getJson is called on it inside the transaction.
     */
    public static void saveInDbBudgetSources(BudgetSourcesModel budget) {
        DB.executeTransaction(databaseWrapper -> {
            SQLite.delete().from(BudgetSourcesModel.class).execute(databaseWrapper);
            if (budget.getJson() != null){
                budget.save(databaseWrapper);
            }
        });
    }
    /**
     * Existing rows are not deleted first. Each list is saved over any stored list with the same
     * key.
     */
    static boolean saveInDbShoppingList(Request request) {
        try {
            List<ShoppingList> shoppingLists = Rest.parseArray(ShoppingList.class, request.response.body().byteStream());
            DB.executeTransaction(databaseWrapper -> {
                for (ShoppingList shoppingList : shoppingLists) {

                    // Lists the server sent without a contractor id are attached to the current
                    // contractor.
                    if (Conditions.nullOrEmpty(shoppingList.getContractorId())) {
                        shoppingList.setContractorId(DataSource.CONTRACTOR.get());
                    }
                    for (ShoppingListPosition shoppingListPosition : shoppingList.getPositions()) {
                        shoppingListPosition.setShoppingList(shoppingList);
                    }
                    shoppingList.save(databaseWrapper);

                }
            });
            Log.i("Save complete", "Saved %d items into %s table", shoppingLists.size(), "ShoppingList");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Unwraps the single shopping list inside a response envelope into a list of zero or one. It
     * returns empty when there is no body, when the envelope reports no success, or when it holds
     * no list.
     */
    private static List<ShoppingList> responseToShoppingList(Response response) throws IOException {
        if (response.body() == null) {
            return new ArrayList<>();
        }

        String json = response.body().string();
        ShoppingListResponse model = Rest.getGson().fromJson(json, ShoppingListResponse.class);

        if (!model.isSuccess()) {
            return new ArrayList<>();
        }

        List<ShoppingList> result = new ArrayList<>();
        if (model.getShoppingList() != null) {
            result.add(model.getShoppingList());
        }

        return result;
    }

    /**
     * Stores an admin-provided list under an id derived from listType. Each type therefore
     * occupies one row that is overwritten on every sync, while the server id is kept in
     * oryginalId.
     */
    static boolean saveInDbAdminShoppingList(Request request, String listType) {
        try {
            List<ShoppingList> shoppingLists = responseToShoppingList(request.response);

            DB.executeTransaction(databaseWrapper -> {
                for (ShoppingList shoppingList : shoppingLists) {
                    // skip missing lists and lists without an id
                    if(shoppingList == null || shoppingList.getId() == 0){
                        continue;
                    }

                    if (Conditions.nullOrEmpty(shoppingList.getContractorId())) {
                        shoppingList.setContractorId(DataSource.CONTRACTOR.get());
                    }
                    // keep the server id aside and store the list under an id derived from its type
                    shoppingList.setType(listType);
                    shoppingList.setOryginalId(shoppingList.getId());
                    shoppingList.setId(shoppingList.getType().hashCode());

                    for (ShoppingListPosition shoppingListPosition : shoppingList.getPositions()) {
                        // The admin amount is copied into the regular amount field, so the stored
                        // positions show the admin quantities.
                        shoppingListPosition.setAmount(shoppingListPosition.getAmountAdmin());
                        shoppingListPosition.setShoppingList(shoppingList);
                    }
                    shoppingList.save(databaseWrapper);

                }
            });
            Log.i("Save complete", "Saved %d items into %s table", shoppingLists.size(), "ShoppingList");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Replaces fairs and their ware positions. Each fair is linked to the current contractor only,
     * since contractorIdList holds that single entry, giving one SaleContractor row per fair.
     */
    public static boolean saveInDbFair(Request request) {
        try {
            List<SaleFair> fairs = Rest.parseArray(SaleFair.class, request.response.body().byteStream());
            DB.executeTransaction(wrapper -> {
                SQLite.delete().from(SaleFair.class).execute(wrapper);
                SQLite.delete().from(PromotionFairPositions.class).execute(wrapper);

                List<SaleContractor> saleContractors = new ArrayList<>();
                List<PromotionFairPositions> promotionFairPositions = new ArrayList<>();
                List<SaleFair.ContractorId> contractorIdList = new ArrayList<>();
                contractorIdList.add(new SaleFair.ContractorId(DataSource.CONTRACTOR.get()));

                for (SaleFair fair : fairs) {
                    saleContractors.addAll(Stream.of(contractorIdList)
                            .map(contractorId -> new SaleContractor()
                                    .setContractorId(contractorId.id)
                                    .setSaleId(fair.getPromotionId()))
                            .toList());
                    // One PromotionFairPositions row is made per ware id of the fair, keyed by the
                    // fair's promotion id.
                    promotionFairPositions.addAll(
                            Stream.of(fair.getWaresId())
                                    .map(wareId -> new PromotionFairPositions(fair.getPromotionId(), wareId.id))
                                    .toList()
                    );
                }

                // The three batch saves run only after all link rows have been built from the
                // parsed fairs.
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(SaleFair.class))
                        .addAll(fairs).build());
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(PromotionFairPositions.class))
                        .addAll(promotionFairPositions).build());
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(SaleContractor.class))
                        .addAll(saleContractors).build());
            });
            Log.i("Save complete", "Saved %d items into %s table", fairs.size(), "Complaint");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Clears invoices and their positions, then streams the invoice array. Each invoice is saved
     * with its positions as soon as it is read, so a failure midway keeps the invoices already
     * stored.
     */
    static boolean saveInDbInvoice(Request request) {
        try {
            DB.executeTransaction(databaseWrapper -> {
                SQLite.delete().from(Invoice.class).execute(databaseWrapper);
                SQLite.delete().from(InvoiceOffersModel.class).execute(databaseWrapper);
            });

            JsonReader reader = new JsonReader(new InputStreamReader(request.response.body().byteStream(), "UTF-8"));
            reader.beginArray();
            while (reader.hasNext()) {
                Invoice invoice = Rest.getGson().fromJson(reader, Invoice.class);
                // Positions need the invoice reference before the batch save below writes them.
                for (InvoiceOffersModel offersModel :  invoice.getPositions()){
                    offersModel.setInvoice(invoice);
                }

                // The order header ids are turned into strings, made distinct, sorted as text and
                // joined with newlines. For example, ids 12, 3 and 12 give "12\n3", and a null id
                // becomes the text "null".
                invoice.setOrderHeaderId(TextUtils.join("\n", Stream.of(invoice.getPositions())
                        .map(InvoiceOffersModel::getOrderHeaderId)
                        .map(String::valueOf)
                        .distinct()
                        .sorted()
                        .toArray(String[]::new)));

                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(Invoice.class))
                        .add(invoice).build());
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(InvoiceOffersModel.class))
                        .addAll(invoice.getPositions()).build());
            }
            reader.endArray();
            reader.close();
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Stores the whole body as a single StreamSource row tagged with the request's data source,
     * leaving parsing to whoever reads it later.
     */
    public static <T extends BaseModel> boolean saveInDbAsBlob(Request request){
        try {
            StreamSource ds = new StreamSource();
            ds.setSource(request.dataSource);
            ds.setData(request.response.body().string());
            ds.save();
            Log.i("Save complete", "Saved %d bytes into %s source", ds.getData().length(), request.dataSource.toString());
            return true;
        } catch (IOException e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * The news table is cleared before the body is read, outside the try. On an IOException the
     * table stays empty and the method still returns true.
     */
    public static boolean saveInDbNews(Request request) {
        DB.executeTransaction(wrapper -> SQLite.delete().from(NewsElement.class).execute(wrapper));
        try {
            NewsResponse newsResponse =
                    Rest.getGson().fromJson(request.response.body().string(), NewsResponse.class);
            List<NewsElement> newsList = newsResponse.getElementList();
            for (int i = 0; i < newsList.size(); i++) {
                // The element's index in the response is stored so the server's order can be
                // restored later, with values running from 0 to n-1.
                newsList.get(i).setOrderFromJson(i);
            }
            DB.executeTransaction(FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(NewsElement.class))
                    .addAll(newsList).build());
        } catch (IOException ignored) {}
        return true;

    }

    /**
     * Parses and saves with no exception handling, so parse errors propagate to the caller instead
     * of becoming false.
     */
    public static <T extends BaseModel> boolean saveInDbAsSingleColumn(Class<T> clazz, Request request) {
        return DB.saveInDbAsSingleColumn(clazz,
                Rest.parseArray(clazz, request.response.body().byteStream()));

    }

    /**
     * Only rows of this request's data source type are deleted, so several indicator sources share
     * the table without overwriting each other.
     */
    public static boolean saveInDbIndicator(Request request) {
        try {
            List<IndicatorCompleteness> list = Rest.parseArray(IndicatorCompleteness.class, request.response.body().byteStream());
            DB.executeTransaction(wrapper -> {
                SQLite.delete().from(IndicatorCompleteness.class).where(IndicatorCompleteness_Table.type.eq(request.getDataSource())).execute(wrapper);
                // Each new row is tagged with the same type used in the delete and with the
                // current contractor, so the next load of this source replaces exactly these rows.
                Stream.of(list).forEach(indicatorCompleteness -> {
                    indicatorCompleteness.setType(request.getDataSource());
                    indicatorCompleteness.setContractorId(DataSource.CONTRACTOR.get());
                });
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(IndicatorCompleteness.class))
                        .addAll(list).build());
            });
            Log.i("Save complete", "Saved %d items into %s table", list.size(), "Complaint");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Same scheme as saveInDbIndicator, applied to the IndicatorDate table, filtered by the
     * request's data source type.
     */
    public static boolean saveInDbIndicatorDate(Request request) {
        try {
            List<IndicatorDate> list = Rest.parseArray(IndicatorDate.class, request.response.body().byteStream());
            DB.executeTransaction(wrapper -> {
                SQLite.delete().from(IndicatorDate.class).where(IndicatorDate_Table.type.eq(request.getDataSource())).execute(wrapper);
                Stream.of(list).forEach(indicatorDate -> {
                    indicatorDate.setType(request.getDataSource());
                    indicatorDate.setContractorId(DataSource.CONTRACTOR.get());
                });
                DB.executeTransaction(FastStoreModelTransaction
                        .saveBuilder(FlowManager.getModelAdapter(IndicatorDate.class))
                        .addAll(list).build());
            });
            Log.i("Save complete", "Saved %d items into %s table", list.size(), "Complaint");
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }



    /**
     * The delete runs before parsing and outside a transaction. A body that parses to null leaves
     * no user details and still returns true.
     */
    static boolean saveUserDetails(Request request) {
        try {
            SQLite.delete().from(UserDetails.class).execute();
            UserDetails user = Rest.getGson().fromJson(request.response.body().string(), UserDetails.class);
            if(user != null) {
                user.save();
            }
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }

    /**
     * Checks first whether the current contractor has any offer with offerTypeSecond 4 executed by
     * branch "ML11". If so, schedules for department "ML01" with offer number 4 are stored under
     * "ML11" instead, while other schedules keep their department.
     */
    public static boolean saveDeliverySchedule(Request request) {
        try {
            boolean isFactory = SQLite.select().from(OffersModel.class)
                    .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .and(OffersModel_Table.offerTypeSecond.eq(4))
                    .and(OffersModel_Table.executingBranch.eq("ML11"))
                    .groupBy(OffersModel_Table.executingBranch)
                    .querySingle() != null;

            // The old schedule is removed before parsing, so a parse failure leaves the table
            // empty and returns false.
            SQLite.delete().from(DeliverySchedule.class).execute();
            List<DeliverySchedule> deliveryScheduleList = Stream.of(Rest.parseArray(DeliverySchedule.class, request.response.body().byteStream()))
                    .toList();
            Stream.of(deliveryScheduleList).forEach(deliverySchedule -> {
                // The offer number is converted once here so the comparison below and later
                // queries can use the integer form.
                deliverySchedule.setOfferNumberInt(Tools.toInteger(deliverySchedule.getOfferNumber()));
                if (isFactory && deliverySchedule.getDepartment().equals("ML01") && deliverySchedule.getOfferNumberInt() == 4) {
                    deliverySchedule.setDepartment("ML11");
                }
            });

            DB.executeTransaction(FastStoreModelTransaction
                    .saveBuilder(FlowManager.getModelAdapter(DeliverySchedule.class))
                    .addAll(deliveryScheduleList).build());
            return true;
        } catch (Exception e) {
            Log.exs(e);
            return false;
        }
    }
}
