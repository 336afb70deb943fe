/*
 * A Kotlin Function0 whose option, fixed at construction, picks what invoke() returns: 0 gives
 * MutantsAppleSignIn.onLoginSuccess(), and any other value gives onLoginFailure().
 */
package com.misavex.mutants;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class AppleSignInSupplier implements Function0 {
    public final /* synthetic */ int option;

    public /* synthetic */ AppleSignInSupplier(int option) {
        this.option = option;
    }

    @Override
    public final Object invoke() {
        switch (option) {
            case 0:
                return MutantsAppleSignIn.onLoginSuccess();
            default:
                return MutantsAppleSignIn.onLoginFailure();
        }
    }
}
