/*
 * Builds a PerfService from seven dependency providers. The constructor takes the module objects
 * and keeps them as Provider fields. On each call, get asks every provider for its current value
 * and passes the values in a fixed order to the PerfService constructor.
 */
package app.wiring;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import fileutil.ComponentRegistry;

import app.tasks3.RemoteComponent;

import javax.inject.Provider;

import lg.ComponentProvider;

import mg.SessionRegistry;

import ta.TraceFactory;

import wg.PerfStorage;

import xg.ConfigModule;
import xg.RemoteComponentModule;
import xg.RemoteConfigModule;
import xg.SessionManagerModule;
import xg.SessionRegistryModule;
import xg.StorageModule;
import xg.TraceModule;

public final class PerfServiceFactory implements Provider {
    public final Provider<ComponentRegistry> configProvider;
    public final Provider<SessionRegistry> sessionRegistryProvider;
    public final Provider<ComponentProvider<TraceFactory>> traceProvider;
    public final Provider<ComponentProvider<RemoteComponent>> remoteLoggerProvider;
    public final Provider<RemoteConfigManager> remoteConfigProvider;
    public final Provider<PerfStorage> storageProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    public PerfServiceFactory(
            ConfigModule configModule, RemoteComponentModule remoteComponentModule,
            SessionRegistryModule sessionRegistryModule, TraceModule traceModule,
            RemoteConfigModule remoteConfigModule, StorageModule storageModule,
            SessionManagerModule sessionManagerModule) {
        this.configProvider = configModule;
        this.remoteLoggerProvider = remoteComponentModule;
        this.sessionRegistryProvider = sessionRegistryModule;
        this.traceProvider = traceModule;
        this.remoteConfigProvider = remoteConfigModule;
        this.storageProvider = storageModule;
        this.sessionManagerProvider = sessionManagerModule;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each call constructs a new PerfService and calls get on every
        // provider again, so whether dependencies are shared depends on the providers passed in.
        // Wrapping this factory in SingletonProvider yields a single instance. Java evaluates the
        // arguments left to right, so the config provider is asked first and the session manager
        // provider last.
        return new PerfService(
                this.configProvider.get(),
                this.remoteLoggerProvider.get(),
                this.sessionRegistryProvider.get(),
                this.traceProvider.get(),
                this.remoteConfigProvider.get(),
                this.storageProvider.get(),
                this.sessionManagerProvider.get());
    }
}
