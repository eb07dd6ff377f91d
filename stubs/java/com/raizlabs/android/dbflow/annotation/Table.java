// Stand-in for the unserved DBFlow library: marks a model class as a table of a database.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();

    String name() default "";

    boolean allFields() default false;

    boolean useBooleanGetterSetters() default true;

    boolean createWithDatabase() default true;

    boolean cachingEnabled() default false;

    ConflictAction insertConflict() default ConflictAction.NONE;

    ConflictAction updateConflict() default ConflictAction.NONE;

    ConflictAction extendedConflict() default ConflictAction.NONE;
}
