/*
 * Contract that takes a screen-change observer on an event, plus a dismiss call.
 */
package app.events2

import navigation.ScreenChangeObserver

interface ActionListener {

    fun onEvent(listener: ScreenChangeObserver)

    fun dismiss()
}
