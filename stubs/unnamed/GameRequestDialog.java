/*
 * Stand-in for the Facebook SDK's game request dialog: show starts the stand-in's request screen
 * (ACTION_GAME_REQUEST) for result; the callback manager hands the result back (see CallbackManagerImpl).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class GameRequestDialog implements CallbackManagerImpl.Callback {
    public static final String ACTION_GAME_REQUEST = "unnamed.facebook.GAME_REQUEST";
    public static final int DEFAULT_REQUEST_CODE = Utils.toRequestCode(3);

    private final Activity activity;
    private final int requestCode;
    private FacebookCallback<GameRequestResult> callback;
    private GameRequestContent shown;

    public GameRequestDialog(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<GameRequestResult> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) manager).callbacks.put(requestCode, this);
    }

    public void show(GameRequestContent content, DialogModes mode) {
        shown = content;
        Intent intent = new Intent(ACTION_GAME_REQUEST).putExtra("title", content.title)
                .putExtra("message", content.message).putExtra("data", content.data)
                .putStringArrayListExtra("recipients", new ArrayList<>(content.recipients));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        CallbackManagerImpl.answer(callback, resultCode, data, () -> new GameRequestResult(
                CallbackManagerImpl.extra(data, CallbackManagerImpl.EXTRA_ID), shown == null ? null : shown.recipients));
    }
}
