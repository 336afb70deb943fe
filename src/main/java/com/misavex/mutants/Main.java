/*
 * Empty subclass that takes all its behaviour from MobileAppActivity.
 */
package com.misavex.mutants;

import com.misavex.mobileapp.MobileAppActivity;

public class Main extends MobileAppActivity {}
