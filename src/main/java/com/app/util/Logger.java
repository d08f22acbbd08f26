/*
 * Wraps android.util.Log under one tag. logger and e write only when BuildConfig.DEBUG is true.
 * errorLog and printStackTrace write in every build, and printStackTrace passes the exception
 * itself so its stack trace is logged too.
 */
package com.app.util;

import android.util.Log;

import com.app.wegederlangsamzeit.BuildConfig;

/**
 * The app's log: debug lines only in a debug build, errors always.
 */
public class Logger
{
    private static final String TAG = "wanderapp";

    public static void logger(String message)
    {
        logger(TAG, message);
    }

    public static void logger(String tag, String message)
    {
        if (BuildConfig.DEBUG)
            Log.d(tag, message);
    }

    public static void e(String message)
    {
        if (BuildConfig.DEBUG)
            Log.e(TAG, message);
    }

    public static void errorLog(String message)
    {
        Log.e(TAG, message);
    }

    public static void printStackTrace(Exception e)
    {
        Log.e(TAG, e.toString(), e);
    }
}
