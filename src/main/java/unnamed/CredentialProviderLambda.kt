/*
 * Packs many deferred callbacks into one Function0: type picks a static method on one of the
 * credential controllers, and invoke passes it controller and argument, cast to the types that
 * branch expects. The caller must pair type with a matching controller and argument, or the cast
 * throws ClassCastException when invoke runs, not at construction. Any code outside 0 to 16,
 * including negatives, reaches the CredentialProviderGetSignInIntentController branch, which takes
 * a SignInIntentRequest. The selected method's result is returned unchanged.
 */
package unnamed

import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import kotlin.jvm.internal.Ref
import org.json.JSONException

/**
 * Invokes the controller callback selected by [type] with [argument].
 */
class CredentialProviderLambda(
    val controller: CredentialProviderController<*, *, *, *, *>,
    val argument: Any,
    val type: Int
) : Function0<Any?> {

    /**
     * Each call of invoke runs the selected method again; nothing is cached.
     */
    override fun invoke(): Any? =
        when (type) {
            // Codes 0 and 1 target CreateDigitalCredentialController, taking a CredentialResult
            // and a Response respectively.
            0 -> CreateDigitalCredentialController.`$r8$lambda$tXDxXNPBCuBi_ksiC9MZKMgirus`(
                controller as CreateDigitalCredentialController,
                argument as CredentialResult
            )
            1 -> CreateDigitalCredentialController.`$r8$lambda$RqyeA5QrqFE0W_Iky6IRdlNzPqk`(
                controller as CreateDigitalCredentialController,
                argument as Response
            )
            // Codes 2 and 3 use CreatePasswordCredentialController with the order reversed from
            // codes 0 and 1: Response first, then CredentialResult.
            2 -> CreatePasswordCredentialController.`$r8$lambda$OS0365DccPc0kfp3Wy5TuxWjQM0`(
                controller as CreatePasswordCredentialController,
                argument as Response
            )
            3 -> CreatePasswordCredentialController.`$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg`(
                controller as CreatePasswordCredentialController,
                argument as CredentialResult
            )
            // Codes 4 and 5 keep that Response-then-CredentialResult order for
            // CreatePublicKeyCredentialController.
            4 -> CreatePublicKeyCredentialController.`$r8$lambda$7Pbaj8QY0qWYXijdVr1avx6m7cE`(
                controller as CreatePublicKeyCredentialController,
                argument as Response
            )
            5 -> CreatePublicKeyCredentialController.`$r8$lambda$cXqt7RJ41JfjJIeUD7hpYzA5MEM`(
                controller as CreatePublicKeyCredentialController,
                argument as CredentialResult
            )
            // Codes 6 to 8 go to CredentialProviderBeginSignInController; code 7 expects a
            // Ref.ObjectRef, so passing a SignInResponse there throws when invoked.
            6 -> CredentialProviderBeginSignInController.`$r8$lambda$g3Vvfv8fz2sC8IKs6dAYFNxPM9c`(
                controller as CredentialProviderBeginSignInController,
                argument as SignInResponse
            )
            7 -> CredentialProviderBeginSignInController.`$r8$lambda$XYSM6gKR0lvMg_lQxjkap1gMtlI`(
                controller as CredentialProviderBeginSignInController,
                argument as Ref.ObjectRef<*>
            )
            8 -> CredentialProviderBeginSignInController.`$r8$lambda$waf9J2Q2iu_Jv6ng6bWVjqCO3M4`(
                controller as CredentialProviderBeginSignInController,
                argument as SignInRequest
            )
            // Codes 9 and 10 use the identityauth password controller, distinct from the
            // identitycredentials one used by codes 2 and 3.
            9 -> CredentialProviderCreatePasswordController.`$r8$lambda$wfYryug0mga7GcBFvFrtxrNu1C0`(
                controller as CredentialProviderCreatePasswordController,
                argument as Response
            )
            10 -> CredentialProviderCreatePasswordController.`$r8$lambda$yMEaevrdl94wqkNKbqT2jBvE_nI`(
                controller as CredentialProviderCreatePasswordController,
                argument as CredentialResult
            )
            // Codes 11 to 13 take 11 a JSONException, 12 any Throwable and 13 a Response.
            11 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$zIoiRx81t3DKhQPivKDCKHlmFUk`(
                controller as CredentialProviderCreatePublicKeyCredentialController,
                argument as JSONException
            )
            12 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$EHEMpmxLLDuRrBEOfqAj5NAw998`(
                controller as CredentialProviderCreatePublicKeyCredentialController,
                argument as Throwable
            )
            13 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$tMlp5CR9RweECHA2WWRJ6onKrVY`(
                controller as CredentialProviderCreatePublicKeyCredentialController,
                argument as Response
            )
            // Codes 14 to 16 mirror codes 6 to 8 with the same argument types, but for
            // CredentialProviderGetSignInIntentController.
            14 -> CredentialProviderGetSignInIntentController.`$r8$lambda$aHrcgRlEsXrMYr_nCfjpRjwptf4`(
                controller as CredentialProviderGetSignInIntentController,
                argument as SignInResponse
            )
            15 -> CredentialProviderGetSignInIntentController.`$r8$lambda$nl5Mzv__Z8ZHY3fHuVyEJDFXtdA`(
                controller as CredentialProviderGetSignInIntentController,
                argument as Ref.ObjectRef<*>
            )
            16 -> CredentialProviderGetSignInIntentController.`$r8$lambda$_5_l1Ep_bOqnbMrFOX5fEkkTmLA`(
                controller as CredentialProviderGetSignInIntentController,
                argument as SignInRequest
            )
            else -> CredentialProviderGetSignInIntentController.`$r8$lambda$9XcfrpIuJxZmXvgaPPKqXQliVj0`(
                controller as CredentialProviderGetSignInIntentController,
                argument as SignInIntentRequest
            )
        }
}
