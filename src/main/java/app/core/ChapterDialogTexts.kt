/*
 * Holds the fixed texts of the chapter sheet's dialogs and keyword button as prebuilt composable
 * slots, typed as plain function objects so Java callers can hand them straight to dialog and
 * button parameters.
 */
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Fixed texts of the chapter sheet's dialogs and small buttons (their lambdas had no body). GUESS: every text. */
object ChapterDialogTexts {
    @JvmField val keywordButton: Function3<RowScope, Composer, Int, Unit> = buttonLabel { Text("标记关键词") }
    @JvmField val batchDeleteText: Function2<Composer, Int, Unit> = label { Text("所选章节及其题目、笔记和学习记录都会被删除，且无法恢复。") }
    @JvmField val mergeTitle: Function2<Composer, Int, Unit> = label { Text("合并章节") }
    @JvmField val renameTitle: Function2<Composer, Int, Unit> = label { Text("重命名章节") }

    /**
     * At runtime a no-argument composable lambda is a function taking a Composer and changed
     * flags, so this cast holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun label(body: @Composable () -> Unit): Function2<Composer, Int, Unit> = body as Function2<Composer, Int, Unit>
    @Suppress("UNCHECKED_CAST")
    private fun buttonLabel(body: @Composable RowScope.() -> Unit): Function3<RowScope, Composer, Int, Unit> = uncheckedCast(body)
}
