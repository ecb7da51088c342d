/*
 * Holds script variables in a chain of scopes: reads fall back through parent scopes, while writes
 * go into this scope or the nearest ancestor that already defines the name. Scopes built by the
 * first constructor own a variable map and a locked-names map. Children from createChild share one
 * evaluator, which receives this scope with each value, so expressions see the variables visible
 * here.
 */
package app.scripting

import androidx.compose.ui.node.j_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.o_2
import callback.ApiCallback
import factory.RequestModelFactory
import request.RequestManager

class Scope {
    // Untyped because the request-handling constructor stores its dependencies in the same fields.
    private val variables: Any
    private val lockedNames: Any?
    private val parent: Any?
    private val evaluator: Any

    constructor(
        parent: Scope?,
        evaluator: j_2
    ) {
        this.variables = HashMap<String, o_2>()
        this.lockedNames = HashMap<String, o_2>()
        this.parent = parent
        this.evaluator = evaluator
    }

    constructor(
        concurrentHandlerHolder: ApiCallback,
        requestManager: RequestManager,
        mobileEngageRequestModelFactory: RequestModelFactory,
        dependency: ServiceDependency?
    ) {
        this.parent = concurrentHandlerHolder
        this.evaluator = requestManager
        this.variables = mobileEngageRequestModelFactory
        this.lockedNames = dependency
    }

    /**
     * The child gets this scope as parent and reuses its evaluator, so names the child lacks
     * resolve here.
     */
    fun createChild(): Scope = Scope(this, evaluator as j_2)

    fun evaluate(value: o_2): o_2 {
        return (evaluator as j_2).c(this, value)
    }

    fun evaluateAll(list: e_2): o_2 {
        var lastResult: o_2 = o_2.m

        for (i in list.n()) {
            val result = (evaluator as j_2).c(this, list.l(i as Int))

            lastResult = result

            // A g_2 result stops the loop and is returned as is, skipping the remaining entries.
            if (result is g_2) break
        }
        return lastResult
    }

    operator fun get(name: String): o_2 {
        val variables = this.variables as Map<*, *>
        if (variables.containsKey(name)) {
            return variables[name] as o_2
        }

        // Lookup climbs one parent at a time, so a name defined only two levels up is found after
        // two recursive calls.
        val parentScope = parent as Scope?
        if (parentScope != null) {
            return parentScope[name]
        }

        throw IllegalArgumentException(String.format("%s is not defined", name))
    }

    operator fun set(name: String, value: o_2?) {
        if ((lockedNames as Map<*, *>).containsKey(name)) {
            return
        }

        val variables = this.variables as MutableMap<String, o_2>
        // Passing null removes the local entry, so later reads fall through to the parent's
        // binding if one exists.
        if (value == null) {
            variables.remove(name)
        } else {
            variables[name] = value
        }
    }

    fun assign(name: String, value: o_2?) {
        val variables = this.variables as MutableMap<String, o_2>
        // The write stays local when the name is already local or no ancestor defines it; a name
        // defined only in the parent is instead updated there.
        if (variables.containsKey(name) || (parent as Scope?)?.isDefined(name) != true) {
            if ((lockedNames as Map<*, *>).containsKey(name)) {
                return
            }

            if (value == null) {
                variables.remove(name)
            } else {
                variables[name] = value
            }
        } else {
            (parent as Scope).assign(name, value)
        }
    }

    fun isDefined(name: String): Boolean {
        return when {
            (variables as Map<*, *>).containsKey(name) -> true
            parent != null -> (parent as Scope).isDefined(name)
            else -> false
        }
    }
}
