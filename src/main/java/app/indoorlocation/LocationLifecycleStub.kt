/*
 * Lifecycle component whose onStart and onStop do nothing.
 */
package app.indoorlocation

import lifecycle.BaseLifecycleComponent

class LocationLifecycleStub : BaseLifecycleComponent() {
    override fun onStart() {
    }

    override fun onStop() {
    }
}
