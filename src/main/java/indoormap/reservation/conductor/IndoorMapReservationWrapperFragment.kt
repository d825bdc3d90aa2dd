/*
 * Hosts no layout of its own; once created, it asks the injected ReservationBinder to show the
 * parameter dialog. Both view models come from the activity's ViewModelStore, so this fragment
 * shares the same instances with anything else in that activity that requests them. initViewModel
 * runs in onCreate, before onCreateView launches the coroutine that reads them; reading either
 * lateinit field earlier throws.
 */
package indoormap.reservation.conductor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.injection.app.ParameterViewModel
import dagger.android.support.DaggerFragment as i_2
import javax.inject.Inject
import app.viewmodel.ViewModelFactory2

class IndoorMapReservationWrapperFragment: i_2() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var indoorMapReservationConductor: ReservationBinder

    private lateinit var indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel
    private lateinit var parameterViewModel: ParameterViewModel

    companion object {
        private val TAG = IndoorMapReservationWrapperFragment::class.java.simpleName

        fun newInstance(): IndoorMapReservationWrapperFragment {
            return IndoorMapReservationWrapperFragment()
        }
    }

    private fun initViewModel() {
        indoorMapReservationWrapperViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        )[IndoorMapReservationWrapperViewModel::class.java]

        parameterViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        )[ParameterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. The parent fragment manager is passed so the dialog is added
        // beside this fragment rather than inside it.
        lifecycleScope.launchWhenCreated {
            indoorMapReservationConductor.showParameterDialog(
                indoorMapReservationWrapperViewModel,
                parameterViewModel,
                parentFragmentManager
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
