// Stand-in for Firebase Remote Config's value (not served): a key's active value, "" when the key
// has none (Remote Config's static default for strings).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value == null ? "" : value;
    }
}
