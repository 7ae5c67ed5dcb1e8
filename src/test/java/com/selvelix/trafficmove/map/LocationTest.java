/*
 * Drives MainActivity's location tab against the local backend. Setup opens the activity with a
 * saved login, waits until AppPrefs reports the device enabled, switches to the tab and waits for
 * the single car marker. The tests then move the seeded car, zero its coordinates, or clear the
 * saved serial. They press the locate button and check the marker, the camera and the dialogs.
 * assertAt compares positions to within 1e-6 degrees and is shared with the other map tests.
 */
package com.selvelix.trafficmove.map;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.TestSupport;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.BindCardActivity;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 22: the car's current position on MainActivity's location tab. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * Rebuilt by openLocationTab before each test; tab is the LocationFragment's root view and map
     * belongs to its MapView.
     */
    private MainActivity main;
    private View tab;
    private AMap map;

    @Before
    public void openLocationTab() {
        TestSupport.backend();
        TestSupport.savedLogin();
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", "login")).setup().get();
        // The tab is only opened once the home request has filled in the device state.
        waitFor("the home data", () -> AppPrefs.checkDeviceEnabled(main));
        main.findViewById(R.id.rb_location).performClick();
        tab = main.getSupportFragmentManager().findFragmentByTag("LocationFragment").getView();
        map = ((MapView) tab.findViewById(R.id.map)).getMap();
        // Exactly one marker, the car at its seeded position.
        waitFor("the car marker", () -> map.getMapScreenMarkers().size() == 1);
    }

    @Test
    public void showsTheCarAndTheLocateButtonReloadsIt() {
        StandInState.Device car = BackendStandIn.state().devices.get(StandInState.SERIAL);
        assertAt(car.lat, car.lng, map.getMapScreenMarkers().get(0).getPosition());
        assertAt(car.lat, car.lng, map.getCameraPosition().target);
        // The camera centres on the car at zoom level 17.
        assertEquals(17f, map.getCameraPosition().zoom, 0);
        // The backend's device record is changed in place, so the next location request returns
        // the moved position.
        car.lat += 0.01;
        car.lng -= 0.02;
        tab.findViewById(R.id.location_iv).performClick();
        // Waits on latitude only; the longitude and the camera are checked once the new position
        // has arrived.
        waitFor("the moved car", () -> map.getMapScreenMarkers().get(0).getPosition().latitude == car.lat);
        // Still one marker: reloading replaces the car marker instead of adding a second.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertAt(car.lat, car.lng, map.getMapScreenMarkers().get(0).getPosition());
        assertAt(car.lat, car.lng, map.getCameraPosition().target);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the progress dialog is gone
    }

    @Test
    public void aCarWithoutAPositionYetClosesTheProgressDialog() {
        StandInState.Device car = BackendStandIn.state().devices.get(StandInState.SERIAL);
        // Both set to 0, the case the test name calls a car without a position yet.
        car.lat = car.lng = 0;
        tab.findViewById(R.id.location_iv).performClick();
        // Checked straight after the click, so the progress dialog must open before the reply
        // comes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the progress dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The marker from setup stays and no second one is added.
        assertEquals(1, map.getMapScreenMarkers().size());
    }

    @Test
    public void withoutASerialTheLocateButtonOffersToBindADevice() {
        // An empty saved serial makes the button show the bind dialog instead of requesting a
        // position.
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.SERIAL_NO, "");
        tab.findViewById(R.id.location_iv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(BindCardActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Package-private and static so NavigationTest and TripsTest can import it; 1e-6 degrees of
     * latitude is about eleven centimetres.
     */
    static void assertAt(double lat, double lng, LatLng at) {
        assertEquals(lat, at.latitude, 1e-6);
        assertEquals(lng, at.longitude, 1e-6);
    }
}
