/*
 * Hosts one back stack of screens that starts at a DestinationScreen passed in the intent extra
 * "destination". onCreate builds a FragmentStateStack rooted at that destination and observes its
 * current state, and each new state runs showScreen, which swaps fragments in the single
 * container. The back callback pops the stack and finishes the activity once popFragment reports
 * false. The companion builds the intents that carry the destination and, optionally, the login
 * status banner flag.
 */
package com.zennetec.mobilesky.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.emptystate.MenuItemsSource
import app.emptystate.PinAwareActivity
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.ActionManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * One stack of screens without the tab bar, opened on a destination (a push notification, a link).
 * Back pops the stack and closes the activity at its root.
 */
class SingleTabActivity : PinAwareActivity(), MenuItemsSource {

    @Inject
    lateinit var actionManager: ActionManager

    private lateinit var stack: FragmentStateStack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_single_tab)
        val destination = intent.getParcelableExtra<DestinationScreen>(EXTRA_DESTINATION)
        // Returning here leaves the lateinit stack unset, so the provider from getMenuProvider
        // would throw UninitializedPropertyAccessException if it were queried after this early
        // finish.
        if (destination == null) {
            finish()
            return
        }
        stack = FragmentStateStack(destination)
        // Observing with the activity as owner delivers the current state once the activity
        // starts, so the root screen is shown without an explicit first call.
        stack.getCurrentStateLiveData().observe(this, ::showScreen)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!stack.popFragment()) finish()
            }
        })
    }

    private fun showScreen(state: FragmentState) {
        val fragmentManager = supportFragmentManager
        val liveTags = stack.getExistingTags()
        val transaction = fragmentManager.beginTransaction()
        // Every other fragment in the container is hidden. A fragment whose tag the stack still
        // holds is detached and keeps its state for a later pop, and any other is removed. For
        // example, if the stack holds tags A and B and shows B, fragment A is detached, while a
        // fragment C popped earlier is removed.
        fragmentManager.fragments
            .filter { it.id == ViewIds.single_tab_container && it.tag != state.tag }
            .forEach { if (it.tag in liveTags) transaction.detach(it) else transaction.remove(it) }
        // A fragment still known under the state's tag is reattached. Otherwise the factory
        // creates one, and a null result adds nothing, leaving the container without a fragment
        // for this state.
        val existing = fragmentManager.findFragmentByTag(state.tag)
        if (existing != null) {
            transaction.attach(existing)
        } else {
            DestinationFragmentFactory.create(fragmentManager.fragmentFactory, classLoader, state.destinationScreen)
                ?.let { transaction.add(ViewIds.single_tab_container, it, state.tag) }
        }
        // Allowing state loss lets a state change that arrives after onSaveInstanceState commit
        // instead of throwing, though that change may be missing after a restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The provider reads stack on each get, so it returns the stack built in onCreate whenever it
     * is called.
     */
    override fun getMenuProvider(): Provider<FragmentStateStack> = Provider { stack }

    companion object {
        const val EXTRA_DESTINATION = "destination"

        @JvmStatic
        fun createDestinationIntent(context: Context, destination: DestinationScreen): Intent =
            Intent(context, SingleTabActivity::class.java).putExtra(EXTRA_DESTINATION, destination)

        const val EXTRA_SHOW_LOGIN_STATUS_BANNER = "show_login_status_banner"

        /** The destination's intent, saying whether the screen is to show the login status banner. */
        @JvmStatic
        fun createStartIntent(context: Context, destination: DestinationScreen, showLoginStatusBanner: Boolean): Intent =
            createDestinationIntent(context, destination).putExtra(EXTRA_SHOW_LOGIN_STATUS_BANNER, showLoginStatusBanner)

        /**
         * Starts without the banner extra. createStartIntent is the route that sets it.
         */
        @JvmStatic
        fun start(context: Context, destination: DestinationScreen) {
            context.startActivity(createDestinationIntent(context, destination))
        }
    }
}
