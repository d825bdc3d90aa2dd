/*
 * Toggles the given expandable layout behavior each time it is invoked.
 */
package calendar2

import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior

internal class BehaviorExpandAction(
	private val behavior: ExpandableLayoutBehavior<*>,
) : Function0<Unit> {
	override fun invoke() {
		behavior.toggle()
	}
}
