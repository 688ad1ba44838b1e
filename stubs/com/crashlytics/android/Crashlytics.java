/*
 * Stand-in for com.crashlytics.android.Crashlytics (Crashlytics SDK, not served here). A plain
 * local crash reporter: the user identity, log lines and caught exceptions the app hands it are
 * accepted and written to android.util.Log (tag "Crashlytics"); nothing is sent.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    private static volatile String userIdentifier;
    private static volatile String userName;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
        Log.d(TAG, "user identifier: " + identifier);
    }

    public static void setUserName(String name) {
        userName = name;
        Log.d(TAG, "user name: " + name);
    }

    public static void log(String message) {
        Log.d(TAG, "[" + userIdentifier + "/" + userName + "] " + message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "[" + userIdentifier + "/" + userName + "] non-fatal exception", throwable);
    }
}
