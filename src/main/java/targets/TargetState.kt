package targets

/** A wayfinding end point: located with its target, or not. */
sealed class TargetState {
    data class Located(val target: Target) : TargetState()
    object Other : TargetState()
}

data class Target(val type: TargetType)

enum class TargetType { CurrentLocation, Destination }
