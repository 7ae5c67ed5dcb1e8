/*
 * Drives NavigationActivity, whose own position is read from the trafficmove.location system
 * property that setUp sets and tearDown clears. Tests wait until bottom_layout is visible, drag
 * the map, read the pin and press the send button in the title bar. The backend's device record
 * then holds the destination it received, or stays null when the car is offline. Clearing the
 * property before opening covers sending with no position.
 */
package com.selvelix.trafficmove.map;

import static com.selvelix.trafficmove.TestSupport.waitFor;
import static com.selvelix.trafficmove.map.LocationTest.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.TestSupport;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.activity.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job 26: pick a destination under the centre pin and send it to the car. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The seeded device record; tests set its online flag or read its destination directly.
     */
    private StandInState.Device car;
    private Activity screen;
    private MapView view;
    private AMap map;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.savedLogin();
        car = BackendStandIn.state().devices.get(StandInState.SERIAL);
        // Latitude and longitude as one comma-separated string, set before open() so the screen's
        // first position is this point.
        System.setProperty("trafficmove.location", "30.27415,120.15515");
    }

    @After
    public void tearDown() {
        // Cleared so the position does not leak into other tests running in the same JVM.
        System.clearProperty("trafficmove.location");
    }

    @Test
    public void theDestinationUnderThePinIsSentToTheCar() {
        open();
        waitFor("the pin", () -> screen.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        // The camera starts on the position from the property.
        assertAt(30.27415, 120.15515, map.getCameraPosition().target);
        // Moves the map 120 px left and 80 px down in one gesture, shifting the camera target away
        // from the start.
        drag(-120, 80);
        LatLng target = map.getCameraPosition().target;
        // 1e-4 degrees, about 11 m of latitude, proves the drag really moved the camera.
        assertTrue(Math.abs(target.latitude - 30.27415) > 1e-4);
        Marker pin = null;
        // The destination pin is found by its purple_pin icon, since the map holds other markers
        // too.
        for (Marker m : map.getMapScreenMarkers()) if (m.getOptions().getIcon().resId == R.drawable.purple_pin) pin = m;
        assertTrue(pin.isVisible());
        // The pin follows the camera target to within 1e-4 degrees.
        assertEquals(target.latitude, pin.getPosition().latitude, 1e-4);
        assertEquals(target.longitude, pin.getPosition().longitude, 1e-4);
        send();
        waitFor("the sent toast", () -> ShadowToast.showedToast(screen.getString(R.string.success_str)));
        // The tight 1e-9 tolerance requires the sent point to equal the camera target read above.
        assertEquals(target.latitude, car.destination.get("lat").getAsDouble(), 1e-9);
        assertEquals(target.longitude, car.destination.get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void theLocationMarkerFollowsTheNextFix() {
        open();
        waitFor("the pin", () -> screen.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        // A new position, then two seconds of main-looper time for the screen to read it.
        System.setProperty("trafficmove.location", "30.28,120.16");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Marker me = null;
        // The own-position marker is the one with the location_marker icon.
        for (Marker m : map.getMapScreenMarkers()) if (m.getOptions().getIcon().resId == R.drawable.location_marker) me = m;
        assertAt(30.28, 120.16, me.getPosition());
    }

    @Test
    public void nothingIsSentBeforeTheFirstFix() {
        // With no property, the screen has no position when send is pressed.
        System.clearProperty("trafficmove.location");
        open();
        send();
        // Checked without waiting, so the toast must be shown on the click itself.
        assertEquals(screen.getString(R.string.start_locationging_str), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfflineCarShowsTheServersMessage() {
        // Online 0 makes the backend refuse the destination with the device offline message, which
        // the screen shows as a toast.
        car.online = 0;
        open();
        waitFor("the pin", () -> screen.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        send();
        waitFor("the error toast", () -> ShadowToast.showedToast("device offline"));
        // The refused request leaves no destination recorded.
        assertNull(car.destination);
    }

    private void open() {
        // Built without extras and taken through setup(), that is create, start and resume.
        screen = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        view = screen.findViewById(R.id.mapview);
        map = view.getMap();
    }

    /**
     * The send control is found as the third child of the title view; reordering that layout
     * breaks this lookup.
     */
    private void send() {
        ((ViewGroup) screen.findViewById(R.id.titleView)).getChildAt(2).performClick();
    }

    /**
     * Down, move and up share one timestamp, and the move jumps straight to the end point.
     */
    private void drag(int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }
}
