/*
 * Saves and loads Parcelable objects as marshalled byte arrays in a ByteCache. Every write and
 * removal is submitted to the given Executor and returns at once, while getParcelable reads
 * synchronously on the caller's thread. A read right after putParcelableAsync may therefore find
 * old bytes or none, depending on whether the executor has already run the write.
 */
package com.zennetec.mobilesky.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.Executor;

public class AsyncParcelableStore {
    private final ByteCache store;
    private final Executor executor;

    public AsyncParcelableStore(ByteCache byteCache, Executor executor) {
        store = byteCache;
        this.executor = executor;
    }

    private Parcelable unmarshallParcelable(byte[] data) {
        // A key with no stored bytes yields null instead of an empty Parcel read.
        if (data == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data, so it must be reset to 0
        // before readParcelable.
        parcel.setDataPosition(0);
        // This class's class loader resolves the stored type name, so only types it can load are
        // read back.
        Parcelable parcelable = parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        return parcelable;
    }

    private void removeKeys(String[] keys) {
        store.removeAll(keys);
    }

    private void removeKey(String key) {
        store.remove(key);
    }

    private void putParcelable(String key, Parcelable parcelable) {
        byte[] parcelableBytes = marshallParcelable(parcelable);
        store.putBytes(key, parcelableBytes);
    }

    private void removeParcelable(String key) {
        store.delete(key);
    }

    private byte[] marshallParcelable(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        // writeParcelable records the class name with the data, which readParcelable later uses to
        // find the creator.
        parcel.writeParcelable(parcelable, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public void clearAll() {
        executor.execute(store::clear);
    }
    public void removeAsync(String... keys) {
        executor.execute(() -> removeKeys(keys));
    }

    public void removeKeyAsync(String key) {
        executor.execute(() -> removeKey(key));
    }

    public Parcelable getParcelable(String key) {
        return unmarshallParcelable(store.getBytes(key));
    }

    public String putParcelableAsync(String key, Parcelable parcelable) {
        executor.execute(() -> putParcelable(key, parcelable));
        // Returns the key immediately, before the write has run.
        return key;
    }

    public void removeParcelableAsync(String key) {
        executor.execute(() -> removeParcelable(key));
    }
}
