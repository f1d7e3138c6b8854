package app.core

import androidx.compose.ui.autofill.ContentType

/** Compose's autofill ContentType under the name the autofill helper uses. */
typealias AutofillContentType = ContentType

/** ContentType(hint) for each hint, joined with plus (Compose's AndroidContentType of the set). */
fun AutofillContentType(contentHints: Set<*>): ContentType =
    contentHints.map { ContentType(it as String) }.reduce { a, b -> a + b }

/** The autofill hints of a content type (Compose's ContentType.contentHints). */
val ContentType.contentHints: Set<String>
    get() = AutofillContentTypes.hintsOf(this)
