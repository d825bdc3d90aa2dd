/*
 * Abstract contract for storing and reading EnvironmentEntity records by key or name, as single
 * fields, as lists or as LiveData, plus update and upsert operations. Subclasses supply all
 * storage; isEmpty is the only method implemented here.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class ItemRepository {

    public abstract int count();
    public abstract int countActive();
    public abstract void clearAll();

    /**
     * Derived from count(), so it reflects whatever the subclass counts: 0 gives true, 1 gives
     * false, and a negative count would also report empty.
     */
    public boolean isEmpty() {
        return count() < 1;
    }

    // -----------------------------------------------------------------------
    // querying data fields

    public abstract EnvironmentEntity findByKey(String key);
    public abstract EnvironmentEntity findByName(String name);

    public abstract String fetchTitle(String key);
    public abstract String fetchValue(String key);
    public abstract String fetchLabel(String key);

    // -----------------------------------------------------------------------
    // fetch a collection of data

    public abstract List<EnvironmentEntity> getAll();
    public abstract List<EnvironmentEntity> getActive();

    /**
     * Returns LiveData instead of a plain list, so callers can observe the records rather than
     * read them once as getAll() does.
     */
    public abstract LiveData<List<EnvironmentEntity>> observeAll();

    // -----------------------------------------------------------------------
    // data field operations

    public abstract void updateFlags(String key, boolean enabled, boolean active, String source);
    public abstract void renameKey(String oldKey, String newKey);
    public abstract void replaceValue(String key, String value);

    // -----------------------------------------------------------------------
    // save or update

    public abstract long upsert(EnvironmentEntity entity);
    public abstract void saveSetting(String key, String value);
}
