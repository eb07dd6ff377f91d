/*
 * Describes who may see a module, parsed from a JSON string by from. Some values imply broader
 * ones: ECT and ECM imply ECT_OR_ECM, and these three plus both customer-program values imply
 * LOGGED.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Utility.Util;

public enum ModuleVisibility {
    LOGGED("logged_only"),
    NOT_LOGGED("not_logged_only"),
    IN_CUSTOMER_PROGRAM("in_customer_program", LOGGED),
    NOT_IN_CUSTOMER_PROGRAM("not_in_customer_program", LOGGED),

    ECT_OR_ECM("ecm_ect", LOGGED),
    ECT("ect", LOGGED, ECT_OR_ECM),
    ECM("ecm", LOGGED, ECT_OR_ECM),
    ALL("all");

    static final ModuleVisibility DEFAULT_VISIBILITY = ALL;

    String jsonName;
    ModuleVisibility[] implies;

    ModuleVisibility(String jsonName, ModuleVisibility... implies) {
        this.jsonName = jsonName;
        this.implies = implies;
    }

    /**
     * A null, empty or unrecognised name falls back to ALL.
     */
    public static ModuleVisibility from(String jsonName){
        for (ModuleVisibility v : values()){
            if(!Util.nullOrEmpty(jsonName) && jsonName.equals(v.jsonName))
                return v;
        }
        return DEFAULT_VISIBILITY;
    }

    /**
     * Follows implies recursively, so ECT reaches LOGGED both directly and through ECT_OR_ECM.
     * Asking about ALL is always true.
     */
    public boolean doesImply(ModuleVisibility visibility) {
        if (visibility == ALL) {
            return true;
        }
        for (ModuleVisibility v : implies) {
            if (v == visibility)
                return true;
            if (v.doesImply(visibility))
                return true;
        }
        return false;
    }

    public boolean hasVisibility(ModuleVisibility visibility){
        if(visibility == ALL)
            return true;
        // For example, ECT.hasVisibility(LOGGED) is true, while LOGGED.hasVisibility(ECT) is false
        // because LOGGED implies nothing.
        return this.equals(visibility) || doesImply(visibility);
    }
}
