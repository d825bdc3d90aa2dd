/*
 * releaseRotation only calls VideoPlaybackRegistry.pauseAll; rotation itself is never touched.
 */
package fragmentvisibility

import app.accessibility4.VideoPlaybackRegistry

class RotationReset {
  fun releaseRotation() {
    VideoPlaybackRegistry.pauseAll()
  }
}
