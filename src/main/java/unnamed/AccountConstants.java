package unnamed;

import android.accounts.Account;

/**
 * Fixed account with name "shared" and type "mobstore", created once.
 */
public abstract class AccountConstants {
	
	public static final Account SHARED_ACCOUNT = new Account("shared", "mobstore");
}
