/*
 * Shows the details of one recorded HTTP call: the request and response are bound to a data-bound
 * layout, and the response can be converted through a view model. The record travels as a
 * Parceler-wrapped argument, is unwrapped once in setupViews, and feeds bindRecord, the click
 * handlers and the status colouring. Theme LiveData re-colours the status code and the back arrow
 * on every emission. Conversion results come back through viewModel.result into handleV1Response.
 * Bodies are opened in a JSON view on tap, or on long press written to a file that is copied or
 * shared and then deleted on the next onResume.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.R
import app.safeargs.BaseFragment
import app.accessibility4.ClipboardHelper
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.OKHttpRecord
import databinding.RestCallDetailsBinding
import design.R as DesignR
import app.injection2.NetworkMetricsDetailsViewModel
import app.util.findDynamicMenu
import org.parceler.Parcels
import app.storage.FileVault
import theme.ThemeColors
import java.io.File
import javax.inject.Inject
import kotlin.math.log10

/**
 * Also a MenuProvider, registered in onAttach, so that the toolbar's up button can be handled in
 * onMenuItemSelected.
 */
class RestCallDetailsFragment : BaseFragment(), MenuProvider {

    /**
     * A Provider, so every get() call hands out the current theme LiveData rather than one
     * captured at injection time.
     */
    @Inject lateinit var themeColors: javax.inject.Provider<LiveData<ThemeColors>>
    @Inject lateinit var isDark: LiveData<Boolean>
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var fileVault: FileVault
    @Inject lateinit var intentFactory: IntentFactory

    private lateinit var viewModel: NetworkMetricsDetailsViewModel
    private lateinit var binding: RestCallDetailsBinding
    /**
     * Files written by saveToFile; they are kept until onResume so that a share target launched
     * from here can still read them.
     */
    private val tempFiles = mutableListOf<File>()

    /**
     * Empty until the first theme emission; applyStatusColor is only called from that observer,
     * after the map has been rebuilt.
     */
    private var statusColors: Map<List<Int>, Int> = mapOf()

