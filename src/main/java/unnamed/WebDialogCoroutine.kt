/*
 * Runs one of three suspend tasks chosen by mode: 0 verifies the owner's stored refresh token, 1
 * shows a full-screen web sign-in dialog, and any other value asks the measurement client's
 * manager for its API status. Mode 1 first runs a mode-0 instance of this same class on an IO
 * scope and waits for it, so verification always finishes before any dialog is built.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class WebDialogCoroutine(
    private val owner: Any?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The owner is cast to the type the mode expects, so pairing a mode with the wrong owner
        // type throws ClassCastException.
        return when (mode) {
            0 -> (owner as AppleRefreshTokenVerifier).verifyRefreshToken()
            1 -> showDialog(owner as AppleRefreshTokenVerifier)
            else -> (owner as AdMeasurementClient).manager.apiStatus()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private suspend fun showDialog(owner: AppleRefreshTokenVerifier): Any {
        // The stored sign-in is verified on an IO scope before any dialog is shown
        val alreadyVerified = CoroutineScope(Dispatchers.IO)
                .async(block = WebDialogCoroutine(owner, 0))
                .await() as Boolean
        // If verification returns true, the dialog is skipped and control passes to
        // primaryHandler.
        if (alreadyVerified) {
            owner.primaryHandler()
            return Unit
        }

        val url = owner.authorizationCode
        val context = owner.context
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // WindowInsetsController exists only from API 30, so older versions use the deprecated
        // fullscreen window flag.
        if(Build.VERSION.SDK_INT < 30) {
            @Suppress("DEPRECATION")
            dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }else {
            dialog.window?.decorView?.windowInsetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Hidden bars come back for a moment when the user swipes from a screen edge.
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        // The dialog is stored on the owner, and the content view and show calls below go through
        // that stored reference.
        owner.appledialog = dialog

        val webView = WebView(context)

        val settings = webView.settings

        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        // Pages in the WebView can call this object by the name FormInterceptorInterface; it holds
        // the client nonce and callbacks into the owner's cancel and error handlers.
        webView.addJavascriptInterface(
                FormInterceptor(
                        owner.clientNonce,
                        { owner.onCancel() },
                        { owner.onError() },
                ),
                "FormInterceptorInterface")

        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.setPadding(0, 0, 0, 0)

        webView.webViewClient = FormWebViewClient(owner)

        webView.loadUrl(url)
        owner.appledialog.setContentView(webView)
        owner.appledialog.show()
        return Unit
    }
}
