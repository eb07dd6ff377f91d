/*
 * Builds Where predicates and filters lists with them. The generic helpers accept everything or
 * invert a predicate, and the module helpers match by id or page layer. WhereModule lifts a module
 * predicate to the fragments that hold those modules. The find and yieldFirst methods loop over a
 * copy of the given list, so changes to the caller's list during filtering do not disturb the
 * loop.
 */
package com.mivivik.library.Utility.im.linq;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.TargetLayer;

import java.util.ArrayList;
import java.util.List;

public class Linq {

    public static <Y> Where<Y> ANY() {
        return new Where<Y>() {
            @Override
            public boolean select(Y o) {
                return true;
            }
        };
    }

    public static <Y> Where<Y> Not(final Where<Y> module) {
        return new Where<Y>() {
            @Override
            public boolean select(Y o) {
                return !module.select(o);
            }
        };
    }


    public static <T extends BaseModuleInfo> Where<T> WhereTabLayer(final int id) {
        return new Where<T>() {
            @Override
            public boolean select(T o) {
                // Modules outside the DEFAULT layer always pass, while a DEFAULT-layer module
                // passes only on its own page. For example, with id 3 a module with pageId 3 is
                // kept and one with pageId 2 is dropped.
                return o.getModuleLayer() != TargetLayer.DEFAULT || o.getPageId() == id;
            }
        };
    }

    public static<Y extends BaseModuleFragment, T extends BaseModuleInfo> Where<Y> WhereModule(final Where<T> module) {
        return new Where<Y>() {
            @Override
            public boolean select(Y fragment) {
                T o = (T) fragment.getModule();
                return module.select(o);
            }
        };
    }
    public static<Y extends BaseModuleInfo> Where<Y> WhereModuleId(final int id) {
        return new Where<Y>() {
            @Override
            public boolean select(Y o) {
                return o.getId() == id;
            }
        };
    }



    public static <T, Y extends T> List<Y> find(Class<Y> type, List<T> list, Where<Y> module) {
        List<T> listCopy = new ArrayList<>(list);
        List<Y> result = new ArrayList<>();
        for(T o : listCopy) {
            // The isInstance check runs first, so elements of other types and nulls are skipped
            // before the cast and the predicate see them.
            if (type.isInstance(o) && module.select(((Y)o)))
                result.add(((Y)o));
        }
        return result;
    }
    public static <T> List<T> find(List<T> list, Where<T> module) {
        List<T> listCopy = new ArrayList<>(list);
        List<T> result = new ArrayList<>();
        for(T o : listCopy) {
            if (module.select(o))
                result.add(o);
        }
        return result;
    }


    public static <T> T yieldFirst(List<T> list, Where<T> module) {
        List<T> listCopy = new ArrayList<>(list);
        for(T o : listCopy)
            if(module.select(o))
                return o;
        // Reached when the list is empty or nothing matches, so this null cannot be told apart
        // from a matching null element.
        return null;
    }



}
