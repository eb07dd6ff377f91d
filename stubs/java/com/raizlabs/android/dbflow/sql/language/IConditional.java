// Stand-in for the unserved DBFlow library: an expression that can stand on the right side of a comparison.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;

public interface IConditional extends Query {
}
