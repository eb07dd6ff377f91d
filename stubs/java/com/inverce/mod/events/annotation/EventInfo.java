// Stand-in for the unserved com.inverce.mod library: delivery options of a listener method (or of every method of a listener interface).
package com.inverce.mod.events.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface EventInfo {
    ThreadPolicy thread();
}
