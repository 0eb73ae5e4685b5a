// Stand-in for Firebase Remote Config's value (not served): an interface, as in the library, with
// the one member the app calls; the stand-in's FirebaseRemoteConfig gives a key's active value, ""
// when the key has none (Remote Config's static default for strings).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
