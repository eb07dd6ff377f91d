// Stand-in for the unserved DBFlow library: names the content authority model changes are reported under.
package com.raizlabs.android.dbflow.runtime;

public class ContentResolverNotifier {
    private final String authority;

    public ContentResolverNotifier(String authority) {
        this.authority = authority;
    }
}
