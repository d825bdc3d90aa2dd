/*
 * Creates view models by looking up the requested class in an injected map of providers and
 * returning what that provider gives. Lookup is by exact class key.
 */
package com.zennetec.nowchat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val viewModelMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelMap[modelClass]?.get() as T
}
