/*
 * Keeps a string preference in the form returned by Util.toBase64, converting on construction and
 * in setValue, and converting back with Util.fromBase64 in get.
 */
package com.mivivik.library.DataSources.sources;

import com.mivivik.library.Utility.Util;

public class Base64Preference extends Preference<String> {
    public Base64Preference(String value, String author, String preferenceName) {
        super(String.class, Util.toBase64(value), author, preferenceName);
    }

    @Override
    public String get() {
        return Util.fromBase64(super.get());
    }

    @Override
    public void setValue(String value) {
        super.setValue(Util.toBase64(value));
    }

}
