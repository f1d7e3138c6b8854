package app.core

import com.tom_roush.pdfbox.pdmodel.font.FontMapper
import com.tom_roush.pdfbox.pdmodel.font.FontMappers

/** PdfBox's font mappers under the name AuthUtils.getDefaultProvider uses: DEFAULT = FontMappers.instance(). */
object Providers {
    @JvmStatic
    val DEFAULT: FontMapper
        get() = FontMappers.instance()
}
