/*
 * Lets DBFlow create and read the ViewAssortmentAndBranch SQL view. The view's SQL is taken from
 * ViewAssortmentAndBranch.QUERY, and each result row is copied into a ViewAssortmentAndBranch,
 * including the columns it inherits from Assortment. The Property fields name the view's eight
 * columns for building queries. All eight together form the match clause used by exists, since no
 * single key column is declared.
 */
package com.mivivik.library.DataSources.models.stored;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelViewAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ViewAssortmentAndBranch_ViewTable extends ModelViewAdapter<ViewAssortmentAndBranch> {
    public static final String VIEW_NAME = "ViewAssortmentAndBranch";

    /**
     * date, name, offerType, logisticName and id come from the A.* part of the view query.
     * contractorId, extOfferType and executingBranch come from the joined offer.
     */
    public static final Property<String> date =
            new Property<>(ViewAssortmentAndBranch.class, "date");
    public static final Property<String> name =
            new Property<>(ViewAssortmentAndBranch.class, "name");
    public static final Property<Long> offerType =
            new Property<>(ViewAssortmentAndBranch.class, "offerType");
    public static final Property<String> logisticName =
            new Property<>(ViewAssortmentAndBranch.class, "logisticName");
    public static final Property<Long> id =
            new Property<>(ViewAssortmentAndBranch.class, "id");
    public static final Property<String> contractorId =
            new Property<>(ViewAssortmentAndBranch.class, "contractorId");
    public static final Property<Long> extOfferType =
            new Property<>(ViewAssortmentAndBranch.class, "extOfferType");
    public static final Property<String> executingBranch =
            new Property<>(ViewAssortmentAndBranch.class, "executingBranch");

    /**
     * Creates an instance of the model view which can interact with the database
     */
    public ViewAssortmentAndBranch_ViewTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ViewAssortmentAndBranch> getModelClass() {
        return ViewAssortmentAndBranch.class;
    }

    @Override
    public final String getViewName() {
        return VIEW_NAME;
    }

    @Override
    public final String getCreationQuery() {
        // The view is defined by QUERY's SQL text, so changing QUERY changes what the view
        // returns.
        return ViewAssortmentAndBranch.QUERY.getQuery();
    }

    @Override
    public final ViewAssortmentAndBranch newInstance() {
        return new ViewAssortmentAndBranch();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ViewAssortmentAndBranch model) {
        // Missing or NULL columns fall back to 0 or null. For an assortment without a matching
        // offer, the left join leaves contractorId and executingBranch null and extOfferType 0.
        model.date = cursor.getStringOrDefault("date");
        model.name = cursor.getStringOrDefault("name");
        model.offerType = cursor.getLongOrDefault("offerType");
        model.logisticName = cursor.getStringOrDefault("logisticName");
        model.id = cursor.getLongOrDefault("id");
        model.contractorId = cursor.getStringOrDefault("contractorId");
        model.extOfferType = cursor.getLongOrDefault("extOfferType");
        model.executingBranch = cursor.getStringOrDefault("executingBranch");
    }

    @Override
    public final boolean exists(ViewAssortmentAndBranch model, DatabaseWrapper wrapper) {
        // Counts the view rows equal to the model on all eight columns and reports whether any
        // exist.
        return SQLite.selectCountOf()
                .from(ViewAssortmentAndBranch.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ViewAssortmentAndBranch model) {
        // A row is identified by all eight columns together, so two models match only when every
        // one of these columns is equal.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(date.eq(model.date));
        clause.and(name.eq(model.name));
        clause.and(offerType.eq(model.offerType));
        clause.and(logisticName.eq(model.logisticName));
        clause.and(id.eq(model.id));
        clause.and(contractorId.eq(model.contractorId));
        clause.and(extOfferType.eq(model.extOfferType));
        clause.and(executingBranch.eq(model.executingBranch));
        return clause;
    }

}
