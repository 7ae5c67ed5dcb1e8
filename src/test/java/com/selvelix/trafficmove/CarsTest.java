/*
 * Tests the car list, bind, scan, default and delete, edit, unbind and vehicle-data screens
 * against the logged-in account's cars held in BackendStandIn, which tests set up directly and
 * read back after each action. setUp adds a second device, NEW_SERIAL, that binding can succeed
 * with. The static helpers open the Me tab, wait for and lay out RecyclerView rows, tap and read
 * texts; rows waits on the adapter count and then forces a layout so the children exist. The
 * SERIAL_NO preference is checked to follow the default car's serial, and is empty once no car
 * keeps a device.
 */
package com.selvelix.trafficmove;

import static android.os.Looper.getMainLooper;
import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.BindCardActivity;
import com.selvelix.trafficmove.ui.activity.BindCardListActivity;
import com.selvelix.trafficmove.ui.activity.CardInfoActivity;
import com.selvelix.trafficmove.ui.activity.StartScanActivity;
import com.selvelix.trafficmove.ui.activity.UnBindActivity;
import com.selvelix.trafficmove.ui.activity.me.LoveMyCardActivity;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.view.TitleView;

import org.android.dialog.fragment.CustomDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Cars and Me, jobs 11-17: list, bind (province keyboard), scan, default/delete, edit, unbind, vehicle data. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {
    /**
     * Registered as a device in setUp but bound to no car until a test binds it or calls addCar.
     */
    private static final String NEW_SERIAL = "SV0000000002";
    /**
     * The account's cars; as the tests show, it starts with one car holding StandInState.SERIAL
     * and plate 粤B12345.
     */
    private List<StandInState.Car> cars;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.savedLogin();
        cars = BackendStandIn.state().accounts.get(StandInState.PHONE).cars;
        // Only serNo is set; the device's other fields keep their defaults.
        StandInState.Device d = new StandInState.Device();
        d.serNo = NEW_SERIAL;
        BackendStandIn.state().devices.put(NEW_SERIAL, d);
    }

    @After
    public void tearDown() {
        // Cleared so a QR image set in one test is not picked up by the next.
        System.clearProperty("trafficmove.qrImage");
    }

    static String pref(String key) {
        // Empty default, so a missing key reads as "" just like a cleared one.
        return (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), key, "");
    }

    /** Opens the Me tab of the main screen and taps one of its rows; returns the started screen. */
    static Intent fromMe(int row) {
        Activity main = meTab();
        main.findViewById(row).performClick();
        return nextStarted(main);
    }

    static Activity meTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", "login")).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        // Lets the tab switch finish before a Me row is looked up.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Waits for n rows in the list's adapter and lays them out. */
    static List<View> rows(RecyclerView rv, int n) {
        waitFor(n + " rows", () -> rv.getAdapter().getItemCount() == n);
        return layout(rv);
    }

    static List<View> layout(RecyclerView rv) {
        // Exactly 480 × 4000 pixels, tall enough for the longest list checked here, the 19 rows of
        // vehicle data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        // Only laid-out children, in their on-screen order.
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** A tap; the looper then runs ButterKnife's re-enabling of clicks. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A second, not default car with the second device. */
    private StandInState.Car addCar() {
        StandInState.Car c = new StandInState.Car();
        // Fixed carId 500 with NEW_SERIAL; isDefault is left to the caller.
        c.carId = 500;
        c.serNo = NEW_SERIAL;
        c.carNo = "粤B22222";
        cars.add(c);
        return c;
    }

    private static void confirm() {
        // Runs the looper first so the confirm dialog is shown before its positive button is
        // tapped.
        shadowOf(getMainLooper()).idle();
        CustomDialog.getInstance().getDialog().findViewById(R.id.sdl__positive_button).performClick();
    }

    private static void type(KeyboardView kv, String text) throws Exception {
        // getOnKeyboardActionListener is protected in KeyboardView, so it is reached by reflection
        // with setAccessible.
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        KeyboardView.OnKeyboardActionListener l = (KeyboardView.OnKeyboardActionListener) m.invoke(kv);
        for (char c : text.toCharArray()) {
            Keyboard.Key key = null;
            // The keyboard is read again for each character, so a switch of keyboard after the
            // province key is followed; a key matches by its label and the last match wins.
            for (Keyboard.Key k : kv.getKeyboard().getKeys()) if (String.valueOf(c).equals(String.valueOf(k.label))) key = k;
            // Fails with the character named if the keyboard shown at that moment has no such key.
            assertTrue("key " + c + " on the shown keyboard", key != null);
            // Sends codes[0] as the primary code along with the whole codes array, as a real key
            // press would.
            l.onKey(key.codes[0], key.codes);
        }
    }

    private BindCardActivity bindScreen() {
        BindCardListActivity list = Robolectric.buildActivity(BindCardListActivity.class).setup().get();
        // Waits for the account's one car before the title's right view opens BindCardActivity.
        rows(list.findViewById(R.id.bindcar_list_recyclerview), 1);
        ((TitleView) list.findViewById(R.id.titleView)).getRightView().performClick();
        return Robolectric.buildActivity(BindCardActivity.class, nextStarted(list)).setup().get();
    }

    private static void qrImage(String text) throws Exception {
        // A white 240 × 240 image; with text, pixels set in the QR matrix are painted black, and
        // null leaves a blank image with no code.
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) if (m.get(x, y)) b.setPixel(x, y, 0xFF000000);
        }
        File f = File.createTempFile("qrcode", ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image path is passed in the system property trafficmove.qrImage, which tearDown
        // clears.
        System.setProperty("trafficmove.qrImage", f.getPath());
    }

    @Test
    public void myCarsAreListedAndTheDefaultCarsSerialIsKept() {
        // Moves the default to the added car and sets allowCars to false before the list is
        // opened.
        cars.get(0).isDefault = 0;
        addCar().isDefault = 1;
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "allowCars", false);
        Intent next = fromMe(R.id.me_fragment_card);
        assertEquals(BindCardListActivity.class.getName(), next.getComponent().getClassName());
        BindCardListActivity list = Robolectric.buildActivity(BindCardListActivity.class, next).setup().get();
        List<View> rows = rows(list.findViewById(R.id.bindcar_list_recyclerview), 2);
        assertTrue(text(rows.get(0), R.id.tv_serNo).endsWith(StandInState.SERIAL));
        assertTrue(text(rows.get(0), R.id.tv_carNo).endsWith("粤B12345"));
        assertEquals(list.getString(R.string.is_default), text(rows.get(1), R.id.btnDefault));
        // SERIAL_NO follows the default car, here the added car's NEW_SERIAL.
        assertEquals(NEW_SERIAL, pref("SERIAL_NO"));
        ((TitleView) list.findViewById(R.id.titleView)).getRightView().performClick();
        // With allowCars false, the add button shows not_admin_str instead of opening the bind
        // screen.
        assertEquals(list.getString(R.string.not_admin_str), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindACarWithThePlateFromTheProvinceKeyboard() throws Exception {
        BindCardActivity bind = bindScreen();
        ((EditText) bind.findViewById(R.id.bindcar_input_num)).setText(NEW_SERIAL);
        EditText plate = bind.findViewById(R.id.bindcar_input_cardnum);
        // A touch at (1, 1) on the plate field shows the custom keyboard rather than the system
        // one.
        plate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        KeyboardView kv = bind.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, kv.getVisibility());
        type(kv, "粤B6677");
        assertEquals("粤B6677", plate.getText().toString());
        click(bind, R.id.btn_bindcar_ok);
        waitFor("the bind answer", bind::isFinishing);
        assertEquals(2, cars.size());
        // The new car is appended after the existing one, at index 1.
        assertEquals("粤B6677", cars.get(1).carNo);
        assertEquals(NEW_SERIAL, cars.get(1).serNo);
        assertEquals(NEW_SERIAL, pref("SERIAL_NO"));
    }

    @Test
    public void bindingRefusesAMissingSerialOrPlateAndShowsTheServersError() {
        BindCardActivity bind = bindScreen();
        EditText serial = bind.findViewById(R.id.bindcar_input_num), plate = bind.findViewById(R.id.bindcar_input_cardnum);
        plate.setText("粤B6677");
        click(bind, R.id.btn_bindcar_ok);
        // The serial is checked first, then the plate; an unknown serial gets the server's
        // message, keeps the screen open and leaves one car.
        assertEquals(bind.getString(R.string.please_input_serno), ShadowToast.getTextOfLatestToast());
        serial.setText(NEW_SERIAL);
        plate.setText("");
        click(bind, R.id.btn_bindcar_ok);
        assertEquals(bind.getString(R.string.please_input_carnum), ShadowToast.getTextOfLatestToast());
        serial.setText("SV9999999999");
        plate.setText("粤B6677");
        click(bind, R.id.btn_bindcar_ok);
        waitFor("the server's error", () -> ShadowToast.showedToast("unknown serial number"));
        assertFalse(bind.isFinishing());
        assertEquals(1, cars.size());
    }

    @Test
    public void aScannedQrCodeFillsTheDeviceNumber() throws Exception {
        BindCardActivity bind = bindScreen();
        bind.findViewById(R.id.bindcar_start_zing).performClick();
        Intent scan = nextStarted(bind);
        assertEquals(StartScanActivity.class.getName(), scan.getComponent().getClassName());
        qrImage(NEW_SERIAL);
        ActivityController<StartScanActivity> controller = Robolectric.buildActivity(StartScanActivity.class, scan).setup();
        waitFor("the scan result", controller.get()::isFinishing);
        controller.pause().stop().destroy(); // as after finish(): stopCamera ends the spotting that the success restarted
        assertEquals(NEW_SERIAL, ((EditText) bind.findViewById(R.id.bindcar_input_num)).getText().toString());
    }

    @Test
    public void anImageWithoutACodeGivesNoResult() throws Exception {
        BindCardActivity bind = bindScreen();
        bind.findViewById(R.id.bindcar_start_zing).performClick();
        qrImage(null);
        StartScanActivity scanner = Robolectric.buildActivity(StartScanActivity.class, nextStarted(bind)).setup().get();
        // A real 1200 ms pause then an idle, so scan attempts on the blank image have had time to
        // run; the scanner must still be open and the field empty.
        SystemClock.sleep(1200);
        shadowOf(getMainLooper()).idle();
        assertFalse(scanner.isFinishing());
        assertEquals("", ((EditText) bind.findViewById(R.id.bindcar_input_num)).getText().toString());
    }

    @Test
    public void setTheDefaultCarThenDeleteCarsUntilNoSerialIsLeft() {
        StandInState.Car second = addCar();
        BindCardListActivity list = Robolectric.buildActivity(BindCardListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.bindcar_list_recyclerview);
        // Makes the second car default; the wait covers both the backend flag and the SERIAL_NO
        // preference.
        rows(rv, 2).get(1).findViewById(R.id.btnDefault).performClick();
        confirm();
        waitFor("the new default car", () -> second.isDefault == 1 && NEW_SERIAL.equals(pref("SERIAL_NO")));
        // The list is reloaded and row 1 then shows the is_default label.
        waitFor("the reloaded list", () -> list.getString(R.string.is_default).equals(text(rows(rv, 2).get(1), R.id.btnDefault)));
        // Deletes the original car first, then taps delete on the remaining one.
        rows(rv, 2).get(0).findViewById(R.id.btnDelete).performClick();
        confirm();
        rows(rv, 1).get(0).findViewById(R.id.btnDelete).performClick();
        // Still one car before confirm(), so the tap alone deletes nothing.
        assertEquals(1, cars.size());
        assertEquals(NEW_SERIAL, cars.get(0).serNo);
        confirm();
        rows(rv, 0);
        assertTrue(cars.isEmpty());
        // With no car left, SERIAL_NO is empty.
        assertEquals("", pref("SERIAL_NO"));
    }

    @Test
    public void editACarThenUnbindItsDevice() {
        BindCardListActivity list = Robolectric.buildActivity(BindCardListActivity.class).setup().get();
        // Tapping the car row opens LoveMyCardActivity with its serial filled in.
        rows(list.findViewById(R.id.bindcar_list_recyclerview), 1).get(0).performClick();
        Intent next = nextStarted(list);
        assertEquals(LoveMyCardActivity.class.getName(), next.getComponent().getClassName());
        LoveMyCardActivity edit = Robolectric.buildActivity(LoveMyCardActivity.class, next).setup().get();
        assertEquals(StandInState.SERIAL, ((EditText) edit.findViewById(R.id.bindcar_input_num)).getText().toString());
        ((EditText) edit.findViewById(R.id.bindcar_input_cardcolor)).setText("Red");
        ((TitleView) edit.findViewById(R.id.titleView)).getRightView().performClick();
        waitFor("the edit answer", edit::isFinishing);
        assertEquals("Red", cars.get(0).color);
        // Changing the color leaves the plate unchanged on the backend.
        assertEquals("粤B12345", cars.get(0).carNo);

        // Rebuilt from the same intent; unbinding clears the car's serial but the car itself stays
        // listed.
        edit = Robolectric.buildActivity(LoveMyCardActivity.class, next).setup().get();
        edit.findViewById(R.id.btn_untying_btn).performClick();
        waitFor("the unbind answer", edit::isFinishing);
        assertEquals("", cars.get(0).serNo);
        assertEquals("", pref("SERIAL_NO"));
    }

    @Test
    public void unbindADeviceBySerialAndAnUnknownSerialShowsTheServersError() {
        Intent next = fromMe(R.id.me_fragment_un_bind);
        UnBindActivity unbind = Robolectric.buildActivity(UnBindActivity.class, next).setup().get();
        EditText serial = unbind.findViewById(R.id.bindcar_input_num);
        // With the serial field empty, the please_input_serno toast is shown.
        click(unbind, R.id.btn_bindcar_ok);
        assertEquals(unbind.getString(R.string.please_input_serno), ShadowToast.getTextOfLatestToast());
        serial.setText("SV9999999999");
        click(unbind, R.id.btn_bindcar_ok);
        waitFor("the server's error", () -> ShadowToast.showedToast("unknown serial number"));
        serial.setText(StandInState.SERIAL);
        click(unbind, R.id.btn_bindcar_ok);
        // A known serial unbinds the first car, leaving its serNo empty.
        waitFor("the unbind", () -> "".equals(cars.get(0).serNo));
    }

    @Test
    public void vehicleDataShowsTheDevicesReadings() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", "login")).setup().get();
        View[] item = new View[1];
        String label = main.getString(R.string.home_vehicle_information_str);
        // The home list is searched only once AppPrefs reports the device enabled.
        waitFor("the home data", () -> AppPrefs.checkDeviceEnabled(main));
        waitFor("the vehicle info item", () -> {
            // Re-lays out the home grid on each poll until the row labelled
            // home_vehicle_information_str appears; item is an array so the lambda can store the
            // match.
            for (View v : layout(main.findViewById(R.id.recyclerview))) if (text(v, R.id.home_item_text).equals(label)) item[0] = v;
            return item[0] != null;
        });
        item[0].findViewById(R.id.home_item_rl).performClick();
        Intent next = nextStarted(main);
        assertEquals(CardInfoActivity.class.getName(), next.getComponent().getClassName());
        CardInfoActivity info = Robolectric.buildActivity(CardInfoActivity.class, next).setup().get();
        // Nineteen readings; rows 0, 6, 10, 12 and 18 are checked for speed, pressure, two open
        // states and the version.
        List<View> rows = rows(info.findViewById(R.id.recyclerView), 19);
        assertEquals(info.getString(R.string.carinfo_speed), text(rows.get(0), R.id.cardinfo_title_item));
        assertEquals("42KM/H", text(rows.get(0), R.id.cardinfo_content_item));
        assertEquals("240kPa", text(rows.get(6), R.id.cardinfo_content_item));
        assertEquals(info.getString(R.string.cardinfo_open), text(rows.get(10), R.id.cardinfo_content_item));
        assertEquals(info.getString(R.string.cardinfo_open), text(rows.get(12), R.id.cardinfo_content_item));
        assertEquals("V1.2.3", text(rows.get(18), R.id.cardinfo_content_item));
    }
}
