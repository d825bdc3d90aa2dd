package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.rxjava3.EmptyResultSetException;

import entities.OfflineWriteBackActionEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The outbox: write-back actions saved offline, in the order they were done.
 */
@Dao
public abstract class OfflineWriteBackActionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract long insert(OfflineWriteBackActionEntity entity);

    @Update
    protected abstract void updateEntity(OfflineWriteBackActionEntity entity);

    @Query("SELECT * FROM OfflineWriteBackActions WHERE id = :id")
    protected abstract OfflineWriteBackActionEntity getById(long id);

    @Query("DELETE FROM OfflineWriteBackActions WHERE id = :id")
    public abstract void deleteById(long id);

    /** Empties the outbox. */
    @Query("DELETE FROM OfflineWriteBackActions")
    public abstract void deleteAll();

    public Completable insertOrUpdate(OfflineWriteBackActionEntity entity) {
        return Completable.fromAction(() -> entity.id = insert(entity));
    }

    public Completable update(OfflineWriteBackActionEntity entity) {
        return Completable.fromAction(() -> updateEntity(entity));
    }

    /** Fails with EmptyResultSetException when no action has this id. */
    public Single<OfflineWriteBackActionEntity> findById(long id) {
        return Single.fromCallable(() -> {
            OfflineWriteBackActionEntity entity = getById(id);
            if (entity == null) {
                throw new EmptyResultSetException("No write-back action with id " + id);
            }
            return entity;
        });
    }
}
