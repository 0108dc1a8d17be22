package app.gamepad.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver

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
    saver: Saver<T, out Any> = autoSaver(),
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
        SavedValueHolder(valueSaver, registry, finalKey, saved ?: init(), inputs)
    }

    // if the inputs have been updated we should use the new init value for this state
    val value = (if (inputs.contentEquals(valueHolder.inputs)) valueHolder.value as T? else null) ?: init()

    val update = remember(valueHolder, valueSaver, registry, finalKey, value, inputs) {
        { valueHolder.update(valueSaver, registry, finalKey, value, inputs) }
    }
    // Runs after every successful composition with the latest value.
    SideEffect(update)

    return value
}

/**
 * What rememberSaved remembers: the value, its inputs and the registry entry that saves the value
 * under key while the holder stays in composition.
 */
private class SavedValueHolder<T>(
    private var saver: Saver<T, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    var value: T,
    var inputs: Array<out Any?>
) : SaverScope, RememberObserver {
    private var entry: SaveableStateRegistry.Entry? = null
    private val valueProvider = { with(saver) { save(value) } }

    fun update(saver: Saver<T, Any>, registry: SaveableStateRegistry?, key: String, value: T, inputs: Array<out Any?>) {
        // A new registry or key needs a new entry; a new value is read by the provider at save time.
        val entryIsOutdated = this.registry !== registry || this.key != key
        this.saver = saver
        this.registry = registry
        this.key = key
        this.value = value
        this.inputs = inputs
        if (entry != null && entryIsOutdated) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        val saved = valueProvider()
        require(saved == null || registry.canBeSaved(saved)) { unsaveableMessage(saved) }
        entry = registry.registerProvider(key, valueProvider)
    }

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    override fun onRemembered() = register()

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}
