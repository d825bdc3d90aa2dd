package com.zennetec.analytics.internal.utils.concurrency

/**
 * A mutable holder for a single value.
 */
class ValueHolder<T>(
    var value: T
)
