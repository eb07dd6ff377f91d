// A stand-in for the unserved Smartlook session-recording SDK: nothing is recorded.
package com.smartlook.sdk.smartlook;

public class Smartlook {
    public static void setupAndStartRecording(String apiKey) {
    }

    public static void setUserIdentifier(String identifier) {
    }
}
