/*
 * A request to resolve: resolved is its result, the other fields what it is resolved from.
 */
package unnamed;

public final class ResolveRequest {
    public final Object resolved;
    public final Object spec;
    public final Object primary;
    public final Object secondary;
    public final Object extra;

    public ResolveRequest(Object resolved, Object spec, Object primary, Object secondary, Object extra) {
        this.resolved = resolved;
        this.spec = spec;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }
}
