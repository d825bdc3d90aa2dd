package com.zennetec.nowchat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] for conveniently binding items.
 */
abstract class BindableViewHolder<T> : RecyclerView.ViewHolder {
    /**
     * Inflates with attachToRoot false, because RecyclerView adds the item view to the parent
     * itself.
     */
    constructor(parentView: ViewGroup?, @LayoutRes layoutId: Int):
        super(LayoutInflater.from(parentView?.context).inflate(layoutId, parentView, false))

    /**
     * Use this when the caller has already built or inflated the item view.
     */
    constructor(rootView: View) : super(rootView)

    /**
     * Bind the item to this view holder.
     */
    abstract fun bind(item: T)
}
