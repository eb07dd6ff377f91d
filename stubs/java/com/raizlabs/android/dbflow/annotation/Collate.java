// Stand-in for the unserved DBFlow library: the SQLite collations a comparison or ordering can use.
package com.raizlabs.android.dbflow.annotation;

public enum Collate {
    NOCASE,
    LOCALIZED
}
