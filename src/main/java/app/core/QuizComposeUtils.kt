package app.core

import java.io.File

/** child joined onto the path parent (java.io.File's joining). */
fun joinPath(parent: String, child: String): String = File(parent, child).path
