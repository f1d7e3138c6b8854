package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

/**
 * The draw scope under the name DrawingScope (the drawBehind bridge's AppDrawScope implements it):
 * fillBrush / fillColor are drawRect with a brush / colour, mask bits taking defaults (DrawScope.G / K).
 */
public interface DrawingScope extends DrawScope {
    static void fillBrush(androidx.compose.ui.graphics.drawscope.DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        DrawScope.G(scope, brush, topLeft, size, alpha, style, mask);
    }

    static void fillColor(androidx.compose.ui.graphics.drawscope.DrawScope scope, long color, long topLeft, long size, float alpha, DrawStyle style, int mask) {
        DrawScope.K(scope, color, topLeft, size, alpha, style, mask);
    }
}
