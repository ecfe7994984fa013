/*
 * Replaces a readable alias of runtime-saveable rememberSaveable(vararg inputs, init) (help screen), whose init gives
 * a MutableState holder: its real state is what gets saved, handed back in one holder per restored state.
 */
package unnamed

import kotlin.Unit
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

object SaveableStates {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: NoArgLambda, composer: xn): Any {
        lateinit var value: MutableValue
        composer.emit {
            val saved: MutableState<*> = rememberSaveable(*inputs) { (init.invoke() as lq0).real }
            value = remember(saved) { MutableValue(saved) }
        }
        return value
    }
}
