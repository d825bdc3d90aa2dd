package app.provider

/** Why a map sheet's content could not be had. */
sealed class ProviderFailure(val throwable: Throwable) {
    class Unknown(throwable: Throwable) : ProviderFailure(throwable)

    class Timeout(throwable: Throwable) : ProviderFailure(throwable)

    class Network(throwable: Throwable) : ProviderFailure(throwable)
}
