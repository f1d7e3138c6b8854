package app.core

import kotlin.reflect.KClass

/** The Kotlin class of a Java class (Reflection.getOrCreateKotlinClass); a KClass stays itself. */
object Reflections {
    @JvmStatic
    fun typeOf(type: Class<*>): KClass<*> = type.kotlin

    @JvmStatic
    fun typeOf(type: KClass<*>): KClass<*> = type
}
