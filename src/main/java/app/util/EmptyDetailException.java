/*
 * Checked exception whose message constructor passes the text through Preconditions.checkNotEmpty
 * before handing it to Exception.
 */
package app.util;

import checks.Preconditions;

public class EmptyDetailException extends Exception {
  @Deprecated
  public EmptyDetailException() {}

  public EmptyDetailException(String message) {
    super(Preconditions.checkNotEmpty(
            message,
            "Detail message must not be empty"
    ));
  }
}
