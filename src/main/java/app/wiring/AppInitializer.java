package app.wiring;

import fileutil.ComponentRegistry;

import vg.StartupMonitor;

import yg.PerfLogger;

/**
 * Startup callback whose only effect is forcing PerfService and its static state into existence;
 * the locals are never used.
 */
public final class AppInitializer implements StartupMonitor.StartupCallback {
    @Override
    public final void initialize() {
        // Both reads exist only to initialize the service and its static state.
        PerfLogger logger = PerfService.logger;
        PerfService perfService = ComponentRegistry.getInstance().get(PerfService.class);
    }
}
