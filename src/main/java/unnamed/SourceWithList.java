/*
 * Wraps another MediaLoader and forwards every loading query and command to it unchanged. It also
 * holds the list given at construction, in the form ImmutableList.copyOf returns.
 */
package unnamed;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class SourceWithList implements MediaLoader {
  public final MediaLoader delegate;
  public final ImmutableList items;

  public SourceWithList(MediaLoader delegate, List items) {
    this.delegate = delegate;
    this.items = ImmutableList.copyOf(items);
  }

  @Override public boolean isLoading() { return delegate.isLoading(); }

  @Override public long nextLoadPosition() { return delegate.nextLoadPosition(); }

  @Override public void reevaluate(long position) { delegate.reevaluate(position); }

  @Override public long bufferedPosition() { return delegate.bufferedPosition(); }

  @Override public boolean continueLoading(LoadProgress state) { return delegate.continueLoading(state); }
}
