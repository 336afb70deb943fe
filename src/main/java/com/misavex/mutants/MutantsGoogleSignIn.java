/*
 * Runs Google sign-in through a credential-provider flow and reports the outcome to native code
 * through googleLoginCallback. init must run first: it builds the sign-in-with-Google option, a
 * shared cancellation signal, the credential client and two GoogleIdOption variants, one with the
 * flag true and one false, each with its own nonce. login sets a budget of five attempts, puts the
 * three options in currentGetRequest and calls launchSignIn. That method's executor callback sends
 * success to handleSignIn, which stores the account id and passes on the ID token, and sends
 * failure to handleSignInFailure, which retries on NoCredentialError. onActivityResult separately
 * turns an intent result for request code 6100 into a completed Task.
 */
package com.misavex.mutants;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;

import org.libsdl.app.SDLActivity;

import unnamed.ApiStatusException;
import unnamed.BaseCredential;
import unnamed.BundleCredential;
import unnamed.BundleReader;
import unnamed.ClearError;
import unnamed.ClearProviderMissingError;
import unnamed.ClearStateRequest;
import unnamed.Controller;
import unnamed.CreateRequest;
import unnamed.CredentialBackend;
import unnamed.CredentialClient;
import unnamed.CredentialClientImpl;
import unnamed.CredentialRequest;
import unnamed.CredentialResult;
import unnamed.GoogleIdOption;
import unnamed.IdTokenCredential;
import unnamed.IdTokenParsingException;
import unnamed.MissingProviderError;
import unnamed.NoCredentialError;
import unnamed.ParseErrors;
import unnamed.ProviderFactory;
import unnamed.Response;
import unnamed.SignInIntentResult;
import unnamed.SignInResponse;
import unnamed.SignInResult;
import unnamed.SignInWithGoogleOption;
import unnamed.SkippedCredential;
import unnamed.StatusExceptions;
import unnamed.UnsupportedCredential;

class MutantsGoogleSignIn {
    private static final String LOG_TAG = "MutantsGoogleSignIn";
    /**
     * onActivityResult ignores results carrying any other request code.
     */
    private static final int RC_SIGN_IN = 6100;

    /**
     * Created in init and passed to every launchSignIn attempt; its cancel listener only logs.
     */
    private static CancellationSignal cancellationSignal;

    private static SignInWithGoogleOption signInWithGoogleOption;
    /**
     * Assigned in init; logOut reads its context through a cast to CredentialClientImpl.
     */
    private static CredentialClient credentialManager;

    private static CreateRequest currentCreateRequest;
    /**
     * launchSignIn sends this request, and login and the retry path replace it before each launch.
     */
    private static CredentialRequest currentGetRequest;
    /**
     * Account id from the last successful sign-in, returned by getUserId; it starts empty.
     */
    private static String currentGoogleID = "";
    /**
     * Attempts left for the current login: init and login set it to 5, and each NoCredentialError
     * takes one away.
     */
    private static int tryCount;

    /**
     * Null until init succeeds; login and the retry path put both options into every request.
     */
    private static GoogleIdOption googleIdOptionAuthorized;
    private static GoogleIdOption googleIdOptionNotAuthorized;

    /**
     * Gets the ID token on success, or an empty string once sign-in gives up.
     */
    public static native void googleLoginCallback(String googleidtoken);
    public static void executeRunnable(Runnable runnable) {}

    public static void onSignInCancelled() {
        Log.d(LOG_TAG, "Managing credentials with Google was cancelled.");
    }

    /**
     * Called by launchSignIn's callback, so it runs on that attempt's executor thread or, when no
     * provider is found, on the caller's thread.
     */
    public static void onSignInResponse(SignInResponse signInResponse) {
        handleSignIn(signInResponse);
    }

    public static void onSignInError(SignInResult signInException) {
        handleSignInFailure(signInException);
    }

    public static void onSignUpResponse(Response signUpResponse) {
        handleSignUp(signUpResponse);
    }

    public static void onSignUpError(CredentialResult signUpException) {
        handleSignUpFailure(signUpException);
    }

