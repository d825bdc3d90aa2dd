/*
 * Describes the pull bar to accessibility services as a button, with a fixed content description
 * and a state description taken from isExpandedState.
 */
package calendar2

import android.content.res.Resources
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import app.resources2.R

private class PullBarSemanticsBlock(
	private val isExpandedState: State<Boolean>,
	private val resources: Resources,
) : Function1<SemanticsPropertyReceiver, Unit> {
	override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
		semanticsPropertyReceiver.role = Role.Button
		// The flag is read on each invocation, so the description follows the current state: true
		// gives resIdCollapse and false gives resIdExpand.
		val stateDescription =
			if (isExpandedState.value) resources.getString(R.string.resIdCollapse) else resources.getString(R.string.resIdExpand)
		semanticsPropertyReceiver.stateDescription = stateDescription
		semanticsPropertyReceiver.contentDescription =
			resources.getString(R.string.pull_bar_description)
	}
}
