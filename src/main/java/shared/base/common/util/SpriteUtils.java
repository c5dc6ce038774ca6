package shared.base.common.util;

public class SpriteUtils {

  /**
   * A StringBuilder started with the given string.
   */
  public static StringBuilder newStringBuilder(String start) {
    return new StringBuilder(start);
  }
}
