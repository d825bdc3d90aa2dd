package com.zennetec.nowchat.ui.menu

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.FeedbackState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the long-click selection keyed by feedback id, and one selection flow per id that has been
 * requested. The action bar menu is driven from this selection.
 */
@NowChatScope
class LongClickMenuManager(
  private val clipboardConversationStringBuilder: ClipboardConversationStringBuilder,
  private val clipboardManager: ClipboardManager,
  private val clipDataBuilder: ClipDataBuilderProxy,
  private val chatRepo: ChatRepo,
  private val coroutineDispatcher: CoroutineDispatcher,
  private val feedbackUiHandler: FeedbackUIHandler,
) {
  private val coroutineScope = CoroutineScope(coroutineDispatcher)
  private val selectedMessages: MutableMap<FeedbackId, FeedbackItem> = mutableMapOf()
  /**
   * Entries are only created by selectedMessageFlow. toggleClick and reset update existing flows
   * and never add or remove entries.
   */
  private val stateFlows: MutableMap<FeedbackId, MutableStateFlow<Boolean>> = mutableMapOf()

  /**
   * True if the thumbs up/down icons should be shown. This will happen if a single message is
   * selected AND its feedback is enabled.
   */
  private val isShowFeedbackActive: Boolean
    get() = selectedMessages.size == 1 && selectedMessages.values.firstOrNull()?.feedbackState is FeedbackState.FeedbackEnabled

  /**
   * True if any messages have been selected. False if the user has pressed back while not in long
   * click mode, or the user has deselected all messages.
   */
  val isLongClickActive
    get() = selectedMessages.isNotEmpty()

  fun isSelected(feedbackItem: FeedbackItem): Boolean = selectedMessages.keys.contains(feedbackItem.feedbackId)

  fun isSelected(feedbackId: Any): Boolean = selectedMessages.keys.contains(feedbackId)

  /**
   * @return True if the option selected is handled. False otherwise.
   */
  fun onOptionsItemSelected(
    activity: AppCompatActivity,
    item: MenuItem,
  ): Boolean {
    when (item.itemId) {
      // With nothing selected, false lets the activity handle up navigation as usual.
      android.R.id.home -> if (isLongClickActive) {
        reset(activity)
      } else {
        return false
      }

      R.ViewIds.copy_menu_item -> {
        // Runs on the injected dispatcher, so the copy and reset happen after this has returned
        // true. selectedMessages is read when the coroutine runs.
        coroutineScope.launch {
          val clipboardContent = clipboardConversationStringBuilder.buildString(selectedMessages)
          val clipData = clipDataBuilder.newPlainText(clipboardContent, clipboardContent)
          clipboardManager.setPrimaryClip(clipData)
          reset(activity)
        }
      }

      R.ViewIds.thumbs_up_menu_item -> {
        handleThumbClicked(activity, FeedbackType.Accepted)
      }
      R.ViewIds.thumbs_down_menu_item -> {
        handleThumbClicked(activity, FeedbackType.Rejected)
      }

      else -> return false
    }

    return true
  }

  fun onCreateOptionsMenu(activity: AppCompatActivity, menu: Menu, defaultUpIcon: Drawable?, closeIcon: Drawable?): Boolean {
    val actionBar = activity.supportActionBar ?: return false

    val isLongClickActive = isLongClickActive

    if (isLongClickActive) {
      actionBar.setHomeAsUpIndicator(closeIcon)
      activity.menuInflater.inflate(R.menu.chat_activity_selected_menu, menu)
    } else {
      actionBar.setHomeAsUpIndicator(defaultUpIcon)
      // Returns false without inflating the selected-messages menu.
      return false
    }

    // With several messages selected, the first one is still passed, and isShowFeedbackActive
    // tells the handler whether to show the thumbs.
    feedbackUiHandler.updateThumbIcons(menu, activity, selectedMessages.values.firstOrNull(), isShowFeedbackActive)

    return true
  }

  /**
   * Alternative to [reset].
   * Triggered when a user long clicks on a message for the first time.
   *
   * @param activity Required context to refresh the UI.
   */
  fun onLongClicked(activity: Context, feedbackItem: FeedbackItem, triggerMessageRefresh: Boolean = true): Boolean {
    // Check for the stringRepresentation here. This ensures that only messages that will be included in the copied text can go
    // into long click mode.
    if (feedbackItem.stringRepresentation != null) {
      toggleClick(feedbackItem)
      refreshUi(activity, triggerMessageRefresh)
      return true
    }

    return false
  }

  /**
   * Alternative to [reset].
   * Triggered when the user clicks a message while long click is already active.
   *
   * @param activity Required context to refresh the UI.
   */
  fun onClicked(activity: Context, feedbackItem: FeedbackItem, triggerMessageRefresh: Boolean = true): Boolean =
    if (isLongClickActive) {
      toggleClick(feedbackItem)
      refreshUi(activity, triggerMessageRefresh)
      true
    } else {
      false
    }

  /**
   * Resets manager so that no message is selected and disables all message selections.
   *
   * @param context Required context to refresh the UI.
   */
  fun reset(context: Context, triggerMessageRefresh: Boolean = true) {
    selectedMessages.clear()

    stateFlows.forEach { (_, stateFlow) ->
      stateFlow.value = false
    }

    refreshUi(context, triggerMessageRefresh)
  }

  /**
   * Seeded from the current selection, so a flow first requested while its message is selected
   * starts as true.
   */
  fun selectedMessageFlow(feedbackId: FeedbackId): StateFlow<Boolean> = stateFlows.getOrPut(feedbackId) { MutableStateFlow(isSelected(feedbackId)) }

  private fun handleThumbClicked(context: Context, type: FeedbackType) {
    // Feedback only applies when exactly one message is selected and its feedback is enabled.
    if (!isShowFeedbackActive) return

    selectedMessages.values.firstOrNull()?.let {
      feedbackUiHandler.handleThumbClicked(type, it)
      // Passes false so the chat repo is not asked to refresh, and only the menu is invalidated.
      reset(context, false)
    }
  }

  /**
   * UI updates for toggling a long click on/off.
   *
   * @param activity Required to refresh action bar options menu.
   */
  private fun refreshUi(activity: Context, triggerMessageRefresh: Boolean) {
    // Only the repo refresh is optional. The menu is invalidated whenever the context is an
    // AppCompatActivity, and a plain Context gets no menu refresh.
    if (triggerMessageRefresh) {
      chatRepo.triggerRefreshUi()
    }

    (activity as? AppCompatActivity)?.invalidateOptionsMenu()
  }

  private fun toggleClick(feedbackItem: FeedbackItem) {
    if (isSelected(feedbackItem)) {
      selectedMessages.remove(feedbackItem.feedbackId)
      stateFlows[feedbackItem.feedbackId]?.value = false
    } else {
      // An item with a null feedback id is never added, so the toggle does nothing for it.
      feedbackItem.feedbackId?.let {
        selectedMessages[it] = feedbackItem
        stateFlows[it]?.value = true
      }
    }
  }

  companion object {
    /**
     * Reading this without a provider fails at once. The nullable type still lets a provider
     * supply null.
     */
    val LocalLongClickMenuManagerSupplier = compositionLocalOf<LongClickMenuManager> {
      error("No LongClickMenuManager provided")
    }
  }
}
