/*
 * Lets a plain function act as a LiveData observer, with onChanged handing each new value
 * unchanged to that function.
 */
package com.sp.shuftipro_sdk.views.fragment

/** Adapts a Kotlin function to a LiveData [androidx.lifecycle.Observer]. */
internal class PersistentIDsFragmentObserver(private val function: (Any?) -> Unit) :
    androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a function adapter matches when its delegate equals this
        // function, whatever its class.
        return other is androidx.lifecycle.Observer<*>
                && other is kotlin.jvm.internal.FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Uses the function's hash so that equal adapters hash alike.
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
