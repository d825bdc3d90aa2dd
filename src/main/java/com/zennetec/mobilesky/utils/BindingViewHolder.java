/*
 * Keeps a RecyclerView row's data binding and passes the binding's root view to the base holder as
 * the item view, so callers reach both the binding and the view's context.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
  protected final B binding;

  public BindingViewHolder(B binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public B getBinding() {
    return binding;
  }

  public Context getContext() {
    return itemView.getContext();
  }

  /** The row's context, never null (its view's). */
  public Context getContextNonNull() {
    return itemView.getContext();
  }
}
