package app.core;

import androidx.compose.ui.graphics.Shape;

/** A button/box shape under the type name the lowered code declares (ShapeSet implements it). */
public interface ShapeSpec extends Shape {
}
