/*
 * Takes named boolean, long, int and object values to write. Each put returns an Editor so calls
 * can be chained, and each may throw IOException.
 */
package app.storage;

import java.io.IOException;

/**
 * Receives named values to write.
 */
public interface Editor {
  Editor putBoolean(String str, boolean value) throws IOException;

  Editor putLong(String str, long value) throws IOException;

  Editor putInt(String str, int value) throws IOException;

  Editor putObject(String str, Object value) throws IOException;
}