    /**
     * Yields the record stored by newInstance or createDetailsScreen under ARG_REST_CALL_DETAILS;
     * callers skip every record-dependent binding when this is null.
     */
    private fun getRestCallDetails(): OKHttpRecord? {
        val rawDetails = safeArguments.getParcelable<Parcelable>(ARG_REST_CALL_DETAILS)
        return Parcels.unwrap(rawDetails)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    /**
     * Consumes the up button by forwarding it to the activity's back dispatcher; it still returns
     * true when the fragment is detached, so the event is not passed on.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                val activity = activity ?: return true
                activity.onBackPressedDispatcher?.onBackPressed()
                true
            }

            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before setupToolbar and setupViews, since both read its views.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_rest_call_details,
                container,
                false,
            )
        binding.setThemeColors(
            themeColors.get(),
        )
        binding.setIsDark(isDark)
        // Needed so that the LiveData values passed to the binding refresh the layout while the
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        setupToolbar()
        setupViews()

        return binding.root
    }

    private fun setupViews() {
        // Must run before observeViewModel and bindRecord, which both use viewModel.
        initViewModel()

        val restCallDetails = getRestCallDetails()
        if (restCallDetails != null) {
            bindRecord(restCallDetails)
        }

        binding.urlRow.valueText.setTextIsSelectable(true)

        // Runs on each theme change. The map is rebuilt before applyStatusColor reads it, so the
        // code is always looked up against current colours.
        themeColors.get().observe(viewLifecycleOwner) { theme ->
            // HTTP status code ranges and the theme color each one is shown in
            statusColors = mapOf(
                (100..103).toList() to theme.infoColor,
                (200..308).toList() to theme.successColor,
                (400..511).toList() to theme.errorColor,
            )

            val activity = activity as? AppCompatActivity ?: return@observe
            activity.supportActionBar?.let { applyThemeBackAffordance(it) }

            // A record without a response leaves the status row uncoloured.
            val code = restCallDetails?.response?.code ?: return@observe
            applyStatusColor(code, theme)
        }

        observeViewModel()

        // Taps and long presses are wired only for a non-empty body; otherwise the frame stays
        // inert.
        restCallDetails?.request?.body?.takeIf { it.isNotEmpty() }?.also { request ->
            binding.frameRequest.setOnClickListener {
                openJsonView(request)
            }

            binding.frameRequest.setOnLongClickListener {
                saveToFile(request)
                true
            }
        }

        restCallDetails?.response?.body?.takeIf { it.isNotEmpty() }?.also { response ->
            binding.frameResponse.setOnClickListener {
                openJsonView(response)
            }

            binding.frameResponse.setOnLongClickListener {
                saveToFile(response)
                true
            }
        }

        // Uses the latest converted value held by the view model at click time, turned into a
        // string.
        binding.frameResponseV1.setOnClickListener {
            openJsonView(viewModel.result.value.toString())
        }

        binding.frameResponseV1.setOnLongClickListener {
            saveToFile(viewModel.result.value.toString())
            true
        }

        bindCopyListener(restCallDetails)

        applyThemeToFrames()

        // Hides the response headers section when the record has no response or the header map is
        // empty.
        binding.responseHeadersLayout.visibility =
            if (restCallDetails?.response?.headers
                    .isNullOrEmpty()
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Starts a conversion of the response body for the bound URL. It does nothing without a
     * record, a response or a bound URL. Clearing the previous result and showing the spinner
     * happen before the call; the result arrives later through handleV1Response.
     */
    private fun bindCopyListener(record: OKHttpRecord?) {
        binding.convertButton.setOnClickListener {
            if (record == null) return@setOnClickListener
            val restCallResponse = record.response ?: return@setOnClickListener
            if (binding.url == null) return@setOnClickListener

            binding.setResponseV1("")
            binding.progressBar.visibility = View.VISIBLE

            viewModel.convertToV1(
                binding.url.toString(),
                restCallResponse.body,
            )
        }
    }

    /**
     * Looks up the range list that contains the code. For example, 304 falls in 200..308 and gets
     * successColor, while 399 matches no list and only gets the default text colour.
     */
    private fun applyStatusColor(status: Int, theme: ThemeColors) {
        val matchingStatusColor = statusColors.entries.find { status in it.key }?.value ?: run {
            binding.statusCodeRow.valueText.setTextColor(theme.defaultTextColor)
            return
        }

        // Opaque white text so the code stays readable on the coloured background.
        binding.statusCodeRow.valueText.setTextColor(0xFFFFFFFF.toInt())
        binding.statusCodeRow.valueText.setBackgroundColor(matchingStatusColor)
    }

    /**
     * Fills the binding from the record. The start time is formatted as a Long through a string
     * resource.
     */
    private fun bindRecord(restCallDetails: OKHttpRecord) {
        restCallDetails.startTime?.let { startTime ->
            binding.setStartTime(
                context?.resources?.getString(R.string.rest_call_start_time, startTime.toLong()),
            )
        }
        binding.setUrl(restCallDetails.url)

        val parsedUri = Uri.parse(restCallDetails.url)
        // The convert button is made visible only when the view model recognises the URL path;
        // nothing here hides it, so otherwise the layout's own visibility applies.
        viewModel.isKnownPath(parsedUri.path.toString()).let {
            if (it) {
                binding.convertButton.visibility = View.VISIBLE
            }
        }

        // Bind request details
        restCallDetails.request?.also { reqInfo ->
            binding.setRequestMethod(reqInfo.method)
            binding.setRequestHeaders(reqInfo.headers)
        }

        // Bind response details
        restCallDetails.response?.also { resInfo ->
            binding.setResponseCode(resInfo.code.toString())
            binding.setResponseHeaders(resInfo.headers)
        }
    }

    /**
     * Copies the text under the label "response" and confirms with a short toast.
     */
    private fun copyToClipboard(data: String) {
        val clipData = ClipData.newPlainText("response", data)
        ClipboardHelper.setClip(context, clipData)
        Toast.makeText(
            context,
            context?.resources?.getText(R.string.copied_to_clipboard),
            Toast.LENGTH_SHORT,
        ).show()
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        // Without an AppCompatActivity host, the toolbar is neither installed nor given up
        // navigation.
        val activity = activity as? AppCompatActivity ?: return
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.toolbarTitle.text = "Rest Call Details"
    }

    private fun initViewModel() {
        // Scoped to this fragment, so a conversion result survives a configuration change while
        // the fragment's ViewModelStore does.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            NetworkMetricsDetailsViewModel::class.java,
        )
    }

