/*
 * Factories for EditActionWrapper callbacks that attach a pre- or post-execute listener to a
 * wrapper. It also reads the "action_source" parameter back from a wrapper.
 */
package com.mivivik.library.Core.actions;

import com.mivivik.library.Core.interfaces.ActionPostExecuteListener;
import com.mivivik.library.Core.interfaces.ActionPreExecuteListener;

public class ActionWrapEditUtils {
    public static final String SOURCE = "action_source";

    /**
     * A null wrapper is passed through as null. Otherwise the wrapper's existing post listener is
     * replaced and the same wrapper is returned.
     */
    public static ActionBindHelper.EditActionWrapper withPost(final ActionPostExecuteListener listener) {
        return new ActionBindHelper.EditActionWrapper() {
            @Override
            public ActionWrapper edit(ActionWrapper wrapper) {
                return wrapper == null ? null : wrapper.setPostListener(listener);
            }
        };
    }


    public static ActionBindHelper.EditActionWrapper withPre(final ActionPreExecuteListener listener) {
        return new ActionBindHelper.EditActionWrapper() {
            @Override
            public ActionWrapper edit(ActionWrapper wrapper) {
                return wrapper == null ? null : wrapper.setPreListener(listener);
            }
        };
    }

    /**
     * The value is cast to String, so a non-string stored under the key throws ClassCastException.
     * The lookup goes through properties, fragment and page parameters as in getParameter.
     */
    public static String getSource(ActionWrapper wrapper) {
        return wrapper != null? (String) wrapper.getParameter(SOURCE) : null;
    }

}
