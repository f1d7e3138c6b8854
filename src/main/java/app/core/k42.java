package app.core;

import androidx.compose.ui.Modifier;

/** Compose Modifier.Node under the name an1 extends: it is the real node class. */
public abstract class k42 extends Modifier.Node {
}
