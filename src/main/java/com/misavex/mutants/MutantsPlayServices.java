/*
 * Connects Play Games sign-in and achievements to native code through the native callbacks
 * declared here. init passes the SDLActivity context to ColorUtils.initialize, waits for the
 * pending authentication check and calls signIn only if the player is already signed in. signIn
 * waits for the sign-in task, then loads the current player and stores the id in mCurrentPlayerId.
 * Failures reach onErrorCallback with a MutantGPSErrorCode value, and failed sign-ins also reach
 * onSignOutCallback. init, signIn, loadAchievements and getServerAuthCode block on Tasks.await,
 * which throws on the main thread, so they must run on a worker thread.
 */
package com.misavex.mutants;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import org.libsdl.app.SDLActivity;

import unnamed.AchievementEntry;
import unnamed.AchievementEntryRef;
import unnamed.AchievementIdRequest;
import unnamed.AchievementRequests;
import unnamed.AchievementsApi;
import unnamed.ApiCaller;
import unnamed.ApiOptions;
import unnamed.AuthResult;
import unnamed.BufferedResult;
import unnamed.Checks;
import unnamed.ColorUtils;
import unnamed.FeatureSwitch;
import unnamed.IncrementRequest;
import unnamed.IndexedRequest;
import unnamed.MetadataReader;
import unnamed.MultiRoleHolder;
import unnamed.PlaySignInClient;
import unnamed.PlayerInfo;
import unnamed.PlayerRequests;
import unnamed.SdkState;
import unnamed.ServicesAvailability;
import unnamed.ServicesVersion;
import unnamed.SessionPersister;

public class MutantsPlayServices
{
    private static final String LOG_TAG = "MutantsPlayServices";

    private static final int RC_SIGN_IN = 5100;
    /**
     * Request code used to launch the achievements UI; onActivityResult has an empty body, so that
     * result is not handled.
     */
    private static final int RC_ACHIEVEMENT_UI = 5101;

    /**
     * Emptied by init, signIn and signOut, filled only after signIn loads the player, and returned
     * by getPlayerID.
     */
    private static String mCurrentPlayerId = "";

    /**
     * getValue() gives the code passed to onErrorCallback; values are stored explicitly, so
     * reordering the constants does not change them.
     */
    public enum MutantGPSErrorCode
    {
        ERROR_LOAD_ACHIEVEMENTS(0),
        ERROR_LOAD_CURRENT_PLAYER_LEADERBOARD_SCORE(1),
        ERROR_LOAD_PLAYER_CENTERED_SCORES(2),
        ERROR_LOAD_TOP_SCORES(3),
        ERROR_SUBMIT_SCORE(4),
        ERROR_SIGNING_IN(5),
        ERROR_UNLOCK_ACHIEVEMENT(6),
        ERROR_INCREMENT_ACHIEVEMENT(7),
        ERROR_REVEAL_ACHIEVEMENT(8);

