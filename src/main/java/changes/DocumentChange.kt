package changes

/**
 * A change of a document on the instance, as the screens that show it hear of it.
 */
class DocumentChange {

    /** What happened to the document. */
    sealed class Type {
        object Created : Type()

        object Updated : Type()
    }
}
