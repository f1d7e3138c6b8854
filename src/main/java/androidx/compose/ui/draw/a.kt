package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The app's minified name for DrawModifierKt. */
object a {
    /** drawBehind(onDraw); onDraw gets the scope as the app's DrawScope (app.core.AppDrawScope), as the lowered draw lambdas cast it. */
    @JvmStatic fun a(modifier: Modifier, onDraw: Function1<DrawScope, Unit>): Modifier =
        modifier.drawBehind { onDraw(app.core.AppDrawScope(this)) }

    @JvmStatic fun c(modifier: Modifier, onDraw: Function1<ContentDrawScope, Unit>): Modifier = modifier.drawWithContent(onDraw)
}
