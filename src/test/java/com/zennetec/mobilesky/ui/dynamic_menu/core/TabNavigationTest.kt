/*
 * Exercises tab bar state without any screen. TabBarState.build turns a list of tab models into
 * pairs of tab and stack plus a selected index, and reuses the stacks of tabs already in the
 * previous list. FragmentStateStack keeps a root destination under the ones pushed onto it. The
 * last test checks that destinations survive being written into a result intent and read back from
 * a Parcel. Everything runs on plain models, so no server or sign-in is needed.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import app.tabs.TabTitleResolver
import app.util.AlertResultIntents
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.Type
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import com.zennetec.sdk.rest.models.general.Redirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tabs from the user client's tab bar, each with its own back stack. */
@RunWith(RobolectricTestRunner::class)
class TabNavigationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val favorites = TabModel("fav", "Favorites", type = TabModel.TabType.FAVORITES)
    private val settings = TabModel("set", "Settings", type = TabModel.TabType.SETTINGS)
    /**
     * A screen tab whose redirection points at document doc1, so its stack's root becomes a
     * redirection destination.
     */
    private val screen = ScreenTabModel("inc", "Incidents", redirection = Redirection(destination = Redirection.Destination(documentId = "doc1")))

    @Test
    fun eachTabKeepsItsStackAcrossReloadsOfTheTabBar() {
        val state = TabBarState(TabTitleResolver())
        // There are no previous models and no selection, so the first tab, at index 0, is
        // selected.
        val first = state.build(context, emptyList(), listOf(favorites, screen, settings), null, null)

        assertEquals(listOf("fav", "inc", "set"), first.tabPairs.map { it.first.id })
        assertEquals(0, first.selectedIndex)
        val incidents = first.tabPairs[1].second
        assertEquals(DestinationScreen.RedirectionDestinationScreen::class.java, incidents.getRootState().destinationScreen.javaClass)
        // Pushed so the later builds can show that this stack is carried over rather than
        // recreated.
        incidents.pushScreen(DestinationFactory.create(Type.SETTINGS_LEGAL))

        // Settings left the bar; the screen tab stays selected and keeps what was pushed on it.
        val second = state.build(context, first.tabModels, listOf(favorites, screen), screen, null)
        assertSame(incidents, second.tabPairs[1].second)
        assertEquals(1, second.selectedIndex)
        // The stack holds the root plus the pushed legal screen.
        assertEquals(2, incidents.size())
        val rebuiltSettings = state.build(context, second.tabModels, listOf(favorites, screen, settings), null, null)
        // Settings was absent from the previous list, so it gets a new stack rather than the one
        // from the first build.
        assertNotSame(first.tabPairs[2].second, rebuiltSettings.tabPairs[2].second)
    }

    @Test
    fun backStackRules() {
        // The root is a SETTINGS destination, and the two pushes bring the size to 3.
        val stack = FragmentStateStack(DestinationFactory.create(Type.SETTINGS))
        val root = stack.getRootTag()
        stack.pushScreen(DestinationFactory.create(Type.SETTINGS_LEGAL))
        stack.pushScreen(DestinationFactory.create(Type.SETTINGS_THEME))
        val top = stack.getCurrentStateLiveData().value!!

        assertEquals(Type.SETTINGS_THEME, (top.destinationScreen as DestinationScreen.StaticDestinationScreen).type)
        assertTrue(stack.isRootFragment(root))
        assertFalse(stack.isRootFragment(top.tag))
        // Removing the root's tag leaves the size at 3, so the root is not removed this way.
        stack.remove(root)
        assertEquals(3, stack.size())
        // Pops the theme screen and leaves the legal screen above the root.
        assertTrue(stack.popFragment())
        // After clearToRoot the root is current, and popFragment then returns false.
        stack.clearToRoot()
        assertEquals(root, stack.getCurrentStateLiveData().value!!.tag)
        assertFalse(stack.popFragment())
    }

    @Test
    fun destinationsTravelInResultIntents() {
        val args = Bundle().apply { putString("TABLE", "incident") }
        // One destination of each kind the factory makes: a static form with arguments, an action
        // button and a tab model.
        val destinations = listOf(
            DestinationFactory.create(Type.FORM, args),
            DestinationFactory.fromActionButton(ActionButtonModel("b1", "Approve", null)),
            DestinationFactory.fromTabModel(screen),
        )
        for (destination in destinations) {
            val parcel = Parcel.obtain()
            // Writing the intent into a Parcel and reading it back forces each destination through
            // its Parcelable form, instead of handing over the same object.
            AlertResultIntents.createResultIntent(arrayListOf(), true, destination, null, false).writeToParcel(parcel, 0)
            // Rewinds the parcel so that createFromParcel reads from the start.
            parcel.setDataPosition(0)
            val read = AlertResultIntents.getDestinationScreen(Intent.CREATOR.createFromParcel(parcel))
            parcel.recycle()
            // Only the class is compared, since the destination read back is a new object.
            assertEquals(destination.javaClass, read!!.javaClass)
        }
        val button = DestinationFactory.fromActionButton(ActionButtonModel("b1", "Approve", null)) as DestinationScreen.ActionButtonDestinationScreen
        // Beyond the class, the action button's title must come through the factory.
        assertEquals("Approve", button.actionButton.title)
    }
}
