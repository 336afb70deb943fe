/*
 * Renews Apple sign-in tokens from a refresh token stored in the Activity's private preferences.
 * verifyRefreshToken POSTs a refresh_token grant, built from clientId and the stored client
 * secret, to Apple's token endpoint. It then stores the returned access and identity tokens, and
 * the identity token's "sub" claim, in accessToken, idToken and userId. context must be an
 * Activity and clientId must be set before the call. It returns true only when every step of
 * reading and parsing the reply succeeds, and false when either stored value is missing or parsing
 * fails.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Base64
import android.util.Log
import com.misavex.mutants.AppleSignInSupplier
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.json.JSONTokener

class AppleRefreshTokenVerifier {
    lateinit var context: Context
    lateinit var primaryHandler: AppleSignInSupplier
    lateinit var secondaryHandler: AppleSignInSupplier
    lateinit var dialog: Dialog

    lateinit var clientId: String
    lateinit var clientNonce: String
    lateinit var authorizationCode: String
    lateinit var state: String
    lateinit var userId: String
    /**
     * verifyRefreshToken writes accessToken, idToken and userId; reading one before that method
     * has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var accessToken: String
    lateinit var idToken: String

    suspend fun verifyRefreshToken(): Boolean {
        var returnVal = false
        // The cast throws ClassCastException if context is not an Activity.
        val sharedPref = (context as Activity).getPreferences(Context.MODE_PRIVATE)
        val refreshToken = sharedPref.getString("refresh_token", "")!!
        val clientSecret = sharedPref.getString("client_secret", "")!!
        // Absent keys read as empty strings, so with nothing stored no request is sent and false
        // is returned.
        if (refreshToken.isNotEmpty() && clientSecret.isNotEmpty()) {
            val queryString = "grant_type=refresh_token&client_id=$clientId&client_secret=$clientSecret&refresh_token=$refreshToken"
            val connection = withContext(Dispatchers.IO) { URL("https://appleid.apple.com/auth/token").openConnection() as HttpsURLConnection }
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.doInput = true
            connection.doOutput = true
            withContext(Dispatchers.IO) {
                connection.outputStream.write(ByteArrayOutputStream().apply { write(queryString.toByteArray(charset("UTF-8"))) }.toByteArray(), 0, queryString.length)
            }
            // Only reading and parsing are guarded: exceptions from opening the connection or
            // writing the body propagate to the caller.
            try {
                val response: String = withContext(Dispatchers.IO) {
                    BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).use(BufferedReader::readText)
                }
                val json: JSONObject = JSONTokener(response).nextValue() as JSONObject
                val access_token = json.getString("access_token")
                Log.i("SignInWithApplePlugin", "verifyRefreshToken : Apple New Access Token received")
                accessToken = access_token

                val id_token = json.getString("id_token")
                idToken = id_token
                // A JWT has the form header.payload.signature, so index 1 is the payload; a token
                // with no dot throws IndexOutOfBoundsException, which the catch below handles.
                val idTokenParts = id_token.split(".")
                // The token payload is base64url encoded
                val decodedIdToken = Base64.decode(idTokenParts[1], Base64.URL_SAFE)

                val json2 = JSONObject(String(decodedIdToken))
                val user = json2.getString("sub")
                Log.i("SignInWithApplePlugin", "verifyRefreshToken : Apple User ID: $user")

                userId = user
                returnVal = true
            } catch (e: Exception) {
                Log.e("SignInWithApplePlugin", "ERROR: Refresh Token has expired or user revoked app credentials")
                return returnVal
            }
        }
        return returnVal
    }

}
