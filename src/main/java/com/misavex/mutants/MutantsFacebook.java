/*
 * Bridges native game code to the Facebook SDK for login, token tracking, game requests and link
 * sharing. Native code calls the static methods here, and the native callbacks report results
 * back. init must run first: it configures the SDK and creates the permission sets, the callback
 * manager and a token tracker whose listener decides when native code hears of a login. Game
 * requests and share links each follow a create, set, show, destroy sequence over one static
 * builder. Dialog and login results reach the registered callbacks only when the activity forwards
 * them through onActivityResult.
 */
package com.misavex.mutants;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.libsdl.app.SDLActivity;

import unnamed.AccessToken;
import unnamed.AccessTokenHolder;
import unnamed.AccessTokenManager;
import unnamed.AccessTokenTracker;
import unnamed.AppEventsLogger;
import unnamed.AuthenticationTokenManager;
import unnamed.CallbackManager;
import unnamed.CallbackManagerImpl;
import unnamed.CrashShieldHandler;
import unnamed.DialogModes;
import unnamed.ErrorHelper;
import unnamed.FacebookCallback;
import unnamed.FacebookCodedException;
import unnamed.FacebookException;
import unnamed.FacebookSdk;
import unnamed.GameRequestContent;
import unnamed.GameRequestContentBuilder;
import unnamed.GameRequestDialog;
import unnamed.GameRequestResult;
import unnamed.LoggingBehavior;
import unnamed.LoginCallbackWrapper;
import unnamed.LoginConfiguration;
import unnamed.LoginManager;
import unnamed.LoginResult;
import unnamed.PermissionHelper;
import unnamed.ShareDialog;
import unnamed.ShareLinkContent;
import unnamed.ShareLinkContentBuilder;
import unnamed.ShareMode;
import unnamed.ShareModeHandler;
import unnamed.ShareResult;
import unnamed.UserSetting;
import unnamed.UserSettingsManager;
import unnamed.Utils;
import unnamed.Validate;

/**
 * All state is static, so there is one login session, one pending game request and one share link
 * per process.
 */
class MutantsFacebook
{
	private static final String                        LOG_TAG                 = "MutantsFacebook";
	
	/**
	 * Result codes passed to facebookGameRequestCallback; a coded SDK error is passed as its own
	 * errorCode instead of -1.
	 */
	private static final int                           GAME_REQUEST_OK               = 0;
	private static final int                           GAME_REQUEST_CANCEL           = 1;
	private static final int                           GAME_REQUEST_UNKNOWN_ERROR    = -1;
	
	/**
	 * Same scheme for facebookShareLinkCallback.
	 */
	private static final int                           SHARE_LINK_OK               = 0;
	private static final int                           SHARE_LINK_CANCEL           = 1;
	private static final int                           SHARE_LINK_UNKNOWN_ERROR    = -1;
	
	/**
	 * Created by init; while it is null the show methods fail and onActivityResult does nothing.
	 */
	private static CallbackManager                   mCallbackManager                = null;
	/**
	 * Created and started by init, stopped and dropped by reset.
	 */
	private static AccessTokenTracker                 mAccessTokenTracker             = null;
	/**
	 * Set by authenticateWithAccessToken and cleared by the tracker on the next token change, or by
	 * a failed refresh. Only that one change is treated as the answer to the refresh.
	 */
	private static boolean                             mIsValidatingAccessToken                 = false;
	/**
	 * Set by the login callback's onSuccess and cleared when the tracker sees the token become
	 * null; while false, token changes outside a validation are ignored.
	 */
	private static boolean                       mHasSuccessfullyFinishedLoginProcess           = false;
	
	/**
	 * Pending request between gameRequest_Create and gameRequest_Destroy; the setters and
	 * gameRequest_AddRecipient do nothing while it is null.
	 */
	private static GameRequestReference            mCurrentGameRequest             = null;
	/**
	 * Pending share link between shareLink_Create and shareLink_Destroy; the setters do nothing
	 * while it is null.
	 */
	private static ShareLinkContentBuilder mCurrentShareLinkBuilder     = null;
	
