/*
 * Holds one collection made once by the factory inside a private MutableLiveData, and passes
 * observation, hashing and toString through to that inner holder. Callers change the collection in
 * place with update or updateAsync, which then hand the same instance back to the inner holder so
 * that observers are notified. The overridden setValue and postValue are empty, so assigning a
 * value from outside has no effect.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class CollectionLiveData<T, COLLECTION_TYPE: Collection<T>>(factory: () -> COLLECTION_TYPE): LiveData<Collection<T>>() {

    private val liveCollection = MutableLiveData(factory())

    /**
     * This is never null, because the inner holder starts with the factory's collection and is
     * only ever given that same instance again.
     */
    override fun getValue() = requireCollection()

    private fun requireCollection() = liveCollection.value!!

    /**
     * This runs on the caller's thread, and MutableLiveData.setValue must be called on the main
     * thread. Setting the same instance still notifies observers, because LiveData counts every
     * set and does not compare values.
     */
    fun update(manipulator: (COLLECTION_TYPE) -> Unit) {
        val collection = requireCollection()
        manipulator(collection)
        liveCollection.value = collection
    }

    /**
     * The change happens at once on the calling thread, but observers hear of it later on the main
     * thread. Several calls made before that dispatch lead to one notification.
     */
    fun updateAsync(manipulator: (COLLECTION_TYPE) -> Unit) {
        val collection = requireCollection()
        manipulator(collection)
        liveCollection.postValue(collection)
    }

    override fun postValue(value: Collection<T>) {
    }

    override fun equals(otherCollection: Any?) = liveCollection == otherCollection

    override fun setValue(value: Collection<T>) {
    }

    override fun hasActiveObservers() = liveCollection.hasActiveObservers()

    override fun hasObservers() = liveCollection.hasObservers()

    override fun hashCode() = liveCollection.hashCode()

    override fun observe(owner: LifecycleOwner, observer: Observer<in Collection<T>>) = liveCollection.observe(owner, observer)

    override fun observeForever(observer: Observer<in Collection<T>>) = liveCollection.observeForever(observer)

    override fun removeObserver(observer: Observer<in Collection<T>>) = liveCollection.removeObserver(observer)

    override fun removeObservers(owner: LifecycleOwner) = liveCollection.removeObservers(owner)

    override fun toString() = liveCollection.toString()
}
