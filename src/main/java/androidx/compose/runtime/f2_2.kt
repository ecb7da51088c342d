package androidx.compose.runtime

/**
 * A named marker value, compared by identity (kotlinx.coroutines' Symbol, which is internal there;
 * R8 merged such marker classes into one, [kind] tells which one a value is).
 */
class f2_2(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
