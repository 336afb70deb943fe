/*
 * Thin ClientCallbackBase subclass that only forwards its handle.
 */
package unnamed;

public final class ErrorCallbackHandler extends ClientCallbackBase {
   public ErrorCallbackHandler(ClientCallbackHandle handle) {
      super(handle);
   }
}
