package com.app.network;

/**
 * Receives the result of a request; serviceNumber tells the requests of one listener apart.
 */
public interface AsyncTaskCompleteListener<T>
{
    /**
     * serviceNumber is the number the listener's request was made with, so one listener can serve
     * several requests.
     */
    void onTaskComplete(T result, int serviceNumber);
}
