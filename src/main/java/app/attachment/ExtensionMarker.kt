package app.attachment

/** Marker interface. */
interface ExtensionMarker