	/**
	 * Permission names gathered by the add methods and sent with the next login; null until init
	 * creates them, so the add and clear methods need init first.
	 */
	private static Collection<String>                mReadPermissionsAsked               = null;
	private static Collection<String>                mPublishPermissionsAsked            = null;
	
	//===================================================================
	// GameRequest Reference
	//===================================================================
	
	public static class GameRequestReference
	{
		public GameRequestContentBuilder		mBuilder;
		/**
		 * A set, so adding the same user twice sends it once; order is not kept when it is copied
		 * into the builder.
		 */
		public HashSet<String>	mRecipients;
		
		private GameRequestReference ()
		{
			mBuilder = new GameRequestContentBuilder();
			mRecipients = new HashSet<String>();
		}
	}
	
	//===================================================================
	// Native Callbacks implemented as Method
	//===================================================================

	public static native void facebookLoginCallback( boolean isOk );
	public static native void facebookReauthorizeCallback( boolean isOk );
	/**
	 * Receives one of the GAME_REQUEST codes or an SDK error code.
	 */
	public static native void facebookGameRequestCallback(int code);
	public static native void facebookShareLinkCallback(int code);
	
	//===================================================================
	// Access Token
	//===================================================================

	public static boolean isLoginProcessFinished()
	{
		return mHasSuccessfullyFinishedLoginProcess;
	}
	
	public static void addPublishPermission( String publishPermission )
	{
		// Only collects the name; it is sent when reauthorizeWithPublishPermissions runs.
		mPublishPermissionsAsked.add( publishPermission );
	}

	public static void addReadPermission( String readPermission )
	{
		// Collected names are used by loginWithManager, reauthorizeWithReadPermissions and the
		// tracker's automatic re-login.
		mReadPermissionsAsked.add( readPermission );
	}
	
	/**
	 * Asks the SDK to refresh the current token and reports the outcome asynchronously: a token
	 * change is answered by the tracker set up in init, a failed refresh by the callback below.
	 * Always returns true.
	 */
	public static boolean authenticateWithAccessToken( String accessToken )
	{
		Log.d( LOG_TAG, "authenticateWithAccessToken" );

		// Must be set before the refresh so the tracker sees it when the token changes. The result
		// reaches native code through facebookLoginCallback, not through this method's return
		// value. A failed refresh changes no token, so its callback answers instead.
		mIsValidatingAccessToken = true;
		
	     AccessTokenManager.Companion.getInstance().refreshCurrentAccessToken( new AccessToken.AccessTokenRefreshCallback()
	     {
	    	 // Success is answered by the tracker when it sees the new token, so nothing is done
	    	 // here.
	    	 @Override
	    	 public void OnTokenRefreshed( AccessToken accessToken ) {}

	    	 @Override
	    	 public void OnTokenRefreshFailed( FacebookException exception )
	    	 {
	    		 // Cleared first so a later token change is not taken as this refresh's answer.
	    		 stopValidatingAccessToken();
	    		 MutantsFacebook.facebookLoginCallback( false );
	    	 }
	     } );
		
		return true;
	}
	
	public static boolean isValidatingAccessToken()
	{
		return mIsValidatingAccessToken;
	}
	
	/**
	 * Returns the live set, not a copy; the tracker passes it straight to the re-login.
	 */
	public static Collection getReadPermissionsAsked()
	{
		return mReadPermissionsAsked;
	}
	
	public static void clearPublishPermission()
	{
		mPublishPermissionsAsked.clear();
	}
	
	public static void clearReadPermission()
	{
		mReadPermissionsAsked.clear();
	}

	public static void setLoginProcessFinished( boolean status )
	{
		mHasSuccessfullyFinishedLoginProcess = status;
	}
	
	public static void stopValidatingAccessToken()
	{
		mIsValidatingAccessToken = false;
	}
	
	//===================================================================
	// GameRequest
	//===================================================================
	
	public static void gameRequest_AddRecipient( String userId )
	{
		Log.d( LOG_TAG, "add game request recipient: " + userId );
		
		// Ignored until gameRequest_Create has run.
		if ( mCurrentGameRequest != null )
		{
			mCurrentGameRequest.mRecipients.add( userId );
		}
	}

