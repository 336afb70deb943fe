/*
 * Declares a kept, empty provider class inheriting all behavior from DekuProcessProvider.
 */
package com.google.android.play.deku;

import androidx.annotation.Keep;

import unnamed.DekuProcessProvider;

@Keep
public final class DekuContentProvider$Process3 extends DekuProcessProvider {
}
