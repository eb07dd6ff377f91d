/*
 * Checks WebUtility.setParam on plain URL strings.
 */
package com.mivivik.library.Rest.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebUtilityTest {

    @Test
    public void setParamReplacesAnExistingParameterOnce() {
        // The old a=1 is dropped and a=5 is appended at the end; a URL with no query gets one
        // started with a question mark.
        assertEquals("x?b=2&c=3&a=5", WebUtility.setParam("x?b=2&a=1&c=3", "a", "5"));
        assertEquals("x?start=0", WebUtility.setParam("x", "start", "0"));
    }
}
