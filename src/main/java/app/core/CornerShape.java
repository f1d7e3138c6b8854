package app.core;

import androidx.compose.ui.graphics.Shape;

/** A rounded shape under the type name SpeechDialogContent declares (ShapeSet implements it). */
public interface CornerShape extends Shape {
}
