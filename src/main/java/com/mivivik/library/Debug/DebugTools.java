/*
 * Debug helpers: checkForUnused runs a template audit on a background executor, and readFromAssets
 * loads an asset as text. The audit first loads every ModuleType info class with Class.forName so
 * their static initialisation has run before the template bank is read. It then logs a warning for
 * each registered template whose key is absent from Schema.getUsedTemplates().
 */
package com.mivivik.library.Debug;

import android.util.SparseArray;

import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.Core.templates.TemplateEntry;
import com.mivivik.library.DataSources.Schema;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class DebugTools {
    public static void checkForUnused(){
        // look for unused templates in the background
        IM.onBg().execute(() -> {
            checkUnusedTemplates();


        });
    }


    private static void checkUnusedTemplates() {
        // make sure all ModuleTypes has its info classes initialized to check templates
        for (ModuleType value : ModuleType.values()) {
            // Modules without an info class are skipped, and load failures are ignored so one bad
            // class does not stop the audit.
            if (value.getInfoClass() == null) continue;
            try {
                Class.forName(value.getInfoClass().getName());
            } catch (Exception e) {}
        }

        // log all unused templates
        List<Integer> unused = Schema.getUsedTemplates();
        SparseArray<TemplateEntry> bank = TemplateBank.getRegisteredTemplates();

        for (int i = 0; i < bank.size(); i++) {
            if (unused.contains(bank.keyAt(i))) continue;
            Log.w("Template not used", String.valueOf(bank.valueAt(i)));
        }
    }

    /**
     * Reads the asset as UTF-8 line by line and joins lines with no separator, so "a\nb" becomes
     * "ab"; on IOException it returns whatever was read so far, possibly an empty string.
     */
    public static String readFromAssets(String asset){
        StringBuilder returnString = new StringBuilder();
        InputStream input = null;
        InputStreamReader isr = null;
        BufferedReader input_reader = null;
        try {
            input = IM.application().getAssets().open(asset);
            isr = new InputStreamReader(input, "UTF-8");
            input_reader = new BufferedReader(isr);
            String line = "";
            while ((line = input_reader.readLine()) != null) {
                returnString.append(line);
            }
            input_reader.close();
        } catch (IOException e) {

        }

        return returnString.toString();
    }
}
