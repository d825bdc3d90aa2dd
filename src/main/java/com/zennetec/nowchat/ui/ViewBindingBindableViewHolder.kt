/*
 * A bindable view holder whose item view is the root of a view binding.
 */
package com.zennetec.nowchat.ui

import androidx.viewbinding.ViewBinding

abstract class ViewBindingBindableViewHolder<VB : ViewBinding, T>(val viewBinding: VB) : BindableViewHolder<T>(viewBinding.root)