	public static void gameRequest_Create()
	{
		Log.d( LOG_TAG, "create game request" );
		
		// Replaces any earlier request with an empty builder and recipient set.
		mCurrentGameRequest = new GameRequestReference();
	}
	
	public static boolean gameRequest_Destroy()
	{
		Log.d( LOG_TAG, "destroy game request" );
		
		// Returns whether a request existed, so a second call in a row returns false.
		if ( mCurrentGameRequest != null )
		{
			mCurrentGameRequest = null;
			return true;
		}
		else
		{
			return false;
		}
	}

	public static void gameRequest_SetMessage( String message )
	{
		Log.d( LOG_TAG, "set game request message: " + message );
		
		if ( mCurrentGameRequest != null )
		{
			mCurrentGameRequest.mBuilder.message = message;
		}
	}

	public static void gameRequest_SetOptionalData( String data )
	{
		Log.d( LOG_TAG, "set game request data: " + data );

		if ( mCurrentGameRequest != null )
		{
			mCurrentGameRequest.mBuilder.data = data;
		}
	}

	public static void gameRequest_SetTitle( String title )
	{
		Log.d( LOG_TAG, "set game request title: " + title );

		if ( mCurrentGameRequest != null )
		{
			mCurrentGameRequest.mBuilder.title = title;
		}
	}
	
	public static boolean gameRequest_Show()
	{
		Log.d( LOG_TAG, "show game request dialog" );
		
		if ( mCurrentGameRequest != null && mCallbackManager != null )
		{
			// A new dialog each call, registered with the shared callback manager so its result
			// arrives through onActivityResult.
			GameRequestDialog gameDialog = new GameRequestDialog( MutantsGame.getInstance(), GameRequestDialog.DEFAULT_REQUEST_CODE );
			gameDialog.registerCallback( mCallbackManager
			            , new FacebookCallback<GameRequestResult>()
						{
							@Override
							public void onSuccess(GameRequestResult result)
							{
								Log.d( LOG_TAG, "game request succeeded" );
								
								MutantsFacebook.facebookGameRequestCallback(GAME_REQUEST_OK);
							}

							@Override
							public void onCancel()
							{
								Log.d( LOG_TAG, "game request canceled" );
								
								MutantsFacebook.facebookGameRequestCallback(GAME_REQUEST_CANCEL);
							}

							@Override
							public void onError(@NonNull FacebookException error)
							{
								Log.i( LOG_TAG, "game request failed: " + error );
								
								if ( error instanceof FacebookCodedException )
								{
									// Passes the SDK's own code through, so native code may see
									// values other than 0, 1 and -1.
									MutantsFacebook.facebookGameRequestCallback(((FacebookCodedException)error).errorCode);
								}
								else
								{
									MutantsFacebook.facebookGameRequestCallback(GAME_REQUEST_UNKNOWN_ERROR);
								}
							}
						}
			            );

			// Copied only when recipients were added; with none, the builder's recipients field is
			// left as it was.
			if ( mCurrentGameRequest.mRecipients.size() > 0 )
			{
				mCurrentGameRequest.mBuilder.recipients = new ArrayList( mCurrentGameRequest.mRecipients );
			}

			// The request is not cleared after showing, so it can be shown again until
			// gameRequest_Destroy.
			GameRequestContent content = new GameRequestContent( mCurrentGameRequest.mBuilder );

			gameDialog.show( content, DialogModes.AUTOMATIC );
			
			return true;
		}
		else
		{
			Log.d( LOG_TAG, "game request dialog invalid" );
			// A missing request or callback manager reports -1 at once as well as returning false.
			MutantsFacebook.facebookGameRequestCallback(GAME_REQUEST_UNKNOWN_ERROR);
			
			return false;
		}
	}
	
	//===================================================================
	// Debug
	//===================================================================

