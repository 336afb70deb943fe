/*
 * Pairs an allowed value set with an empty, insertion-ordered LinkedHashMap cache. DEFAULT uses
 * the empty set and ConfigOption.DEFAULT.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

public final class FilterConfig {
  public static final FilterConfig DEFAULT =
      new FilterConfig(
          EmptyValueSet.INSTANCE,
          Objects.requireNonNull(ConfigOption.DEFAULT));

  public final Set allowed;
  public final LinkedHashMap cache;

  public FilterConfig(EmptyValueSet allowedOrigin, ConfigOption numberRule) {
    // The getClass calls reject null arguments with NullPointerException before any field is
    // assigned.
    allowedOrigin.getClass();
    numberRule.getClass();
    this.allowed = allowedOrigin;
    LinkedHashMap map = new LinkedHashMap();
    EmptyValueSet.INSTANCE.getClass();
    ConfigFlag.DEFAULT.getClass();
    this.cache = map;
  }
}
