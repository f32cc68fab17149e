// Stand-in for Firebase's app registry: nothing here configures a Firebase app, so it lists none.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class FirebaseApp {
    public static List<FirebaseApp> getApps(Context context) {
        return Collections.emptyList();
    }
}
