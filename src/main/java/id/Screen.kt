/*
 * Models screen identities and builds them from destination screens or fragment states. ALP
 * screens are keyed by the destination's own id, while document, static and redirection screens
 * share the ResourceScreen branch and take the id the caller supplies. Each subclass defines
 * equality over its own fields and compares only with its own type, so screens of different kinds
 * never match even when their ids do. Only RedirectionScreen gives isOfflineSupported a value; the
 * other screens leave it null.
 */
package id

import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentState
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.ActionButtonDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.AlpDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.DocumentDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.RedirectionDestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import app.document2.TemplateType as TemplateType2

/**
 * screenIdValue is the id each subclass passes up, and screenId reads it unless a subclass
 * overrides the getter.
 */
sealed class Screen(private val screenIdValue: String) {

    open val screenId
        get() = screenIdValue

    open val isOfflineSupported: Boolean? = null

    /**
     * screenId is overridden to return id, the same value passed to the base class, so both
     * getters agree.
     */
    class AlpScreen(private val id: String) : Screen(id) {
        override val screenId
            get() = id

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            return when (other) {
                is AlpScreen -> this.id == other.id
                else -> false
            }
        }

        override fun hashCode(): Int = id.hashCode()
        override fun toString() = "AlpScreen(id=$id)"
    }

    /**
     * Sealed, so the three nested classes below are its only direct subtypes, and documentId
     * becomes the base screen id.
     */
    sealed class ResourceScreen(documentId: String) : Screen(documentId) {

        class DocumentScreen(
            private val documentId: String,
            private val type: TemplateType2
        ) : ResourceScreen(documentId) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return when (other) {
                    is DocumentScreen -> {
                        // type takes part in equality, so the same document id with two template
                        // types gives two distinct screens.
                        this.documentId == other.documentId && this.type == other.type
                    }
                    else -> false
                }
            }

            override fun hashCode(): Int {
                var result = documentId.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }

            override fun toString(): String =
                "DocumentScreen(documentId=$documentId, type=$type)"
        }

        class StaticScreen(
            private val documentId: String,
            private val type: StaticDestinationScreen.Type
        ) : ResourceScreen(documentId) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return when (other) {
                    is StaticScreen -> {
                        this.documentId == other.documentId && this.type == other.type
                    }
                    else -> false
                }
            }

            override fun hashCode(): Int {
                var result = documentId.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }

            override fun toString(): String =
                "StaticScreen(documentId=$documentId, type=$type)"
        }

        class RedirectionScreen(
            private val documentId: String,
            override val isOfflineSupported: Boolean
        ) : ResourceScreen(documentId) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return when (other) {
                    is RedirectionScreen -> this.documentId == other.documentId && this.isOfflineSupported == other.isOfflineSupported
                    else -> false
                }
            }

            override fun hashCode(): Int {
                var result = documentId.hashCode()
                // The flag contributes 1 or 0, not Boolean.hashCode()
                result = 31 * result + (if (isOfflineSupported) 1 else 0)
                return result
            }

            override fun toString(): String =
                "RedirectionScreen(documentId=$documentId, isOfflineSupported=$isOfflineSupported)"
        }
    }

    companion object ScreenFactory {
        /**
         * The when has no else branch, so it must cover every DestinationScreen subtype, and a new
         * subtype will not compile until it is handled here. An action button destination maps to
         * null, so callers must handle a null result. Only the ALP case ignores screenId and uses
         * the destination's id.
         */
        fun fromDestination(destinationScreen: DestinationScreen, screenId: String): Screen? {
            return when (destinationScreen) {
                is AlpDestinationScreen -> AlpScreen(destinationScreen.id)
                is DocumentDestinationScreen -> {
                    // documentMetadata may be null, and its type is passed to fromTemplateName as
                    // it is, null included.
                    val documentType = TemplateType2.fromTemplateName(destinationScreen.documentMetadata?.type)
                    ResourceScreen.DocumentScreen(screenId, documentType)
                }

                is RedirectionDestinationScreen -> ResourceScreen.RedirectionScreen(
                    screenId,
                    destinationScreen.isOfflineSupported
                )

                is StaticDestinationScreen -> ResourceScreen.StaticScreen(
                    screenId,
                    destinationScreen.type
                )

                is ActionButtonDestinationScreen -> null
            }
        }

        fun fromFragmentState(fragmentState: FragmentState?): Screen? {
            // A missing fragment state returns null without calling fromDestination; otherwise the
            // fragment's tag serves as the screen id.
            fragmentState ?: return null

            return fromDestination(fragmentState.destinationScreen, fragmentState.tag)
        }
    }
}
