/*
 * Stand-in for the RxRoom helper of androidx.room:room-rxjava3, which Maven Central does not
 * serve: only the members that the Room DAOs of this tree call, written from those callers.
 * A Flowable query re-runs its callable on Room's query executor each time one of its tables is
 * written, and emits every non-null result.
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private static final Object CHANGED = new Object();

  private RxRoom() {
  }

  public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
      String[] tableNames, Callable<T> callable) {
    Scheduler scheduler = Schedulers.from(
        inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
    Maybe<T> query = Maybe.fromCallable(callable);
    return changes(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .concatMapMaybe(changed -> query);
  }

  /**
   * Runs the query once; an empty result (null) is an error.
   */
  public static <T> Single<T> createSingle(Callable<? extends T> callable) {
    return Single.create(emitter -> {
      T result = callable.call();
      if (result == null) {
        emitter.tryOnError(new IllegalStateException("The query returned no result"));
      } else {
        emitter.onSuccess(result);
      }
    });
  }

  /**
   * Emits once at once, then once after each write to one of the tables.
   */
  private static Flowable<Object> changes(RoomDatabase database, String[] tableNames) {
    return Flowable.create(emitter -> {
      InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(CHANGED);
          }
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setDisposable(Disposable.fromAction(
          () -> database.getInvalidationTracker().removeObserver(observer)));
      emitter.onNext(CHANGED);
    }, BackpressureStrategy.LATEST);
  }
}
