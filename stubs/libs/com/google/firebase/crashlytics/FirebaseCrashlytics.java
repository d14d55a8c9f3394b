// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real SDK only
// works with a configured FirebaseApp and uploads to Google's servers; this one writes what it is
// given to the device log and sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal (user " + userId + ")", throwable);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
