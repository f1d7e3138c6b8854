package app.core

import kotlin.reflect.KClass

/** The Java class of a Kotlin class (JvmClassMappingKt.getJavaClass). */
object TypeRefs {
    @JvmStatic
    fun javaClassOf(type: KClass<*>): Class<*> = type.java
}
