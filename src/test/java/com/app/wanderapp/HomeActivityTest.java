/*
 * Drives HomeActivity against the test server through its controls and through the results it
 * receives. These cover sort and filter dialogs, zoom, satellite and location buttons, row and
 * marker clicks, info, back and exit, and failed or odd request results. Rows are read through the
 * adapter: tour packages by title, anything else by toString, so a no-record row reads as its
 * message. Dialogs are taken as the latest one shown and clicked through the shadows.
 */
package com.app.wanderapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.TestServer;
import com.app.json.ToursListPackage;
import com.app.util.comman;
import com.app.wegederlangsamzeit.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The three tours of the server's data, in the order the server sends them.
     */
    private static final String SCHLEI = "Schleiufer Rundweg", HADDEBY = "Haddeby Noor Pfad", KAPPELN = "Kappeln Hafenweg";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAtServer() {
        // Runs before each test so the app is pointed at the server before HomeActivity reads its
        // address.
        TestServer.SERVER.url();
    }

    private HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        // The tours come from a background request; once the adapter is set, the first list is on
        // screen.
        TestServer.waitFor(() -> list.getAdapter() != null);
        return home;
    }

    private static List<String> rows(HomeActivity home) {
        ListAdapter adapter = ((ListView) home.findViewById(R.id.list)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items that are not tours, such as the no-record row, are compared by their text.
            rows.add(item instanceof ToursListPackage ? ((ToursListPackage) item).gettour_title() : item.toString());
        }
        return rows;
    }

    /**
     * Opens the dialog behind the button and picks one of its items, as a user would.
     */
    private static AlertDialog clickItem(View button, int item) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        return dialog;
    }

    /**
     * Idling the main looper after the click lets any work the click handler posts finish before
     * the caller asserts.
     */
    static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sortOrdersByNameDurationDistanceAndResetRestoresServerOrder() {
        HomeActivity home = startHome();
        View sort = home.findViewById(R.id.img_sort);
        sort.performClick();
        // Three orders plus Reset.
        assertEquals(Arrays.asList("Alphabetic", "Duration", "Distance", "Reset"),
                Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).stream().map(Object::toString).toList());
        clickItem(sort, 0);
        assertEquals(Arrays.asList(HADDEBY, KAPPELN, SCHLEI), rows(home));
        clickItem(sort, 1);
        // By duration: 01:45:00, 02:30:00, 05:15:00.
        assertEquals(Arrays.asList(KAPPELN, SCHLEI, HADDEBY), rows(home));
        clickItem(sort, 2);
        // Distances compare as numbers (4.2, 9, 12.5); compared as text, 12.5 would come before 9.
        assertEquals("distance as a number, 9 before 12.5", Arrays.asList(KAPPELN, HADDEBY, SCHLEI), rows(home));
        clickItem(sort, 3);
        // Reset brings back the server order, not the previous sort.
        assertEquals(Arrays.asList(SCHLEI, HADDEBY, KAPPELN), rows(home));
    }

    @Test
    public void filterLoadsCategoriesAndKeepsToursWhoseSubtitleHoldsTheName() {
        HomeActivity home = startHome();
        View filter = home.findViewById(R.id.img_filter);
        filter.performClick();
        // A progress dialog shows while categories load; the wait ends once the latest dialog is
        // no longer that one.
        TestServer.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog categories = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The categories come from the server, with Reset added last.
        assertEquals(Arrays.asList("Rundweg", "Streckenweg", "Bootstour", "Reset"),
                Arrays.asList(shadowOf(categories).getItems()).stream().map(Object::toString).toList());
        shadowOf(categories).clickOnItem(0);
        // Filtering by Rundweg keeps two of the three tours.
        assertEquals(Arrays.asList(SCHLEI, KAPPELN), rows(home));
        clickItem(filter, 2);
        // Nothing matches Bootstour, so a single no-record row shows.
        assertEquals(Arrays.asList(app.getString(R.string.record_not_available)), rows(home));
        clickItem(filter, 3);
        assertEquals(Arrays.asList(SCHLEI, HADDEBY, KAPPELN), rows(home));
    }

    @Test
    public void filterWithoutNetworkOrCategoriesTellsSo() {
        HomeActivity home = startHome();
        // An empty category list delivered with number 3 gives the cat_msg toast.
        home.onTaskComplete("{\"categorylist\":[]}", 3);
        assertEquals(app.getString(R.string.cat_msg), ShadowToast.getTextOfLatestToast());

        // With no active network, the filter button shows the internet alert instead of
        // requesting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.img_filter).performClick();
        assertEquals(app.getString(R.string.internet_connection_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // This alert does not close the screen, unlike the one after a failed tour request.
        assertFalse("the screen stays for a filter", home.isFinishing());
    }

    @Test
    public void zoomHidesAndShowsTheListAndSwapsItsIcon() {
        HomeActivity home = startHome();
        View zoom = home.findViewById(R.id.img_zoom);
        // The first click hides the list and the sort-filter row and shows the zoom-in icon; the
        // second click restores them.
        zoom.performClick();
        assertEquals(View.GONE, home.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_sort_filter).getVisibility());
        assertEquals(R.drawable.ic_zoom_in, TestServer.imageOf(home, R.id.img_zoom));
        zoom.performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_sort_filter).getVisibility());
        assertEquals(R.drawable.ic_zoom_out, TestServer.imageOf(home, R.id.img_zoom));
    }

    @Test
    public void satelliteSwitchesMapTypeAndLocationButtonMarksTheDevice() {
        HomeActivity home = startHome();
        GoogleMap map = TestServer.map(home);
        // Each click switches between satellite and normal map types.
        home.findViewById(R.id.ivSatellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        home.findViewById(R.id.ivSatellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());

        // After this fix, the location button adds a ME marker at it as the last marker and
        // centres the camera there.
        TestServer.fixAt(app, 54.6, 9.9);
        home.findViewById(R.id.img_current_location).performClick();
        Marker me = map.getMarkers().get(map.getMarkers().size() - 1);
        assertEquals("ME", me.getTitle());
        assertEquals(54.6, me.getPosition().latitude, 1e-9);
        assertEquals(9.9, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void tourRowAndMarkerInfoWindowOpenThatTour() throws Exception {
        HomeActivity home = startHome();
        ListView list = home.findViewById(R.id.list);
        // Row 1 opens POIActivity with that tour's id and its JSON in the extras; the JSON parses
        // back to the same title.
        list.performItemClick(null, 1, 1);
        Intent row = shadowOf(home).getNextStartedActivity();
        assertEquals(POIActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("1", row.getStringExtra("tour_id"));
        assertEquals(HADDEBY, new ToursListPackage(row.getStringExtra("tour_object")).gettour_title());

        GoogleMap map = TestServer.map(home);
        // Marker 2 opens tour 2, just as row 1 opened tour 1.
        map.getOnInfoWindowClickListener().onInfoWindowClick(map.getMarkers().get(2));
        Intent marker = shadowOf(home).getNextStartedActivity();
        assertEquals(POIActivity.class.getName(), marker.getComponent().getClassName());
        assertEquals("2", marker.getStringExtra("tour_id"));
    }

    @Test
    public void infoButtonOpensInfoScreen() {
        HomeActivity home = startHome();
        home.findViewById(R.id.img_info).performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToExitAndYesClosesEveryScreen() {
        HomeActivity home = startHome();
        // Back shows a yes/no dialog, and No leaves home open.
        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());

        // A screen put on comman.stack, as screens above home are. Yes must finish it, finish home
        // and empty the stack.
        InfoActivity above = Robolectric.buildActivity(InfoActivity.class).setup().get();
        comman.stack.add(above);
        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        assertTrue(above.isFinishing());
        assertTrue(comman.stack.isEmpty());
    }

    @Test
    public void failedRequestShowsInternetAlertAndItsOkClosesTheScreen() {
        HomeActivity home = startHome();
        // "-1" is the helpers' failure value. After it, the alert's OK closes home.
        home.onTaskComplete("-1", 1);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.internet_connection_msg), shadowOf(alert).getMessage().toString());
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void emptyTourListShowsNoRecordRow() {
        HomeActivity home = startHome();
        // An empty route_names array parses to null, which shows as a no-record row.
        home.onTaskComplete("{\"route_names\":[]}", 1);
        assertEquals(Arrays.asList(app.getString(R.string.record_not_available)), rows(home));
    }

    @Test
    public void firstTourWithoutRouteAndTourWithUnreadableTimeAreListedAndSorted() throws Exception {
        HomeActivity home = startHome();
        // The server's tours file with {server} filled in, the first tour_route emptied and the
        // 05:15:00 time replaced by text.
        String tours = new String(Files.readAllBytes(Paths.get("stubs/data/tourslist.json")), StandardCharsets.UTF_8)
                .replace("{server}", TestServer.SERVER.url())
                .replaceFirst("\"tour_route\":\"[^\"]*\"", "\"tour_route\":\"\"")
                .replace("05:15:00", "ganztags");
        home.onTaskComplete(tours, 1);
        assertEquals(Arrays.asList(SCHLEI, HADDEBY, KAPPELN), rows(home));
        clickItem(home.findViewById(R.id.img_sort), 1);
        // The unreadable time sorts as none, so Haddeby now comes before 01:45:00 and 02:30:00.
        assertEquals("an unreadable time counts as none", Arrays.asList(HADDEBY, KAPPELN, SCHLEI), rows(home));
    }

    @Test
    public void gpsOffAsksToOpenLocationSettings() {
        // GPS is turned off before start, so the location settings dialog shows at once.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = startHome();
        AlertDialog gps = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.gps_not_available), shadowOf(gps).getMessage().toString());
        press(gps, DialogInterface.BUTTON_POSITIVE);
        // Yes opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void startSendsKnownPushTokenNotYetOnServerWithDeviceId() {
        // Sets a device id and a stored push token. On start the app sends both, and the server
        // records them as "device-42 token-7 android".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        app.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit()
                .putString("regId", "token-7").commit();
        startHome();
        // The token goes out in a background request, so the test waits for the server to record
        // it.
        TestServer.waitFor(() -> TestServer.SERVER.deviceTokens().contains("device-42 token-7 android"));
    }
}
