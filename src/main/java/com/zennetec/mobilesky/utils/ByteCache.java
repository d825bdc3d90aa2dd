/*
 * Wraps a BlobDao as a string-keyed byte-array cache: reads and writes go straight to the store,
 * and null or empty keys are turned away first, so getBytes returns null while putBytes and delete
 * do nothing.
 */
package com.zennetec.mobilesky.utils;

import android.text.TextUtils;

import java.util.Date;

public class ByteCache {
  private final BlobDao storage;

  public ByteCache(BlobDao storage) {
    this.storage = storage;
  }

  public void clear() {
    storage.deleteAll();
  }

  public void removeAll(String... nonPrefixes) {
    storage.deleteKeysNotStartingWith(nonPrefixes);
  }

  public void remove(String prefix) {
    storage.deleteByPrefix(prefix);
  }

  public byte[] getBytes(String key) {
    if (TextUtils.isEmpty(key)) {
      return null;
    }

    byte[] value = storage.getValue(key);
    // Only a hit refreshes the entry's timestamp; a miss writes nothing to the store.
    if (value != null) {
      storage.updateTimestamp(key, System.currentTimeMillis());
    }
    return value;
  }

  public void putBytes(String key, byte[] value) {
    if (TextUtils.isEmpty(key)) {
      return;
    }

    // Stamped in epoch milliseconds, the same scale getBytes uses.
    storage.insertEntry(new CacheEntry(key, value, new Date().getTime()));
  }

  public void delete(String key) {
    if (TextUtils.isEmpty(key)) {
      return;
    }
    storage.deleteKey(key);
  }

  public void evictOlderThan(long threshold) {
    storage.deleteOlderThan(threshold);
  }
}
