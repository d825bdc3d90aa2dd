/*
 * Wraps an optional indoor location, so a missing fix can still be emitted as an event.
 */
package app.indoor

import app.location.IndoorLocation

class IndoorLocationEvent(
    val indoorLocation: IndoorLocation?
)
