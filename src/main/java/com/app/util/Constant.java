package com.app.util;

/**
 * SERVER_URL is read once, when this class is first loaded; setting the property after that has no
 * effect.
 */
public class Constant
{
    public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";

    /**
     * Address of the app's server, without a trailing slash. The system property
     * wanderapp.server points the app at another one, such as the stand-in server on this
     * machine.
     */
    public static final String SERVER_URL = System.getProperty("wanderapp.server", "http://203.0.113.10");
}
