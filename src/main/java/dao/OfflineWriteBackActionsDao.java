package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.rxjava3.EmptyResultSetException;

import app.offline2.OutboxItemState;
import entities.OfflineWriteBackActionEntity;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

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

    /** The outbox in the order its actions were done, as it changes. */
    @Query("SELECT * FROM OfflineWriteBackActions ORDER BY createdDate")
    public abstract LiveData<List<OfflineWriteBackActionEntity>> observeAll();

    /** How many actions wait in the outbox, as it changes. */
    @Query("SELECT COUNT(*) FROM OfflineWriteBackActions")
    public abstract LiveData<Integer> observeCount();

    @Query("SELECT COUNT(*) FROM OfflineWriteBackActions")
    protected abstract int count();

    @Query("SELECT * FROM OfflineWriteBackActions WHERE syncStatus = :syncStatus ORDER BY createdDate")
    protected abstract List<OfflineWriteBackActionEntity> getByStatus(OutboxItemState syncStatus);

    /** The actions waiting to be sent (not refused by the instance), in the order they were done. */
    public Single<List<OfflineWriteBackActionEntity>> getNotSynced() {
        return Single.fromCallable(() -> getByStatus(OutboxItemState.NOT_SYNCED));
    }

    /** How many actions wait in the outbox now. */
    public Single<Integer> getCount() {
        return Single.fromCallable(this::count);
    }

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
