/*
 * Stand-in for the Facebook SDK's share dialog: show starts the stand-in's share screen
 * (ACTION_SHARE) for result; the callback manager hands the result back (see CallbackManagerImpl).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog implements CallbackManagerImpl.Callback {
    public static final String ACTION_SHARE = "unnamed.facebook.SHARE";
    public static final int DEFAULT_REQUEST_CODE = Utils.toRequestCode(2);

    private final Activity activity;
    private FacebookCallback<ShareResult> callback;
    public List<ShareModeHandler> modeHandlers;
    public boolean isAutomaticMode = true;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public List<ShareModeHandler> createModeHandlers() {
        List<ShareModeHandler> handlers = new ArrayList<>();
        for (ShareMode mode : ShareMode.values()) {
            handlers.add(new ShareModeHandler(mode));
        }
        return handlers;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<ShareResult> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) manager).callbacks.put(DEFAULT_REQUEST_CODE, this);
    }

    /**
     * This always launches the ACTION_SHARE activity without asking the mode handlers, while
     * Facebook's dialog first picks a handler whose canShow accepts the content for that mode.
     */
    public void show(ShareLinkContent content, ShareMode mode) {
        Intent intent = new Intent(ACTION_SHARE).putExtra("mode", mode.name())
                .putExtra("content_url", String.valueOf(content.contentUrl)).putExtra("quote", content.quote);
        activity.startActivityForResult(intent, DEFAULT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        CallbackManagerImpl.answer(callback, resultCode, data,
                () -> new ShareResult(CallbackManagerImpl.extra(data, CallbackManagerImpl.EXTRA_ID)));
    }
}
