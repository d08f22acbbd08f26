/*
 * Runs one HTTP request off the main thread and hands the response text to a listener, tagged with
 * a caller-chosen service number. getJsonFromServer stores URL, form pairs, context and the
 * spinner flag on the outer instance and starts an inner AsyncTask. That task copies the settings
 * in onPreExecute, posts the pairs when present or issues a GET when they are null, then in
 * onPostExecute closes any progress dialog and calls the listener on the main thread.
 */
package com.app.network;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.app.util.Logger;
import com.app.wegederlangsamzeit.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class GetDataFromServer
{
    private Context context;
    private ArrayList<NameValuePair> nameValuePairs = null;
    private boolean isLoadingNeeded;
    private AsyncTaskCompleteListener<String> callback;
    private String webUrl = null;
    /**
     * Passed back with every result so one listener can tell apart the requests it started.
     */
    private int WebServiceNumber = 1;

    public GetDataFromServer(AsyncTaskCompleteListener<String> cb, int WebServiceNumber)
    {
        this.callback = cb;
        this.WebServiceNumber = WebServiceNumber;
    }

    /**
     * Request settings are stored on this instance; each task copies them when it starts, so a
     * later request from the same instance does not change an earlier one.
     */
    @SuppressLint("NewApi")
    public void getJsonFromServer(Context c, String webUrl, ArrayList<NameValuePair> nameValuePairs, boolean isLoadingNeeded)
    {
        this.context = c;
        this.nameValuePairs = nameValuePairs;
        this.webUrl = webUrl;
        this.isLoadingNeeded = isLoadingNeeded;


        // From API level 11 plain execute runs tasks one after another, so the thread pool
        // executor is chosen to let several requests run at once.
        if (Build.VERSION.SDK_INT >= 11)
        {
            new GetDataInAsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else
        {
            new GetDataInAsyncTaskClass().execute();
        }


    }

    /**
     * Same as the other overload but starts a task the caller created; an AsyncTask instance runs
     * only once, so passing one already executed throws IllegalStateException.
     */
    @SuppressLint("NewApi")
    public void getJsonFromServer(Context c, String webUrl, ArrayList<NameValuePair> nameValuePairs, boolean isLoadingNeeded, GetDataInAsyncTaskClass asyncTaskObjOld)
    {
        this.context = c;
        this.nameValuePairs = nameValuePairs;
        this.webUrl = webUrl;
        this.isLoadingNeeded = isLoadingNeeded;


        if (Build.VERSION.SDK_INT >= 11)
        {
            asyncTaskObjOld.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else
        {
            asyncTaskObjOld.execute();
        }


    }

    public class GetDataInAsyncTaskClass extends AsyncTask<String, Void, String>
    {
        private ProgressDialog dialog;
        private String webUrl;
        private ArrayList<NameValuePair> nameValuePairs;
        private boolean isLoadingNeeded;

        @Override
        protected void onPreExecute()
        {
            webUrl = GetDataFromServer.this.webUrl;
            nameValuePairs = GetDataFromServer.this.nameValuePairs;
            isLoadingNeeded = GetDataFromServer.this.isLoadingNeeded;

            if (isLoadingNeeded)
            {
                // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
                dialog = new ProgressDialog(context);
                dialog.setMessage(context.getString(R.string.pls_wait_text));
                dialog.setCancelable(false);
                dialog.show();
            }
        }

        @Override
        protected void onCancelled()
        {

            super.onCancelled();
        }

        @Override
        protected String doInBackground(String... urls)
        {
            // Result is null when the task was cancelled before work began, "-1" when the request
            // throws out of HttpProcess, otherwise the response text, which can itself be "-1" or
            // empty on failure.
            String result = null;
            if (isCancelled())
            {
                result = null;

            } else
            {
                try
                {
                    Logger.logger("url in get Data from server ++           " + webUrl);
                    if (nameValuePairs != null)
                        result = HttpProcess.postDataOnServerPOST(webUrl, nameValuePairs);
                    else
                        result = HttpProcess.getData(webUrl);

                } catch (Exception e)
                {
                    e.printStackTrace();
                    result = "-1";
                }

            }
            return result;
        }

        @Override
        protected void onPostExecute(String result)
        {
            try
            {

                Log.i("onPostExecute", "onPostExecute Result:" + result);

                // Dismissal sits inside the try so that a failure here still lets the callback
                // below run.
                if (isLoadingNeeded)
                    dialog.dismiss();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            callback.onTaskComplete(result, WebServiceNumber);
        }
    }
}
