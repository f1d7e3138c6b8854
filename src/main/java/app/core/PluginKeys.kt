@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

/** ktor's client attribute keys under the names StudyApi uses. */
object PluginKeys {
    /** PLUGIN_INSTALLED_LIST (internal in ktor): the client attribute holding the installed plugins, by plugin key. */
    @JvmField
    val installed: AttributeKey<Attributes> = PLUGIN_INSTALLED_LIST
}
