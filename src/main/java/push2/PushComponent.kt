/*
 * Component contract that exposes a PushServiceFactory, with a builder that creates it.
 */
package push2

interface PushComponent {
    fun provideFactory(): PushServiceFactory

    interface ComponentBuilder {
        fun build(): PushComponent
    }
}
