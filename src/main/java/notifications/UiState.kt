/*
 * Lists the states and one-off events the category ViewModel emits, where only CategoriesLoaded
 * and NavigateToCategory carry data: the list, or the chosen category's id and name.
 */
package notifications

import com.zennetec.sdk.rest.responces.Category

sealed class UiState {

  object ProgressHidden : UiState()

  object Loading : UiState()

  object ChannelEnabled : UiState()

  object ChannelDisabled : UiState()

  object ChannelReadOnly : UiState()

  object SwitchEnabled : UiState()

  class CategoriesLoaded(val categories: List<Category>) : UiState()

  object CategoriesHidden : UiState()

  class NavigateToCategory(val categoryId: String, val categoryName: String) : UiState()

  object Error : UiState()
}
