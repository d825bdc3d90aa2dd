/*
 * Drives a notification-category screen for one channel. Each public call starts an Rx chain on
 * settingsManager and pushes its results as UiState values into a state stream, while taps on a
 * category go out on a separate navigation stream. The categories field holds the last fetched,
 * name-sorted list, and onCategoryClicked indexes into it, so positions must follow the order sent
 * in the latest CategoriesLoaded. Every subscription is added to one composite that is cleared in
 * onCleared.
 */
package notifications

import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.disposeWith
import com.zennetec.mobilesky.utils.singleIoToMain
import com.zennetec.sdk.rest.responces.Category
import favorites.NotificationSettingsManager
import io.reactivex.rxjava3.core.Observable as r
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.push.NotificationAppseeTracker
import timber.log.Timber

class NotificationCategoriesViewModel(private val settingsManager: NotificationSettingsManager,
    private val notificationAppseeTracker: NotificationAppseeTracker) : ViewModel() {

  /**
   * A BehaviorSubject replays only the latest state to a new subscriber, so after a burst such as
   * ProgressHidden then CategoriesLoaded a late observer sees just the last state.
   */
  private val uiStateSubject = BehaviorSubject.create<UiState>()
  /**
   * Navigation events are not replayed, so a tap emitted while nothing is subscribed is lost.
   */
  private val uiNavigationSubject = PublishSubject.create<UiState>()
  private val disposables = b()

  /**
   * Both fetch paths write this field before their success handlers run, and it stays empty until
   * the first fetch succeeds.
   */
  private var categories = emptyList<Category>()

  /**
   * Only refreshChannelState calls this, and only when the channel is user-enabled and categories
   * are allowed.
   */
  private fun fetchCategories(channelName: String) {
    uiStateSubject.onNext(UiState.ChannelReadOnly)

    val fetchCategories = settingsManager
        .getNonEmptyCategories(channelName)
        .map(SortCategoriesFunction::sortCategories)
        .map { categories = it }

    fetchCategories
        .singleIoToMain()
        .subscribeBy(
            { err ->
              uiStateSubject.onNext(UiState.ProgressHidden)
              Timber.e(err, "Couldn't fetch notification categories ${err.message}")
            },
            {
              uiStateSubject.onNext(UiState.ProgressHidden)
              uiStateSubject.onNext(UiState.SwitchEnabled)
              uiStateSubject.onNext(UiState.CategoriesLoaded(categories))

              Timber.d("Got notification category list")
            })
        .disposeWith(disposables)
  }

  override fun onCleared() {
    super.onCleared()
    // Clearing disposes every pending chain, so no state is pushed after the ViewModel is cleared.
    disposables.clear()
  }

  fun setAllNotificationsEnabled(isEnabled: Boolean, channelName: String) {
    uiStateSubject.onNext(UiState.Loading)

    val fetchCategories = settingsManager
        .setChannelActive(channelName, isEnabled)
        .andThen(v.just(isEnabled))
        .flatMap { settingsManager.getNonEmptyCategories(channelName) }

    val areCategoriesAllowed = settingsManager
        .isNotificationsManagementEnabled()
        .onErrorReturnItem(true)

    fetchCategories
        .zipWith(areCategoriesAllowed)
        .singleIoToMain()
        .subscribeBy(
            { err ->
              uiStateSubject.onNext(UiState.Error)
              Timber.e(err, "Failed to update all notification prefs ${err.message}")
            },
            { (newCategories, isAllowed) ->
              categories = newCategories.sortedWith(SortedCategoriesComparator())
              // For example, isEnabled true with isAllowed false hides progress and enables the
              // switch without sending categories, while isEnabled false hides categories whatever
              // isAllowed is.
              when (isEnabled) {
                true -> {
                  Timber.d("Successfully enabled all notifications")
                  when (isAllowed) {
                    true -> {
                      Timber.d("Server allows categories to be shown")
                      uiStateSubject.onNext(UiState.ProgressHidden)
                      uiStateSubject.onNext(UiState.CategoriesLoaded(categories))
                    }
                    else -> {
                      Timber.d("Server does not allow categories to be shown")
                      uiStateSubject.onNext(UiState.ProgressHidden)
                      uiStateSubject.onNext(UiState.SwitchEnabled)
                    }
                  }
                }
                false -> {
                  Timber.d("Successfully disabled all notifications")
                  notificationAppseeTracker.trackAllNotificationsDisabled()
                  uiStateSubject.onNext(UiState.ProgressHidden)
                  uiStateSubject.onNext(UiState.CategoriesHidden)
                }
              }
            })
        .disposeWith(disposables)
  }

  fun refreshChannelState(channelName: String) {
    uiStateSubject.onNext(UiState.Loading)

    // getChannelStatus may return null, in which case every ?. step is skipped and the run block
    // below only hides progress.
    settingsManager
        .getChannelStatus(channelName)
        ?.zipWith(settingsManager.isNotificationsManagementEnabled())
        ?.map { (isUserEnabled, areCategoriesAllowed) ->
          when (isUserEnabled) {
            true -> {
              Timber.d("Notification channel enabled on user level")
              uiStateSubject.onNext(UiState.ChannelEnabled)
            }
            false -> {
              Timber.d("Notification channel disabled on user level")
              uiStateSubject.onNext(UiState.ChannelDisabled)
            }
          }
          if (areCategoriesAllowed && isUserEnabled) {
            Timber.d("Show categories enabled on server level")
            fetchCategories(channelName)
          }
          if (areCategoriesAllowed && !isUserEnabled) {
            Timber.d("Allowed to show categories, but channel is not enabled on the user level")
            uiStateSubject.onNext(UiState.ProgressHidden)
            uiStateSubject.onNext(UiState.CategoriesHidden)
          }
          if (!areCategoriesAllowed) {
            Timber.d("Show categories disabled on server level")
            uiStateSubject.onNext(UiState.ProgressHidden)
            uiStateSubject.onNext(UiState.CategoriesHidden)
          }
        }
        ?.flatMap { settingsManager.isChannelEnabled(channelName) }
        ?.map { isEnabled ->
          when (isEnabled) {
            true -> {
              Timber.d("Notifications are read only, disabling switch")
              uiStateSubject.onNext(UiState.ChannelReadOnly)
            }
            false -> {
              Timber.d("Notifications are NOT read only, enabling switch")
              uiStateSubject.onNext(UiState.SwitchEnabled)
            }
          }
        }
        ?.singleIoToMain()
        ?.subscribeBy(
            { err ->
              uiStateSubject.onNext(UiState.Error)
              Timber.e(err, "Unable to determine if notifications are enabled ${err.message}")
            })
        ?.disposeWith(disposables)
        ?: run {
          // No channel status available, so only the progress is hidden
          uiStateSubject.onNext(UiState.ProgressHidden)
        }
  }

  fun onCategoryClicked(position: Int) {
    // Throws IndexOutOfBoundsException if position is outside the last loaded list.
    val category = categories[position]
    uiNavigationSubject.onNext(UiState.NavigateToCategory(category.sys_id, category.name))
  }

  /**
   * hide() exposes the subject as a plain Observable, so callers cannot push events into it.
   */
  fun getUiNavigation(): r<UiState> =
      uiNavigationSubject.hide()

  fun getUiState(): r<UiState> =
      uiStateSubject.hide()

  private class SortedCategoriesComparator : Comparator<Category> {

    override fun compare(l: Category, r: Category): Int {
      // compareValues treats a null name as smaller than any non-null one.
      return compareValues(l.name, r.name)
    }
  }

  private object SortCategoriesFunction {

    class CategoryNameComparator : Comparator<Category> {

      override fun compare(l: Category, r: Category): Int {
        return compareValues(l.name, r.name)
      }
    }

    /**
     * Sorts in place and returns the same list, and lists of zero or one element are returned
     * untouched.
     */
    internal fun sortCategories(mutableCategoriesList: MutableList<Category>): MutableList<Category> {
      if (mutableCategoriesList.size > 1) {
        mutableCategoriesList.sortWith(CategoryNameComparator())
      }

      return mutableCategoriesList
    }
  }
}
