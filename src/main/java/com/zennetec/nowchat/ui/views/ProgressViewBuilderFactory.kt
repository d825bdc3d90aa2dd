/*
 * Callers give only the Context, and Dagger supplies the other ProgressViewProvider constructor
 * arguments.
 */
package com.zennetec.nowchat.ui.views

import android.content.Context
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ProgressViewBuilderFactory {
    fun create(context: Context): ProgressViewProvider
}
