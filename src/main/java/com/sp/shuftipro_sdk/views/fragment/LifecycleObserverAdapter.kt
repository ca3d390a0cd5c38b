/*
 * Wraps a (T) -> Unit function as a LiveData Observer that passes each onChanged value to it, and
 * compares adapters by the function they wrap.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer
internal class LifecycleObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two adapters are equal when their wrapped functions are equal, even if the adapter instances
     * differ.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                function == other.functionDelegate

    override fun hashCode() = function.hashCode()

    override fun onChanged(value: T) = function(value)
}
