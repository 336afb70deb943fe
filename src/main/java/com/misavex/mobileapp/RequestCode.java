package com.misavex.mobileapp;

/* Defines activity result request codes used by library extensions.
 * Each request code must be unique to avoid conflicts with the core or other extensions.
 */
public class RequestCode
{
    /**
     * These are keys in MobileAppActivity's result listener map, where a duplicate would replace
     * the earlier listener.
     */
    public static final int FACEBOOK_OFFSET_100 = 64206;
    public static final int FYBER_VIDEO_PLAY = 867532;
}
