// Stand-in for the unserved com.inverce.mod library: argument checks.
package com.inverce.mod.core.verification;

public class Preconditions {
    /**
     * Throws IllegalArgumentException with the formatted message when the expression is false.
     */
    public static void checkArgument(boolean expression, String message, Object... args) {
        if (!expression) throw new IllegalArgumentException(String.format(message, args));
    }
}
