/*
 * Resolves the views of a custom indoor map screen from one of two generated view bindings. It
 * prefers the template binding whenever that binding is non-null and otherwise falls back to the
 * item binding. The constructor runs every lookup once and stores the results in nullable fields.
 * It then builds an information dialog from the resolved context, hands the map listener to the
 * wrapped map view, and links the accessibility traversal order. Callers read the views through
 * the getters and nothing is resolved again, so a binding changed after construction is not picked
 * up.
 */
package app.parametermap

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityUtils
import app.custommap.MapViewController
import app.databinding.FragmentCustomMapTemplateBinding2 as FragmentCustomMapTemplateBinding
import app.databinding.IndoorMapBinding
import resources.R
import shared.R as SharedR

/**
 * Both bindings may be null. With both null, every view, the context and the dialog end up null,
 * while the map controller still exists but wraps no map view.
 */
class CustomMapBinder(
    itemParameterCustomMapBinding: IndoorMapBinding?,
    fragmentParameterCustomMapTemplateBinding: FragmentCustomMapTemplateBinding?,
    mapViewListener: CustomMapViewListener
) {
    /**
     * Within this class these fields are assigned only in init, and each may be null when the
     * chosen binding or its view is null.
     */
    private var layout: ConstraintLayout?
    private var mapView: MapViewController?
    private var listView: RecyclerView?
    private var context: Context?
    private var imageView: ImageView?
    private var anchorView: View?
    private var secondaryList: RecyclerView?
    private var thirdList: RecyclerView?
    private var primaryButton: AppCompatButton?
    private var secondaryButton: AppCompatButton?
    private var titleView: TextView?
    private var footerView: View?
    private var dialog: AlertDialog?

    private fun hasTemplateBinding(fragmentBinding: FragmentCustomMapTemplateBinding?): Boolean {
        // The template binding wins whenever it is present, even if the item binding is also
        // given; every find method below branches on this check.
        return fragmentBinding != null
    }

    private fun createMapView(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): MapViewController? {
        // A wrapper is always returned, even when the chosen binding or its map view is null, so
        // getMapView never yields null. In that case the wrapper's safe calls make each operation
        // do nothing.
        return if (hasTemplateBinding(fragmentBinding)) {
            MapViewWrapper(fragmentBinding?.mapView)
        } else {
            MapViewWrapper(itemBinding?.mapView)
        }
    }

    private fun findLayout(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): ConstraintLayout? {
        // Example: with the item binding set and the template binding null, this returns the item
        // layout; with both set, it returns the template layout and the item binding is ignored.
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.layout
        } else {
            itemBinding?.layout
        }
    }

    private fun findListView(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): RecyclerView? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.listView
        } else {
            itemBinding?.listView
        }
    }

    private fun findContext(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): Context? {
        return if (hasTemplateBinding(fragmentBinding)) {
            // The context comes from the chosen binding's root view, and both createDialog and
            // isContextAvailable depend on it.
            fragmentBinding?.root?.context
        } else {
            itemBinding?.root?.context
        }
    }

    private fun findImageView(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): ImageView? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.imageView
        } else {
            itemBinding?.imageView
        }
    }

    private fun findAnchorView(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): View? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.anchorView
        } else {
            itemBinding?.anchorView
        }
    }

    private fun findSecondaryList(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): RecyclerView? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.secondaryList
        } else {
            itemBinding?.secondaryList
        }
    }

    private fun findThirdList(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): RecyclerView? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.thirdList
        } else {
            itemBinding?.thirdList
        }
    }

    private fun findPrimaryButton(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): AppCompatButton? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.primaryButton
        } else {
            itemBinding?.primaryButton
        }
    }

    private fun findSecondaryButton(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): AppCompatButton? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.secondaryButton
        } else {
            itemBinding?.secondaryButton
        }
    }

    private fun findTitleView(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): TextView? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.titleView
        } else {
            itemBinding?.titleView
        }
    }

    private fun findFooterView(
        itemBinding: IndoorMapBinding?,
        fragmentBinding: FragmentCustomMapTemplateBinding?
    ): View? {
        return if (hasTemplateBinding(fragmentBinding)) {
            fragmentBinding?.footerView
        } else {
            itemBinding?.footerView
        }
    }

    // Accessibility traversal order: primary button, secondary button, title, image, footer.
    private fun setAccessibilityOrder() {
        // Each link is set only when both views of the pair are present, so a missing view leaves
        // a gap: with titleView null, imageView is not placed after secondaryButton.
        primaryButton?.id?.let { secondaryButton?.accessibilityTraversalAfter = it }
        secondaryButton?.id?.let {
            titleView?.accessibilityTraversalAfter = it
        }
        titleView?.id?.let {
            imageView?.accessibilityTraversalAfter = it
        }
        imageView?.id?.let {
            footerView?.accessibilityTraversalAfter = it
        }
    }

    init {
        // Order matters here: context must be resolved before createDialog reads it, and every
        // view must be assigned before setAccessibilityOrder links them.
        layout = findLayout(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        mapView = createMapView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        listView = findListView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        context = findContext(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        imageView = findImageView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        anchorView = findAnchorView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        secondaryList = findSecondaryList(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        thirdList = findThirdList(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        primaryButton = findPrimaryButton(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        secondaryButton = findSecondaryButton(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        titleView = findTitleView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        footerView = findFooterView(itemParameterCustomMapBinding, fragmentParameterCustomMapTemplateBinding)
        // This is null when no context was found; the dialog is only created here, never shown by
        // this class.
        dialog = createDialog()
        // The listener is forwarded through MapViewWrapper to the map view's setListener; with no
        // underlying map view, nothing is registered.
        this.mapView?.addMapViewListener(mapViewListener)
        setAccessibilityOrder()
    }

    // true hides footer, title and image from accessibility services; false exposes them again.
    fun setAccessibilityImportant(shouldImportant: Boolean) {
        // Only the footer, title and image are changed; the buttons, lists and anchor view keep
        // their current accessibility setting.
        if (shouldImportant) {
            footerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            imageView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            footerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            imageView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    fun getPrimaryButton(): AppCompatButton? {
        return primaryButton
    }

    fun getImageView(): ImageView? {
        return imageView
    }

    fun getSecondaryButton(): AppCompatButton? {
        return secondaryButton
    }

    fun getSecondaryList(): RecyclerView? {
        return secondaryList
    }

    fun getThirdList(): RecyclerView? {
        return thirdList
    }

    fun getAnchorView(): View? {
        return anchorView
    }

    fun getListView(): RecyclerView? {
        return listView
    }

    fun getContext(): Context? {
        return context
    }

    /**
     * Non-null in practice, because createMapView always builds a wrapper.
     */
    fun getMapView(): MapViewController? {
        return mapView
    }

    private fun createDialog(): AlertDialog? {
        // A null context yields a null dialog and skips the builder entirely.
        return context?.let {
            val dialog: AlertDialog?
            AlertDialog.Builder(it, R.style.CustomMapDialogTheme).apply {
                dialog = this.create().apply {
                    setTitle(R.string.custom_map_dialog_title)
                    // Inside this apply block, context resolves to the dialog's own non-null
                    // context rather than this class's nullable field.
                    setMessage(context.getString(R.string.custom_map_dialog_message))
                    // The positive button only dismisses the dialog; no other action is attached
                    // to it.
                    setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        context.getString(SharedR.string.dialog_positive_button)
                    ) { d, which ->
                        dismissDialog(d, which)
                    }
                }
            }
            dialog
        }
    }

    private fun dismissDialog(d: DialogInterface, which: Int) {
        // Dismisses whichever dialog raised the click; the button index is not consulted.
        d.dismiss()
    }

    fun getDialog(): AlertDialog? {
        return dialog
    }

    fun isContextAvailable(): Boolean {
        // Returns false when the context is null; otherwise it returns whatever
        // AccessibilityUtils.isAccessibilityEnabled reports for that context.
        return context?.let { AccessibilityUtils.isAccessibilityEnabled(it) } == true
    }
}
