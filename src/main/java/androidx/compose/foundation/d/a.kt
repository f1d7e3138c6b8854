/*
 * Lets Java code build the composition-local pair that installs an Indication for the content
 * beneath it.
 */
package androidx.compose.foundation.d

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.ProvidedValue

/** LocalIndication provides indication. */
object a {
    @JvmStatic fun a(indication: Indication): ProvidedValue<Indication> = LocalIndication provides indication
}
