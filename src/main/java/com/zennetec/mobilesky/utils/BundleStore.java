/*
 * Stores Bundles under generated keys in two tiers: an LruCache of live Bundles and a ByteCache of
 * their Parcel-marshalled bytes, with reads checking memory first. Storing clones the Bundle,
 * caches the clone, and marshals it to storage either on the calling thread or on the executor.
 * Removal clears memory at once and storage later on the executor. If marshalling hits a
 * ClassCastException, each key is written into its own Parcel to log which value fails. Each entry
 * of a PARENT_PARAM_VALUES list is tested the same way before the exception is rethrown.
 */
package com.zennetec.mobilesky.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.LruCache;

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import app.injection2.DebugPreferences;
import logging.CrashLogger;

public class BundleStore {

    private final ByteCache storage;
    private final LruCache<String, Bundle> memoryCache;
    private final Executor executor;
    private final DebugPreferences metrics;

    public BundleStore(
            ByteCache storage,
            LruCache<String, Bundle> memoryCache,
            Executor executor,
            DebugPreferences metrics
    ) {
        this.storage = storage;
        this.memoryCache = memoryCache;
        this.executor = executor;
        this.metrics = metrics;
    }

    private void logKeyWriteFailure(final Bundle bigBundle, final String key) {
        // Builds a copy holding only the given key, so a failure in writeBundle below points at
        // that one value; keys are read from the original while being removed from the copy.
        final Bundle bundle = (Bundle) bigBundle.clone();
        for (final String currentKey : bigBundle.keySet()) {
            if (!currentKey.equals(key)) {
                bundle.remove(currentKey);
            }
        }

        Parcel p = Parcel.obtain();
        try {
            p.writeBundle(bundle);
            CrashLogger.log("no exception thrown during writeBundle for key " + key);
        } catch (final Exception ex) {
            CrashLogger.log("exception thrown during writeBundle for " + key + "and value of class " + bundle.get(key).getClass().getSimpleName() + ex.getMessage());
        }
        // Recycled whether or not writeBundle threw, since the catch does not rethrow.
        p.recycle();
    }