	public static String getAccessToken()
	{
		// An empty string, not null, stands for no token.
		final AccessToken accessToken = AccessTokenHolder.getCurrentAccessToken();
		if ( accessToken == null )
		{
			Log.d( LOG_TAG, "getAccessToken : is null" );
			return "";
		}
		else
		{
			return accessToken.token;
		}
	}

	public static String getCompleteAccessToken()
	{
		final AccessToken accessToken = AccessTokenHolder.getCurrentAccessToken();
		if ( accessToken == null )
		{
			Log.d( LOG_TAG, "getCompleteAccessToken : is null" );
			return "";
		}
		else
		{
			//Write complete token to a parcel
			Parcel parcel = Parcel.obtain();
			// writeValue writes a type tag before the object, so reading the bytes back needs
			// Parcel.readValue rather than a plain field read.
			parcel.writeValue( accessToken );
			
			// The bytes are taken before recycle hands the parcel back to the pool.
			byte[] accessTokenBytes = parcel.marshall();
			
			parcel.recycle();
			
			// NO_WRAP keeps the text on one line and NO_PADDING drops trailing '=' characters, so
			// a decoder must accept unpadded input.
			return Base64.encodeToString(accessTokenBytes, Base64.NO_WRAP | Base64.NO_PADDING );
		}
	}
	
	public static String[] getDeclinedPermissions ()
	{
		final AccessToken token = AccessTokenHolder.getCurrentAccessToken();
		if ( token == null )
		{
			Log.d( LOG_TAG, "getDeclinedPermissions : no access token" );
			// null means no token at all; a token with nothing declined gives an empty array
			// instead.
			return null;
		}
		else
		{
			final Set declined = token.declinedPermissions;
			Log.d( LOG_TAG, "getDeclinedPermissions : " + declined.size() + " declined permissions" );
			
			String declinedPermissions[] = new String[declined.size()];
			// toArray fills the presized array, so its length equals the set size.
			return  (String[]) declined.toArray(declinedPermissions);
		}
	}

	public static String[] getPermissions ()
	{
		final AccessToken accessToken = AccessTokenHolder.getCurrentAccessToken();
		if ( accessToken == null )
		{
			Log.d( LOG_TAG, "getPermissions : no access token" );
			return null;
		}
		else
		{
			final Set permissions = accessToken.permissions;
			Log.d( LOG_TAG, "getPermissions : " + permissions.size() + " permissions" );

			String permissionsStrings[] = new String[permissions.size()];
			// Same null-versus-empty rule as getDeclinedPermissions.
			return  (String[]) permissions.toArray(permissionsStrings);
		}
	}
	
	//===================================================================
	// General stuff
	//===================================================================
	
