/*
 * Passes its ClientCallbackHandle to ClientCallbackBase and adds nothing more.
 */
package unnamed;

public final class ReadyCallbackHandler extends ClientCallbackBase {
   public ReadyCallbackHandler(ClientCallbackHandle handle) {
      super(handle);
   }
}
