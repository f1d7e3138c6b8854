package app.core

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Compose's ShaderBrush under the name FixedShaderBrush extends; Java subclasses give the shader for a packed size
 * through resolveShader, which createShader calls.
 */
abstract class BaseShaderBrush : ShaderBrush() {
    abstract fun resolveShader(size: Long): Shader

    final override fun createShader(size: Size): Shader = resolveShader(size.packedValue)
}
