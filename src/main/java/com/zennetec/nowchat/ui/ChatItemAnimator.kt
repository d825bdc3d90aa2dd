/*
 * Runs add and remove animations for InlineControlViewHolder items from the animator each holder
 * returns, and hands every other holder to the parent class. Holders it animates stay in the
 * parent's tracking lists between start and end, so dispatchFinishedWhenDone can tell when all
 * work is over. Change animations run with the duration set to zero.
 */
package com.zennetec.nowchat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom item animator to support some default item animations, while having custom ones for
 * certain interactive controls.
 */
internal class ChatItemAnimator(val animationDuration: Long) : DefaultItemAnimator() {

    /**
     * Change animations are turned on and use the same duration as the custom add and remove
     * animations.
     */
    init {
        supportsChangeAnimations = true
        changeDuration = animationDuration
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder?) {
        if (holder is InlineControlViewHolder) {
            holder.itemView.alpha = 1.0f

            // A null animator means the holder has nothing to animate, so the add is reported
            // finished at once.
            when (val animation: ViewPropertyAnimator? = holder.animateIn()) {
                null -> {
                    dispatchAddFinished(holder)
                    mAddAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
                else -> {
                    // Tracking the holder before start keeps dispatchFinishedWhenDone from
                    // reporting completion while this animation is still running.
                    mAddAnimations.add(holder)

                    animation
                        .setDuration(animationDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationStart(animator: Animator) {
                                dispatchAddStarting(holder)
                            }
                            override fun onAnimationEnd(animator: Animator) {
                                // view.animate() hands back the same animator for a view each
                                // time, so the listener is cleared to keep it from firing on later
                                // animations of this view.
                                animation.setListener(null)
                                dispatchAddFinished(holder)
                                mAddAnimations.remove(holder)
                                dispatchFinishedWhenDone()
                            }
                        })
                        .start()

                }
            }
        } else {
            super.animateAddImpl(holder)
        }
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        if (holder is InlineControlViewHolder) {
            when (val animation: ViewPropertyAnimator? = holder.animateOut()) {
                null -> {
                    // animateEnd runs on both the immediate and the animated path before the
                    // removal is reported finished.
                    holder.animateEnd()
                    dispatchRemoveFinished(holder)
                    mRemoveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
                else -> {
                    mRemoveAnimations.add(holder)
                    animation
                        .setDuration(animationDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animator: Animator) {
                                dispatchRemoveStarting(holder)
                            }
                            override fun onAnimationEnd(animator: Animator) {
                                animation.setListener(null)
                                (holder as InlineControlViewHolder).animateEnd()
                                dispatchRemoveFinished(holder)
                                mRemoveAnimations.remove(holder)
                                dispatchFinishedWhenDone()
                            }
                        })
                        .start()
                }
            }
        } else {
            super.animateRemoveImpl(holder)
        }
    }

    override fun animateChangeImpl(changeInfo: ChangeInfo) {
        // Changes should be immediate, so force that by disabling the change duration.
        val currentChangeDuration = changeDuration
        // The duration is restored afterwards, e.g. 300 set to 0 for this call and back to 300, so
        // later queries and calls still see the configured value.
        changeDuration = 0
        super.animateChangeImpl(changeInfo)
        changeDuration = currentChangeDuration
    }
}
