// Stand-in for Firebase Crashlytics (not served): registers the FirebaseCrashlytics stand-in with
// FirebaseApp's components, as the real registrar does, so FirebaseApp.get() finds it.
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

public class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
            Component.builder(FirebaseCrashlytics.class)
                .factory(container -> FirebaseCrashlytics.getInstance())
                .build());
    }
}
