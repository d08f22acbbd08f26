/*
 * Performs blocking HTTP calls and returns the response body as one string, with error markers in
 * place of exceptions. HttpURLConnection serves a GET that retries on empty bodies and a post of
 * raw bytes; the Apache HttpClient serves a form post with one fallback attempt and a plain GET.
 * Failures come back as "-1" from most paths but as "" from the raw-byte post, so callers must
 * know which method they called. Every method blocks until the server answers, so callers run them
 * off the main thread, as GetDataFromServer does.
 */
package com.app.network;

import android.util.Log;

import com.app.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpProcess
{
    /**
     * Despite the name this sends a GET; passing 2 allows up to three attempts in all.
     */
    public static String postDataOnServer(String url) throws IOException
    {
        return getWithRetries(url, 2);
    }

    /**
     * Each call makes one GET and, if the body is blank and counter is above 0, recurses with
     * counter minus 1. Trace for counter 2 with blank replies: calls run with 2, 1 and 0, and the
     * last blank body is returned as is. A malformed URL or failed connect returns "-1" at once.
     */
    private static String getWithRetries(String urlString, int counter) throws IOException
    {
        URL url;
        HttpURLConnection con;
        Logger.logger("Request : ", urlString);
        try
        {
            try
            {
                url = new URL(urlString);
            } catch (IOException e)
            {
                Log.e("IOException : ", e.toString());
                return "-1";
            }
            try
            {

                con = (HttpURLConnection) url.openConnection();

                con.setRequestMethod("GET");
                con.setDoInput(true);
                con.setDoOutput(false);
                con.connect();
            } catch (IOException e)
            {
                Log.e("IOException : ", e.toString());
                return "-1";
            }
            StringBuffer res;

            // For an error status getInputStream throws IOException, which the outer catch turns
            // into "-1", as it does any read failure.
            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            res = new StringBuffer();

            char[] chBuff = new char[1000];
            int charsRead;
            // read gives -1 at end of stream, ending the loop; each chunk of up to 1000 chars is
            // appended in order.
            while ((charsRead = in.read(chBuff)) > 0)
            {
                res.append(new String(chBuff, 0, charsRead));
            }
            in.close();
            Logger.logger("Responce  :", res.toString());
            String response = res.toString();
            // retry on an empty response while attempts remain
            if (counter > 0 && (response == null || response.trim().equals("")))
            {
                response = getWithRetries(urlString, counter - 1);
            }
            return response;

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return "-1";

    }

    /**
     * Writes content as the raw request body and joins the reply lines; failure to open or
     * connect, or any error while writing or reading, returns the empty string rather than "-1".
     */
    public static String postDataOnServer(String urlString, byte[] content)
    {
        String responseStr = "";
        URL url;
        HttpURLConnection con;
        Logger.logger("Posting URL: " + urlString);
        try
        {
            url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");

            con.setDoOutput(true);
            con.setDoInput(true);
            con.connect();
        } catch (Exception e)
        {
            Logger.logger("Error in open connection :" + e.toString());
            return "";
        }
        try
        {

            OutputStream out = con.getOutputStream();
            // A null content throws here inside the try and so also yields the empty string.
            out.write(content, 0, content.length);
            out.flush();
            out.close();

            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()), 8000);
            String decodedString;
            // readLine strips line endings, so a multi-line body comes back with its lines run
            // together; the same holds for the other readers in this class.
            while ((decodedString = in.readLine()) != null)
            {
                responseStr = responseStr.concat(decodedString);

            }
            in.close();

            Logger.logger("Posting Response: " + responseStr);
            return responseStr;

        } catch (Exception e)
        {
            responseStr = "";
            Logger.logger("Error Posting data : " + e.toString());
        }
        return responseStr;

    }

    /**
     * Posts the pairs URL-encoded as a form body. Any exception, including a connect that exceeds
     * 5000 ms, triggers exactly one more attempt through postDataOnServerPOST_2, whose result
     * replaces responseStr, so text read before an error mid-stream is discarded.
     */
    public static String postDataOnServerPOST(String urlString, List<NameValuePair> nameValuePairs)
    {
        String responseStr = "";
        Logger.logger("urlString :: ", urlString);
        try
        {
            HttpParams httpParameters = new BasicHttpParams();

            // These params bound only the connection phase at 5000 ms; they set no limit on
            // reading.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost post = new HttpPost(urlString);
            UrlEncodedFormEntity ent = new UrlEncodedFormEntity(nameValuePairs);

            post.setEntity(ent);

            HttpResponse res = httpClient.execute(post);
            BufferedReader in = new BufferedReader(new InputStreamReader(res.getEntity().getContent()), 8000);
            String decodedString;
            while ((decodedString = in.readLine()) != null)
            {
                responseStr = responseStr.concat(decodedString);

            }
            in.close();
            // Each call builds its own client, so shutting down its connection manager here
            // releases connections that no other call shares.
            httpClient.getConnectionManager().shutdown();

        } catch (Exception e)
        {
            Log.e("hit second time", "yes");
            responseStr = postDataOnServerPOST_2(urlString, nameValuePairs);
            Log.e("Error postDataOnServerPOST() : ", e.toString());
        }
        return responseStr;
    }

    /**
     * Repeats the same request with no further fallback: any exception yields "-1".
     */
    public static String postDataOnServerPOST_2(String urlString, List<NameValuePair> nameValuePairs)
    {
        String responseStr = "";
        Logger.logger("urlString :: ", urlString);
        try
        {

            HttpParams httpParameters = new BasicHttpParams();

            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);

            HttpPost post = new HttpPost(urlString);
            UrlEncodedFormEntity ent = new UrlEncodedFormEntity(nameValuePairs);

            post.setEntity(ent);

            HttpResponse res = httpClient.execute(post);
            BufferedReader in = new BufferedReader(new InputStreamReader(res.getEntity().getContent()), 8000);
            String decodedString;
            while ((decodedString = in.readLine()) != null)
            {
                responseStr = responseStr.concat(decodedString);

            }
            in.close();
            httpClient.getConnectionManager().shutdown();

        } catch (Exception e)
        {
            responseStr = "-1";
            Log.e("Error postDataOnServerPOST() 222: ", e.toString());
        }
        return responseStr;
    }

    /**
     * Sends a GET through HttpClient and returns the joined body lines; protocol and I/O errors
     * give "-1".
     */
    public static String getData(String GETRequest)
    {
        // Setup the parameters
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 5000); // Timeout
        // Limit

        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        // URI.create runs before the try, so a malformed request string throws
        // IllegalArgumentException out to the caller instead of returning "-1"; GetDataFromServer
        // catches it and returns "-1" itself.
        HttpGet httpGet = new HttpGet(URI.create(GETRequest));
        try
        {
            // execute does not throw for error statuses, so an error page body is returned like a
            // normal reply.
            HttpResponse httpResponse = httpClient.execute(httpGet);

            InputStream inputStream = httpResponse.getEntity().getContent();

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();
            String bufferedStrChunk = null;
            while ((bufferedStrChunk = bufferedReader.readLine()) != null)
            {

                stringBuilder.append(bufferedStrChunk);
            }
            Logger.logger("Returning value of doInBackground :" + stringBuilder.toString());
            return stringBuilder.toString();
        } catch (ClientProtocolException cpe)
        {
            System.out.println("Exception generates caz of httpResponse :" + cpe);
            cpe.printStackTrace();
            return "-1";
        } catch (IOException ioe)
        {
            System.out.println("Second exception generates caz of httpResponse :" + ioe);
            ioe.printStackTrace();
            return "-1";
        } finally
        {
            // The finally block shuts the connection manager on every path, including the "-1"
            // returns above.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
