/*
 * Implements KClass over a plain Java Class for use without full Kotlin reflection. Equality,
 * hashing, simple names and instance checks are answered from the Java class and standard library
 * helpers, while every other KClass member throws KotlinReflectionNotSupportedError through
 * notSupported. isInstance consults the shared primitiveIds table, so function interface classes
 * are checked by arity rather than by raw Java type.
 */
package app.core

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference as RealClassReference
import kotlin.jvm.internal.TypeIntrinsics
import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility

class ClassReference(
    override val jClass: Class<*>,
) : KClass<Any>, ClassBasedDeclarationContainer {
    /**
     * Compares by javaObjectType, so a reference to the primitive int class equals one to Integer;
     * hashCode uses the same value to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassReference && javaObjectType == other.javaObjectType

    override fun hashCode(): Int = javaObjectType.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"

    override val simpleName: String?
        get() {
            if (jClass.isAnonymousClass) return null

            // Local class names carry the enclosing method or constructor name: for a class named
            // "run$Helper" inside method run, the prefix "run$" is removed, leaving "Helper".
            // Otherwise the text after the last '$' is kept, or the whole name if there is no '$'.
            if (jClass.isLocalClass) {
                val simpleName = jClass.simpleName
                val enclosingMethod = jClass.enclosingMethod
                if (enclosingMethod != null) {
                    return simpleName.removePrefix(enclosingMethod.name + "$")
                }
                val enclosingConstructor = jClass.enclosingConstructor
                if (enclosingConstructor != null) {
                    return simpleName.removePrefix(enclosingConstructor.name + "$")
                }
                return simpleName.substringAfterLast('$', simpleName)
            }

            // Primitive arrays get Kotlin names, so int[] yields "IntArray" when
            // getClassSimpleName knows the component type; object arrays all report "Array".
            if (jClass.isArray) {
                val componentType = jClass.componentType
                if (componentType.isPrimitive) {
                    val kotlinName = RealClassReference.getClassSimpleName(componentType)
                    if (kotlinName != null) return "${kotlinName}Array"
                }
                return "Array"
            }

            // Prefers the Kotlin name for mapped Java classes and falls back to the Java simple
            // name.
            return RealClassReference.getClassSimpleName(jClass) ?: jClass.simpleName
        }

    /**
     * Function interface classes are tested by arity: for Function2 the table gives 2, and only
     * values that are functions of two parameters match. Primitive classes are checked through
     * their boxed type, so a boxed Integer counts as an instance of int.
     */
    override fun isInstance(value: Any?): Boolean {
        val primitiveClassId = primitiveIds[jClass]
        if (primitiveClassId != null) {
            return TypeIntrinsics.isFunctionOfArity(value, primitiveClassId)
        }

        val target = if (jClass.isPrimitive) jClass.kotlin.javaObjectType else jClass
        return target.isInstance(value)
    }

    // Members that need kotlin-reflect are not supported here
    override val qualifiedName: String?
        get() = notSupported()

    override val members: Collection<KCallable<*>>
        get() = notSupported()

    override val constructors: Collection<KFunction<Any>>
        get() = notSupported()

    override val nestedClasses: Collection<KClass<*>>
        get() = notSupported()

    override val objectInstance: Any?
        get() = notSupported()

    override val typeParameters: List<KTypeParameter>
        get() = notSupported()

    override val supertypes: List<KType>
        get() = notSupported()

    override val sealedSubclasses: List<KClass<out Any>>
        get() = notSupported()

    override val visibility: KVisibility?
        get() = notSupported()

    override val isFinal: Boolean
        get() = notSupported()

    override val isOpen: Boolean
        get() = notSupported()

    override val isAbstract: Boolean
        get() = notSupported()

    override val isSealed: Boolean
        get() = notSupported()

    override val isData: Boolean
        get() = notSupported()

    override val isInner: Boolean
        get() = notSupported()

    override val isCompanion: Boolean
        get() = notSupported()

    override val isFun: Boolean
        get() = notSupported()

    override val isValue: Boolean
        get() = notSupported()

    override val annotations: List<Annotation>
        get() = notSupported()

    private fun notSupported(): Nothing = throw KotlinReflectionNotSupportedError()

    /**
     * Function0 through Function22 map to their list index, which equals their arity, giving 23
     * entries.
     */
    companion object {
        // Function interface class -> arity
        val primitiveIds: Map<Class<*>, Int> = listOf<Class<*>>(
            Function0::class.java,
            Function1::class.java,
            Function2::class.java,
            Function3::class.java,
            Function4::class.java,
            Function5::class.java,
            Function6::class.java,
            Function7::class.java,
            Function8::class.java,
            Function9::class.java,
            Function10::class.java,
            Function11::class.java,
            Function12::class.java,
            Function13::class.java,
            Function14::class.java,
            Function15::class.java,
            Function16::class.java,
            Function17::class.java,
            Function18::class.java,
            Function19::class.java,
            Function20::class.java,
            Function21::class.java,
            Function22::class.java,
        ).mapIndexed { index, functionClass -> functionClass to index }.toMap()
    }
}
