/*
 * Launches at most one MapSetupTask for a map view, as long as the handle stays stored. p()
 * receives the view; if mapViewState holds no Ec.o0_2 yet, it builds the task from the view, both
 * configs, the options and the current value of mapInitializerState, launches it in scope and
 * stores the returned handle. Later calls find that handle and only return.
 */
package app.map.compose;

import L0.t0_2;
import async.Launcher;

public final class MapViewInitializer implements pc.l_2 {
    public final Kc.c_2 scope;
    public final MapOptions mapOptions;
    public final L0.v_2 cameraConfig;
    public final MapConfig mapConfig;
    public final t0_2 mapViewState;
    public final t0_2 mapInitializerState;

    public MapViewInitializer(Kc.c_2 scope, MapOptions mapOptions, L0.v_2 cameraConfig, MapConfig mapConfig, t0_2 mapViewState, t0_2 mapInitializerState) {
        this.scope = scope;
        this.mapOptions = mapOptions;
        this.cameraConfig = cameraConfig;
        this.mapConfig = mapConfig;
        this.mapViewState = mapViewState;
        this.mapInitializerState = mapInitializerState;
    }

    @Override
    public final Object p(Object obj) {
        K4.c_2 mapView = (K4.c_2) obj;
        qc.k_2.e(mapView, "mapView");
        // Start the setup job only once per map view
        if (((Ec.o0_2) this.mapViewState.getValue()) == null) {
            // The initializer is read once at launch, so later changes to mapInitializerState do
            // not reach a task that is already running.
            pc.p_2 initializer = (pc.p_2) this.mapInitializerState.getValue();
            Ec.G_2 start = Ec.G_2.DEFAULT;
            MapSetupTask block = new MapSetupTask(mapView, this.mapConfig, this.cameraConfig, this.mapOptions, initializer, null);
            // A non-null result stored here makes every later call skip the launch.
            this.mapViewState.setValue(Launcher.launch(this.scope, null, block, 1));
        }
        return cc.q_2.a;
    }
}
