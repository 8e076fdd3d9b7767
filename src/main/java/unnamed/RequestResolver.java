/*
 * Resolves a request, giving it back with resolved set.
 */
package unnamed;

public interface RequestResolver {
    ResolveRequest resolve(ResolveRequest request);
}
