/*
 * Passes a default message instance to ClientCallbackBase and adds nothing else.
 */
package unnamed;

public final class ProtoWrapper extends ClientCallbackBase {
    public ProtoWrapper(ClientCallbackHandle defaultInstance) {
        super(defaultInstance);
    }
}
