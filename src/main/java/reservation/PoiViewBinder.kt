/*
 * Fills a reservation point-of-interest card. It places an SGV card for the item's place into the
 * container, tints the background from the current theme colours by selection state, and wires a
 * debounced click flow to the listener. Two public entry points adapt the item and group card
 * bindings to one private routine. A weak map holds one click-collecting job per card view, so
 * rebinding a recycled card replaces its earlier collector.
 */
package reservation

import android.content.res.ColorStateList
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.databinding.CardGroupBaseBinding
import app.databinding.CardItemBaseBinding
import app.indoormap.ui.clicks
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sgv.cards.SgvCardFactory
import theme.ThemeColors

class PoiViewBinder(
    private val mapMobileViewGenerator: SgvCardFactory,
    private val indoorMapLogger: IndoorMapLogger,
    private val themeColorsLiveData: LiveData<ThemeColors>,
) {
    /**
     * Weak keys mean this map by itself does not keep detached card views reachable.
     */
    private val clickJobs = WeakHashMap<CardView, Job>()
    private fun bindMapView(
        item: ReservationPoiItem,
        mobileViewContainer: FrameLayout,
        cardBackground: FrameLayout,
        cardView: CardView,
        lifecycleOwner: LifecycleOwner,
        onClickListener: (ReservationPoiItem) -> Unit,
    ) {
        // Clears the last bind's card so the container holds at most the one created below. If
        // creation fails, the container stays empty.
        mobileViewContainer.removeAllViews()
        val result = mapMobileViewGenerator.createCard(mobileViewContainer.context, item.placeId)
        result.onSuccess {
            mobileViewContainer.addView(it)
        }
        result
            .onFailure {
                // The failure is logged, not thrown, so tinting and click wiring still run for
                // this item.
                indoorMapLogger.log(IndoorMapLogEvent.CardCreationFailure(it))
            }

        // While the theme LiveData has no value yet, the background tint is left unchanged.
        themeColorsLiveData.value?.let {
            cardBackground.backgroundTintList =
                if (item.isSelected) {
                    ColorStateList.valueOf(it.selectedCardColor)
                } else {
                    ColorStateList.valueOf(it.unselectedCardColor)
                }
        }

        // debounce(300) passes a click only after 300 ms without a newer one, so a burst of taps
        // calls the listener once. The collector runs in the lifecycle owner's scope, not the
        // holder's; the collector from this card's previous bind is cancelled first.
        clickJobs.remove(cardView)?.cancel()
        clickJobs[cardView] = cardView.clicks()
            .debounce(300)
            .onEach {
                onClickListener(item)
            }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    fun bind(
        binding: CardItemBaseBinding,
        item: ReservationPoiItem,
        lifecycleOwner: LifecycleOwner,
        onClickListener: (ReservationPoiItem) -> Unit,
    ) {
        // Gives the layout the LiveData itself rather than its current value.
        binding.themeColors = themeColorsLiveData
        bindMapView(
            item,
            binding.mobileViewContainer,
            binding.flCardBackground,
            binding.cardView,
            lifecycleOwner,
            onClickListener,
        )
    }

    /**
     * Works like bind, but for the group card layout, whose card container is
     * flMobileViewContainer.
     */
    fun bindAlternate(
        binding: CardGroupBaseBinding,
        item: ReservationPoiItem,
        lifecycleOwner: LifecycleOwner,
        onClickListener: (ReservationPoiItem) -> Unit,
    ) {
        binding.themeColors = themeColorsLiveData
        bindMapView(
            item,
            binding.flMobileViewContainer,
            binding.flCardBackground,
            binding.cardView,
            lifecycleOwner,
            onClickListener,
        )
    }

    companion object
}
