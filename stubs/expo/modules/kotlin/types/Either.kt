/*
 * Stands in for Expo's Either: an argument that holds a value of one of two types.
 */
package expo.modules.kotlin.types

import kotlin.reflect.KClass

class Either<FirstType : Any, SecondType : Any>(val value: Any) {
        fun `is`(type: KClass<*>): Boolean = type.isInstance(value)
}
