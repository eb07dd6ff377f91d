/*
 * Checks that a schema fetched from the test server is parsed into stored pages, modules and
 * extras, that a rejected schema leaves the earlier import in place, and that a schema without its
 * config object is still saved. importSchema is the shared step: fetch the schema, save it, then
 * read the Home page back.
 */
package com.mivivik.library.DataSources.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.Extra;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Modules.ButtonsGrid.ButtonGridModule;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.Rest.Rest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import pl.fendedex.mhurt.AppTestRunner;
import stubs.server.StandInServer;

@RunWith(AppTestRunner.class)
public class SchemaParserTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the tests run, so the app is pointed at this server's URL when it starts.
        System.setProperty("mhurt.server", StandInServer.start(0).url());
    }

    static PageModel importSchema() throws Exception {
        // The progress callback does nothing; the body is read as a string and given to the parser
        // unchanged, so the next assertion fails if saving returns false.
        String schema = Rest.requestSchemaNoCache((current, max) -> { }).execute().body().string();
        assertTrue(SchemaParser.saveSchemaInDatabase(schema));
        return Schema.getPage(SpecialPage.Home);
    }

    @Test
    public void schemaFromTheServerGivesPagesModulesAndTheirData() throws Exception {
        PageModel home = importSchema();
        assertTrue(home.hasTag(ExtraTag.HAS_DRAWER_MENU));
        assertTrue(Schema.getModules(home.getId(), null).stream().anyMatch(m -> m instanceof ButtonGridModule));
        assertNotNull(Schema.getPage(SpecialPage.OrderDetails));
        assertEquals("1", Extra.forKey("schema_version").getValue());

        BaseModuleInfo bottomBar = Schema.getModule(Schema.getNavBarBottomIdForPage(home.getId()));
        // The bottom bar's module data is fetched separately and imported from its raw JSON; the
        // cast below holds only because this module is a NavigationModule, which the server's data
        // gives five elements.
        bottomBar.importDataFromJsonRaw(Rest.getModuleDataCall(bottomBar, true).execute().body().string());
        assertEquals(5, ((NavigationModule) bottomBar).getElements().size());
    }

    @Test
    public void aBrokenSchemaKeepsTheStoredPages() throws Exception {
        // A good schema is imported first so there is stored data for the broken one to leave
        // alone.
        importSchema();
        // This JSON has only a pages array with one page; saving it returns false, and the checks
        // below find the Home page still with id 1 and its 13 modules, so nothing from the earlier
        // import was replaced.
        assertFalse(SchemaParser.saveSchemaInDatabase("{\"pages\":[{\"id\":1,\"tag\":\"home\"}]}"));
        assertEquals(1, Schema.getPage(SpecialPage.Home).getId());
        assertEquals(13, Schema.getModules(1, null).size());
    }

    @Test
    public void aSchemaWithoutConfigStillSavesItsPages() throws Exception {
        JSONObject schema = new JSONObject(Rest.requestSchemaNoCache((current, max) -> { }).execute().body().string());
        // Only the config key is removed and the rest is what the server sent, so a false result
        // here would come from the missing config.
        schema.remove("config");
        assertTrue(SchemaParser.saveSchemaInDatabase(schema.toString()));
        assertNotNull(Schema.getPage(SpecialPage.Home));
    }
}
