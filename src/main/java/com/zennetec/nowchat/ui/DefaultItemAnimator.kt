/*
 * Work runs in two phases: each animate* call sets the holder's start state and queues it, and
 * runPendingAnimations then starts everything queued. Each started animation puts its holder in a
 * running list until its listener's end removes it. endAnimation can cut a holder short at either
 * phase and reports the stages it skips, so each dispatch*Starting is matched by a finish. The
 * pending and running lists together decide isRunning, and the last finish to empty them reports
 * that all animations ended.
 */
package com.zennetec.nowchat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * The chat list's base item animator: items fade in when added, fade out when removed, slide to
 * their new place when moved and cross-fade when changed. Subclasses replace the add, remove and
 * change animations through the *Impl methods; the running holders are tracked in
 * [mAddAnimations], [mRemoveAnimations], [mMoveAnimations] and [mChangeAnimations], and
 * [dispatchFinishedWhenDone] reports the end once none is left.
 */
open class DefaultItemAnimator : SimpleItemAnimator() {

    /**
     * The holders are var because endAnimation nulls out the side it ends early; the entry is
     * dropped only once both sides are null.
     */
    class ChangeInfo(
        var oldHolder: RecyclerView.ViewHolder?,
        var newHolder: RecyclerView.ViewHolder?,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    private class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    /**
     * Filled by the animate* calls and drained in one pass by runPendingAnimations; nothing here
     * has started to animate yet.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()

    /**
     * Public so that subclasses overriding the *Impl methods can track their own holders; a holder
     * stays here until its listener's end or endAnimation removes it.
     */
    val mAddAnimations = ArrayList<RecyclerView.ViewHolder>()
    val mRemoveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val mMoveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val mChangeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /**
     * Returning true asks RecyclerView to call runPendingAnimations later; the fade itself starts
     * only then.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // Hidden now, not when the fade starts, so the item never shows at full opacity while it
        // waits in the queue.
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The current translation is added so an interrupted move continues from where the view is
        // drawn: fromX 0 with translationX 30 gives startX 30.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        // Called only after the translation is read, because ending a running or pending move
        // resets the translation to 0.
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // Nothing to slide: the move is reported finished at once, and false means no
        // runPendingAnimations call is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is pushed back to its old place and animateMoveImpl slides the translation to
        // 0: startY 200 and toY 300 give deltaY 100, so translationY is -100.
        view.translationX = -deltaX.toFloat()
        view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // A change that keeps the same holder is only a move of it.
        if (oldHolder === newHolder) return animateMove(oldHolder, fromX, fromY, toX, toY)
        endAnimation(oldHolder)
        newHolder?.let {
            endAnimation(it)
            // The new item stays invisible until the cross-fade brings it in.
            it.itemView.alpha = 0f
        }
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    /**
     * All four kinds start together in this pass; the order only decides which listeners are set
     * up first.
     */
    override fun runPendingAnimations() {
        pendingRemovals.forEach { animateRemoveImpl(it) }
        pendingRemovals.clear()
        pendingMoves.forEach { animateMoveImpl(it) }
        pendingMoves.clear()
        pendingChanges.forEach { animateChangeImpl(it) }
        pendingChanges.clear()
        pendingAdditions.forEach { animateAddImpl(it) }
        pendingAdditions.clear()
    }

    open fun animateAddImpl(holder: RecyclerView.ViewHolder?) {
        // A null holder is skipped and never enters mAddAnimations.
        holder ?: return
        val view = holder.itemView
        mAddAnimations.add(holder)
        view.animate().alpha(1f).setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchAddStarting(holder)
            // A cancelled add leaves the item fully visible rather than half faded; the end
            // callback still runs after the cancel.
            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }
            override fun onAnimationEnd(animator: Animator) {
                // The view's animator is shared, so the listener is cleared to stop a later
                // animation of the same view from calling this one.
                view.animate().setListener(null)
                dispatchAddFinished(holder)
                mAddAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        mRemoveAnimations.add(holder)
        view.animate().alpha(0f).setDuration(removeDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchRemoveStarting(holder)
            override fun onAnimationEnd(animator: Animator) {
                view.animate().setListener(null)
                // The removed view may be reused for another item, so its opacity is put back.
                view.alpha = 1f
                dispatchRemoveFinished(holder)
                mRemoveAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    private fun animateMoveImpl(move: MoveInfo) {
        val holder = move.holder
        val view = holder.itemView
        mMoveAnimations.add(holder)
        view.animate().translationX(0f).translationY(0f).setDuration(moveDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) = dispatchMoveStarting(holder)
                override fun onAnimationEnd(animator: Animator) {
                    view.animate().setListener(null)
                    view.translationX = 0f
                    view.translationY = 0f
                    dispatchMoveFinished(holder)
                    mMoveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    /**
     * Both sides fade at the same time, and each is tracked on its own in mChangeAnimations.
     */
    open fun animateChangeImpl(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let { holder ->
            fade(holder, holder.itemView, 0f, true)
        }
        changeInfo.newHolder?.let { holder ->
            fade(holder, holder.itemView, 1f, false)
        }
    }

    /**
     * [oldItem] tells the dispatch calls which side of the change the holder is.
     */
    private fun fade(holder: RecyclerView.ViewHolder, view: View, alpha: Float, oldItem: Boolean) {
        mChangeAnimations.add(holder)
        view.animate().alpha(alpha).setDuration(changeDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) = dispatchChangeStarting(holder, oldItem)
            override fun onAnimationEnd(animator: Animator) {
                view.animate().setListener(null)
                // Opacity is restored even after a fade out, so a reused view is visible.
                view.alpha = 1f
                dispatchChangeFinished(holder, oldItem)
                mChangeAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // Cancelling first lets the listeners of running animations remove the holder and report
        // it before the pending lists are checked.
        item.itemView.animate().cancel()
        val view = item.itemView
        // Pending work never started, so it is reported finished here and its start state is
        // undone.
        if (pendingRemovals.remove(item)) dispatchRemoveFinished(item)
        if (pendingAdditions.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }
        pendingMoves.removeAll { move ->
            (move.holder === item).also { if (it) { view.translationX = 0f; view.translationY = 0f; dispatchMoveFinished(item) } }
        }
        pendingChanges.removeAll { change ->
            if (change.oldHolder === item || change.newHolder === item) {
                val oldItem = change.oldHolder === item
                if (oldItem) change.oldHolder = null else change.newHolder = null
                view.alpha = 1f; dispatchChangeFinished(item, oldItem)
            }
            change.oldHolder == null && change.newHolder == null
        }
        // The cancel above ends the animations run on the item view, and their listeners report
        // them finished. One that a subclass runs on another view of the item ends when that
        // view's animator is cancelled. One whose listener a later animation of the same view
        // replaced never reports, so a holder still tracked is reported finished here, and
        // RecyclerView takes back its view.
        if (item in mAddAnimations || item in mRemoveAnimations || item in mMoveAnimations || item in mChangeAnimations) {
            cancelAnimations(view)
        }
        // A cancelled animation leaves its view as it was at that moment, so an inline control is
        // put at its end state: its body at full size.
        (item as? InlineControlViewHolder)?.animateEnd()
        // Each stage is reported only if it is still tracked, so one that a listener already
        // reported is not reported twice.
        if (mAddAnimations.remove(item)) dispatchAddFinished(item)
        if (mRemoveAnimations.remove(item)) dispatchRemoveFinished(item)
        if (mMoveAnimations.remove(item)) dispatchMoveFinished(item)
        if (mChangeAnimations.remove(item)) dispatchChangeFinished(item, false)
        // Ending the last tracked holder reports that all animations ended.
        dispatchFinishedWhenDone()
    }

    /**
     * Cancels the animators of [view] and of the views inside it that have an animation running.
     */
    private fun cancelAnimations(view: View) {
        // The recursion goes only into children with transient state, the ones with an animation
        // running.
        view.animate().cancel()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) view.getChildAt(i).takeIf { it.hasTransientState() }?.let(::cancelAnimations)
        }
    }

    /**
     * The holders are collected into a new list first, because endAnimation changes the lists
     * being read, and distinct ends a holder that is in several lists only once.
     */
    override fun endAnimations() {
        (pendingRemovals + pendingAdditions + pendingMoves.map { it.holder } +
            pendingChanges.flatMap { listOfNotNull(it.oldHolder, it.newHolder) } +
            mAddAnimations + mRemoveAnimations + mMoveAnimations + mChangeAnimations)
            .distinct().forEach { endAnimation(it) }
        dispatchAnimationsFinished()
    }

    /**
     * Both queued and started work count, so the animator is running from the first animate* call
     * until the last finish.
     */
    override fun isRunning(): Boolean =
        pendingRemovals.isNotEmpty() || pendingAdditions.isNotEmpty() || pendingMoves.isNotEmpty() ||
            pendingChanges.isNotEmpty() || mAddAnimations.isNotEmpty() || mRemoveAnimations.isNotEmpty() ||
            mMoveAnimations.isNotEmpty() || mChangeAnimations.isNotEmpty()

    /**
     * Reports that all animations ended once nothing is pending or running.
     */
    fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }
}
