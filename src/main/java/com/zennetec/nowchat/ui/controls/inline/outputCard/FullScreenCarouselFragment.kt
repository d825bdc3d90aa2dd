/*
 * Shows a full-screen, paged carousel of output cards whose state lives in a CarouselViewModel
 * taken from the host activity's view model store. onAttach registers an empty menu provider,
 * turns off the activity menu and blanks the toolbar title; onDetach turns the menu back on.
 * onCreateView hosts a Compose tree that collects carousel state, transforms its cards and writes
 * page changes back into the same state flow. Any card action closes the screen by popping the
 * back stack. viewModelFactory and the other lateinit fields must be assigned before onAttach
 * runs, because onAttach reads the factory and the content reads the rest.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import app.safeargs.BaseFragment
import com.zennetec.nowchat.databinding.FragmentFullScreenCarouselBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.squareup.picasso.Picasso

/**
 * Full-screen carousel of output cards.
 */
class FullScreenCarouselFragment : BaseFragment() {

    lateinit var urlUtils: UrlUtils

    lateinit var themeColorSupplier: ThemeColorSupplier

    lateinit var picasso: Picasso

    lateinit var longClickMenuManager: LongClickMenuManager

    lateinit var cardCarouselInlineControl: CardCarouselInlineControl

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    /**
     * Adds no items and handles no selections; returning false leaves each selection to other
     * providers, and passing this fragment as owner ties the registration to its lifecycle.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // do nothing
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return false
        }
    }

    private lateinit var carouselViewModel: CarouselViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host is not an AppCompatActivity.
        val appCompatActivity = context as AppCompatActivity
        appCompatActivity.addMenuProvider(menuProvider, this)

        // Keyed on the activity, so both view models are shared with every other fragment of that
        // activity, including the one that filled the carousel state.
        val viewModelProvider = ViewModelProvider(context, viewModelFactory)

        chatAndroidViewModel =
            viewModelProvider[ChatAndroidViewModel::class.java]
        chatAndroidViewModel.enableActivityMenu = false
        chatAndroidViewModel.setToolbarTitle("")

        carouselViewModel = viewModelProvider[CarouselViewModel::class.java]

        // Rebuilds the options menu so the disabled menu takes effect while this screen is shown.
        appCompatActivity.invalidateOptionsMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFullScreenCarouselBinding.inflate(inflater, container, false)

        binding.composeView.setContent {

            val dismissAction = {
                parentFragmentManager.popBackStack()
            }

            AsyncImageLoaderSupplierWrapper(themeColorSupplier, picasso, urlUtils, longClickMenuManager) {

                val state by carouselViewModel.carouselState.collectAsState()
                // Runs again on every recomposition triggered by a new state value.
                val cards = cardCarouselInlineControl.transformCards(state.cards)

                cardCarouselInlineControl.OutputCardCarousel(
                    carouselData = CardCarouselInlineControl.OutputCardCarouselData(
                        cards,
                        PaddingValues(0.dp),
                        0.dp,
                        state.pageIndex,
                        true,
                        false
                    ),
                    onCarouselPageChange = { page ->
                        if (carouselViewModel.carouselState.value.pageIndex != page) {
                            // The guard skips writes that would not change the page, so a callback
                            // for the page already shown emits no new state and causes no extra
                            // recomposition.
                            carouselViewModel.carouselState.value =
                                state.copy(pageIndex = page)
                        }
                    },
                    onCardAction = dismissAction
                )
            }
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the disable in onAttach.
        chatAndroidViewModel.enableActivityMenu = true
    }
}
