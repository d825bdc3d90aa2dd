package popups

import android.app.Activity
import app.environment2.PopupsCache
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider

/**
 * Tracks the visibility state of popup UI elements.
 *
 * @param popupsCache The cache for popups.
 * @param mainRepository The main repository facade.
 */
class PopupVisibilityTracker(
    private val popupsCache: Provider<PopupsCache?>,
    private val mainRepository: RepositoryFacade
) {

    /**
     * Copy-on-write lets readers iterate a snapshot while add and remove run on other threads.
     */
    private val visiblePopups: CopyOnWriteArrayList<PopupVisibilityState> = CopyOnWriteArrayList<PopupVisibilityState>()

    /**
     * Retrieves a list of currently visible popup states.
     */
    fun getVisiblePopups(): List<PopupVisibilityState> = visiblePopups

    /**
     * Checks if there are any pending popups that should be shown after a login event.
     *
     * @return `true` if the repository reports pending popups or cached login popups exist, `false` otherwise.
     */
    fun hasPendingLoginPopups(): Boolean {
        if (mainRepository.hasPendingPopups()) return true

        // blockingGet blocks the calling thread until the cache read finishes. It runs only when
        // the repository reports nothing pending. A null cache counts as no popups.
        val cachedPopups = popupsCache.get()?.getAllPopups()?.blockingGet()

        return !cachedPopups.isNullOrEmpty()
    }

    /**
     * Checks if there are currently visible popups.
     *
     * @return `true` if there are visible popups, `false` otherwise.
     */
    fun hasVisiblePopups(): Boolean = !visiblePopups.isEmpty()

    /**
     * Represents the state of a visible popup, including the popup model and the host activity.
     */
    class PopupVisibilityState(private val popupModel: PopupUiModel, val host: Class<out Activity?>) {
        // Equal when both model and host match, so removePopup can remove an entry using a freshly
        // built state.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopupVisibilityState) return false

            if (popupModel != other.popupModel) return false
            if (host != other.host) return false

            return true
        }

        override fun hashCode(): Int {
            var result = popupModel.hashCode()
            result = 31 * result + host.hashCode()
            return result
        }

        override fun toString(): String {
            return "PopupVisibilityState(popupModel=$popupModel, host=$host)"
        }
    }


    fun clear() {
        visiblePopups.clear()
    }


    fun removePopup(popup: PopupUiModel, host: Class<out Activity?>) {
        visiblePopups.remove(PopupVisibilityState(popup, host))
    }


    fun addPopup(popup: PopupUiModel, host: Class<out Activity?>) {
        // There is no duplicate check. The same model and host added twice needs two removals,
        // because remove drops only the first match.
        visiblePopups.add(PopupVisibilityState(popup, host))
    }
}
