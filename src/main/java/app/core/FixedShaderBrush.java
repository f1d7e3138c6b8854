/*
 * Brush backed by one Shader supplied by the caller, so a change in size never builds a new one.
 */
package app.core;

import android.graphics.Shader;

public final class FixedShaderBrush extends BaseShaderBrush {
    public final Shader shader;

    public FixedShaderBrush(Shader shader) {
        this.shader = shader;
    }

    // The same shader is returned whatever the size.
    @Override
    public final Shader resolveShader(long size) {
        return this.shader;
    }
}
