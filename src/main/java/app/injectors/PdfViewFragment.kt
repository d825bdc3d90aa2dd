/*
 * Shows a PDF stored in the FileVault as a zoomable list of rendered pages. Title, file path and
 * start page arrive in the fragment arguments, which the companion writes and wraps into a
 * destination screen. onCreateView inflates the binding, sets up the toolbar, loads the document
 * and attaches the page adapter. The open document is kept until onDestroyView closes it. The
 * fragment registers itself as menu provider for each view lifecycle and handles only the Up
 * button.
 */
package app.injectors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import app.accessibility4.AccessibilityUtils
import app.accessibility4.makeVisible
import app.databinding.ActivityPdfViewBinding
import logging.Logger
import com.tom_roush.pdfbox.pdmodel.PDDocument as PdfDocument
import app.pdf.pages.PdfPageAdapter
import app.resources2.IdResIds
import resources.LayoutIds
import app.safeargs.BaseFragment
import app.storage.FileVault
import theme.ActionHandler
import theme.ThemeColors
import app.ui.common.DrawableIds
import app.util.PdfPageRenderer
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.FileShareUtils
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.SecurityPolicy
import java.io.IOException
import javax.inject.Inject

class PdfViewFragment : BaseFragment(), MenuProvider {

    @Inject
    lateinit var securityPolicy: SecurityPolicy

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var fileVault: FileVault

    @Inject
    lateinit var colorThemeSource: ActionHandler

    @Inject
    lateinit var pdfRenderer: PdfPageRenderer

    @Inject
    lateinit var intentFactory: IntentFactory

    private var binding: ActivityPdfViewBinding? = null

    private var pdfDocument: PdfDocument? = null

    /**
     * Bundle.getString with a default returns "" both when the key is absent and when a null title
     * was stored.
     */
    private val docTitle: String
        get() = safeArguments.getString(KEY_DOC_TITLE, "")

    private val filePath: String
        get() = safeArguments.getString(KEY_FILE_PATH, "")

    private fun setupToolbar() {
        // Does nothing until the binding exists, so it must run after onCreateView assigns it.
        val binding = binding ?: return
        (activity as AppCompatActivity?)?.let { activity ->
            activity.setSupportActionBar(binding.toolbarLayout.toolbar)
            activity.supportActionBar?.setHomeAsUpIndicator(DrawableIds.ic_arrow_back)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbarLayout.title.text = docTitle
        }
    }

    private fun onOpenInExternalClick(view: View) {
        FileShareUtils.shareFile(
            requireContext(),
            fileVault,
            intentFactory,
            filePath,
            "application/pdf",
            view,
            themeColors.value
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Waiting for the view lifecycle owner ties the menu provider to each created view, so it
        // is removed when that view is destroyed and added again for a new one.
        viewLifecycleOwnerLiveData.observe(this) {
            it?.let {
                (context as? ComponentActivity)?.addMenuProvider(this, it)
            }
        }
    }

    /**
     * No items are inflated; only the home item is handled, in onMenuItemSelected.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ActivityPdfViewBinding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.layoutPdfView,
                container,
                false
            )
        this.binding = binding

        setupToolbar()

        binding.networkState = themeColors
        // Setting the lifecycle owner lets the layout observe the theme LiveData passed in just
        // before.
        binding.lifecycleOwner = viewLifecycleOwner

        val inputStream = fileVault.openFile(filePath)
        try {
            // use closes the input stream once the document is loaded; the document itself stays
            // open for the adapter.
            val document = inputStream.use { PdfDocument.load(it) }
            pdfDocument = document
            binding.pdfView.adapter = PdfPageAdapter(document, pdfRenderer)
            // The start page comes from the arguments and is 0 when absent.
            binding.pdfView.scrollToPosition(safeArguments.getInt(KEY_START_POS))
            binding.pdfView.setMinZoomScaleFactor(1.0f)
            binding.pdfView.setDoubleTapToZoomOut(true)
            binding.pdfView.setHasFixedSize(true)
            binding.pdfView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        } catch (ex: IOException) {
            Logger.error(ex, "Couldn't load pdf ${ex.message}")
        }

        val context: Context = requireContext()
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            // Reserves bottom space equal to the bottom bar height alongside the open button,
            // which appears only with accessibility enabled.
            binding.pdfView.setPadding(0, 0, 0, resources.getDimensionPixelSize(IdResIds.bottomBarHeight))
            binding.openButton.makeVisible()
            binding.openButton.setOnClickListener {
                onOpenInExternalClick(it)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing releases the loaded document; clearing the field keeps a closed document from
        // being closed again on a later view destruction.
        pdfDocument?.close()
        pdfDocument = null
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            android.R.id.home -> {
                // The Up arrow is routed through the back dispatcher, and the item is reported as
                // consumed.
                activity
                    ?.onBackPressedDispatcher
                    ?.onBackPressed()
                true
            }
            else -> false
        }

    companion object {
        private const val KEY_DOC_TITLE = "doc_title"
        private const val KEY_FILE_PATH = "file_path"
        private const val KEY_START_POS = "start_pos"

        /**
         * Fills the given bundle in place and returns that same bundle.
         */
        private fun withArgs(
            bundle: Bundle,
            title: String?,
            filePath: String?,
            startingPage: Int
        ) = bundle.apply {
            putArguments(bundle, title, filePath, startingPage)
        }

        fun putArguments(bundle: Bundle, title: String?, filePath: String?, startingPage: Int) {
            bundle.putString(KEY_DOC_TITLE, title)
            bundle.putString(KEY_FILE_PATH, filePath)
            bundle.putInt(KEY_START_POS, startingPage)
        }

        /**
         * JvmStatic lets Java callers invoke it on the class directly; the result is a PDF_VIEW
         * destination carrying the argument bundle.
         */
        @JvmStatic
        fun createScreen(title: String?, filePath: String?, startingPage: Int): DestinationScreen =
            withArgs(Bundle(), title, filePath, startingPage)
                .let {
                    DestinationFactory.create(
                        DestinationScreen.StaticDestinationScreen.Type.PDF_VIEW,
                        it
                    )
                }
    }
}
