/*
 * BasePendingResult subclass built from a client. Its overridden b returns the given Status itself
 * as the result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
   @Override
   public final x71 b(Status status) {
      return status;
   }

   public StatusPendingResult(jz1 client) {
      super(client);
   }
}