    private static void logParamValue(final ParamValue<?> paramValue) {
        final String keyPlusClass = paramValue.getId() + " - " + paramValue.getClass().getSimpleName();
        final Bundle childBundle = new Bundle();
        // Wraps the single value in a one-element list under the same key the full Bundle uses, so
        // each list entry is tested on its own.
        final List<ParamValue<?>> paramValueList = new ArrayList<>(1);
        paramValueList.add(paramValue);
        childBundle.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(paramValueList));
        Parcel childParcel = Parcel.obtain();
        try {
            childParcel.writeBundle(childBundle);
            CrashLogger.log("no exception thrown during writeBundle for PARENT_PARAM_VALUES containing " + keyPlusClass);
        } catch (final Exception ex) {
            CrashLogger.log("exception thrown during writeBundle for " + keyPlusClass + ", " + ex.getMessage());
        }
        childParcel.recycle();
    }

    private Bundle unmarshalBundle(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data; resetting it to 0 lets
        // readBundle start from the beginning.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        return bundle;
    }

    public static int measureBundle(Bundle bundle) {
        Parcel p = Parcel.obtain();
        p.writeBundle(bundle);
        int size = p.dataSize();
        p.recycle();
        return size;
    }

    private void writeAsync(final String key, final Bundle bundle, final String throwTrace) {
        storage.putBytes(key, marshallBundle(bundle, throwTrace));
    }

    private void removeFromStorage(final String key) {
        storage.delete(key);
    }

    private void deleteOlderThan(long timestamp) {
        storage.evictOlderThan(timestamp);
    }

    private void put(String key, Bundle bundle, boolean wait) {
        // Bundle.clone is shallow: later puts or removes on the caller's Bundle do not reach the
        // stored copy, but mutable values inside it are still shared.
        Bundle cloned = (Bundle) bundle.clone();
        memoryCache.put(key, cloned);
        // Stack trace of the caller, logged if marshalling fails later
        Throwable localThrowable = new Throwable("DEF0400045: fake exception to get a stack trace");
        String stackTrace = Log.getStackTraceString(localThrowable);
        // With wait, the bytes are written on the calling thread before put returns. Otherwise the
        // write is queued, and if the LRU evicts the entry first, getBundle returns null until the
        // write lands.
        if (wait) {
            storage.putBytes(key, marshallBundle(cloned, stackTrace));
        } else {
            executor.execute(() -> writeAsync(key, cloned, stackTrace));
        }
    }

    private byte[] marshallBundle(Bundle bundle, String throwTrace) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
        } catch (ClassCastException cce) {
            String ccMessage = cce.getMessage();
            int bundleSize = bundle.size();
            Set<String> bundleKeys = bundle.keySet();

            if (ccMessage != null) {
                CrashLogger.recordException(cce, ccMessage);
            }
            CrashLogger.log(throwTrace);
            CrashLogger.log("Bundle size: " + bundleSize);
            CrashLogger.log("***DUMPING BUNDLE KEYSET***");

            for (String key : bundleKeys) {
                CrashLogger.log(key);
                logKeyWriteFailure(bundle, key);

                if (key.equals("PARENT_PARAM_VALUES")) {
                    try {
                        List<ParamValue<?>> values = ParamValue.unwrapParcelList(bundle.getParcelable(key));
                        if (values == null || values.isEmpty()) continue;

                        CrashLogger.log("***DUMPING PARENT PARAM VALUE LIST***");
                        for (ParamValue<?> value : values) {
                            logParamValue(value);
                        }
                        CrashLogger.log("***END DUMPING PARENT PARAM VALUE LIST***");
                    } catch (ClassCastException childCce) {
                        String message = childCce.getMessage();
                        if (message != null) {
                            CrashLogger.recordException(childCce, message);
                        }
                    }
                }
            }

            CrashLogger.log("***DONE DUMPING BUNDLE KEYSET***");
            parcel.recycle();
            // After the diagnostics the parcel is recycled and the exception rethrown, so the
            // caller or the executor task fails and nothing reaches storage.
            throw cce;
        } catch (IndexOutOfBoundsException ioobe) {
            // Only logged: the bytes written before the exception are still marshalled and
            // returned below.
            CrashLogger.log("IndexOutOfBoundsException: " + ioobe);
        }

        byte[] bytes = parcel.marshall();
        parcel.recycle();

        return bytes;
    }

    public Bundle getBundle(String key) {
        // A memory hit returns the cached instance itself, not a copy. On a miss, the stored bytes
        // are decoded and cached, while null bytes return null and leave the cache untouched.
        Bundle bundle = memoryCache.get(key);
        if (bundle == null) {
            byte[] bytes = storage.getBytes(key);
            bundle = unmarshalBundle(bytes);

            if (bundle == null) return null;

            memoryCache.put(key, bundle);
        }

        return bundle;
    }

    public String storeAsync(Bundle bundle) {
        // A random UUID with its hyphens stripped, 32 hex characters, serves as the key.
        String key = UUID.randomUUID().toString().replace("-", "");
        put(key, bundle, false);

        return key;
    }

    public String storeSync(Bundle bundle) {
        String key = UUID.randomUUID().toString().replace("-", "");
        put(key, bundle, true);

        return key;
    }

    public void remove(String entryKey) {
        memoryCache.remove(entryKey);
        // Memory is cleared at once so getBundle misses immediately; the storage delete runs later
        // on the executor.
        executor.execute(() -> removeFromStorage(entryKey));
    }

    public void clearOlderThan(long timestamp) {
        // Prunes storage only; Bundles already in the memory cache stay readable there.
        executor.execute(() -> deleteOlderThan(timestamp));
    }
}
