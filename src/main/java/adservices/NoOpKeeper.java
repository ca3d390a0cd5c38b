package adservices;

public final class NoOpKeeper {
  /**
   * The empty body means repeated calls change nothing and return at once.
   */
  public static void noOp() {
    // Do absolutely nothing.
  }
}
