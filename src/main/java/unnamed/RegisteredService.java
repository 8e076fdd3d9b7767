/*
 * The service type whose class name ServiceRegistrar resolves.
 */
package unnamed;

public final class RegisteredService {
}
