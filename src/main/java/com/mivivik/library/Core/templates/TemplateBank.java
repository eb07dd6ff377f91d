/*
 * Keeps a static registry of template entries keyed by template id. register rejects null and
 * duplicate ids and warns in debug builds when an id lies outside the ranges tied to its module
 * type; getTemplateFromId falls back to INVALID for unknown ids. makeId hands out decreasing
 * negative ids for AUTO requests, and the registry methods synchronize on the class.
 */
package com.mivivik.library.Core.templates;

import android.util.SparseArray;

import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;

public class TemplateBank {
    public static final int AUTO = -1;

    public final static TemplateEntry INVALID = TemplateEntry.build()
            .type(ModuleType.UNKNOWN)
            .id(-1)
            .name("UNKNOWN");

    public static SparseArray<TemplateEntry> registeredTemplatesByTypeId = new SparseArray<>();

    /**
     * Pre-decremented, so the first auto id is -101; auto ids stay well below INVALID's -1.
     */
    static int nextAutoId = -100;
    static {
        // INVALID occupies -1 from class load, so registering another entry with id -1 throws.
        registeredTemplatesByTypeId.put(-1, INVALID);
    }


    @SuppressWarnings({"unchecked", "WeakerAccess"})
    protected synchronized static TemplateEntry register(TemplateEntry te) {
        if (te == null) {
            throw new RuntimeException("Cant register an null templateEntry");
        }

        // Example: type id 2 gives a default range starting at 1100 and an extended one starting
        // at 11000.
        int startDefault = te.moduleType.getTypeId() * 100 + 900;
        int startExtended= te.moduleType.getTypeId() * 1000 + 9000;
        boolean isTypeIdProper =
                Tools.MathEx.within(te.id, startDefault, startDefault+100) ||
                Tools.MathEx.within(te.id, startExtended, startExtended+1000);

        // A mismatch is only logged, never rejected.
        if (!isTypeIdProper && te.moduleType != ModuleType.UNKNOWN) {
            if (Tools.isDebug())
                Log.w("Registering template with id " + te.id + " to " + te.moduleType.name() + " template id is not withing default match");
        }

        TemplateEntry e = registeredTemplatesByTypeId.get(te.getId());
        if (e != null) {
            throw new RuntimeException("Cant register entry, template type id already taken by " + e + " on " + e.getModuleType());
        }
        // append is SparseArray's fast path for keys above the current largest and still inserts
        // correctly otherwise.
        registeredTemplatesByTypeId.append(te.getId(), te);
        Log.v("TemplateBank","Template registered: " + te + " (" + registeredTemplatesByTypeId.size()+")");
        return te;
    }

    public synchronized static TemplateEntry getTemplateFromId(int templateId) {
        TemplateEntry templateEntry = registeredTemplatesByTypeId.get(templateId);
        return templateEntry == null ? INVALID : templateEntry;
    }

    protected synchronized static int makeId(int id) {
        if (id != AUTO) {
            return id;
        }

        return --nextAutoId;
    }

    /**
     * Try use this method to make your life a bit easier
     * @param moduleType module type to make id for
     * @param id id which you plan to use
     * @return your id + the module type's template base (type id * 100 + 900)
     */
    public static int templateId(ModuleType moduleType, int id) {
        return moduleType.getTypeId() * 100 + 900 + id;
    }

    /**
     * Returns the live static array itself, so callers see and can change the registry.
     */
    public synchronized static SparseArray<TemplateEntry> getRegisteredTemplates() {
        return registeredTemplatesByTypeId;
    }
}
