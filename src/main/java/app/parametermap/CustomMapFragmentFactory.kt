/*
 * Builds a ParameterCustomMapManager by passing every argument straight to its constructor in the
 * same order, with no logic or defaults of its own.
 */
package app.parametermap

import oj.CustomMapViewModel
import androidx.lifecycle.LifecycleOwner
import app.databinding.FragmentCustomMapTemplateBinding2
import app.databinding.IndoorMapBinding
import app.injection.app.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class CustomMapFragmentFactory {

    /**
     * Both bindings and the lifecycle owner may be null and are forwarded as they are, so null
     * handling is up to the manager. The two factory arguments are handed over without being
     * called here.
     */
    fun create(
        itemParameterCustomMapBinding: IndoorMapBinding?,
        fragmentParameterCustomMapTemplateBinding: FragmentCustomMapTemplateBinding2?,
        parameterCustomMapViewModel: CustomMapViewModel,
        parameterViewModel: ParameterViewModel,
        parameterCustomMapCarouselAdapter: CarouselAdapter,
        selectedItemsAdapter: MapCardAdapter,
        floorSwitcherAdapter: FloorSwitcherAdapter,
        input: Input,
        lifecycleOwner: LifecycleOwner?,
        mapViewListenerFactory: CustomMapViewModelFactory,
        customMapViewManagerFactory: CustomMapBinderFactory
    ): ParameterCustomMapManager = ParameterCustomMapManager(
        itemParameterCustomMapBinding,
        fragmentParameterCustomMapTemplateBinding,
        parameterCustomMapViewModel,
        parameterViewModel,
        parameterCustomMapCarouselAdapter,
        selectedItemsAdapter,
        floorSwitcherAdapter,
        input,
        lifecycleOwner,
        mapViewListenerFactory,
        customMapViewManagerFactory
    )
}
