/*
 * Robolectric tests of ObdActivity and ObdFaultActivity against the backend's device record for
 * StandInState.SERIAL. Readings are shown and refreshed, and the upload interval chosen from a
 * list is sent to the device and stored in AppPrefs. A refused or dropped interval request must
 * leave the preference at its earlier value, with the server's message or the service error shown
 * instead. Fault codes open a list of codes with their descriptions. The two text helpers read a
 * TextView's string by id from an activity's window or from a list row.
 */
package com.selvelix.trafficmove;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.pick;
import static com.selvelix.trafficmove.TestSupport.savedLogin;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.activity.ObdActivity;
import com.selvelix.trafficmove.ui.activity.ObdFaultActivity;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.SocketPolicy;

/** Jobs 42 and 43: the OBD readings, the upload interval and the fault codes. */
@RunWith(RobolectricTestRunner.class)
public class ObdTest {
    /**
     * The device record the screens read; tests change its obd readings or read back its interval.
     */
    private StandInState.Device device;

    @Before
    public void setUp() {
        TestSupport.backend();
        savedLogin();
        device = BackendStandIn.state().devices.get(StandInState.SERIAL);
    }

    @Test
    public void readingsAreShownRefreshedAndTheUploadIntervalIsSet() {
        Activity obd = Robolectric.buildActivity(ObdActivity.class).setup().get();
        waitFor("the readings", () -> text(obd, R.id.tv_vin).equals("TESTVIN0000000001"));
        // Speed and engine speed are shown from the device readings with their units appended.
        assertEquals("42 Km/H", text(obd, R.id.tv_cur_speed));
        assertEquals("1850 Rpm", text(obd, R.id.tv_engine_speed));
        // p2 holds the current speed: after it becomes 57, refresh must show 57 Km/H, so a refresh
        // fetches the readings again.
        device.obd.addProperty("p2", "57");
        obd.findViewById(R.id.btn_refresh).performClick();
        waitFor("the new speed", () -> text(obd, R.id.tv_cur_speed).equals("57 Km/H"));
        obd.findViewById(R.id.btn_set).performClick();
        // Entry 4 of the interval list gives 30, which must reach both the preference and the
        // device.
        pick(4);
        waitFor("the interval saved", () -> AppPrefs.getObdInterval() == 30);
        assertEquals(30, device.obdInterval);
    }

    @Test
    public void aRefusedIntervalShowsTheServerMessageAndKeepsThePreference() {
        // The backend does not know this serial, so it refuses the interval with its own message,
        // which the toast repeats.
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.SERIAL_NO, "SV0000000999");
        AppPrefs.setObdInterval(10);
        Activity obd = Robolectric.buildActivity(ObdActivity.class).setup().get();
        obd.findViewById(R.id.btn_set).performClick();
        // With 10 stored, pick is expected to return 2.
        assertEquals(2, pick(1));
        waitFor("the server message", () -> ShadowToast.showedToast("unknown serial number"));
        assertEquals(10, AppPrefs.getObdInterval());
        assertEquals(10, device.obdInterval);
    }

    @Test
    public void aDroppedIntervalSaveShowsTheServiceErrorAndKeepsThePreference() {
        AppPrefs.setObdInterval(10);
        // The connection drops after the request, so no answer arrives and the app shows its
        // service error rather than a server message.
        BackendStandIn.state().down.put("/app/editObdInterval", SocketPolicy.DISCONNECT_AFTER_REQUEST);
        Activity obd = Robolectric.buildActivity(ObdActivity.class).setup().get();
        obd.findViewById(R.id.btn_set).performClick();
        pick(4);
        waitFor("the service error", () -> ShadowToast.showedToast(obd.getString(R.string.service_error)));
        assertEquals(10, AppPrefs.getObdInterval());
    }

    @Test
    public void faultCodesAreListedWithTheirDescriptionsAndUnknownOnesDropped() {
        // Codes arrive comma separated with uneven spacing and case: p0171 is shown upper-cased
        // and P9999 is dropped as unknown, leaving three rows.
        device.obd.addProperty("p11", "P0300, p0171,P9999,P0420");
        Activity obd = Robolectric.buildActivity(ObdActivity.class).setup().get();
        obd.findViewById(R.id.tv_fault_code).performClick();
        Intent next = nextStarted(obd);
        assertEquals(ObdFaultActivity.class.getName(), next.getComponent().getClassName());
        Activity faults = Robolectric.buildActivity(ObdFaultActivity.class, next).setup().get();
        RecyclerView list = faults.findViewById(R.id.recyclerView);
        // The three remaining codes keep the order they were given in.
        waitFor("the fault codes", () -> list.getChildCount() == 3);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(text(list.getChildAt(i), R.id.tv_item_title) + ": " + text(list.getChildAt(i), R.id.tv_item_content));
        }
        assertEquals(Arrays.asList("P0300: " + faults.getString(R.string.P0300), "P0171: " + faults.getString(R.string.P0171),
                "P0420: " + faults.getString(R.string.P0420)), shown);
    }

    private static String text(Activity a, int id) {
        // The decor view holds the whole window, so any view in the activity is found by id.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
