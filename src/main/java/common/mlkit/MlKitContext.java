/*
 * Holds the process-wide component runtime for ML Kit. initialize must run exactly once before
 * getInstance, and a second call fails its state check. It discovers registrars through
 * MlKitComponentDiscoveryService and adds the application context and the instance itself as
 * ready-made components. It then builds and eagerly initializes a ComponentRuntime with the given
 * executor; getComponent resolves types from that runtime afterwards.
 */
package common.mlkit;

import android.content.Context;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import componentmonitor.StringBuilderHelper;

import components.ComponentDiscovery;
import components.ComponentMonitors;
import components.ComponentRuntime;
import components.ComponentSpec;

import gmscommon.Checks;

import tasks.MainExecutor;

import java.util.ArrayList;

public final class MlKitContext {
    public static final Object lock = new Object();
    public static MlKitContext instance;

    public ComponentRuntime components;

    public static MlKitContext getInstance() {
        MlKitContext mlKitContext;
        synchronized (lock) {
            Checks.checkStateMessage("MlKitContext has not been initialized", instance != null);
            mlKitContext = instance;
            Checks.checkNotNull(mlKitContext);
        }
        return mlKitContext;
    }

    public static MlKitContext initialize(Context context, MainExecutor mainExecutor) {
        MlKitContext mlKitContext;
        synchronized (lock) {
            Checks.checkStateMessage("MlKitContext is already initialized", instance == null);
            MlKitContext created = new MlKitContext();
            // instance is stored before the runtime is built; the lock is reentrant, so eager
            // components that call getInstance on this thread already find it.
            instance = created;
            // Components get the app-wide context when there is one, falling back to the caller's
            // context when getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            ArrayList registrars = new ComponentDiscovery(context, new ComponentDiscovery.ServiceRetriever(MlKitComponentDiscoveryService.class)).discover();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            StringBuilderHelper monitor = ComponentMonitors.DEFAULT;
            // Discovered registrars go in one list and the two prebuilt values in the other, so
            // Context and MlKitContext can be requested like any component.
            arrayList.addAll(registrars);
            arrayList2.add(ComponentSpec.of(context, Context.class));
            arrayList2.add(ComponentSpec.of(created, MlKitContext.class));
            ComponentRuntime runtime = new ComponentRuntime(mainExecutor, arrayList, arrayList2, monitor);
            created.components = runtime;
            // Eager setup runs inside the lock, so other threads calling getInstance wait until it
            // has finished.
            runtime.initializeEager(true);
            mlKitContext = instance;
        }
        return mlKitContext;
    }

    public final <T> T getComponent(Class<T> cls) {
        // Refuses to serve once this object is no longer the registered instance.
        Checks.checkStateMessage("MlKitContext has been deleted", instance == this);
        Checks.checkNotNull(this.components);
        return (T) this.components.get(cls);
    }

    public final Context getContext() {
        return (Context) getComponent(Context.class);
    }
}
