package com.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.ImageView;

import com.app.wegederlangsamzeit.R;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers shared by the screens.
 */
public class comman
{
    /** The screens opened above the home screen, so that home and exit can close them all. */
    public static ArrayList<Activity> stack = new ArrayList<Activity>();

    /**
     * Finishes every screen in the stack, then empties it. The stack is cleared after the loop so
     * the list is not changed while it is iterated.
     */
    public static void clearStack()
    {
        for (Activity activity : stack)
        {
            activity.finish();
        }
        stack.clear();
    }

    /** Logs the event with the keys paired to the values in order. */
    public static void sendFlurry(Context context, String event, String[] keys, String[] values)
    {
        Map<String, String> parameters = new HashMap<String, String>();
        // values must be at least as long as keys; values beyond keys.length are ignored, and a
        // repeated key keeps its last value.
        for (int i = 0; i < keys.length; i++)
        {
            parameters.put(keys[i], values[i]);
        }
        FlurryAgent.logEvent(event, parameters);
    }

    /** The id of this device that the server keys the push token on. */
    public static String getIMEINo(Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, which counts as no connection.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tells that the server can't be reached; with finish, OK closes the screen too. */
    public static void showInternetAlertDialog(final Activity activity, final boolean finish)
    {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.internet_connection_title))
                .setMessage(activity.getString(R.string.internet_connection_msg))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                        if (finish)
                            activity.finish();
                    }
                }).show();
    }

    /** A copy of the drawable with the text written in its middle, as for a numbered marker. */
    public static Bitmap writeTextOnDrawable(Context context, int drawableId, String text)
    {
        // The decoded resource bitmap is immutable, and a Canvas can only draw on a mutable one,
        // so the text goes onto an ARGB_8888 copy.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId)
                .copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text height is half the bitmap height, so a 40 px marker gets 20 px text.
        paint.setTextSize(bitmap.getHeight() / 2f);
        Canvas canvas = new Canvas(bitmap);
        // ascent is negative and descent positive, so this baseline centres the glyphs vertically.
        // With a 40 px bitmap, ascent -18 and descent 5, y = 20 - (-13 / 2) = 26.5.
        float y = bitmap.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, bitmap.getWidth() / 2f, y, paint);
        return bitmap;
    }

    /** Loads the picture at url into the view, showing the app icon until it is there. */
    public static void loadPicture(ImageView view, String url, Context context, boolean withPlaceholder)
    {
        // Picasso throws on an empty path but accepts null and then shows only the placeholder, so
        // an empty url is passed as null.
        RequestCreator request = Picasso.with(context).load(url == null || url.length() == 0 ? null : url);
        if (withPlaceholder)
            request.placeholder(R.drawable.ic_launcher);
        request.into(view);
    }
}
