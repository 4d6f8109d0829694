// Stand-in for Firebase Remote Config (not served): the fetch always succeeds and there are no remote values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    /**
     * Works without a FirebaseApp here, while the real getInstance throws if none is initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** A task already completed with success (true). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    /** No remote values here: always "". */
    public String getString(String key) {
        return "";
    }
}
