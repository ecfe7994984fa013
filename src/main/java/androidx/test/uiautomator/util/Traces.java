/*
 * Begins a named trace section through android.os.Trace.beginSection and returns it as a Section. Its
 * close() declares no checked exception, so try-with-resources needs no IOException handling.
 */
package androidx.test.uiautomator.util;

import java.io.Closeable;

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
    android.os.Trace.beginSection(sectionName);
    return android.os.Trace::endSection;
  }
}
