/*
 * Splits text using a separator strategy. The factories wrap a single character in a CharStrategy
 * and a longer string in a QueryMatcher. splitToList copies every piece the strategy yields into a
 * list that cannot be modified.
 */
package app.query;

import app.split.CharStrategy;
import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringSplitter {
  public final SplitStrategy strategy;
  public final int limit;
  public final CharMatcher trimmer;

  public StringSplitter(SplitStrategy strategy) {
    this.strategy = strategy;
    this.trimmer = CharMatcher.none();
    this.limit = Integer.MAX_VALUE;
  }

  public static StringSplitter on(final char separatorChar) {
    return new StringSplitter(
        new CharStrategy(CharMatcher.is(separatorChar), 15));
  }

  public static StringSplitter on(final String separator) {
    // An empty separator fails with IllegalArgumentException, and a null one throws
    // NullPointerException on length(). One-character strings take the char path, so "," becomes
    // on(',').
    Preconditions.checkArgument(separator.length() != 0, "The separator may not be the empty string.");
    if (separator.length() == 1) {
      return on(separator.charAt(0));
    }
    return new StringSplitter(
        new QueryMatcher(separator, 0));
  }

  public final List splitToList(CharSequence sequence) {
    // throws NullPointerException for a null sequence
    sequence.getClass();

    final Iterator iterator = strategy.matchAll(this, sequence);
    List result = new ArrayList();

    while (iterator.hasNext()) {
      result.add((String) iterator.next());
    }

    return Collections.unmodifiableList(result);
  }
}
