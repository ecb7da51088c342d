package serialization

/**
 * The object the splash screen's presenter holds as adsManager: ActivityComponent builds it with
 * no arguments, and nothing reads it.
 */
class EmptySerializers
