package app.core

import androidx.compose.ui.graphics.Color

/**
 * The quiz screens' fixed colours (packed). The app's values are not in the code: these are plain
 * choices: primary indigo (button fill, progress), secondary amber (the accent: content on primary
 * buttons, the selected option's text and border), a white background, a grey outline and grey labels.
 */
object BaseColors {
    @JvmField val primary: Long = Color(0xFF3F51B5).value.toLong()
    @JvmField val secondary: Long = Color(0xFFFFB300).value.toLong()
    @JvmField val background: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val outline: Long = Color(0xFFBDBDBD).value.toLong()
    @JvmField val LABEL: Long = Color(0xFF757575).value.toLong()
}