    /**
     * 32 random bytes become 43 characters: 30 bytes make 40 Base64 characters, the last 2 bytes
     * make 3 more, and NO_PADDING drops the trailing '='.
     */
    public static String generateSecureRandomNonce() {
        byte[] nonceBytes = new byte[32];
        new SecureRandom().nextBytes(nonceBytes);
        return Base64.encodeToString(nonceBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String getUserId() {
        return currentGoogleID;
    }

    /**
     * Accepts only a BundleCredential of the Google ID token type, reads the token from its
     * bundle, stores the id and calls googleLoginCallback with the token.
     */
    private static void handleSignIn(SignInResponse result) {
        BaseCredential credential = result.credential;
        // Skipped and unsupported credentials return without any callback, so native code hears
        // nothing for them.
        if (credential instanceof SkippedCredential || credential instanceof UnsupportedCredential) {
            return;
        }
        if (credential instanceof BundleCredential) {
            String type = credential.type;

            // Any other bundle type only logs an error; native code gets no callback.
            if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(type)) {
                // Read the Google ID token credential out of the credential data
                IdTokenCredential idTokenCredential;
                Bundle data = ((BundleCredential) credential).data;
                try {
                    try {
                        String id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                        String idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
                        String displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
                        String familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
                        String givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
                        // On API 33 and above the URI is read through BundleReader, below that
                        // with the untyped getParcelable and a cast.
                        Uri profilePictureUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? BundleReader.getProfilePictureUri(data) : (Uri) data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
                        String phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
                        // Only id and idToken must be present; a missing one throws
                        // NullPointerException, which the inner catch wraps. The name, phone and
                        // picture fields may stay null.
                        idTokenCredential = new IdTokenCredential(
                                Objects.requireNonNull(id),
                                Objects.requireNonNull(idToken),
                                displayName,
                                familyName,
                                givenName,
                                profilePictureUri,
                                phoneNumber
                        );
                    } catch (Exception e) {
                        // Any failure while reading or building the credential becomes an
                        // IdTokenParsingException with the cause attached.
                        throw new IdTokenParsingException(e);
                    }
                } catch (Exception e) {
                    // sneakyThrow rethrows without a throws clause, so the exception leaves
                    // handleSignIn to the callback thread and no googleLoginCallback is made.
                    throw sneakyThrow(e);
                }

                // The id is stored before the callback, so getUserId already returns it while
                // native code handles the token.
                currentGoogleID = idTokenCredential.id;
                googleLoginCallback(idTokenCredential.idToken);
            } else {
                // Catch any unrecognized credential type here.
                Log.e(LOG_TAG, "Unexpected type of credential");
            }
        } else {
            // Catch any unrecognized credential type here.
            Log.e(LOG_TAG, "Unexpected type of credential");
        }
    }

    /**
     * Only NoCredentialError leads to a retry. Any other failure, like the last attempt, reaches
     * native code as the empty-token callback.
     */
    private static void handleSignInFailure(SignInResult error) {
        // Example: from 5, four NoCredentialErrors bring tryCount to 1 and each retries, and the
        // fifth brings it to 0, so native code gets "". That makes five attempts in all.
        if (error instanceof NoCredentialError) {
            tryCount -= 1;
            if (tryCount > 0) {
                Log.d(LOG_TAG, "trying to login without filter");
                // Rebuilds the request from the same three options that login uses, then launches
                // a new attempt with its own executor.
                List args = new ArrayList<>();
                args.add(googleIdOptionAuthorized);
                args.add(googleIdOptionNotAuthorized);
                args.add(signInWithGoogleOption);
                currentGetRequest = new CredentialRequest(CollectionsKt.toList(args));
                launchSignIn();
            }
            else {
                googleLoginCallback("");
            }
        }
        else {
            googleLoginCallback("");
        }
    }

    // Handle sign-in's ActivityResult
    private static void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // A task that failed with ApiStatusException is rethrown here and only logged with its
            // status code; native code gets no callback in that case.
            GoogleSignInAccount account = completedTask.getResult(ApiStatusException.class);
            handleSignIn(account);
        } catch (ApiStatusException e) {
            // The status code indicates the detailed failure reason.
            Log.w(LOG_TAG, "signInResult:failed code=" + e.status.getStatusCode());
        }
    }

    private static void handleSignUp(Response result) {}

    private static void handleSignUpFailure(CredentialResult e) {}

    /**
     * Needs a non-empty serverClientId: an empty one calls ParseErrors.fail and returns before the
     * options and tryCount are set.
     */
    public static void init(String serverClientId) {
        Log.d(LOG_TAG, "init");

        signInWithGoogleOption = new SignInWithGoogleOption(serverClientId);
        // Created here only, so every launchSignIn attempt shares this one signal.
        cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                MutantsGoogleSignIn.onSignInCancelled();
            }
        });
        // SDLActivity supplies the context, so the SDL activity must exist before init.
        Context context = SDLActivity.getContext();
        credentialManager = new CredentialClientImpl(context);

        if (serverClientId.length() > 0){
            String rawNonce = generateSecureRandomNonce();
            googleIdOptionAuthorized = new GoogleIdOption(
                    serverClientId,
                    rawNonce,
                    true
            );

        }
        else{
            ParseErrors.fail("serverClientId should not be empty");
            return;
        }

        if (serverClientId.length() > 0){
            // A second nonce is generated on its own, so the two options do not share one.
            String rawNonce = generateSecureRandomNonce();
            googleIdOptionNotAuthorized = new GoogleIdOption(
                    serverClientId,
                    rawNonce,
                    false
            );
        }
        else{
            ParseErrors.fail("serverClientId should not be empty");
            return;
        }

        // login also sets this to 5, so each login starts with the full budget.
        tryCount = 5;

    }

    /**
     * Sends currentGetRequest, so the caller must set it first. Each call creates a new
     * single-thread executor, so callbacks run off the main thread, one thread per attempt; the
     * callback shuts it down.
     */
    private static void launchSignIn() {
        Context context = SDLActivity.getContext();
        // Read once into a local, because the retry path assigns a new request to the field before
        // launching again.
        CredentialRequest request = MutantsGoogleSignIn.currentGetRequest;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Controller<SignInResponse, SignInResult> callback = new Controller<SignInResponse, SignInResult>() {
            @Override
            public void onError(@NonNull SignInResult e) {
                // The executor is shut down in both callbacks, so its thread can end; each attempt
                // makes a new one.
                executor.shutdown();
                Log.w(LOG_TAG, "Get onError : Unexpected exception type " + e.getClass().getName());
                MutantsGoogleSignIn.onSignInError(e);
            }

            @Override
            public void onResult(SignInResponse result) {
                executor.shutdown();
                Log.d(LOG_TAG, "logged in");
                MutantsGoogleSignIn.onSignInResponse(result);
            }
        };
        // A null provider is reported at once on the calling thread through the same callback, so
        // it also goes through onSignInError and handleSignInFailure.
        CredentialBackend provider = ProviderFactory.findProviderForRequest(new ProviderFactory(context, 0), request);
        if (provider == null) {
            callback.onError(new MissingProviderError(
                    "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                    3));
            return;
        }
        // The provider delivers the result to callback on executor, using the signal created in
        // init.
        provider.onGetCredential(context, request, cancellationSignal, executor, callback);
    }



    /**
     * Clears credential state through the provider found for the clear type, using its own
     * CancellationSignal. Both callbacks have empty bodies, so no outcome reaches native code.
     */
    public static void logOut() {
        Log.d(LOG_TAG, "logOut");
        Controller<Void, ClearError> callback = new Controller<Void, ClearError>() {
            @Override
            public void onError(@NonNull ClearError e) {}
            @Override
            public void onResult(Void result) {}
        };
        ClearStateRequest request = new ClearStateRequest();
        CancellationSignal cancellationSignal = new CancellationSignal();
        Executor executor = new Executor() {
            @Override
            public void execute(Runnable r) {
                MutantsGoogleSignIn.executeRunnable(r);
            }
        };
        // Needs init to have run: before that credentialManager is null, and reading
        // client.context throws.
        CredentialClientImpl client = (CredentialClientImpl) credentialManager;
        CredentialBackend provider = ProviderFactory.findProviderForType(new ProviderFactory(client.context, 0),
                "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE");
        if (provider == null) {
            callback.onError(new ClearProviderMissingError());
            return;
        }
        provider.onClearCredential(request, cancellationSignal, executor, callback);
    }

    /**
     * Needs init to have run, so that the two GoogleIdOptions and signInWithGoogleOption are set.
     */
    public static void login() {
        Log.d(LOG_TAG, "login");
        tryCount = 5;

        // Retrieve user's saved credentials from different providers on the device
        List args = new ArrayList<>();
        args.add(googleIdOptionAuthorized);
        args.add(googleIdOptionNotAuthorized);
        args.add(signInWithGoogleOption);

        currentGetRequest = new CredentialRequest(CollectionsKt.toList(args));
        launchSignIn();
    }

    /**
     * Maps the intent to a result: null data gives an internal error; an account extra gives
     * success; otherwise the status extra is used, or an internal error if that extra is absent.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            SignInIntentResult result;
            if (data == null) {
                result = new SignInIntentResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (googleSignInAccount != null) {
                    result = new SignInIntentResult(googleSignInAccount, Status.RESULT_SUCCESS);
                } else {
                    result = new SignInIntentResult(null, status != null ? status : Status.RESULT_INTERNAL_ERROR);
                }
            }
            // The Task returned from this call is always completed, no need to attach a listener.
            Task<GoogleSignInAccount> task;
            Status status = result.status;
            GoogleSignInAccount account;
            // A successful status with no account still becomes a failed Task, so
            // handleSignInResult sees a failure and never gets a null account.
            if (!status.isSuccess() || ((account = result.account) == null)) {
                task = Tasks.forException(StatusExceptions.fromStatus(status));
            } else {
                task = Tasks.forResult(account);
            }
            // Retrieve sign in details
            handleSignInResult(task);
        }
    }

    private static void signUp() {
        Log.d(LOG_TAG, "signUp");

        Context context = SDLActivity.getContext();
        Executor executor = Executors.newSingleThreadExecutor();
        Controller<Response, CredentialResult> callback = new Controller<Response, CredentialResult>() {
            @Override
            public void onError(@NonNull CredentialResult e) {
                Log.w(LOG_TAG, "Create onError : Unexpected exception type " + e.getClass().getName());
                MutantsGoogleSignIn.onSignUpError(e);
            }
            @Override
            public void onResult(Response result) {
                Log.d(LOG_TAG, "created");
                MutantsGoogleSignIn.onSignUpResponse(result);
            }
        };
        // No create request is ever set, so sign-up always fails here
        throw new NullPointerException();
    }

    /**
     * Used by the activity-result path: like the credential path, it stores the id before passing
     * the token to native code.
     */
    private static void handleSignIn(GoogleSignInAccount acct) {
        Log.d(LOG_TAG, "handleSignIn");
        currentGoogleID = acct.getId();
        googleLoginCallback(acct.getIdToken());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
