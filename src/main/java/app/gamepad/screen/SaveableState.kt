package app.gamepad.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/** Builds the error message for a value that the registry cannot save. */
fun unsaveableMessage(value: Any?) =
    "$value cannot be saved using the current SaveableStateRegistry. The default" +
            " implementation only supports types which can be stored inside the Bundle." +
            " Please consider implementing a custom Saver for this class and pass it to" +
            " rememberSaveable()."

/**
 * Keeps a value across recreation under a key from the composite key hash; a restored value wins
 * over init, and changed inputs make init run again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> rememberSaved(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = t0.n_2.a as Saver<T, out Any>,
    init: () -> T
): T {
    // key used for saving the state in the registry
    val finalKey = currentCompositeKeyHash.toString(36)

    val valueSaver = saver as Saver<T, Any>

    val registry = LocalSaveableStateRegistry.current
    val valueHolder = remember {
        // The restored entry is consumed, so it seeds the value only on first composition.
        val restored = registry?.consumeRestored(finalKey)
        val saved = if (restored != null) valueSaver.restore(restored) else null
        t0.b_2(valueSaver, registry, finalKey, saved ?: init(), inputs)
    }

    // if the inputs have been updated we should use the new init value for this state
    val value = (if (inputs.contentEquals(valueHolder.W)) valueHolder.V as T? else null) ?: init()

    val update = remember(valueHolder, valueSaver, registry, finalKey, value, inputs) {
        t0.a_2(valueHolder, valueSaver, registry, finalKey, value, inputs)
    }
    // Runs after every successful composition with the latest value.
    SideEffect(update)

    return value
}
