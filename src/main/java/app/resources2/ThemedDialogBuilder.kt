/*
 * Creates AlertDialog builders themed for light or dark mode. The builder from newBuilder follows
 * the current value of an observed dark-mode LiveData, while the nested builder classes take a
 * fixed Boolean instead.
 */
package app.resources2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData

open class ThemedDialogBuilder(
    val isDark: LiveData<Boolean>
) {
    /**
     * A null or false LiveData value selects the light styles. Options that are null or
     * non-destructive select the plain style rather than the destructive variant, so with dark
     * mode on and isDestructive true the style is ThemedAlertDialogStyleDestructive_Dark.
     */
    fun newBuilder(context: Context, themedDialogStyleOptions: ThemedDialogStyleOptions? = null): AlertDialog.Builder =
        AlertDialog.Builder(
            context, when (isDark.value) {
                true -> if (themedDialogStyleOptions?.isDestructive == true) {
                    R.style.ThemedAlertDialogStyleDestructive_Dark
                } else {
                    R.style.ThemedAlertDialogStyle_Dark
                }
                else -> if (themedDialogStyleOptions?.isDestructive == true) {
                    R.style.ThemedAlertDialogStyleDestructive
                } else {
                    R.style.ThemedAlertDialogStyle
                }
            })

    class ThemedAlertDialogBuilder(context: Context, isDark: Boolean) :
        AlertDialog.Builder(context, if (isDark) R.style.ThemedAlertDialogStyle_Dark else R.style.ThemedAlertDialogStyle)

    class ThemedMaterialDialogBuilder(context: Context, isDark: Boolean) :
        com.google.android.material.dialog.MaterialAlertDialogBuilder(context, if (isDark) R.style.ThemedMaterialDialogStyle_Dark else R.style.ThemedMaterialDialogStyle)
}
