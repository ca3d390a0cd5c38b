// Stand-in for Glance's action parameters (Glance is not served): named values handed to an
// action callback.
package androidx.glance.action

class ActionParameters(private val values: Map<Key<out Any>, Any>) {
    class Key<T : Any>(val name: String)

    /** The parameters as a map. */
    fun asMap() = values
}
