/*
 * Holds one map made by the factory inside a private MutableLiveData and passes observation,
 * hashing and toString through to it. The map is changed in place through update, which sets the
 * same instance again on the main thread, or updateAsync, which posts it for later dispatch. The
 * outer setValue and postValue are empty, so the map is never replaced from outside.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MapLiveData<K, V, MAP_TYPE: Map<K,V>>(factory: () -> MAP_TYPE): LiveData<Map<K,V>>() {

    private val liveMap = MutableLiveData(factory())

    override fun getValue() = requireMap()

    /**
     * The !! holds because the inner holder is seeded with the factory's map and is only ever
     * given that same map again.
     */
    private fun requireMap() = liveMap.value!!

    fun update(manipulator: (MAP_TYPE) -> Unit) {
        val map = requireMap()
        manipulator(map)
        liveMap.value = map
    }

    /**
     * The map is changed on the calling thread before the post. An observer that reads it in the
     * meantime already sees the change.
     */
    fun updateAsync(manipulator: (MAP_TYPE) -> Unit) {
        val map = requireMap()
        manipulator(map)
        liveMap.postValue(map)
    }

    override fun postValue(value: Map<K,V>) {
    }

    override fun equals(otherMap: Any?) = liveMap == otherMap

    override fun setValue(value: Map<K,V>) {
    }

    override fun hasActiveObservers() = liveMap.hasActiveObservers()

    override fun hasObservers() = liveMap.hasObservers()

    override fun hashCode() = liveMap.hashCode()

    override fun observe(owner: LifecycleOwner, observer: Observer<in Map<K, V>>) = liveMap.observe(owner, observer)

    override fun observeForever(observer: Observer<in Map<K,V>>) = liveMap.observeForever(observer)

    override fun removeObserver(observer: Observer<in Map<K,V>>) = liveMap.removeObserver(observer)

    override fun removeObservers(owner: LifecycleOwner) = liveMap.removeObservers(owner)

    override fun toString() = liveMap.toString()
}
