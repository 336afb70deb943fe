/*
 * Binder interface with six one-way callbacks for status, payload, result, error, cancel and
 * disconnect.
 */
package unnamed;

import android.os.IInterface;

public interface PaymentCallback extends IInterface {
   void onStatus(int code);

   void onPayload(byte[] payload);

   void onResult(xy0 handle, String data);

   void onError(int code);

   void onCancel();

   void onDisconnected();
}
