package favorites

/** The banner durations the picker offers, in seconds: the banner settings' options, ascending. */
object DurationPickerOptions {
    fun getDurationOptions(): List<Int> = SettingsTemporaryBannerFragment.durationOptions.toList()
}
