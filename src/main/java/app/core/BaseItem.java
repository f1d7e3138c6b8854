package app.core;

import androidx.compose.ui.Modifier;

/**
 * Compose's Modifier.Node under the name Java node classes extend (Kotlin files alias-import Modifier.Node as
 * BaseItem); a subclass is a real Modifier.Node.
 */
public abstract class BaseItem extends Modifier.Node {
}
