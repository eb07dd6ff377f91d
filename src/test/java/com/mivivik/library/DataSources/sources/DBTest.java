/*
 * Checks DB.saveInDbAsSingleColumn as a whole-table replacement: a second save leaves only its own
 * rows, and a save that fails part way returns false and keeps the rows from before.
 */
package com.mivivik.library.DataSources.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivivik.library.Rest.model.ProductBrand;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import pl.fendedex.mhurt.AppTestRunner;

@RunWith(AppTestRunner.class)
public class DBTest {

    static ProductBrand brand(String name) {
        ProductBrand brand = new ProductBrand();
        brand.brand = name;
        return brand;
    }

    @Test
    public void saveInDbAsSingleColumnReplacesTheTableAndAFailedSaveKeepsTheOldRows() {
        assertTrue(DB.saveInDbAsSingleColumn(ProductBrand.class, Arrays.asList(brand("A"), brand("B"))));
        assertTrue(DB.saveInDbAsSingleColumn(ProductBrand.class, Arrays.asList(brand("C"))));
        assertEquals("C", SQLite.select().from(ProductBrand.class).querySingle().brand);

        // The null element makes this save fail; the table still has exactly one row, C, so the
        // earlier contents were not cleared before the failure.
        assertFalse(DB.saveInDbAsSingleColumn(ProductBrand.class, Arrays.asList(brand("D"), null)));
        assertEquals(1, DB.count(ProductBrand.class));
        assertEquals("C", SQLite.select().from(ProductBrand.class).querySingle().brand);
    }
}
