/*
 * Failure causes a load Request can record; DbParser sets NO_CONTRACTOR.
 */
package com.mivivik.library.DataSources.load;

public enum FailureReason {
    OTHER, NO_CONTRACTOR
}
