/*
 * Wraps a lambda as a LiveData Observer and forwards each value to it.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import androidx.lifecycle.Observer

class ObserverAdapter<T> (private val function: (t: T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) = function(t)
}
