/*
 * Base of the value types that name a kind of type.
 */
package unnamed;

public abstract class TypeKind {
}
