/*
 * Key identified by a class name string, with equality and hashing both based only on that name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNameKey extends KeyBase {
    public final String name;

    public ClassNameKey(String name) {
        super();
        // getClass throws NullPointerException for a null name, so name is never null and hashCode
        // can call name.hashCode directly.
        name.getClass();
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassNameKey)) {
            return false;
        }
        String other = ((ClassNameKey) obj).name;
        if (!Intrinsics.areEqual(this.name, other)) {
            return false;
        }
        return true;
    }

    // Renders as "KClassValue(name)"
    @Override
    public String toString() {
        return Strings.appendAndClose(new StringBuilder("KClassValue("), this.name, ')');
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
