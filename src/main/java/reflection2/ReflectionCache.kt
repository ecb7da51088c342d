/*
 * Global holder for one cached getter, setter and remover triple, plus an all-null empty instance.
 */
package reflection2

import java.lang.reflect.Method

object ReflectionCache {

    var cached: ReflectedMethods? = null
    val empty = ReflectedMethods(null, null, null)

    class ReflectedMethods(
        val getter: Method?,
        val setter: Method?,
        val remover: Method?
    )

}
