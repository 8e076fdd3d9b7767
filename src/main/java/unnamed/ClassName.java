/*
 * A value type holding a class name. The constructor rejects null through getClass, equality and
 * hashing depend only on the name, and toString renders it as Class(name=...) by appending the
 * name and a closing parenthesis.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassName extends TypeKind {
    public final String name;

    public ClassName(String name) {
        name.getClass();
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassName)) {
            return false;
        }
        ClassName other = (ClassName) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Class(name=");
        String str = this.name;
        return Strings.appendAndClose(sb, str, ')');
    }
}
