/*
 * Shows a full-screen dialog that lists queued uploads with per-item progress, a header that
 * summarises the counts, and an action button that either finishes or asks to cancel. The view
 * model comes from the parent AbstractAttachmentFragment, and its LiveData drives the screen:
 * progress values, list refreshes, overall completion, per-file success or failure, and an
 * uploadEnabled flag that opens or closes the cancel dialog. Results go back through
 * UploadManagerListener, which is resolved in onAttach. onCreateView builds the progress dialog
 * and the adapter before it registers observers, because the observers use both. onDestroy
 * releases the binding.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.R
import app.resources2.ThemedDialogBuilder
import app.attachment.AbstractAttachmentFragment
import app.safeargs.BaseDialogFragment
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import app.databinding.ProgressDialogBinding
import app.databinding.UploadFragmentBinding
import javax.inject.Provider
import logging.Logger
import app.util.PdfPageRenderer
import theme.ColorRes
import theme.ThemeColors
import app.ui.showIfActivityAlive
import app.accessibility4.AccessibilityUtils
import app.accessibility4.UploadItem

class UploadProgressDialogFragment : BaseDialogFragment(),
    UploadAdapter.UploadManagerItemAdapterListener {

    /**
     * Lazy, so createViewModel runs once, on first access. Its result is then reused. The cast
     * throws if the parent is not an AbstractAttachmentFragment, and requireParentFragment throws
     * if there is no parent at all.
     */
    private val viewModel by lazy {
        (requireParentFragment() as AbstractAttachmentFragment<*>).createViewModel()
    }

    /**
     * Set in onCreateView and cleared in onDestroy. The binding getter throws outside that window,
     * which is why delayed callbacks read _binding instead.
     */
    private var _binding: UploadFragmentBinding? = null
    val binding: UploadFragmentBinding
        get() = _binding!!

    /**
     * These four must be assigned before onCreateView, which reads all of them. Otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var pdfRenderer: PdfPageRenderer
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    lateinit var themedAlertDialog: ThemedDialogBuilder
    lateinit var analyticsProvider: Provider<AnalyticsEventTracker>

    /**
     * Created only while the file list has not yet been delivered. It is shown when
     * uploadFilesUpdated emits false and dismissed by the recycler view's layout listener.
     */
    private var progressDialog: AlertDialog? = null
    private var cancelDialog: AlertDialog? = null

    private var listener: UploadManagerListener? = null
    private lateinit var adapter: UploadAdapter
    private var handler: Handler? = null
    private var pendingRunnable: Runnable? = null

    /**
     * Implemented by the parent fragment or by the attaching context, as chosen in onAttach.
     */
    interface UploadManagerListener {
        fun onUploadsFinished(processedFiles: List<UploadItem>)
        fun onCancelRequested()
        fun onAttachmentSelected(fileUpload: UploadItem)
        fun onAttachmentRemoved(fileUpload: UploadItem)
        fun onMultiUploadFinished(success: Boolean, selectedFilesCount: Int)
    }

    companion object

    private fun observeViewModel() {
        viewModel?.apply {
            uploadProgressWithId?.observe(viewLifecycleOwner, Observer { responsePair ->
                Logger.logFormat("#transferProgressWithUploadId#progress = ${responsePair.response}")
                // A null response is drawn as zero progress.
                adapter.updateProgress(responsePair.uploadId, responsePair.response ?: 0)
            })
            // False means the list is not ready, so the blocking progress dialog is shown. True
            // hides the inline progress container, switches to the highlight/subtle colour scheme,
            // reloads the rows and header, and reports the whole list as finished if nothing is
            // still uploading.
            uploadFilesUpdated?.observe(viewLifecycleOwner, Observer { it ->
                Logger.logFormat("#uploadFilesUpdated#uploadFilesUpdated = $it")
                if (!it) {
                    progressDialog?.showIfActivityAlive()
                } else {
                    binding.progressContainer.visibility = View.GONE
                    applyThemeColors()

                    refreshDataset()
                    updateHeaderText(false)
                    if (!viewModel!!.isUploadInProgress) {
                        listener?.onUploadsFinished(viewModel!!.uploadFilesList)
                    }
                }
            })
            // On completion, uploading is disabled, which also closes the cancel dialog through
            // the uploadEnabled observer. With all three lists empty, the dialog closes as a
            // failure. Otherwise the button turns into an OK button on the dark/accent scheme.
            uploadCompleted?.observe(viewLifecycleOwner, Observer { isCompleted ->
                Logger.logFormat("#allUploadTasksCompleted#isCompleted = $isCompleted")
                if (isCompleted) {
                    viewModel?.setUploadEnabled(false)
                    cancelDialog?.dismiss()
                    val uploadFiles = viewModel!!.uploadFilesList
                    val processedFiles = viewModel!!.processedFiles
                    val uploadedFiles = viewModel!!.uploadedFiles
                    if (uploadFiles.isEmpty() && processedFiles.isEmpty() && uploadedFiles.isEmpty()) {
                        dismissWithResult(false)
                    } else {
                        refreshDataset()
                        binding.actionButton.text = getString(R.string.upload_manager_image_successfully_ok)
                        val c1 = themeColorsLiveData.value?.backgroundDark ?: requireContext().getColor(ColorRes.DEFAULT_BACKGROUND)
                        val c2 = themeColorsLiveData.value?.accent ?: requireContext().getColor(ColorRes.DEFAULT_ACCENT)
                        binding.primaryColor = c1
                        binding.secondaryColor = c2
                        binding.tertiaryColor = c2
                    }
                    binding.footer.visibility = View.GONE
                    updateHeaderText(true)
                }
            })
            successfulUploads?.observe(viewLifecycleOwner, Observer { responsePair ->
                Logger.logFormat("#fileUploadCompleted#uploadId = ${responsePair.uploadId}")
                handleUploadCompleted(responsePair.uploadId)
            })
            failedUploads?.observe(viewLifecycleOwner, Observer { responsePair ->
                Logger.logFormat("#fileErrorLiveData#uploadId = ${responsePair.uploadId}")
                handleUploadFailed(responsePair.uploadId, responsePair.response)
            })
            // A true value means the user asked to cancel and must confirm. False closes any open
            // confirmation.
            uploadEnabled?.observe(viewLifecycleOwner, Observer { showCancelDialog ->
                if (showCancelDialog) {
                    showCancelPostingDialog()
                } else {
                    cancelDialog?.dismiss()
                }
            })
        }
    }

    private fun handleUploadCompleted(fileId: String) {
        adapter.markUploadComplete(fileId)
        // allDone is true when no uploads are pending. It is also true when the view model is
        // null, because the null check falls back to false before the negation.
        updateHeaderText(!(viewModel?.hasPendingUploads() ?: false))
    }

    private fun handleUploadFailed(fileTypeId: String, errorMessage: String) {
        Logger.logFormat("#onUploadFailed#uploadId = $fileTypeId")
        adapter.markUploadFailed(fileTypeId, errorMessage, getString(common.R.string.upload_error_timeout))
        updateHeaderText(false)
    }

    /**
     * Picks one of two schemes by whether the file list has arrived. Once it has, primary and
     * secondary use highlight and tertiary uses subtle. Before that, primary uses the dark
     * background and the other two use accent. Each colour falls back to a ColorRes default while
     * the theme LiveData has no value.
     */
    private fun applyThemeColors() {
        if (viewModel?.uploadFilesUpdated?.value == true) {
            val c1 = themeColorsLiveData.value?.highlight ?: requireContext().getColor(ColorRes.DEFAULT_HIGHLIGHT)
            val c2 = themeColorsLiveData.value?.subtle ?: requireContext().getColor(ColorRes.DEFAULT_SUBTLE)
            binding.primaryColor = c1
            binding.secondaryColor = c1
            binding.tertiaryColor = c2
        } else {
            val c1 = themeColorsLiveData.value?.backgroundDark ?: requireContext().getColor(ColorRes.DEFAULT_BACKGROUND)
            val c2 = themeColorsLiveData.value?.accent ?: requireContext().getColor(ColorRes.DEFAULT_ACCENT)
            binding.primaryColor = c1
            binding.secondaryColor = c2
            binding.tertiaryColor = c2
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setupProgressDialog() {
        // Once the list has already arrived, for example after the view is recreated, no progress
        // dialog is built, so progressDialog stays null.
        if (viewModel?.uploadFilesUpdated?.value == true) return

        binding.progressContainer.visibility = View.VISIBLE
        val c1 = themeColorsLiveData.value?.highlight ?: requireContext().getColor(ColorRes.DEFAULT_HIGHLIGHT)
        val c2 = themeColorsLiveData.value?.subtle ?: requireContext().getColor(ColorRes.DEFAULT_SUBTLE)
        binding.primaryColor = c1
        binding.secondaryColor = c1
        binding.tertiaryColor = c2

        // The progress dialog gets its own binding. Its colours are applied only when theme
        // colours are available, and a missing isDark value selects the light background.
        val progressBinding = ProgressDialogBinding.inflate(layoutInflater)
        progressDialog = themedAlertDialog.newBuilder(requireContext())
            .setView(progressBinding.root)
            .create()

        val colors = themeColorsLiveData.value
        if (colors != null) {
            val isDark = themedAlertDialog.isDark.value ?: false
            progressDialog?.apply {
                progressBinding.container.setBackgroundColor(if (isDark) colors.backgroundDark else colors.backgroundLight)
                progressBinding.titleText.setTextColor(ColorStateList.valueOf(colors.titleText))
                progressBinding.message.setTextColor(ColorStateList.valueOf(colors.buttonText))
                progressBinding.progress.indeterminateTintList =
                    ColorStateList.valueOf(colors.progressTint)
            }
        }

        // The user cannot close this dialog. Only the layout listener in setupRecyclerView
        // dismisses it.
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Initialize adapter
        adapter = UploadAdapter(pdfRenderer, themeColorsLiveData).apply {
            setListener(this@UploadProgressDialogFragment)
        }
        binding.recyclerView.adapter = adapter

        // Waits until the inline progress container is gone and the list has been delivered, so
        // the blocking dialog stays up until the recycler has laid out the new rows. The listener
        // then removes itself, so it acts once.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.progressContainer.visibility == View.GONE && viewModel!!.uploadFilesUpdated.value == true) {
                    progressDialog?.dismiss()
                    binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        adapter.setImportantForAccessibility(2)
    }

    /**
     * Pulls all three lists from the view model and replaces the adapter's items in one call.
     */
    private fun refreshDataset() {
        Logger.logFormat("#setUploadManagerDataset")
        val uploadFilesList = viewModel!!.uploadFilesList
        val processedFilesList = viewModel!!.processedFiles
        val uploadedFiles = viewModel!!.uploadedFiles

        context?.let {
            // The accessibility flag is changed only while accessibility services are on.
            // Otherwise it keeps the value set in setupRecyclerView.
            if (AccessibilityUtils.isAccessibilityEnabled(it)) {
                adapter.setImportantForAccessibility(
                    if (uploadFilesList.isEmpty()) 1 else 2)
            }
        }
        adapter.updateItems(uploadFilesList, processedFilesList, uploadedFiles)
        // Returns to the top after replacing items, so the newest state is visible.
        binding.recyclerView.scrollToPosition(0)
    }

    private fun updateHeaderText(allDone: Boolean) {
        // Without a view model, isAnyInProgress falls back to the caller's allDone argument.
        val isAnyInProgress = viewModel?.hasPendingUploads() ?: allDone
        val totalFiles = viewModel?.uploadFilesCountLiveData?.value ?: 0
        // Nothing is written when the total is zero or negative, or when the fragment is detached.
        if (totalFiles <= 0 || context == null) return

        val msg = StringBuilder("")
        val selectedFilesCount = viewModel?.selectedFilesCountLiveData?.value ?: 0

        // 1) Base message: in-progress text, or the current position out of the total
        if (isAnyInProgress) {
            // The plural text is used only for more than one selected file. Zero and one both use
            // the single form.
            msg.append(if (selectedFilesCount > 1) getString(
                R.string.upload_manager_progress_text,
                selectedFilesCount
            ) else getString(
                R.string.upload_manager_progress_text_single,
                selectedFilesCount
            )
            )
        } else {
            // This is a position within the total. For example, pendingFileCount 2 and
            // selectedFilesCount 3 give 2 + 3 + 1 = 6, shown against a total of, say, 8. A null
            // pending count gives selectedFilesCount + 1.
            val currentIndex = (viewModel?.pendingFileCount?.plus(selectedFilesCount) ?: selectedFilesCount) + 1
            msg.append(getString(R.string.templatedAttachmentOfUploadsLabel, currentIndex, totalFiles))
        }

        // 2) Append pending count
        viewModel?.pendingFileCount?.takeIf { it > 0 }?.let {
            msg.append(getString(R.string.pendingUploadedCount, it))
        }

        // 3) Append failed count
        viewModel?.reviewFileCount?.takeIf { it > 0 }?.let {
            msg.append(getString(R.string.failedUploadedCount, it))
        }

        // 4) Delay the update when accessibility is enabled
        if (allDone && requireContext().let(AccessibilityUtils::isAccessibilityEnabled)) {
            binding.headerText.postDelayed({
                _binding?.headerText?.text = msg.toString()
            }, 300L)
        } else {
            binding.headerText.text = msg.toString()
        }
    }

    private fun showCancelPostingDialog() {
        Logger.logFormat("#showCancelPostingDialog")
        if (cancelDialog != null) {
            cancelDialog = null
        }

        val context = requireContext()
        // Both buttons end in setUploadEnabled(false), and the uploadEnabled observer then
        // dismisses this dialog.
        cancelDialog = themedAlertDialog.newBuilder(context)
            .setTitle(getString(R.string.upload_manager_cancel_dialog_title))
            .setMessage(getString(R.string.upload_manager_cancel_dialog_message))
            .setPositiveButton(getString(R.string.yes)) { _, _ -> confirmCancelUploads() }
            .setNegativeButton(getString(R.string.no)) { _, _ -> dismissCancelDialog() }
            .create()

        cancelDialog?.showIfActivityAlive()
        // getButton returns null until the dialog is shown, so the buttons are styled only after
        // showIfActivityAlive.
        cancelDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            isAllCaps = false
            setTextColor(themeColorsLiveData.value?.highlight ?: context.getColor(ColorRes.DEFAULT_HIGHLIGHT))
        }
        cancelDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
            isAllCaps = false
            setTextColor(themeColorsLiveData.value?.accent ?: context.getColor(ColorRes.DEFAULT_ACCENT))
        }
    }

    /**
     * Called from outside to hand over the items to upload. The list itself reaches the screen
     * later, through the uploadFilesUpdated observer.
     */
    fun updateProcessedFiles(processedFilesList: List<UploadItem>) {
        viewModel?.setUploadItems(processedFilesList)
        updateHeaderText(false)
    }

    /**
     * Adapter callback. It closes the dialog with success only when no processed files remain.
     */
    override fun onQueueEmpty() {
        if (viewModel?.processedFiles?.isEmpty() == true) {
            dismissWithResult(true)
        }
    }

    /**
     * The listener is told first, and the row is removed 200 ms later on the main looper, followed
     * by a header refresh.
     */
    override fun onCancelUpload(uploadFile: UploadItem) {
        Logger.logFormat("#onCancelUpload#uploadFile = $uploadFile")
        listener?.onAttachmentSelected(uploadFile)
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.removeUpload(uploadFile.fileUploadId)
            updateHeaderText(false)
        }, 200L)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the context. If neither implements the listener, attaching
        // fails with a RuntimeException.
        listener = when {
            parentFragment is UploadManagerListener -> parentFragment as UploadManagerListener
            context is UploadManagerListener -> context
            else -> throw RuntimeException("UploadManagerListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the container argument is not used. The dialog window
        // supplies the layout params in onStart.
        _binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.upload_fragment, null, false
        )
        binding.setThemeColors(themeColorsLiveData)
        applyThemeColors()
        // Back presses cannot close the dialog. The only exits are the action button, the cancel
        // confirmation, completion and onQueueEmpty.
        dialog?.setCancelable(false)

        // Nothing running means finish now. Otherwise the user is asked, through the uploadEnabled
        // observer, to confirm cancelling.
        binding.actionButton.setOnClickListener {
            // With no upload still running this dismisses with success. Otherwise setUploadEnabled(true)
            // makes the uploadEnabledLiveData observer open the cancel dialog.
            if (viewModel?.hasPendingUploads() != true) {
                dismissWithResult(true)
            } else {
                viewModel?.setUploadEnabled(true)
            }
        }

        updateHeaderText(false)
        setupProgressDialog()
        // Must run before observeViewModel, because the observers call the lateinit adapter.
        setupRecyclerView()
        observeViewModel()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is unbound and released here, in onDestroy, rather than when the view is
        // destroyed.
        if (pendingRunnable != null) handler?.removeCallbacks(pendingRunnable!!)
        if (_binding != null) {
            binding.unbind()
            _binding = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-registers for upload callbacks each time the screen resumes while uploads are still
        // running.
        if (viewModel?.isUploadInProgress == true) {
            viewModel!!.registerUploadListener()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog to full screen on the theme's dark background, removes dimming,
        // matches the status bar colour, and pins the content to the top centre.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(themeColorsLiveData.value?.backgroundDark ?: requireContext().getColor(ColorRes.DEFAULT_BACKGROUND)))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            statusBarColor = themeColorsLiveData.value?.backgroundDark ?: requireContext().getColor(ColorRes.DEFAULT_BACKGROUND)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        }
    }

    /**
     * Adapter callback. It forwards the finished item to the listener as removed.
     */
    override fun onUploadComplete(fileUpload: UploadItem) {
        listener?.onAttachmentRemoved(fileUpload)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // After state is saved, the default show would throw IllegalStateException. This branch
        // adds the fragment synchronously and accepts state loss instead.
        if (manager.isStateSaved) {
            manager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(this@UploadProgressDialogFragment, tag)
            }.commitNowAllowingStateLoss()
        } else {
            // Use the superclass behavior if state is not saved
            super.show(manager, tag)
        }
    }

    /**
     * The listener is told first. The dialog closes with success only when no processed files
     * remain. Clearing uploadEnabled then closes the confirmation through the observer.
     */
    private fun confirmCancelUploads() {
        listener?.onCancelRequested()
        if (viewModel?.processedFiles?.isEmpty() == true) {
            dismissWithResult(true)
        }

        viewModel?.setUploadEnabled(false)
    }

    /**
     * Clearing the flag lets the observer close the confirmation. The uploads keep running.
     */
    private fun dismissCancelDialog() {
        viewModel?.setUploadEnabled(false)
    }

    /**
     * Every exit path ends here. It reports the result with the selected file count (0 if
     * unknown), releases any orientation request on the activity, and dismisses the dialog.
     */
    private fun dismissWithResult(success: Boolean) {
        listener?.onMultiUploadFinished(success, viewModel?.selectedFilesCountLiveData?.value ?: 0)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        dismiss()
    }
}
