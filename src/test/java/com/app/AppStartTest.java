/*
 * Starts whatever activity the manifest names as launcher, using the launch intent, against the
 * test server. It then reads the home list row by row and checks both the rows and the map
 * markers. Each row is printed, so a run shows the home screen as text. The asserts tie list order
 * to marker order.
 */
package com.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.wegederlangsamzeit.R;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Starts the app as its launcher does, against the stand-in server, and prints its home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityListsTheServersTours() throws Exception {
        // Touching SERVER runs TestServer's static set-up first. That set-up sets the
        // wanderapp.server property before Constant.SERVER_URL is read.
        TestServer.SERVER.url();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is looked up by name from the manifest rather than written as a class, so
        // the test follows whatever the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        ListView list = home.findViewById(R.id.list);
        // The tour list arrives from a background request, so the main looper is run until the
        // adapter is set.
        TestServer.waitFor(() -> list.getAdapter() != null);

        List<String> rows = new ArrayList<>();
        System.out.println("Home screen, tours from " + TestServer.SERVER.url() + ":");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built through the adapter, so the text is read exactly as shown on
            // screen, including the hr and km suffixes.
            View row = list.getAdapter().getView(i, null, list);
            String text = ((TextView) row.findViewById(R.id.txt_title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.txt_time)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.txt_distance)).getText();
            System.out.println("  " + (i + 1) + ". " + text);
            rows.add(text);
        }
        assertEquals(Arrays.asList(
                "Schleiufer Rundweg | 02:30:00 hr | 12.5 km",
                "Haddeby Noor Pfad | 05:15:00 hr | 9 km",
                "Kappeln Hafenweg | 01:45:00 hr | 4.2 km"), rows);

        List<Marker> markers = TestServer.map((FragmentActivity) home).getMarkers();
        assertEquals(3, markers.size());
        for (int i = 0; i < markers.size(); i++) {
            // Marker i must carry the title of row i and have a bitmap icon.
            assertEquals(rows.get(i).split(" \\| ")[0], markers.get(i).getTitle());
            assertNotNull("numbered start marker", markers.get(i).getIcon().getBitmap());
        }
    }
}
