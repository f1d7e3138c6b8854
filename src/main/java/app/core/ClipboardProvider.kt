package app.core

/**
 * What ClipboardHelper is to its users: the holder of the platform clipboard. (The first-commit
 * ClipboardHelper is R8's remains of Compose's AndroidClipboardManager; no caller uses any member of
 * this type, so it declares none.)
 */
interface ClipboardProvider
