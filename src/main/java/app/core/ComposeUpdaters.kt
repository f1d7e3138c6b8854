package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set for Java callers (its set-impl is name-mangled). */
object ComposeUpdaters {
    /** Updater(composer).set(value, block): stores value and applies block to the node when inserting or when value changed. */
    @JvmStatic
    fun <T, V> updateComposeValue(value: V, composer: Composer, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    /**
     * The part of Updater.set(Int) that runs once the caller has seen the value change: remembers
     * group and applies block to the node with slot (callers pass the compound key hash for both).
     */
    @JvmStatic
    fun <T> applyKeyHash(group: Int, composer: Composer, slot: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(group)
        composer.apply(slot, block)
    }
}
