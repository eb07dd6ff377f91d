package com.mivivik.library.Utility;

/**
 * Helper for lib schemas - eg. favs.
 */
public class SchemaHelper {
    public static String SCHEMA = "lib://";

    public static final String FavouritesSchema = SCHEMA + "favourites";
    public static final String CartSchema = SCHEMA + "cart";

    private String match;
    private String url;

    private SchemaHelper(String url) {
        this.url = url;
    }

    public static SchemaHelper with(String url) {
        return new SchemaHelper(url);
    }

    public boolean matchesAny() {
        // A null URL never matches.
        if(url == null) return false;

        if(url.startsWith(SCHEMA)) {
            match = SCHEMA;
            return true;
        }

        return false;
    }

    public String getDataForMatch() {
        return getDataForMatch(null);
    }

    /**
     * The URL must be non-null here, since startsWith is called on it directly. Any URL beginning
     * with the favourites or cart schema reads the same key as the bare schema. Favourites default
     * to an empty elements list, cart defaults to the fallback, which may be null, and any other
     * URL gives null.
     */
    public String getDataForMatch(String fallback) {

        if(url.startsWith(FavouritesSchema)) {
            return SharedUtils.getPreferences().getString(FavouritesSchema, fallback == null ? "{ \"elements\" : [ ] }" : fallback);
        } else if (url.startsWith(CartSchema)) {
            return SharedUtils.getPreferences().getString(CartSchema, fallback);
        }

        return null;
    }
}
