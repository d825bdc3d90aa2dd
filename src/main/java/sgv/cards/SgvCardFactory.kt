/*
 * Builds an EmptyStateView for a cached item id and reports failures through Result.
 */
package sgv.cards

import android.content.Context
import app.sgv.button.EmptyStateView

interface SgvCardFactory {
    fun createCard(context: Context, id: String): Result<EmptyStateView>
}
