@file:JvmName("ObservableUtils")

package com.zennetec.analytics.internal.utils.observables

import android.os.Handler
import com.zennetec.analytics.internal.utils.functional.ItemPredicate

// Functions for creating internal [Observer2]s to get callbacks on an [Observable2] value.

/**
 * Adds an observer for performing a callback to a client when the observable's value matches a specific client specified predicate.
 * @param predicate
 * The predicate to be tested on the [Observable2] to indicate when a callback can be made.
 * @param observable
 * The observable to observe for values that pass the predicate.
 * @param onValueObservedCallback
 * The callback made once predicate passes.
 * @param handler
 * An optional handler to post the callback on.
 * @param key
 * An optional nullable arbitrary value to be associated with the [Observer2] that is created.
 */
fun <T> addPredicateObserver(
    predicate: ItemPredicate<T>,
    observable: Observable2<T>,
    onValueObservedCallback: Runnable,
    handler: Handler? = null,
    key: Any? = null
) {
    observable.addObserver(PredicateNotifyObserver(predicate, handler, onValueObservedCallback, key))
}

/**
 * Adds an observer for performing a callback to a client when the observable's value matches a specific client specified value.
 * @param expectedValue The value of interest.
 * @param observable
 * The observable to observe for values equal to [expectedValue].
 * @param onValueObservedCallback
 * The callback made once the value is observed.
 */
fun <T> addSimpleEqualityObserver(
    observable: Observable2<T>,
    expectedValue: T,
    onValueObservedCallback: Runnable
) {
    addEqualityObserver(observable, expectedValue, onValueObservedCallback, null, null)
}

/**
 * Adds an observer for performing a callback to a client when the observable's equality test is satisfied. Notifications for this observer in
 * equality cases is a one-shot notification. The observer is removed after the observed value is detected. For repeated
 * callbacks, use the equivalent method [addEqualityObserver].
 *
 * @param value
 * The value to check for during an equality test to determine when a callback to the client can be made.
 * @param observable
 * The observable to observe for values that pass the equality test.
 * @param callback
 * The callback made once equality test passes.
 * @param handler
 * An optional handler to post the callback on.
 * @param key
 * An optional nullable arbitrary value to be associated with the [Observer2] that is created.
 */
fun <T> addOneShotEqualityObserver(
    observable: Observable2<T>,
    value: T,
    callback: Runnable,
    handler: Handler? = null,
    key: Any? = null
) {
    val observer = OneShotEqualityObserver(value, observable, handler, callback, key)
    observable.addObserver(observer)
}

/**
 * Adds an observer for performing a callback to a client when the observable's equality test is satisfied. Notifications for this observer in
 * equality cases is a multiple shot notification. The observer is never removed after the observed value is detected. For a single callback
 * use the equivalent method [addOneShotEqualityObserver].
 * @param value
 * The value to check for during an equality test to determine when a callback to the client can be made.
 * @param observable
 * The observable to observe for values that pass the equality test.
 * @param callback
 * The callback made once equality test passes.
 * @param handler
 * An optional handler to post the callback on.
 * @param key
 * An optional nullable arbitrary value to be associated with the [Observer2] that is created.
 */
fun <T> addEqualityObserver(
    observable: Observable2<T>,
    value: T,
    callback: Runnable,
    handler: Handler? = null,
    key: Any? = null
) {
    val observer = EqualityNotifyObserver(value, handler, callback, key)
    observable.addObserver(observer)
}

/**
 * Decodes an encoded string literal: characters are XOR-ed alternately with 8 and 7, starting from the last one.
 */
fun decode(encoded: Any?): String {
    val source = encoded as String
    val length = source.length
    val chars = CharArray(length)
    var index = length - 1
    while (index >= 0) {
        val current = source[index]
        val previous = index - 1
        chars[index] = (current.code xor 8).toChar()
        if (previous < 0) {
            break
        }
        index -= 2
        chars[previous] = (source[previous].code xor 7).toChar()
    }
    return String(chars)
}