    private fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner, ::handleV1Response)
        // The emitted flag drives the spinner directly: true shows it and false hides it.
        viewModel.completed.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Reveals the converted-response frame and label, which stay hidden until the first result
     * arrives.
     */
    private fun handleV1Response(v1: String) {
        binding.setResponseV1(v1)
        binding.progressBar.visibility = View.GONE
        binding.frameResponseV1.visibility = View.VISIBLE
        binding.labelResponseV1.visibility = View.VISIBLE
    }

    private fun shareFile(file: File) {
        val context = requireContext()
        // Exposes the file to other apps through a content URI from the FileProvider with the
        // given authority.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "com.zennetec.public.peoplecentral.requestor.fileprovider",
            file,
        )
        try {
            val intent = intentFactory.createShareIntent(
                mimeType = "text/plain",
                attachmentUri = uri,
            )
            // Nothing starts when the factory returns no intent or no app can handle it; the file
            // is then left for onResume to delete.
            if (intent != null && intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // When building or starting the share fails, the file is removed at once.
            file.delete()
        }
    }

    /**
     * Prefers the dynamic menu's navigation stack. Without one, it replaces the activity's content
     * view and adds a back-stack entry, so Back returns to these details.
     */
    private fun openJsonView(v1: String) {
        JsonViewFragment.createDestinationScreen(v1).also { destinationScreen ->
            findDynamicMenu()?.pushScreen(destinationScreen)
                ?: requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack("JsonViewFragment")
                    .replace(android.R.id.content, JsonViewFragment.newInstance(v1))
                    .commit()
        }
    }

    private fun saveToFile(v1: String) {
        val publicFileName = "network_metric_record.txt"
        // Each save reuses the same file name in the vault.
        with(fileVault.openOutputStream(publicFileName)!!) {
            write(v1.toByteArray(Charsets.UTF_8))
            close()
        }

        val file = fileVault.getFile(publicFileName)
        // Size unit of the file: 0 = bytes, 1 = KB; anything larger is shared instead of copied
        val unit = (log10(file.length().toDouble()) / log10(1024.toDouble())).toInt()

        if (unit <= 1) {
            copyToClipboard(v1)
        } else {
            shareFile(file)
        }

        // Added in either branch, so the written file is deleted on the next onResume.
        tempFiles.add(file)
    }

    /**
     * Animates each of the three frames only if the theme LiveData already holds a value; before
     * the first emission they are left unthemed.
     */
    private fun applyThemeToFrames() {
        themeColors.get().value?.let { theme ->
            com.zennetec.mobilesky.utils.ColorAnimator.animateThemeBackground(
                view = binding.frameResponseV1,
                theme = theme,
            )
        }
        themeColors.get().value?.let { theme ->
            com.zennetec.mobilesky.utils.ColorAnimator.animateThemeBackground(
                view = binding.frameResponse,
                theme = theme,
            )
        }
        themeColors.get().value?.let { theme ->
            com.zennetec.mobilesky.utils.ColorAnimator.animateThemeBackground(
                view = binding.frameRequest,
                theme = theme,
            )
        }
    }

    /**
     * Tints the back arrow with the header text colour when a theme is available; otherwise the
     * untinted drawable is installed.
     */
    private fun applyThemeBackAffordance(actionBar: ActionBar) {
        val homeIndicator = ResourcesCompat.getDrawable(
            binding.root.resources,
            DesignR.drawable.ic_arrow_back,
            null,
        )
        val theme = themeColors.get().value
        if (theme != null) {
            val tint = theme.screenHeaderTextColor
            homeIndicator?.setTint(tint)
        }
        actionBar.setHomeAsUpIndicator(homeIndicator)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers the menu provider again for each new view lifecycle and ties it to that
        // lifecycle, so it is removed when the view is destroyed.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(
                    this,
                    viewLifecycleOwner,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from a share target or any other pause removes the files saved earlier.
        tempFiles.forEach { it.delete() }
    }

    companion object FACTORY {
        private const val ARG_REST_CALL_DETAILS = "rest_call_details"

        /**
         * Used by navigation that already holds a bundle; a null bundle becomes an empty one, so
         * getRestCallDetails then yields no record.
         */
        fun fromArguments(arguments: Bundle?): RestCallDetailsFragment {
            return RestCallDetailsFragment().apply {
                safeArguments = arguments ?: Bundle()
            }
        }

        fun newInstance(restCallDetails: OKHttpRecord): RestCallDetailsFragment {
            return RestCallDetailsFragment().apply {
                safeArguments = Bundle().apply {
                    putParcelable(ARG_REST_CALL_DETAILS, Parcels.wrap(restCallDetails))
                }
            }
        }

        /**
         * Uses the same argument key as newInstance, so a screen created here and then opened
         * through fromArguments unwraps the same record.
         */
        fun createDetailsScreen(restCallDetails: OKHttpRecord): DestinationScreen {
            val args = Bundle()
            args.putParcelable(ARG_REST_CALL_DETAILS, Parcels.wrap(restCallDetails))
            return DestinationFactory.create(
                DestinationScreen.StaticDestinationScreen.Type.NETWORK_METRICS_DETAILS_SCREEN,
                args,
            )
        }
    }
}
