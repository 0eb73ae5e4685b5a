// Stand-in for Firebase Remote Config (not served): one instance per process holding the values
// last activated; fetchAndActivate activates what was fetched, and with no Remote Config server
// here nothing is fetched, so every key reads as its static default. Only the members the app
// calls.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> fetched = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Activates the fetched values; the task's result tells whether anything changed. */
    public Task<Boolean> fetchAndActivate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : active.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return Collections.unmodifiableSet(keys);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = active.get(key);
        return () -> value == null ? "" : value;
    }
}
