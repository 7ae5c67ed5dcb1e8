/*
 * Robolectric tests of the Me page's device settings rows. Each test logs in from saved data,
 * opens MainActivity and waits until app/index has stored the device state. It then switches to
 * the Me tab, taps a row, picks a list entry and checks the row's label, the backend's device
 * record, the local preference or the settings table. The device field holds the backend's record
 * for StandInState.SERIAL, so a test can change it before or while the screen opens and read back
 * what the app sent.
 */
package com.selvelix.trafficmove;

import static com.selvelix.trafficmove.TestSupport.pick;
import static com.selvelix.trafficmove.TestSupport.savedLogin;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 41, 44, 45 and 47: the device settings rows of the Me page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * The backend's record for the test serial, shared by setUp, openMe's wait and each test's
     * assertions.
     */
    private StandInState.Device device;
    private Activity main;

    @Before
    public void setUp() {
        TestSupport.backend();
        savedLogin();
        device = BackendStandIn.state().devices.get(StandInState.SERIAL);
    }

    /** The main screen after the Home page's app/index, switched to the Me tab; the device may change in between. */
    private void openMe(Runnable meanwhile) {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", "login")).setup().get();
        // Both conditions must hold before the Me tab opens: the stored monitor time equals the
        // device's and the enabled flag is 1, so the page is built only after app/index has been
        // handled.
        waitFor("the device state from app/index", () -> AppPrefs.getMonitorTime() == device.monitorTime
                && (Integer) SharedPrefsUtils.getPreference(main, AppPrefs.DEVICE_ENABLED, 0) == 1);
        // Runs after app/index was read but before the Me tab opens, so a device change made here
        // is seen only through requests the Me page makes itself.
        meanwhile.run();
        main.findViewById(R.id.rb_me).performClick();
        // The low-voltage row being findable shows the Me fragment's view has been inflated.
        waitFor("the Me page", () -> main.findViewById(R.id.me_fragment_lowVoltage) != null);
    }

    private String label(int row) {
        // Each settings row is an included layout whose value text sits in its me_item_details
        // child.
        return ((TextView) main.findViewById(row).findViewById(R.id.me_item_details)).getText().toString();
    }

    private void tap(int row) {
        main.findViewById(row).performClick();
        // The condition is always true, so tap returns as soon as waitFor first checks it.
        waitFor("the click", () -> true);
    }

    @Test
    public void lowVoltageAlarmIsSwitchedOff() {
        openMe(() -> { });
        // The row shows the open string before the tap, so the alarm starts switched on.
        assertEquals(main.getString(R.string.open), label(R.id.me_fragment_lowVoltage));
        tap(R.id.me_fragment_lowVoltage);
        // Entry 0 is chosen, and pick is expected to return 1 while the alarm is still on.
        assertEquals(1, pick(0));
        waitFor("the device switched", () -> device.lowVoltage == 0);
        // The device and the preference are waited on separately, since they need not change in
        // the same step.
        waitFor("the preference saved", () -> AppPrefs.getLowVoltage() == 0);
        assertEquals(main.getString(R.string.close), label(R.id.me_fragment_lowVoltage));
    }

    @Test
    public void collisionSensitivityIsReadAndSetAndSaved() {
        openMe(() -> { });
        // The level is read after the page opens, so the label is waited on rather than asserted
        // at once.
        waitFor("the level read", () -> label(R.id.me_fragment_gsensor).equals(main.getString(R.string.secondary)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_fragment_gsensor).getVisibility());
        // With the G-sensor row shown, the traffic warn level row is hidden; the next test shows
        // the reverse once trafficWarnLevel is set.
        assertEquals(View.GONE, main.findViewById(R.id.me_fragment_traffic_warn_level).getVisibility());
        tap(R.id.me_fragment_gsensor);
        // Entry 3 sets collisionLevel to 3, shown as the serious label, and is checked on the
        // device and in settings row 2 of the local database.
        assertEquals(2, pick(3));
        waitFor("the level shown", () -> label(R.id.me_fragment_gsensor).equals(main.getString(R.string.serious)));
        assertEquals(3, device.collisionLevel);
        assertEquals(3, DatabaseProvider.getSettingsDao().loadById(2).getCollisionLevel());
        tap(R.id.me_fragment_gsensor);
        // Entry 0 closes the sensor, so collisionLevel must drop to 0.
        assertEquals(3, pick(0));
        waitFor("the sensor closed", () -> device.collisionLevel == 0);
    }

    @Test
    public void warnLevelsAndParkingMonitorTimeAreReadAndSet() {
        // A traffic warn level on the device makes the level rows replace the G-sensor row.
        device.trafficWarnLevel = 3;
        device.collisionLevel2 = 6;
        // The level becomes 4 only after app/index was read, so the 4 L label proves the Me page
        // fetched it again.
        openMe(() -> device.trafficWarnLevel = 4);
        waitFor("the levels read", () -> label(R.id.me_fragment_traffic_warn_level).equals("4 L"));
        assertEquals("6 L", label(R.id.me_fragment_parking_warn_level));
        assertEquals(View.GONE, main.findViewById(R.id.me_fragment_gsensor).getVisibility());
        String[] times = main.getResources().getStringArray(R.array.me_fragment_monitor_time);
        // Before the tap the monitor row shows entry 3 of the monitor time array; choosing entry 4
        // must make the device's time 60.
        assertEquals(times[3], label(R.id.me_fragment_monitor));
        tap(R.id.me_fragment_traffic_warn_level);
        // Choosing 7 must reach both the preference and the device record.
        assertEquals(4, pick(7));
        waitFor("the traffic level set", () -> AppPrefs.getTrafficWarnLevel() == 7);
        assertEquals(Integer.valueOf(7), device.trafficWarnLevel);
        tap(R.id.me_fragment_parking_warn_level);
        assertEquals(6, pick(2));
        waitFor("the parking level set", () -> AppPrefs.getCollisionLevel() == 2);
        assertEquals(Integer.valueOf(2), device.collisionLevel2);
        tap(R.id.me_fragment_monitor);
        assertEquals(3, pick(4));
        waitFor("the monitor time set", () -> device.monitorTime == 60);
        assertEquals(times[4], label(R.id.me_fragment_monitor));
        // The parking row still shows 2 L after the monitor change, so setting one value leaves
        // the others as they were.
        assertEquals("2 L", label(R.id.me_fragment_parking_warn_level));
    }

    @Test
    public void videoLengthIsSavedLocally() {
        openMe(() -> { });
        tap(R.id.me_fragment_videotime);
        assertEquals(1, pick(2));
        // The video length is checked only in preferences: entry 2 is stored as the string 5min
        // and shown with the video_time_5 label.
        assertEquals("5min", SharedPrefsUtils.getPreference(main, AppPrefs.VIDEO_TIME_TV, ""));
        assertEquals(main.getString(R.string.video_time_5), label(R.id.me_fragment_videotime));
    }

    @Test
    public void withoutADeviceTheSettingsRowsShowTheHint() {
        openMe(() -> { });
        // An empty serial means no bound device; it is set after the page opens, so it is read at
        // tap time.
        SharedPrefsUtils.putPreference(main, AppPrefs.SERIAL_NO, "");
        for (int row : new int[] {R.id.me_fragment_lowVoltage, R.id.me_fragment_gsensor, R.id.me_fragment_traffic_warn_level,
                R.id.me_fragment_parking_warn_level, R.id.me_fragment_monitor, R.id.me_fragment_videotime}) {
            // Reset for every row, so each row's own toast is checked rather than one left from an
            // earlier row.
            ShadowToast.reset();
            tap(row);
            assertEquals(main.getString(R.string.base_no_device_msg), ShadowToast.getTextOfLatestToast());
        }
        // No row may open a selection dialog while there is no device.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRefusedSettingShowsSettingFailed() {
        openMe(() -> { });
        // The backend does not know this serial, so the setting request is refused.
        SharedPrefsUtils.putPreference(main, AppPrefs.SERIAL_NO, "SV0000000999");
        tap(R.id.me_fragment_lowVoltage);
        pick(0);
        waitFor("the failure toast", () -> ShadowToast.showedToast(main.getString(R.string.setting_fail)));
        // After the refusal the device and the preference both keep 1, the value they held before.
        assertEquals(1, device.lowVoltage);
        assertEquals(1, AppPrefs.getLowVoltage());
    }
}
