/*
 * Closed set of camera states and move causes that a map controller publishes as events.
 */
package app.indoor

sealed class CameraEvent {
    object CameraMoving : CameraEvent()
    object CameraIdle : CameraEvent()
    object CameraMoveGesture : CameraEvent()
    object CameraMoveDeveloperAnimation : CameraEvent()
    object CameraMoveApiAnimation : CameraEvent()
}
