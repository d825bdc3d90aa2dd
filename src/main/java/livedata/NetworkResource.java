package livedata;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.visualization.Resource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A value fetched from the network by its fetch function, again on every fetch. Its live data
 * goes to loading when a fetch starts and then holds the result (the value, or the error's
 * message); the fetch's callback gets only the result, on the main thread.
 */
public class NetworkResource<T> {
    private final Supplier<Single<T>> fetchFunction;
    private final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();

    public NetworkResource(Supplier<Single<T>> fetchFunction) {
        this.fetchFunction = fetchFunction;
    }

    public LiveData<Resource<T>> getLiveData() {
        return liveData;
    }

    public void fetch(Consumer<Resource<T>> callback) {
        // A fetch may be started off the main thread (the calendar loads its span on the io dispatcher).
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(Resource.loading());
        else liveData.postValue(Resource.loading());
        fetchFunction.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> deliver(Resource.success(data), callback),
                        error -> deliver(Resource.error(error.getMessage()), callback));
    }

    private void deliver(Resource<T> result, Consumer<Resource<T>> callback) {
        liveData.setValue(result);
        callback.accept(result);
    }
}
