@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import kotlinx.datetime.internal.format.parser.ParseResult
import kotlinx.datetime.internal.format.parser.ParserOperation

/**
 * kotlinx-datetime ParserOperation<Any?> for Java implementors (CallbackAdapter is the copy of its
 * UnconditionalModification): consume returns the inline class ParseResult under a mangled name, so
 * they implement accept instead, whose Integer result is the Ok position.
 */
interface IndexedCallback : ParserOperation<Any?> {
    fun accept(jb: Any?, text: CharSequence, startIndex: Int): Any

    override fun consume(storage: Any?, input: CharSequence, startIndex: Int): ParseResult =
        ParseResult.Ok(accept(storage, input, startIndex) as Int)
}
