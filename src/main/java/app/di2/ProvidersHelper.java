/*
 * Static helpers that fetch collaborators from the ServiceNowManager singleton at call time,
 * supply RxJava pieces, and map an EntrySource's emitted entry to its key or value.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.sources.EntrySource;
import app.storage.EnvironmentPreferencesProvider;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class ProvidersHelper {
    /**
     * Declared to throw Throwable so it fits RxJava's Function, whose apply may throw; a null
     * entry throws NullPointerException, which map turns into an error signal.
     */
    private static String keyOf(EntrySource.Entry entry) throws Throwable {
        return entry.key;
    }

    private static String valueOf(EntrySource.Entry entry) throws Throwable {
        return entry.value;
    }

    static CustomPropertiesRepo provideProperties() {
        return ServiceNowManager.getInstance().getProperties();
    }

    static Single<String> mapValues(EntrySource source) {
        // If the entry's value is null, RxJava's map signals a NullPointerException error instead
        // of emitting.
        return source.entries().map(entry -> valueOf(entry));
    }

    static Single<String> mapKeys(EntrySource source) {
        return source.entries().map(entry -> keyOf(entry));
    }

    static EnvironmentPreferencesProvider provideStorage() {
        return ServiceNowManager.getInstance().getLocaleProvider();
    }

    /**
     * Creates a new CompositeDisposable on every call; sharing it is up to the caller.
     */
    static CompositeDisposable createEventBus() {
        return new CompositeDisposable();
    }

    static Scheduler provideScheduler() {
        // RxJava's shared io scheduler, meant for blocking work.
        return Schedulers.io();
    }

    static ServerPropertiesPreferences provideSettings() {
        return ServiceNowManager.getInstance().getPropertiesStore();
    }
}
