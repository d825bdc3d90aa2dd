/*
 * Shows an animated shimmer over an input while that input is in the shared list of affected input
 * names. Any change to that list or to the input recomputes shimmeringLiveData, which is true only
 * when the input's name is listed and the app is not offline. Observing that flag starts or stops
 * a looping color animation on shimmerView and rebinds the layout. Observers are attached under
 * the lifecycle owner after earlier ones are cleared, and without an owner nothing is observed.
 */
package app.form.parameter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.accessibility4.setRoundedCorners
import app.indoormap.parameters.InputValue
import app.resources2.OfflineModeController
import app.resources2.R
import theme.ThemeColors
import kotlinx.coroutines.launch

class ClientScriptAffectedInputViewHolder(
    private val shimmerView: View,
    private val offlineModeTracker: OfflineModeController?,
    private val themeColorsLiveData: LiveData<ThemeColors>?,
    private val affectedInputsLiveData: LiveData<List<String>>,
    private val lifecycleOwner: LifecycleOwner?,
    private val binding: ViewDataBinding
) {

    /**
     * Holds the running color animation so it can be ended before a new one starts or when
     * shimmering stops.
     */
    private var animator: ValueAnimator? = null
    private val inputValueLiveData = MutableLiveData<InputValue>()
    private val shimmeringLiveData = MutableLiveData<Boolean>()
    // Its own observer, so a restart removes only this holder's observer from the shared list of
    // affected inputs.
    private val affectedInputsObserver = Observer<List<String>> { affectedInputs ->
        val inputName = inputValueLiveData.value?.input?.name
        shimmeringLiveData.value = affectedInputs.contains(inputName) && !isOfflineMode()
    }

    init {
        shimmerView.setRoundedCorners(
            shimmerView.resources.getDimension(R.dimen.shimmer_corner_radius),
            0
        )
        // Each time the owner reaches STARTED the observers are cleared first, so a restart does
        // not leave two copies of each observer.
        lifecycleOwner?.lifecycleScope?.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                removeObservers()
                observeData()
            }
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                removeObservers()
            }
        }
    }

    fun getShimmeringLiveData(): LiveData<Boolean> = this.shimmeringLiveData

    /**
     * Once observing has begun, setting a new input recomputes the shimmer flag through the
     * observer added in observeData.
     */
    fun setInputValue(inputValue: InputValue) {
        inputValueLiveData.value = inputValue
    }

    fun observeData() {
        lifecycleOwner?.also { owner ->
            affectedInputsLiveData.observe(owner, affectedInputsObserver)
            inputValueLiveData.observe(owner) { inputValue ->
                val affectedInputs = affectedInputsLiveData.value ?: emptyList()
                val inputName = inputValue?.input?.name
                shimmeringLiveData.value = affectedInputs.contains(inputName) && !isOfflineMode()
            }
            shimmeringLiveData.observe(owner) { isShimmering ->
                if (isShimmering) startShimmering() else stopShimmering()
                // Data binding variable ids that all receive this view holder
                binding.setVariable(4, this)
                binding.setVariable(7, this)
                binding.setVariable(5, this)
                binding.setVariable(6, this)
                binding.executePendingBindings()
            }
        }
    }

    private fun removeObservers() {
        lifecycleOwner?.also { owner ->
            affectedInputsLiveData.removeObserver(affectedInputsObserver)
            // removeObservers(owner) clears every observer registered with this owner, while the
            // shared list loses only this holder's observer.
            inputValueLiveData.removeObservers(owner)
            shimmeringLiveData.removeObservers(owner)
        }
    }

    private fun startShimmering() {
        shimmerView.makeVisible()
        themeColorsLiveData?.also { startColorAnimation(it) }
    }

    private fun stopShimmering() {
        shimmerView.makeGone()
        cancelAnimator()
    }

    private fun cancelAnimator() {
        animator?.apply {
            end()
            removeAllUpdateListeners()
        }
        // Clearing the field makes a second call do nothing.
        animator = null
    }

    private fun startColorAnimation(themeColorsLiveData: LiveData<ThemeColors>) {
        cancelAnimator()
        // Animates between the theme's shimmer start and end colors, one second each way,
        // reversing forever; the colors are read once, so a later theme change applies only on the
        // next start.
        animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            themeColorsLiveData.value?.shimmerStartColor,
            themeColorsLiveData.value?.shimmerEndColor
        )?.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { onAnimationUpdate(it) }
            start()
        }
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        // ArgbEvaluator yields a packed ARGB Int, hence the cast.
        shimmerView.setBackgroundColor((animator.animatedValue as Int))
    }


    /**
     * With no tracker the app counts as online.
     */
    private fun isOfflineMode() = offlineModeTracker?.isOffline() ?: false
}
