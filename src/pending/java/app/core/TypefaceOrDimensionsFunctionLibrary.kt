/*
 * Provides a four-argument function whose type field picks what it does. When type is 0, it
 * resolves a Typeface from the font family, weight, style and synthesis through the receiver's
 * resolver, and returns that Typeface. For any other type, it treats the arguments as left, top,
 * right and bottom edges, writes them as dimensions on the receiver ViewStructure, and returns
 * Unit.
 */
package app.core

import android.graphics.Typeface
import android.view.ViewStructure
import kotlin.jvm.internal.Lambda

class TypefaceOrDimensionsFunction(val type: Int, val receiver: Any) :
    Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (this.type) {
            0 -> {
                val fontFamily = p1 as SharedInstances?
                val fontWeight = p2 as FontStyle2?
                val style = (p3 as TypefaceStyle).value
                val synthesis = (p4 as TypefaceSynthesis).value
                val paragraph = this.receiver as ParagraphFonts
                val result =
                    (paragraph.fontResolver as FontFamilyResolverImpl).resolve(fontFamily, fontWeight, style, synthesis)
                val typeface: Typeface
                // Results that are not a TypefaceHolder are wrapped in a TypefaceTracker. The
                // tracker is linked to the paragraph's current resolvedTypefaces and then replaces
                // it, and the returned Typeface is read from the tracker.
                if (result !is TypefaceHolder) {
                    // Track results that may still change so they can be checked later
                    val tracker = TypefaceTracker(result, paragraph.resolvedTypefaces)
                    paragraph.resolvedTypefaces = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }

            else -> {
                // Any boxed number type is accepted, and toInt truncates fractional values.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (this.receiver as ViewStructure).setDimens(left, top, 0, 0, right - left, bottom - top)
                return Unit
            }
        }
    }
}
