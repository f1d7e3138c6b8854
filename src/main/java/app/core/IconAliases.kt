package app.core

/** IconBuilder (material-icons' materialIcon builder) under the name AnalysisConfirmContent uses. */
class VectorBuilder(name: String, autoMirror: Boolean) : IconBuilder(name, autoMirror)

/** SolidBrush (the icon fill, Compose's SolidColor) under the name AnalysisConfirmContent uses. */
class SolidFill(color: Long) : SolidBrush(color)
