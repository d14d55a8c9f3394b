// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common). The real SDK needs the
// app's Google services configuration and Google's servers; here no Firebase app is ever set up.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {

    private FirebaseApp() {
    }

    /** No Firebase app is initialised in this build, so the list is always empty. */
    public static List<FirebaseApp> getApps(Context context) {
        return Collections.emptyList();
    }
}
