/*
 * Tests the Home dashboard and the camera tab of MainActivity, and supplies the setup and click
 * helpers that PhotoTest and RecordedVideoTest also use. mainScreen resets the backend, saves a
 * login and opens the main screen with logintype splash. It then waits until IM is connected and
 * HomeFragment shows the device serial and the real-time video item. tap clicks and then idles the
 * main looper; click finds a view by its exact text in a depth-first search and climbs to a
 * clickable ancestor; pixel renders a view into a bitmap to read colours. Tests change fields of
 * the device in BackendStandIn's state, trigger a refresh or a capture, and poll with waitFor
 * until the screen follows.
 */
package com.selvelix.trafficmove.ui.fragment;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static com.selvelix.trafficmove.standin.StandInState.SERIAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelix.trafficmove.CallActivity;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.TestSupport;
import com.selvelix.trafficmove.bean.user.IndexDao;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.PhotographActivity;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMServer;

import java.time.Duration;

import org.android.dialog.fragment.CustomDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 27, 28, 29 and 36 from the Home and camera tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeCameraTest {
    MainActivity main;
    View home;
    StandInState.Device device;

    /** The main screen after a saved login, IM connected, the dashboard loaded. */
    public static MainActivity mainScreen() {
        // Resets the backend and the saved login itself, so callers in other classes need no setup
        // first.
        TestSupport.backend();
        TestSupport.savedLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", "splash")).setup().get();
        View home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
        // All three conditions must hold at once: the IM user exists, serno_tv shows the serial,
        // and the real_time_video item has been filled in.
        waitFor("the IM connection and the dashboard", () -> RongIMClient.getInstance().getCurrentUserId() != null
                && SERIAL.equals(text(home, R.id.serno_tv)) && find(home, main.getString(R.string.real_time_video)) != null);
        return main;
    }

    /** Clicks like a user: ButterKnife takes the next click only after the main looper ran. */
    public static void tap(View v) {
        // idle runs every task already queued on the main looper, including any the click handler
        // posted.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the clickable view that holds the given text. */
    public static void click(View root, String text) {
        // find gives null when no TextView matches, making isClickable throw. The loop climbs
        // parents until one is clickable; passing the root would hit a parent that is not a View
        // and throw ClassCastException.
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /**
     * Depth-first in child order, returning the first TextView whose whole text equals the target;
     * a partial match doesn't count, and buttons match since they are TextViews.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Before
    public void setUp() {
        main = mainScreen();
        device = BackendStandIn.state().devices.get(SERIAL);
        home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView();
    }

    /**
     * Throws NullPointerException if the id is absent and ClassCastException if the view is not a
     * TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String s(int id) {
        return main.getString(id);
    }

    @Test
    public void dashboardShowsTheCarAndRefreshesByPullAndButton() {
        // After mainScreen, ACC already reads started, dvrType is saved as dual_stream and the
        // device's serial is stored in the index table.
        assertEquals(s(R.string.home_acc_status_start), text(home, R.id.acc_tv));
        assertEquals("dual_stream", SharedPrefsUtils.getPreference(main, "dvrType", ""));
        assertEquals(SERIAL, DatabaseProvider.getTrafficDao().loadAll(IndexDao.class).get(0).getSerNo());
        // ACC is changed on the device before the pull, so only a real refresh can show it
        // stopped.
        device.acc = "0";
        View scroll = home.findViewById(R.id.scroll_view);
        // A first move gives the scroll view a start point. A second move 1990 px lower and a
        // release act as a pull down. All three events share one timestamp.
        long t = SystemClock.uptimeMillis();
        scroll.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10, 0));
        scroll.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        scroll.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 2000, 0));
        waitFor("ACC off after the pull", () -> s(R.string.home_acc_status_stop).equals(text(home, R.id.acc_tv)));
        device.acc = "1";
        // The button shows home_geting_acctv at once, before the real state comes back
        // asynchronously.
        tap(home.findViewById(R.id.btn_refresh));
        assertEquals(s(R.string.home_geting_acctv), text(home, R.id.acc_tv));
        waitFor("ACC on from IM type 26", () -> s(R.string.home_acc_status_start).equals(text(home, R.id.acc_tv)));
    }

    @Test
    public void anOfflineDeviceShowsLeaveAndTheServersMessage() throws InterruptedException {
        // An offline device makes the video request fail, and the backend's message is shown as
        // the toast.
        device.online = 0;
        click(home, s(R.string.real_time_video));
        waitFor("the 301 message", () -> ShadowToast.showedToast("device offline"));
        Thread.sleep(1100); // the app's click interval runs on the wall clock
        // The refresh after the wait must then show the leave status instead of an ACC state.
        tap(home.findViewById(R.id.btn_refresh));
        waitFor("the offline status", () -> s(R.string.leave).equals(text(home, R.id.acc_tv)));
    }

    @Test
    public void aRoomThatCannotBeJoinedShowsTheErrorDialogAndRenewsTheImToken() {
        // Read first so the wait below can tell that a new IM token was issued.
        String token = BackendStandIn.state().accounts.get(StandInState.PHONE).ryToken;
        ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment")).showVideoResult("room-gone", 1);
        waitFor("the error dialog", () -> CustomDialog.getInstance() != null && CustomDialog.getInstance().getDialog() != null);
        assertTrue(TestSupport.visibleTexts(CustomDialog.getInstance().getDialog().getWindow().getDecorView()).contains(s(R.string.previewlist_joinroom_error)));
        // Confirming the error dialog must make the app fetch a new IM token from the backend.
        click(CustomDialog.getInstance().getDialog().getWindow().getDecorView(), s(R.string.dialog_ok));
        waitFor("a new IM token", () -> !token.equals(BackendStandIn.state().accounts.get(StandInState.PHONE).ryToken));
    }

    CarEyeFragment cameraTab() {
        tap(main.findViewById(R.id.rb_control));
        waitFor("the camera tab", () -> main.getSupportFragmentManager().findFragmentByTag("CarEyeFragment") != null);
        return (CarEyeFragment) main.getSupportFragmentManager().findFragmentByTag("CarEyeFragment");
    }

    @Test
    public void cameraTabLiveVideoAndPhoto() {
        View eye = cameraTab().getView();
        // Layout check: both camera buttons have size, the front one ends above the car body and
        // the rear one starts below it.
        View body = eye.findViewById(R.id.iv_carbody), front = eye.findViewById(R.id.btn_camera_front), rear = eye.findViewById(R.id.btn_camera_rear);
        assertTrue("the front and rear camera buttons whole and off the car body", front.getHeight() > 0 && front.getWidth() > 0
                && rear.getHeight() > 0 && front.getBottom() <= body.getTop() && rear.getTop() >= body.getBottom());
        // The front button must open cl_camera_item before its video and photo buttons are used.
        tap(eye.findViewById(R.id.btn_camera_front));
        assertEquals(View.VISIBLE, eye.findViewById(R.id.cl_camera_item).getVisibility());
        // Removing the earlier record lets the wait below detect a fresh stream-switch request
        // sent after the video starts.
        BackendStandIn.LAST.remove("/app/streamSwitch");
        tap(eye.findViewById(R.id.btn_camera_video));
        Intent call = nextStarted(main);
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        // The room id passed to CallActivity must map, in the backend's rooms, to an entry whose
        // first element is the serial.
        assertEquals(SERIAL, BackendStandIn.state().rooms.get(call.getStringExtra("blinktalk.io.ROOMID"))[0]);
        // Two seconds of looper time lets delayed work run; the stream-switch request is expected
        // after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the stream switch of the dual-stream recorder", () -> BackendStandIn.LAST.containsKey("/app/streamSwitch"));
        int photos = device.photos.size();
        tap(eye.findViewById(R.id.btn_camera_photo));
        waitFor("the photo", () -> ((ImageView) eye.findViewById(R.id.photo_img)).getDrawable() != null);
        assertEquals(View.VISIBLE, eye.findViewById(R.id.fl_camera_photo).getVisibility());
        // The camera tab must show the photo in fl_camera_photo, and the device must hold exactly
        // one more photo.
        assertEquals(photos + 1, device.photos.size());
    }

    @Test
    public void aFailedCaptureHidesTheSpinnersOfTheCameraTabAndThePhotoScreen() {
        View eye = cameraTab().getView();
        Activity photo = Robolectric.buildActivity(PhotographActivity.class).setup().get();
        // One capture result delivered straight over IM reaches both open screens; each toasts,
        // giving two toasts, and hides its own spinner layout.
        RongIMServer.deliver(SERIAL, null, "{\"type\":1,\"data\":{\"code\":\"0\",\"url\":\"\"}}");
        waitFor("the failure on both screens", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(View.GONE, eye.findViewById(R.id.photo_progres_layout).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.photo_progres_layout).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraTabRefreshDrawsTheOpenDoors() {
        View eye = cameraTab().getView();
        device.info.addProperty("doorStatus", 0x22); // hood and left rear open
        tap(eye.findViewById(R.id.btn_camera_refresh));
        View door = eye.findViewById(R.id.iv_carbody);
        // Red where a door is drawn open and green where closed; the first point is the left rear
        // door, which the wait names.
        waitFor("the left rear door drawn open", () -> pixel(door, 0.15f, 0.6f) == Color.RED);
        assertEquals(Color.RED, pixel(door, 0.5f, 0.1f));
        assertEquals(Color.GREEN, pixel(door, 0.5f, 0.9f));
        assertEquals(Color.GREEN, pixel(door, 0.85f, 0.6f));
    }

    /**
     * Lays the view out at 200 by 200 before drawing, whatever its real size. x and y are
     * fractions: 0.15 gives column 30 and 0.6 gives row 120.
     */
    static int pixel(View v, float x, float y) {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        v.layout(0, 0, 200, 200);
        v.draw(new Canvas(b));
        return b.getPixel((int) (x * 200), (int) (y * 200));
    }
}
