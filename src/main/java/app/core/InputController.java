package app.core;

import androidx.compose.ui.platform.SoftwareKeyboardController;

/** The soft keyboard controller KeyboardActionsHolder keeps (Compose's SoftwareKeyboardController). */
public interface InputController extends SoftwareKeyboardController {
}
