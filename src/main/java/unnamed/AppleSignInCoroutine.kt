/*
 * A single suspend function object that runs one of five jobs, picked by mode when constructed.
 * The fields first, second and target mean different things per mode. The jobs are: starting a
 * producer for a channel flow and draining it into a collector; emitting a DataStore's current
 * value followed by its updates; queueing an update for a DataStore's write actor and awaiting its
 * result; registering an ad measurement source; and exchanging a refresh request for Apple tokens
 * over HTTPS. The token exchange stores the tokens and user ID on the verifier, saves the refresh
 * token in preferences and calls back on the main thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.InputEvent
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.json.JSONTokener

/**
 * One suspend lambda type serves five tasks chosen by mode. The secondary constructors set mode 3
 * for source registration and mode 1 for DataStore emission; the third constructor takes mode
 * explicitly.
 */
class AppleSignInCoroutine private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val target: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Mode 3 keeps the URI in first, the event in second and the client in target.
     */
    constructor(client: AdMeasurementClient, uri: Uri, event: InputEvent) : this(3, uri, event, client)

    /**
     * Mode 1 uses only second; first and target stay null.
     */
    constructor(dataStore: DataStoreImpl) : this(1, null, dataStore, null)

    /**
     * Used for modes 0, 2 and 4 and up. Mode 0 takes a collector and a ChannelFlow, mode 2 a
     * DataStoreImpl and an update function, and other modes a verifier and the request body
     * string.
     */
    constructor(first: Any?, second: Any?, mode: Int) : this(mode, first, second, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // The receiver type depends on mode: a CoroutineScope for 0 and 2, a FlowCollector for 1,
        // and it is ignored for every other mode.
        return when (mode) {
            0 -> collectChannelFlow(receiver as CoroutineScope)
            1 -> emitData(receiver as FlowCollector<Any?>)
            2 -> update(receiver as CoroutineScope)
            3 -> register()
            else -> requestForAccessToken()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectChannelFlow(scope: CoroutineScope): Any {
        val collector = first as FlowCollector<Any?>
        val flow = second as ChannelFlow<*>
        // A capacity of -3 asks for an optional channel; a buffered one (-2) is produced instead
        val capacity = if (flow.capacity == -3) -2 else flow.capacity
        val task = ChannelFlowTask(flow, 0)
        val channel = Channel<Any?>(capacity, flow.onBufferOverflow)
        // The producer's context is the receiving scope's context combined with the flow's own
        // context.
        val producer = ProducerCoroutine(scope.newCoroutineContext(flow.context), channel)
        // With an ATOMIC start, the producer runs its task even if it is cancelled before it
        // begins.
        producer.start(CoroutineStart.ATOMIC, producer, task)
        // emitAll sends each element the producer puts into the channel on to the collector and
        // returns when the channel closes.
        collector.emitAll(producer)
        return Unit
    }

    private suspend fun emitData(collector: FlowCollector<Any?>): Any {
        val dataStore = second as DataStoreImpl
        // The start state is read in the store's own scope context. Data emits its value,
        // ReadException rethrows, and Final ends the flow without emitting anything.
        val startState = withContext(dataStore.scope.coroutineContext, DataStoreTask(dataStore, 2)) as State
        when (startState) {
            is Data -> collector.emit(startState.value)
            is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is ReadException -> throw startState.readException
            is Final -> return Unit
        }
        // Later updates come from the store's cache flow, wrapped in this order. The start state
        // is passed into the chain through StateTask.
        val started = LambdaFlow(7, DataStoreTask(dataStore, 0), dataStore.cache.flow)
        val guarded = GuardedFlow(started, CallbackTask(2), 7, false)
        val chained = ChainedFlow(7, guarded, StateTask(startState, 0))
        val mapped = ModeFlow(3, chained)
        val updates = WrappedFlow(mapped, CompletionTask(dataStore))
        collector.emitAll(updates)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun update(scope: CoroutineScope): Any? {
        val dataStore = first as DataStoreImpl
        val ack = CompletableDeferred<Any?>()
        val currentState = dataStore.cache.currentState()
        // The message carries the update function, the deferred to complete, the cache state read
        // just above and the caller's context.
        val message = UpdateMessage(second as suspend (Any?) -> Any?, ack, currentState, scope.coroutineContext)
        val writeActor = dataStore.writeActor
        // trySend does not suspend; its result says whether the message was queued, the queue was
        // closed, or the send failed.
        val result = writeActor.messageQueue.trySend(message)
        // A closed queue rethrows its close cause, or a ClosedSendChannelException if it closed
        // normally. Any other failed send fails the check.
        result.onClosed { throw it ?: ClosedSendChannelException("Channel was closed normally") }
        check(result.isSuccess)
        // The first pending message starts the consumer
        if (writeActor.remainingMessages.value.getAndIncrement() == 0) {
            // getAndIncrement returns the count before adding. For two updates at once, the first
            // sees 0 and launches the consumer; the second sees 1 and relies on the running one.
            writeActor.scope.launch(block = ActorTask(writeActor, 4))
        }
        // This suspends until ack completes, and its value becomes the result of the update.
        return ack.await()
    }

    private suspend fun register(): Any {
        (target as AdMeasurementClient).manager.registerSource(first as Uri, second as InputEvent)
        return Unit
    }

    suspend fun requestForAccessToken(): Any {
        val verifier = first as AppleRefreshTokenVerifier

        // Opening the connection runs on the IO dispatcher; the result is cast to
        // HttpsURLConnection.
        val connection = withContext(Dispatchers.IO, SuspendBlock(2, 0)) as HttpsURLConnection
        Log.i("SignInWithApplePlugin", "requestForAccessToken httpsURLConnection")
        connection.requestMethod = "POST"
        Log.i("SignInWithApplePlugin", "requestForAccessToken requestMethod")
        connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded")
        Log.i("SignInWithApplePlugin", "requestForAccessToken Content")
        connection.doInput = true
        connection.doOutput = true
        Log.i("SignInWithApplePlugin", "requestForAccessToken doOutput")
        // The body, taken from second, is written on the IO dispatcher. doOutput must be set
        // before this write.
        withContext(Dispatchers.IO, RequestWriter(connection, second as String, 0))

        // getResponseCode sends the request if it has not been sent yet and waits for the status
        // line.
        val response = connection.getResponseCode()

        //check if connection is made successfully
        if (response == HttpsURLConnection.HTTP_OK ) {
            Log.i("SignInWithApplePlugin", "requestForAccessToken : process response")
            val fileInputStream = connection.getInputStream()
            //response data
            val br = fileInputStream.bufferedReader()
            val responseData = br.use { it.readText() }

            // The body must be a JSON object containing access_token, expires_in, refresh_token
            // and id_token. If any key is missing, getString or getInt throws JSONException.
            val jsonObject = JSONTokener(responseData).nextValue() as JSONObject
            val accessToken = jsonObject.getString("access_token")
            Log.i("SignInWithApplePlugin", "Apple Access Token received")
            verifier.accessToken = accessToken

            // The expiry is logged only and is not stored on the verifier.
            val expires = jsonObject.getInt("expires_in")
            Log.i("SignInWithApplePlugin", "Apple Access Token Expires in: $expires")
            val refreshToken = jsonObject.getString("refresh_token")
            // The context must be an Activity. The refresh token is stored in that Activity's
            // private preferences, and apply writes it asynchronously.
            val sharedPref = (verifier.context as Activity).getPreferences(Context.MODE_PRIVATE)
            sharedPref.edit().putString("refresh_token", refreshToken).apply()


            val idToken = jsonObject.getString("id_token")
            Log.i(
                    "SignInWithApplePlugin",
                    "Apple ID Token received"
            )
            verifier.idToken = idToken

            // An ID token has the form header.payload.signature, so for "a.b.c" this takes "b". A
            // token with no dot throws IndexOutOfBoundsException. The payload is base64url encoded.
            val jsonWebTokenPayloadEncoded = idToken.split(".")[1]
            // Base64.URL_SAFE decodes the base64url alphabet, where '-' and '_' replace '+' and
            // '/'.
            val jsonWebTokenPayload = String(Base64.decode(jsonWebTokenPayloadEncoded, Base64.URL_SAFE))
            val jsonWebToken = JSONObject(jsonWebTokenPayload)
            val userId = jsonWebToken.getString("sub")
            Log.i(
                    "SignInWithApplePlugin",
                    "Apple User ID: $userId"
            )
            verifier.userId = userId

            // The callback runs on the main dispatcher, only after the access token, ID token and
            // user ID are all set.
            withContext(Dispatchers.Main, CallbackTask(verifier))
        } else {
            Log.e("SignInWithApplePlugin",
                    "requestForAccessToken : Failed to make connection. Response code: $response"
            )
            // For any status other than 200, the error body, if any, is read only for logging, and
            // the failure is then reported through onError.
            val errorStream = connection.getErrorStream()
            val errorReader = errorStream?.bufferedReader()
            val errorResponse = errorReader?.use { it.readText() }
            Log.e("SignInWithApplePlugin",
                    "requestForAccessToken : Error response: $errorResponse"
            )
            // Unlike the success callback, onError is not switched to Dispatchers.Main and runs in
            // the current context.
            verifier.onError()
        }
        // Exceptions from parsing or the network propagate out of invoke instead of reaching
        // onError.
        return Unit
    }
}
