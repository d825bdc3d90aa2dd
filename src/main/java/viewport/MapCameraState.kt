package viewport

import app.mapstate.CameraState

/** Whether the map's camera is still, or moving by the user's gesture or by an animation. */
enum class MapCameraState {
    Idle,
    Gesture,
    Animation;

    companion object {
        fun from(state: CameraState): MapCameraState = when (state) {
            CameraState.Idle -> Idle
            CameraState.Gesture -> Gesture
            CameraState.Moving, CameraState.ApiAnimation, CameraState.DeveloperAnimation -> Animation
        }
    }
}
