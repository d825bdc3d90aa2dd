/*
 * A semantics block that sets no properties on the node it is applied to.
 */
package calendar2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
	override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {}
}
