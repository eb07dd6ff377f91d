/*
 * Keeps one random UUID string per assortment type, department and current contractor in the
 * IdxEntry table. getIdxForAssortment returns the stored value or creates one. clearIdxInfo
 * deletes it inside a caller's transaction, and refreshIdxForAssortment replaces it with a new
 * one. A null department is turned into "", so null and empty departments share one entry.
 */
package com.mivivik.library.Pages.BasketPage;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.IdxEntry;
import com.mivivik.library.DataSources.models.stored.IdxEntry_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.UUID;

public class IdxUtil {

    /**
     * Lookup or create: the first call for type 3 with a null department stores a new UUID under
     * "", and later calls return that same value until it is cleared or refreshed.
     */
    public static String getIdxForAssortment(long assortmentType, String assortmentDepartment) {
        if (assortmentDepartment == null) {
            assortmentDepartment = "";
        }
        IdxEntry idxEntry = SQLite
                .select()
                .from(IdxEntry.class)
                .where(IdxEntry_Table.assortmentType.eq(assortmentType))
                .and(IdxEntry_Table.assortmentDepartment.eq(assortmentDepartment))
                .and(IdxEntry_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .querySingle();
        if (idxEntry == null) {
            idxEntry = new IdxEntry();
            idxEntry.setIdxValue(UUID.randomUUID().toString());
            idxEntry.setContractorId(DataSource.CONTRACTOR.get());
            idxEntry.setAssortmentType(assortmentType);
            idxEntry.setAssortmentDepartment(assortmentDepartment);
            idxEntry.save();
        }
        return idxEntry.getIdxValue();
    }

    /**
     * Runs the delete on the given DatabaseWrapper so it is part of the caller's transaction, as
     * in the order cleanup.
     */
    public static void clearIdxInfo(long assortmentType, String assortmentDepartment, DatabaseWrapper databaseWrapper){
        if(assortmentDepartment == null){
            assortmentDepartment = "";
        }
        SQLite.delete()
                .from(IdxEntry.class)
                .where(IdxEntry_Table.assortmentType.eq(assortmentType))
                .and(IdxEntry_Table.assortmentDepartment.eq(assortmentDepartment))
                .and(IdxEntry_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .execute(databaseWrapper);
    }

    /**
     * Deletes any existing entry and always saves and returns a new UUID, so the previous value is
     * lost.
     */
    public static String refreshIdxForAssortment(long assortmentType, String assortmentDepartment) {
        if(assortmentDepartment == null){
            assortmentDepartment = "";
        }

        SQLite.delete()
                .from(IdxEntry.class)
                .where(IdxEntry_Table.assortmentType.eq(assortmentType))
                .and(IdxEntry_Table.assortmentDepartment.eq(assortmentDepartment))
                .and(IdxEntry_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                .execute();

        IdxEntry idxEntry = new IdxEntry();
        idxEntry.setIdxValue(UUID.randomUUID().toString());
        idxEntry.setContractorId(DataSource.CONTRACTOR.get());
        idxEntry.setAssortmentType(assortmentType);
        idxEntry.setAssortmentDepartment(assortmentDepartment);
        idxEntry.save();

        return idxEntry.getIdxValue();
    }
}
