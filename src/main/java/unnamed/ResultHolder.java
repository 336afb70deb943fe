/*
 * Mutable holder with one public ResultValue field, null until assigned.
 */
package unnamed;

public final class ResultHolder {
   public ResultValue value;

   public ResultHolder() {
      super();
   }
}
