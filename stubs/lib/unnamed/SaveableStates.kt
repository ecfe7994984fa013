/* Replaces a readable alias of runtime-saveable rememberSaveable(vararg inputs, init) (help screen); see kz.v. */
package unnamed

import kotlin.Unit

object SaveableStates {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: () -> Any?, composer: xn): Any = kz.v(inputs, init, composer)
}
