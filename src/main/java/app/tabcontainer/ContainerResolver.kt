/*
 * Contract for finding the container view id an activity uses.
 */
package app.tabcontainer

import android.app.Activity

interface ContainerResolver {
  fun resolveContainer(activity: Activity): Result<Int>
}
