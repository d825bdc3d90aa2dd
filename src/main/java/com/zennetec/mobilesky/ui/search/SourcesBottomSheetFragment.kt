/*
 * Shows a bottom sheet that lists the source buttons carried by a Sources parcelable and opens the
 * link of whichever button is tapped. newInstance stores the Sources in the arguments, and
 * onCreateView reads them back to fill a count label and an ActionButtonAdapter that reports taps
 * to this fragment. A tap goes through onLinkClick into openUrl, which resolves the link off the
 * main thread and then navigates with the host activity's state stack. Injection in onAttach has
 * to come before onCreateView reads themeColors, and the pending link subscriptions are cleared in
 * onDestroyView.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ToolbarBaseBinding
import app.emptystate.MenuItemsSource
import app.resources2.R
import app.safeargs.SafeBottomSheetDialogFragment
import app.util.listenForLayoutReady
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.MenuFragmentCallbacks
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.sgv.Sources
import javax.inject.Inject
import theme.ThemeColors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo as a
import io.reactivex.rxjava3.kotlin.subscribeBy as g
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SourcesBottomSheetFragment : SafeBottomSheetDialogFragment(), MenuFragmentCallbacks,
    ActionButtonAdapter.ActionClickListener {

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var linkHandlingResultRouter: DeepLinkNavigator

    @Inject
    lateinit var linkManager: LinkManager

    private var binding: ToolbarBaseBinding? = null
    /**
     * Holds the link-handling subscriptions so that onDestroyView can stop them and no navigation
     * runs after the view is gone.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    companion object {
        // The "KEY_SOURCE" key has to match the key that onCreateView reads the Sources back with.
        fun newInstance(sources: Sources): SourcesBottomSheetFragment {
            return SourcesBottomSheetFragment().apply {
                safeArguments = Bundle().apply {
                    putParcelable("KEY_SOURCE", sources)
                }
            }
        }
    }

    /**
     * Returns null when the host activity is not a MenuItemsSource or its provider gives no stack,
     * and onLinkClick then ignores the tap.
     */
    private fun findStateStack(): FragmentStateStack? {
        val menuItemsSource = activity as? MenuItemsSource
        return menuItemsSource?.menuProvider?.get()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * ActionButtonAdapter calls this through clickListener; the tap does nothing unless the stack,
     * the context and the link's URL are all present, for example once the fragment is detached
     * and context is null.
     */
    override fun onLinkClick(link: Link) {
        val stateStack = findStateStack()
        val ctx = context
        val url = link.url

        if (stateStack != null && ctx != null && url != null) {
            openUrl(url, stateStack, ctx)
        }
    }

    /**
     * handleLink is subscribed on the io scheduler and its result is observed on the main thread;
     * errors go to Timber::e and a success navigates in place using the given stack and the URL's
     * fullUrl.
     */
    fun openUrl(urlModel: UrlModel, fragmentStackManager: FragmentStateStack, context: Context) {
        linkManager.handleLink(context, urlModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .g(Timber::e) { linkHandlingResult ->
                linkHandlingResultRouter.navigateInPlace(linkHandlingResult, fragmentStackManager, urlModel.fullUrl)
            }
            .a(disposables)
    }

    /**
     * Injection has to happen here, before onCreateView, because themeColors is lateinit and
     * reading it earlier would throw.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        (ctx.applicationContext as SkyNowApp).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarBaseBinding.inflate(inflater, container, false).apply {
            this.themeColors = this@SourcesBottomSheetFragment.themeColors

            // Get sources from arguments
            val sources = safeArguments.getParcelable<Sources>("KEY_SOURCE")
            // Without a Sources argument the count and the list stay empty and only the close
            // button is wired.
            sources?.let {
                // Set source count
                countText.text = resources.getQuantityString(
                    R.plurals.source_count,
                    sources.sourceButtons?.size ?: 0,
                    sources.sourceButtons?.size ?: 0
                )

                // Setup sources list
                val adapter = ActionButtonAdapter(this@SourcesBottomSheetFragment.themeColors, sources.theme)
                adapter.clickListener = this@SourcesBottomSheetFragment
                sourcesList.adapter = adapter
                sourcesList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

                adapter.submitList(sources.sourceButtons)
            }

            // Setup close button
            closeButton.setOnClickListener {
                dismiss()
            }
        }
        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable if the view is created again.
        disposables.clear()
        binding?.unbind()
        binding = null
    }

    override fun listenForLayout() {
        listenForLayoutReady()
    }

    override fun requestInitialFocus() {
        binding?.countText?.requestFocus()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's root sits inside the dialog's sheet container, and BottomSheetBehavior is
        // read from that parent rather than from the root itself.
        val bottomSheet = view.parent as View
        BottomSheetBehavior.from(bottomSheet).apply {
            // Opens the sheet fully expanded instead of at its collapsed peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        listenForLayout()
    }
}
