package calendar2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A shared instance for callers that need a semantics block but set nothing.
 */
object EmptySemanticsLambda2: (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(semantics: SemanticsPropertyReceiver) {
		//no-op
	}
}
