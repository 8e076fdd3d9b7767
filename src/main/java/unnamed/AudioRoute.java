/*
 * Base of the audio routes a call can take.
 */
package unnamed;

public abstract class AudioRoute {
}