        private final int value;
        private MutantGPSErrorCode(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    /**
     * Copies each entry's values into plain fields before loadAchievements releases the buffer
     * behind the entries, so the array handed to native code does not depend on that buffer.
     */
    @SuppressLint("VisibleForTests")
    public static class GooglePlayAchievementInfos
    {
        public String m_Id;
        public String m_Name;
        public String m_Description;
        public int m_Type;
        public int m_Status;
        public int m_CurrentSteps;
        public int m_TotalSteps;
        public long m_LastUpdate;

        public GooglePlayAchievementInfos(AchievementEntry achievement)
        {
            m_Id = achievement.getId();
            m_Name = achievement.getName();
            m_Description = achievement.getDescription();
            m_Type = achievement.getType();
            m_Status = achievement.getStatus();
            // Steps are read only for type 1; for other types both stay at the int default of 0.
            if( achievement.getType() == 1 )
            {
                m_CurrentSteps = achievement.getCurrentSteps();
                m_TotalSteps = achievement.getTotalSteps();
            }
            m_LastUpdate = achievement.getLastUpdate();
        }
    }

    public static native void onSignInCallback();

    public static native void onSignOutCallback();

    /**
     * code is a MutantGPSErrorCode value and message is usually the exception's toString().
     */
    public static native void onErrorCallback(int code, String message);

    public static native void onAchievementsLoadedCallback(MutantsPlayServices.GooglePlayAchievementInfos[] achievementsInfos);

    // Activity

    public static void onCreate()
    {
    }

    @SuppressLint("VisibleForTests")
    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    public static void reset()
    {
    }

    public static void signOut()
    {
        // Only clears the stored id; no callback is made.
        mCurrentPlayerId = "";
    }

    @SuppressLint("VisibleForTests")
    public static void signIn()
    {
        // Cleared first, so any failure below leaves getPlayerID returning "".
        mCurrentPlayerId = "";

        try
        {
            MutantsGame.getInstance();

            PlaySignInClient gamesSignInClient = (PlaySignInClient) SessionPersister.getSignInHolder().primary;
            Task<AuthResult> signInTask = PlaySignInClient.startSignIn(new MetadataReader(15, gamesSignInClient));
            // Blocks until the sign-in task ends; a failed task throws here and is handled by the
            // catch below.
            AuthResult signInResult = Tasks.await(signInTask);
            if( signInTask.isSuccessful() )
            {
                // A completed sign-in that is not signed in reports error 5 and then signs out on
                // the native side.
                if( signInResult.signedIn )
                {
                    MutantsGame.getInstance();

                    Checks.checkNotNull("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.",
                            SdkState.instance);
                    Application applicationContext = SdkState.getApplication();
                    ApiCaller playersClient = new ApiCaller(12, ApiOptions.forApplication(applicationContext));
                    Task<PlayerInfo> playerTask = playersClient.call(PlayerRequests.CURRENT_PLAYER);
                    PlayerInfo currentPlayer = Tasks.await(playerTask);

                    // Stored before onSignInCallback, so native code can read getPlayerID inside
                    // that callback.
                    mCurrentPlayerId = currentPlayer.getPlayerId();

                    onSignInCallback();
                }
                else
                {
                    onErrorCallback(MutantGPSErrorCode.ERROR_SIGNING_IN.getValue(), "Couldn't sign in, retry later.");
                    onSignOutCallback();
                }
            }
            else
            {
                onErrorCallback(MutantGPSErrorCode.ERROR_SIGNING_IN.getValue(), Objects.requireNonNull(signInTask.getException()).toString());
                onSignOutCallback();
            }
        }
        catch( Exception exception )
        {
            // Every exception, including failed awaits, is reported as error 5 followed by
            // onSignOutCallback.
            onErrorCallback(MutantGPSErrorCode.ERROR_SIGNING_IN.getValue(), exception.toString());
            onSignOutCallback();
        }
    }

    @SuppressLint("VisibleForTests")
    public static boolean init(String port)
    {
        // Returns true on every path; errors reach native code only through onErrorCallback.
        mCurrentPlayerId = "";

        try
        {
            ColorUtils.initialize(SDLActivity.getContext());

            MutantsGame.getInstance();

            PlaySignInClient gamesSignInClient = (PlaySignInClient) SessionPersister.getSignInHolder().primary;
            TaskCompletionSource source = (TaskCompletionSource) gamesSignInClient.pendingAuthentication.get();
            AuthResult result = (AuthResult) Tasks.await(PlaySignInClient.checkAuthentication(gamesSignInClient.api, source));

            // Not signed in means no sign-in attempt and no callback at all.
            if( result.signedIn )
            {
                // Continue with Play Games Services
                signIn();
            }
        }
        catch( Exception exception )
        {
            // Unlike signIn's failure paths, this one does not call onSignOutCallback.
            onErrorCallback(MutantGPSErrorCode.ERROR_SIGNING_IN.getValue(), exception.toString());
        }

        return true;
    }

    public static void terminate()
    {
    }

    public static boolean isAvailable()
    {
        // True only when the availability check returns ConnectionResult.SUCCESS for the
        // SDLActivity context.
        return ServicesAvailability.INSTANCE.checkAvailability(SDLActivity.getContext(), ServicesVersion.CODE) == ConnectionResult.SUCCESS;
    }

    // Achievements

    @SuppressLint("VisibleForTests")
    public static void incrementAchievement(String achievementId, int incrementalAmount)
    {
        MutantsGame.getInstance();
        // The returned task is ignored, so an increment failure reaches native code with no error
        // callback; unlockAchievement is the same.
        AchievementsApi achievementsClient = SessionPersister.getAchievementsApi();
        IncrementRequest task = new IncrementRequest(achievementId, incrementalAmount);
        ((ApiCaller) achievementsClient.api).call(task);
    }

    @SuppressLint("VisibleForTests")
    public static boolean loadAchievements()
    {
        try
        {
            MutantsGame.getInstance();
            AchievementsApi achievementsClient = SessionPersister.getAchievementsApi();

            IndexedRequest task = new IndexedRequest(19);
            Task<BufferedResult> achievements = ((ApiCaller) achievementsClient.api).call(task);
            // Blocks until loaded; a failure throws and is reported as error 0 by the catch.
            BufferedResult buffer = Tasks.await(achievements);

            if( achievements.isSuccessful() )
            {
                DataHolder holder = buffer.data.holder;
                // A null holder counts as zero achievements.
                int count = (holder == null) ? 0 : holder.getCount();
                // With zero achievements onAchievementsLoadedCallback is not called, so native
                // code gets no empty array.
                if( count > 0 )
                {
                    MutantsPlayServices.GooglePlayAchievementInfos[] achievementsInfos = new MutantsPlayServices.GooglePlayAchievementInfos[count];

                    for( int index = 0; index < count; ++index )
                    {
                        AchievementEntry entry = new AchievementEntryRef(holder, index);
                        MutantsPlayServices.GooglePlayAchievementInfos info = new MutantsPlayServices.GooglePlayAchievementInfos(entry);

                        achievementsInfos[index] = info;
                    }

                    MutantsPlayServices.onAchievementsLoadedCallback(achievementsInfos);
                }
                // Released after the loop, because every AchievementEntryRef reads from this
                // holder.
                buffer.data.release();
            }
        }
        catch( Exception exception )
        {
            onErrorCallback(MutantGPSErrorCode.ERROR_LOAD_ACHIEVEMENTS.getValue(), exception.toString());
        }

        // Always returns true; failures are reported only through onErrorCallback.
        return true;
    }

    @SuppressLint("VisibleForTests")
    public static void showAchievements()
    {
        MutantsGame.getInstance();
        Task<Intent> achievementsIntentTask = ((ApiCaller) SessionPersister.getAchievementsApi().api).call(AchievementRequests.SHOW_ACHIEVEMENTS);
        achievementsIntentTask.addOnSuccessListener(new FeatureSwitch(20));
    }

    public static void startAchievementsActivity(Intent intent)
    {
        // Called with the achievements intent once it is ready; the result comes back under
        // RC_ACHIEVEMENT_UI.
        MutantsGame.getInstance().startActivityForResult(intent, RC_ACHIEVEMENT_UI);
    }

    @SuppressLint("VisibleForTests")
    public static void unlockAchievement(String achievementId)
    {
        MutantsGame.getInstance();
        AchievementsApi achievementClient = SessionPersister.getAchievementsApi();

        AchievementIdRequest task = new AchievementIdRequest(achievementId, 2);
        ((ApiCaller) achievementClient.api).call(task);
    }

    public static String getPlayerID()
    {
        return mCurrentPlayerId;
    }

    public static String getServerAuthCode()
    {
        Log.d(LOG_TAG, "getServerAuthCode");

        try
        {
            MutantsGame.getInstance();
            MultiRoleHolder holder = SessionPersister.getSignInHolder();
            IndexedRequest request = new IndexedRequest(22);
            Task<String> task = ((ApiCaller) holder.secondary).call(request);
            // Blocks until done; the auth code request goes through the holder's secondary API,
            // not the primary sign-in client.
            String authCode = Tasks.await(task);
            if( task.isSuccessful() )
            {
                return authCode;
            }
        }
        catch( Exception exception )
        {
            onErrorCallback(MutantGPSErrorCode.ERROR_SIGNING_IN.getValue(), exception.toString());
        }

        // "" is returned both after an exception and when the task did not succeed, so callers
        // cannot tell the two apart.
        return "";
    }
}
