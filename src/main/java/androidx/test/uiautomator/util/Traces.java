/*
 * Begins a named trace section through TraceCalls.beginSection and returns it as a Section. Its
 * close() declares no checked exception, so try-with-resources needs no IOException handling.
 */
package androidx.test.uiautomator.util;

import java.io.Closeable;

import unnamed.TraceCalls;
import unnamed.TraceSectionCloser;

/** Util class for tracing sections. */
public final class Traces {

  private Traces() {}

  /** Closeable tracing section. */
  public interface Section extends Closeable {
    @Override
    void close();
  }

  /** Tracing section start. */
  public static Section trace(String sectionName) {
    TraceCalls.beginSection(sectionName);
    return new TraceSectionCloser();
  }
}
