/*
 * Wraps a function so that LiveData can call it as an observer, with each emitted value passed
 * straight to the function.
 */
package com.sp.shuftipro_sdk.views.fragment

/** Adapts a Kotlin function to a LiveData [androidx.lifecycle.Observer]. */
internal class OcrFragmentObserver(private val function: (Any?) -> Unit) :
    androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality rests on the wrapped function alone, so two adapters built around the same
        // function count as equal.
        return other is androidx.lifecycle.Observer<*>
                && other is kotlin.jvm.internal.FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashing the same function keeps this consistent with equals.
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
