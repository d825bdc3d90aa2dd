package com.zennetec.mobilesky.utils

import fu.i_2
import fu.r
import fu.v
import yu.a

/**
 * Each helper applies the same two schedulers in the same order to its stream type.
 */
fun fu.b.completableIoToMain() =
    Z(dv.a.d())
        .P(eu.b.e())

fun <T> i_2<T>.observableIoToMain() = v0(dv.a.d())
    .d0(eu.b.e())

fun <T> r<T>.maybeIoToMain() = d0(dv.a.d())
    .R(eu.b.e())

fun <T> v<T>.singleIoToMain() = O(dv.a.d())
    .C(eu.b.e())

fun gu.c_2.disposeWith(compositeDisposable: gu.b) {
    a(compositeDisposable)
}
