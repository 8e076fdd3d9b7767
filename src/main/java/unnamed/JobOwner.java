/*
 * A job's result and the resource it opens lazily.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.coroutines.CompletableDeferred;

public final class JobOwner {
    public final CompletableDeferred<Object> result;
    public final Lazy<ClosableResource> lazyResource;

    public JobOwner(CompletableDeferred<Object> result, Lazy<ClosableResource> lazyResource) {
        this.result = result;
        this.lazyResource = lazyResource;
    }
}