	public static boolean init( String appId, String clientToken
	                            , boolean isDebug, boolean debugLog
	                            )
	{
		Log.d( LOG_TAG, "init: " + appId );
		
		FacebookSdk.isDebugEnabled = debugLog;
		 
		// Debug logging turns on every listed behavior, including raw responses and access tokens
		// in the log.
		if( debugLog )
		{
			FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
			FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
			FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES);
			FacebookSdk.addLoggingBehavior(LoggingBehavior.CACHE);
			FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
			FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS);
			FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO);
		}
		
		Validate.notNullOrEmpty(appId, "applicationId");
		// App id and client token are stored before sdkInitialize runs below.
		FacebookSdk.applicationId = appId;
		FacebookSdk.clientToken = clientToken;
		
		// Enable the auto init setting
		UserSettingsManager settingsManager = UserSettingsManager.INSTANCE;
		// Skipped when the settings manager class is already in the crash list; any throwable
		// inside goes to the handler instead of escaping init.
		if( !CrashShieldHandler.crashingObjects.contains(UserSettingsManager.class) )
		{
			try
			{
				UserSetting autoInitSetting = UserSettingsManager.autoInitEnabled;
				autoInitSetting.value = Boolean.TRUE;
				autoInitSetting.lastTimestamp = System.currentTimeMillis();
				// With settings already loaded the new value is written to the cache; otherwise
				// the manager is initialized instead.
				if( UserSettingsManager.isInitialized.get() )
				{
					settingsManager.writeSettingToCache(autoInitSetting);
				}
				else
				{
					settingsManager.initializeIfNotInitialized();
				}
			}
			catch( Throwable e )
			{
				CrashShieldHandler.handleThrowable(UserSettingsManager.class, e);
			}
		}
		
		FacebookSdk.isFullyInitialized = true;

		Context context = SDLActivity.getContext();
		synchronized( FacebookSdk.class )
		{
			FacebookSdk.sdkInitialize( context );
		}
		
		// Debug builds turn automatic app event logging off, then activate app events explicitly
		// with the same app id.
		if (isDebug)
		{
			UserSettingsManager debugSettingsManager = UserSettingsManager.INSTANCE;
			if( !CrashShieldHandler.crashingObjects.contains(UserSettingsManager.class) )
			{
				try
				{
					UserSetting autoLogSetting = UserSettingsManager.autoLogAppEventsEnabled;
					autoLogSetting.value = Boolean.FALSE;
					autoLogSetting.lastTimestamp = System.currentTimeMillis();
					if( UserSettingsManager.isInitialized.get() )
					{
						debugSettingsManager.writeSettingToCache(autoLogSetting);
					}
					else
					{
						debugSettingsManager.initializeIfNotInitialized();
					}
				}
				catch( Throwable e )
				{
					CrashShieldHandler.handleThrowable(UserSettingsManager.class, e);
				}
			}
			
			AppEventsLogger.activateApp(MutantsGame.getInstance().getApplication(), appId);
		}
		
		// Recreated on every init, so permissions added before a repeated init are dropped.
		mReadPermissionsAsked = new HashSet<String>();
		mPublishPermissionsAsked = new HashSet<String>();
		
		mCallbackManager = new CallbackManagerImpl();
		// While a validation from authenticateWithAccessToken is pending, the next change ends it:
		// a null token starts a fresh login, any other reports success. Otherwise it acts only
		// after a finished login and only when a token appears, disappears or changes user. For
		// example user A to user A is ignored, null to a token reports a new user, and a token to
		// null clears the finished flag and logs in again.
		mAccessTokenTracker = new AccessTokenTracker() 
		{
			@Override
			public void onCurrentAccessTokenChanged(
			AccessToken prevAccessToken,
			AccessToken newAccessToken
			)
			{
				if( isValidatingAccessToken() )
				{
					stopValidatingAccessToken();
					
					if( newAccessToken == null )
					{
						// Log in again
						LoginManager loginManager =  LoginManager.getInstance();
						// Uses the same read permission set as loginWithManager.
						loginManager.logInWithReadPermissions( MutantsGame.getInstance(), getReadPermissionsAsked() );						
					}
					else
					{
						 MutantsFacebook.facebookLoginCallback( true );
					}
				}
				else
				{
					if( isLoginProcessFinished() == true )
					{
						if( prevAccessToken == null 
						|| newAccessToken == null 
						|| prevAccessToken.userId.equals(newAccessToken.userId) == false 
						)
						{
							if( newAccessToken == null )
							{
								Log.i(LOG_TAG, "User disconnected" );
								
								
								setLoginProcessFinished( false );
								
								LoginManager loginManager =  LoginManager.getInstance();
								loginManager.logInWithReadPermissions( MutantsGame.getInstance(), getReadPermissionsAsked() );
								
							}
							else
							{
								Log.i(LOG_TAG, "New user" );

								 MutantsFacebook.facebookLoginCallback( true );
							}
						}
					}
				}
			}
		};
		
		mAccessTokenTracker.startTracking();
		
		return true;
	}

	public static boolean logOut()
	{
		LoginManager loginManager =  LoginManager.getInstance();

		// Clears the access token, authentication token and profile, then turns off express login
		// in the login manager's preferences.
		AccessTokenManager.Companion.getInstance().setCurrentAccessToken( null, true );
		AuthenticationTokenManager.setCurrentAuthenticationToken( null );
		LoginConfiguration.profileManagerProvider.getProfileManager().setCurrentProfile( null, true );

		SharedPreferences.Editor editor = loginManager.sharedPreferences.edit();
		editor.putBoolean( "express_login_allowed", false );
		// apply writes asynchronously, so the method returns before the preference reaches disk.
		editor.apply();

		return true;
	}
	
	public static boolean loginWithManager(boolean isExpress)
	{
		Log.d( LOG_TAG, "loginWithManager" );

		LoginManager loginManager =  LoginManager.getInstance();
		
		//Set the login behavior
		loginManager.loginBehavior = 1;
		// The chosen behavior value stays on the shared manager for later logins until another
		// method sets it.
		if (isExpress)
		{
			loginManager.loginBehavior = 4;
		}
		
		if ( mCallbackManager != null )
		{
			// onSuccess only marks the login finished; the true facebookLoginCallback comes from
			// the token tracker, while cancel and error clear the token and report false here.
			FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>()
							{
								@Override
								public void onSuccess(LoginResult result)
								{
									Log.d( LOG_TAG, "login succeeded" );

									MutantsFacebook.setLoginProcessFinished( true );
								}

								@Override
								public void onCancel()
								{
									Log.d( LOG_TAG, "login canceled" );
									
									AccessTokenManager.Companion.getInstance().setCurrentAccessToken( null, true );
									
									MutantsFacebook.facebookLoginCallback( false );
								}

								@Override
								public void onError(@NonNull FacebookException error)
								{
									Log.d( LOG_TAG, "login failed" );
									
									AccessTokenManager.Companion.getInstance().setCurrentAccessToken( null, true );
									
									MutantsFacebook.facebookLoginCallback( false );
								}
							};
			
			//Register the login callback
			if (!(mCallbackManager instanceof CallbackManagerImpl)) {
	            ErrorHelper.raise( "Unexpected CallbackManager, " + "please use the provided Factory.");
	            return false;
	        }
	        ( (CallbackManagerImpl) mCallbackManager ).callbacks.put(Utils.toRequestCode(1), new LoginCallbackWrapper( loginManager, callback ) );
		}
		
		 // The login still starts when no callback manager exists; then no callback here receives
		 // the result.
		 loginManager.logInWithReadPermissions( MutantsGame.getInstance(), mReadPermissionsAsked );
		 
		return true;
	}
	
	/**
	 * Login, game request and share callbacks run only when the activity's results are forwarded
	 * here; results arriving before init are dropped.
	 */
	public static void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if ( mCallbackManager != null )
		{			
			( (CallbackManagerImpl) mCallbackManager ).onActivityResult( requestCode, resultCode, data);
		}
	}
	
	public static boolean reauthorizeWithPublishPermissions()
	{
		LoginManager loginManager =  LoginManager.getInstance();
		loginManager.loginBehavior = 4;
		
		final LoginManager manager = LoginManager.getInstance();
		MutantsGame activity = MutantsGame.getInstance();
		Collection<String> publishPermissions = mPublishPermissionsAsked;

		// Only publish permissions may be asked here
		if ( publishPermissions != null )
		{
			for ( String permission : publishPermissions )
			{
				// The first read permission found aborts with a FacebookException before any login
				// starts; a null set skips the check.
				if ( !PermissionHelper.isPublishPermission( permission ) )
				{
					throw new FacebookException( Utils.concat( "Cannot pass a read permission (", permission, ") to a request for publish authorization" ) );
				}
			}
		}

		// Publish permissions go through a LoginConfiguration rather than a read-permission login.
		manager.logIn( activity, new LoginConfiguration( publishPermissions ) );
		return true;
	}
		
	public static boolean reauthorizeWithReadPermissions()
	{		
		LoginManager loginManager =  LoginManager.getInstance();
		// Same behavior value as express login; it stays on the manager afterwards.
		loginManager.loginBehavior = 4;
		
		LoginManager.getInstance().logInWithReadPermissions( MutantsGame.getInstance(), mReadPermissionsAsked );
		return true;
	}
	
	public static void reset ()
	{
		// Stops token change callbacks only; the callback manager, permission sets and flags are
		// kept.
		if (mAccessTokenTracker != null)
		{
			mAccessTokenTracker.stopTracking();
		}
		
		mAccessTokenTracker = null;
	}
	
	//===================================================================
	// ShareLink
	//===================================================================
	
	public static void shareLink_Create()
	{
		Log.d( LOG_TAG, "create share link" );
		
		// Replaces any earlier builder, dropping its url and quote.
		mCurrentShareLinkBuilder = new ShareLinkContentBuilder();
	}
	
	public static boolean shareLink_Destroy()
	{
		Log.d( LOG_TAG, "destroy share link" );
		
		if ( mCurrentShareLinkBuilder != null )
		{
			mCurrentShareLinkBuilder = null;
			return true;
		}
		else
		{
			return false;
		}
	}

	public static void shareLink_SetContentUrl (String uri)
	{
		Log.d( LOG_TAG, "set share link content url: " + uri );
		
		if ( mCurrentShareLinkBuilder != null )
		{
			// Uri.parse accepts any string without checking it.
			mCurrentShareLinkBuilder.contentUrl = Uri.parse(uri);
		}
	}
	
	public static void shareLink_SetQuote (String quote)
	{
		Log.d( LOG_TAG, "set share link quote: " + quote );
		
		if ( mCurrentShareLinkBuilder != null )
		{
			mCurrentShareLinkBuilder.quote = quote;
		}
	}
	
	public static boolean shareLink_Show()
	{
		Log.d( LOG_TAG, "show share link dialog" );

		// Unlike gameRequest_Show, a failure here only returns false and sends no native callback.
		if ( mCurrentShareLinkBuilder != null && mCallbackManager != null )
		{
			// Construction de l'objet
			ShareLinkContent shareContent = new ShareLinkContent( mCurrentShareLinkBuilder );
			
			ShareDialog shareDialog = new ShareDialog( MutantsGame.getInstance() );
			
			// Check that one of the mode handlers can show the content
			boolean canShare = false;
			// Mode handlers are built on first use and stored back on the dialog; the loop stops
			// at the first handler whose canShow accepts the content.
			Iterator<ShareModeHandler> iterator = ( shareDialog.modeHandlers == null ? ( shareDialog.modeHandlers = shareDialog.createModeHandlers() ) : shareDialog.modeHandlers ).iterator();
			do
			{
				if( !iterator.hasNext() )
				{
					break;
				}
				
				ShareModeHandler modeHandler = iterator.next();
				if(modeHandler.canShow(shareContent, false))
				{
				   canShare = true;
				   break;
				}
			 } while( true );

			// No handler can show it: returns before a callback is registered, so nothing reaches
			// native code.
			if (!canShare)
			{
				return false;
			}
			//===========================
			
			//Register callback
			shareDialog.registerCallback
			            ( mCallbackManager
			            , new FacebookCallback<ShareResult>()
						{
							@Override
							public void onSuccess(ShareResult result)
							{
								Log.d( LOG_TAG, "share link succeeded" );
								
								MutantsFacebook.facebookShareLinkCallback(SHARE_LINK_OK);
							}

							@Override
							public void onCancel()
							{
								Log.d( LOG_TAG, "share link canceled" );
								
								MutantsFacebook.facebookShareLinkCallback(SHARE_LINK_CANCEL);
							}

							@Override
							public void onError(@NonNull FacebookException error)
							{
								Log.i( LOG_TAG, "share link failed: " + error );
								
								if ( error instanceof FacebookCodedException )
								{
									MutantsFacebook.facebookShareLinkCallback(((FacebookCodedException)error).errorCode);
								}
								else
								{
									MutantsFacebook.facebookShareLinkCallback(SHARE_LINK_UNKNOWN_ERROR);
								}
							}
						}
			            );
			

			// Show dialog
			shareDialog.isAutomaticMode = false;
			// Shown in feed mode, with automatic mode turned off just above.
			shareDialog.show(shareContent, ShareMode.FEED);

			// The builder is kept after showing, as with game requests, until shareLink_Destroy.
			return true;
		}
		else
		{
			return false;
		}
	}
	
}
