/*
 * Generic adapter that holds a copied snapshot of items and publishes tapped items on a subject.
 * setList computes a DiffUtil diff and applies it when the work completes. Subclasses define item
 * identity through ListDiffCallback, and their onBindViewHolder must call super for taps to be
 * published.
 */
package com.zennetec.nowchat.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.utilities.RxUtils
import io.reactivex.rxjava3.subjects.PublishSubject as c_2
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.functions.Action as a
import io.reactivex.rxjava3.functions.Consumer as f

abstract class ListAdapter<T: Any, VH: RecyclerView.ViewHolder>
    constructor(val diffUtilCallback: ListDiffCallback<T>)
    : RecyclerView.Adapter<VH>() {
    abstract class ListDiffCallback<in T: Any> {
        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
        open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    private var data: List<T> = listOf()

    /**
     * The subject keeps no history, so only subscribers present at the moment of a tap receive
     * that item.
     */
    public val selectedItemObservable: c_2<T> = c_2.create()

    /**
     * An out-of-range position returns null instead of throwing.
     */
    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount(): Int = data.size

    fun getSize(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        data.getOrNull(position)?.let { item ->
            holder.itemView.setOnClickListener {
                selectedItemObservable.onNext(item)
            }
        }
    }

    fun setList(list: List<T>?) {
        // The Completable body sets this, and the success action reads it afterward.
        var diffResult: DiffUtil.DiffResult? = null

        // There is no scheduler here, so subscribing runs the diff and applies it synchronously on
        // the thread that calls setList.
        b.create {
            diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = this@ListAdapter.getItem(oldItemPosition)
                    val newItem = list?.get(newItemPosition)
                    // A null here means an out-of-range old position. Returning false makes
                    // DiffUtil treat the pair as a removal plus an insertion.
                    if (oldItem != null && newItem != null) {
                        return diffUtilCallback.areItemsTheSame(oldItem, newItem)
                    } else {
                        return false
                    }
                }

                override fun getOldListSize(): Int {
                    return data.size
                }

                override fun getNewListSize(): Int {
                    // A null list has size 0, so every old item is dispatched as removed.
                    return list?.size ?: 0
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = this@ListAdapter.getItem(oldItemPosition)
                    val newItem = list?.get(newItemPosition)
                    if (oldItem != null && newItem != null) {
                        return diffUtilCallback.areContentsTheSame(oldItem, newItem)
                    } else {
                        return false
                    }
                }

            })
            NowChatLog.d("ListAdapter: Number of items: ${list?.size ?: 0}")
            it.onComplete()
        }.subscribe(a {
            // data is swapped before dispatching so adapter callbacks see the new size. toList
            // copies the list, so later changes to the caller's list do not reach data.
            data = list?.toList() ?: listOf()
            diffResult?.dispatchUpdatesTo(this)
        }, f<Throwable> {
            // If the diff throws, the error goes here, and data and the view keep the old list.
            RxUtils.handleError(it)
        })
    }
}
