/*
 * Base class with two empty constructors, one of which ignores its int argument.
 */
package unnamed;

public class ConfigBase {

  public ConfigBase() {
  }

  public ConfigBase(int i) {
  }
}
