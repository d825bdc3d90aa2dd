package resultutils

/** A successful [Result] with no value. */
fun Result.Companion.success(): Result<Unit> = success(Unit)
