// A stand-in for the unserved stickyheaders marker of header items.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
