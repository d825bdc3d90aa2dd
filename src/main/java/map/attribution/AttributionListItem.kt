/*
 * Models rows of an attribution list as either a header or an attribution carrying a url. Each row
 * is tagged with an integer type constant. Attributions compare by title and url like a data
 * class, and can be built from a ModelSource through an extension in their companion.
 */
package map.attribution

import app.attribution.ModelSource

/**
 * The type is fixed per subclass: 1 for headers and 2 for attributions.
 */
sealed class AttributionListItem(open val title: String, val type: Int) {

    data class Header(override val title: String) : AttributionListItem(title, TYPE_HEADER)

    class Attribution(override val title: String, val url: String) : AttributionListItem(title, TYPE_ATTRIBUTION) {
        companion object {

            /**
             * Creates the [AttributionListItem.Attribution].
             */
            fun ModelSource.from() = Attribution(
                title = title,
                url = url,
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Attribution) return false
            if (title != other.title) return false
            if (url != other.url) return false
            return true
        }

        /**
         * Combines the hashes as 31 times the title hash plus the url hash, which keeps it
         * consistent with equals.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Attribution(title=$title, url=$url)"
        }
    }

    companion object {

        /**
         * The [AttributionListItem.Header] type.
         */
        const val TYPE_HEADER = 1

        /**
         * The [AttributionListItem.Attribution] type.
         */
        const val TYPE_ATTRIBUTION = 2
    }
}
