package location

/** A compass heading, in degrees, from an indoor location provider. */
class HeadingUpdate(val heading: Double)
