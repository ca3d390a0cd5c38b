/*
 * Adapts a Kotlin function into a LiveData Observer whose equals and hashCode follow the wrapped
 * function. Two wrappers around the same function instance therefore count as one observer, and
 * equality is checked against any Observer that is also a FunctionAdapter.
 */
package com.sp.shuftipro_sdk.utilities

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SPUtilsFunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
