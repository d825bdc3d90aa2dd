/*
 * Keeps three stores of identifiable elements in step: a LiveData list, a SharedPreferences-backed
 * PersistentCache and an in-memory PendingQueue of unconfirmed changes. addElement, updateElement
 * and deleteElement change the live list at once and queue a pending operation. saveElement,
 * replacePending and deleteById later record the confirmed result in storage and drop the pending
 * entry. rollbackAdd and rollbackUpdate also clear the pending entry, and use isPermanentFailure
 * to decide whether to purge the element or restore it.
 */
package app.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accessibility4.Identifiable
import io.reactivex.rxjava3.core.Completable
import retrofit2.HttpException
import java.util.concurrent.CopyOnWriteArrayList

class CacheManager<T : Identifiable>(private val persistentCache: PersistentCache<T>,
                                     private val pendingCache: PendingQueue<T>) {

    companion object {
        /**
         * Ответы сервера с кодами 400, 410 и 500 считаются окончательной ошибкой
         */
        fun isPermanentFailure(throwable: Throwable?): Boolean {
            return throwable is HttpException
                    && (throwable.code() == 400
                    || throwable.code() == 410
                    || throwable.code() == 500)
        }
    }

    /**
     * The methods below change the instance held in value in place and then post that same
     * instance, so getElements sees a change before the posted update is delivered.
     */
    private val liveElements: MutableLiveData<CopyOnWriteArrayList<T>> = MutableLiveData()

    init {
        // postValue delivers later, so right after construction value may still be null, and
        // getElements then returns an empty list.
        liveElements.postValue(CopyOnWriteArrayList(persistentCache.loadAll()))
    }

    fun findById(elementId: String): T? {
        // This is a linear scan, so with duplicate ids the earliest element wins.
        return getElements().firstOrNull { it.id == elementId }
    }

    fun getElements(): List<T> {
        return liveElements.value ?: ArrayList()
    }

    /**
     * The cast is unchecked, and observers receive the same CopyOnWriteArrayList that the manager
     * mutates.
     */
    fun getLiveElements(): LiveData<List<T>> = liveElements as LiveData<List<T>>

    fun replaceAll(list: List<T>) {
        // clearAll also empties the pending queue and the whole persistent store before the new
        // list is written.
        clearAll()
        persistentCache.saveAll(list)
        liveElements.postValue(CopyOnWriteArrayList(list))
    }

    /**
     * Добавляет элемент в кэш а также добавляет в очередь отложенных элементов
     *
     * @param element - добавляемый элемент
     */
    fun addElement(element: T): Completable {
        // Nothing runs until the Completable is subscribed; the live list changes before the
        // pending entry is queued.
        return Completable.fromCallable {
            appendElement(element)
            pendingCache.add(PendingElement(element, PendingElement.PendingStatus.ADD))
        }
    }

    private fun appendElement(element: T) {
        val elements = currentList()
        elements.add(element)
        liveElements.postValue(elements)
    }

    /**
     * Проверяет, совпадает ли количество элементов в кэше с количеством сохранённых элементов
     */
    fun isSynced(): Boolean {
        // Only counts are compared, and a null live value never equals an Int, so this is false
        // until the first posted value lands.
        return liveElements.value?.size == persistentCache.count()
    }

    fun replacePending(element: T, pendingId: String) {
        val elements = currentList()
        // The confirmed element takes the slot of its pending id, e.g. [a, tmp1] with pendingId
        // tmp1 becomes [a, element]; with no match it is appended.
        val pendingIndex = elements.indexOfFirst { it.id == pendingId }
        if (pendingIndex == -1) {
            elements.add(element)
        } else {
            elements[pendingIndex] = element
        }
        liveElements.postValue(elements)
        persistentCache.save(element)
        // The store entry is written under element.id, while the pending entry is removed by
        // pendingId.
        pendingCache.removeById(pendingId)
    }

    /**
     * Удаляет элемент из кэша
     *
     * @param elementId - id удаляемого элемента
     */
    private fun removeById(elementId: String) {
        val elements = currentList()
        elements.removeIf { it.id == elementId }
        liveElements.postValue(elements)
    }

    /**
     * Обновляет (заменяет) элемент в кэше
     *
     * @param updatedElement - новый элемент
     */
    fun replaceElement(updatedElement: T) {
        val elements = currentList()
        // Removing every element with the id and then appending moves the update to the end, e.g.
        // updating b in [a, b, c] gives [a, c, b].
        elements.removeIf { it.id == updatedElement.id }
        elements.add(updatedElement)
        liveElements.postValue(elements)
    }

    private fun currentList(): CopyOnWriteArrayList<T> {
        // A new empty list becomes the live value only through the postValue that follows.
        return liveElements.value ?: CopyOnWriteArrayList()
    }

    fun clearAll() {
        // The list is cleared in place without posting, so observers get no new value from this
        // call.
        liveElements.value?.clear()
        clearPending()
        clearPersistent()
    }

    fun deleteById(elementId: String) {
        // Only storage and the queue change here; the live list keeps the element.
        persistentCache.removeById(elementId)
        pendingCache.removeById(elementId)
    }

    fun saveElement(element: T) {
        // Removing before saving leaves one stored entry for the id; the live list is not touched.
        persistentCache.removeById(element.id)
        persistentCache.save(element)
        pendingCache.removeById(element.id)
    }

    fun cancelPendingRemoval(elementPendingId: String) {
        // The element leaves the live list and the queue, while its stored copy stays.
        removeById(elementPendingId)
        pendingCache.removeById(elementPendingId)
    }

    fun rollbackAdd(elementToRemove: T, throwable: Throwable?) {
        // On 400, 410 or 500 the stored copy is deleted; on any other error, or null, the element
        // is appended to the live list again.
        if (isPermanentFailure(throwable)) {
            persistentCache.removeById(elementToRemove.id)
        } else {
            appendElement(elementToRemove)
        }
        pendingCache.removeById(elementToRemove.id)
    }

    fun rollbackUpdate(elementBeforeUpdate: T, throwable: Throwable?) {
        if (isPermanentFailure(throwable)) {
            // A permanent failure purges the element from the live list and the store; otherwise
            // the prior version replaces the update in the live list only.
            removeById(elementBeforeUpdate.id)
            persistentCache.removeById(elementBeforeUpdate.id)
        } else {
            replaceElement(elementBeforeUpdate)
        }
        pendingCache.removeById(elementBeforeUpdate.id)
    }

    fun deleteElement(element: T): Completable {
        return Completable.fromCallable {
            removeById(element.id)
            // The entry is queued under element.id, so a later removeById with that id clears it.
            pendingCache.add(PendingElement(element, PendingElement.PendingStatus.REMOVE))
        }
    }

    fun updateElement(element: T): Completable {
        return Completable.fromCallable {
            replaceElement(element)
            pendingCache.add(PendingElement(element, PendingElement.PendingStatus.UPDATE))
        }
    }

    fun clearPending() {
        pendingCache.clear()
    }

    fun clearPersistent() {
        persistentCache.clear()
    }
}
