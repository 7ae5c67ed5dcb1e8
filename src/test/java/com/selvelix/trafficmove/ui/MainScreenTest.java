/*
 * Drives MainActivity under Robolectric and checks tab switching, the drawer's car list, forced
 * logout on a rejected token, IM alarm pushes and sentry-mode notices. Before each test, setUp
 * resets the BackendStandIn backend and saves a login. Each test then builds the screen through
 * open, passing the login type as the logintype extra. It polls with waitFor until the
 * asynchronous server replies or IM messages it depends on have arrived. Helpers read fragment
 * visibility by tag and tick radio buttons, so assertions follow the same fragment changes a
 * user's taps would cause.
 */
package com.selvelix.trafficmove.ui;

import static com.selvelix.trafficmove.TestSupport.savedLogin;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.TestSupport;
import com.selvelix.trafficmove.api.ResponseCodeHandler;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

import org.android.dialog.fragment.CustomDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 8, the main screen: tabs, the drawer's car list, IM pushes, sentry-mode notices; job 9's stale token. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Rebuilt by open in every test; shown, tab and pullTheDrawersList all read it, so open must
     * run before them.
     */
    private MainActivity main;

    /**
     * Runs before every test, so any change a test makes to the backend's device state must come
     * before open if the screen is to read it at startup.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
        savedLogin();
    }

    /**
     * setup() takes the activity through create, start and resume, so its first fragment is in
     * place and its startup requests are already under way when this returns.
     */
    private void open(String loginType) {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", loginType)).setup().get();
    }

    /**
     * A fragment counts only when it is added and not hidden, because a tab's fragment can stay
     * added while another tab shows; an unknown tag gives false.
     */
    private boolean shown(String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    /**
     * Checking the RadioButton goes through its group's checked-change handling, the path a tap
     * takes, rather than calling the activity directly.
     */
    private void tab(int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
    }

    @Test
    public void theFourTabsSwitchOnceTheDeviceIsKnown() {
        open("login");
        // The tab checks below only make sense after app/index has stored the device's switches,
        // which arrive asynchronously after open.
        waitFor("the device's switches from app/index", () -> AppPrefs.isFunctionEnabledOnDevice());
        tab(R.id.rb_location);
        assertTrue(shown("LocationFragment") && !shown("HomeFragment"));
        tab(R.id.rb_control);
        assertTrue(shown("CarEyeFragment") && !shown("LocationFragment"));
        tab(R.id.rb_me);
        assertTrue(shown("MeFragment"));
        tab(R.id.rb_home);
        assertTrue(shown("HomeFragment") && !shown("MeFragment"));
    }

    @Test
    public void withSentryModeOffTheLocationTabIsRefused() {
        // Set before open so that app/index already reports the function switched off when the
        // main screen first loads.
        BackendStandIn.state().devices.get(StandInState.SERIAL).enabled = 0;
        open("login");
        waitFor("the device's switches from app/index", () -> AppPrefs.isFunctionEnabledOnDevice());
        tab(R.id.rb_location);
        // The refused tab leaves HomeFragment showing and rb_home checked again; the toast is the
        // sentry_mode name in quotes followed by the please-enable text.
        assertTrue(shown("HomeFragment") && !shown("LocationFragment"));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertTrue(ShadowToast.showedToast("\"" + main.getString(R.string.sentry_mode) + "\"" + main.getString(R.string.please_enable_disable_function_on_device)));
    }

    /**
     * Calls the listener that SwipeRefreshLayout keeps in its private mListener field, which runs
     * the same refresh a finished pull would without faking touch events; if that field is
     * renamed, getDeclaredField throws NoSuchFieldException.
     */
    private void pullTheDrawersList() throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.srl))).onRefresh(); // the gesture's end
    }

    @Test
    public void pullingTheDrawersListLoadsTheBoundCars() throws Exception {
        open("login");
        pullTheDrawersList();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor("the car list", () -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates row views only during layout, so it is measured and laid out at
        // 480 by 800 before findViewById can reach the first row's licence-plate text.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("粤B12345", ((TextView) list.findViewById(R.id.tv_licence_plate)).getText().toString());
    }

    @Test
    public void aStaleTokenIsToastedFromTheErrorCodeListThenLogsOut() throws Exception {
        open("login");
        waitFor("app/index", () -> AppPrefs.isFunctionEnabledOnDevice());
        // Overwritten only after app/index has succeeded, so the first request carrying the stale
        // token is the drawer refresh that follows.
        SharedPrefsUtils.putPreference(main, "token", "stale"); // the server has issued another one since
        pullTheDrawersList();
        // The rejection must start LoginActivity, clear isLogin, toast entry 5 of
        // public_error_code and finish the main screen.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertEquals(false, SharedPrefsUtils.getPreference(main, "isLogin", true));
        assertTrue(ShadowToast.showedToast(main.getResources().getStringArray(R.array.public_error_code)[5]));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondErrorCodeWithinTheToastKeepsTheFirstOnesLogout() {
        open("login");
        // Code 202 comes first and code 1 follows while its toast still shows; the assertions
        // require the first code's logout and its toast to survive the second call.
        ResponseCodeHandler.getInstance().checkResponseCode(main, 202, false);
        ResponseCodeHandler.getInstance().checkResponseCode(main, 1, false);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        assertEquals(false, SharedPrefsUtils.getPreference(main, "isLogin", true));
        assertTrue(ShadowToast.showedToast(main.getResources().getStringArray(R.array.public_error_code)[5]));
    }

    @Test
    public void anImAlarmPushBecomesItsBroadcast() {
        open("splash");
        // The push is sent only once a current IM user exists, since no connected client could
        // receive it before that.
        waitFor("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        BackendStandIn.pushAlarm(StandInState.SERIAL, 7);
        // The alarm must reach the app as a wwc2.warn_message broadcast, and AppPrefs's
        // point-collision value must then be 1.
        waitFor("the warning broadcast", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "wwc2.warn_message".equals(i.getAction())));
        assertEquals(1, AppPrefs.getPointCollision());
    }

    @Test
    public void anUnfinishedSentryNoticeAsksAndSwitchesSentryModeOff() {
        // Queued before open, so the notice is already waiting when the main screen looks for
        // unfinished notices at startup.
        BackendStandIn.pushSentryNotice(StandInState.SERIAL, 0);
        open("login");
        // CustomDialog.getInstance is static, so the activity check rules out an instance tied to
        // another screen, and the view check waits until the dialog's layout exists to be clicked.
        waitFor("the sentry-mode notice", () -> CustomDialog.getInstance() != null && CustomDialog.getInstance().getActivity() == main
                && CustomDialog.getInstance().getView() != null);
        CustomDialog.getInstance().getView().findViewById(R.id.sdl__positive_button).performClick();
        StandInState.Device device = BackendStandIn.state().devices.get(StandInState.SERIAL);
        // Confirming must switch sentry mode off on the device and clear its notices; both are
        // polled because the change goes through the backend asynchronously.
        waitFor("sentry mode off on the device", () -> device.enabled == 0 && device.notices.isEmpty());
    }

    @Test
    public void moreUnfinishedNoticesThanOnePageStillAsk() {
        // Eleven unfinished notices run past the first page of results; the dialog must still
        // appear for one of them.
        for (int i = 0; i < 11; i++) BackendStandIn.pushSentryNotice(StandInState.SERIAL, 0);
        open("login");
        waitFor("a notice of the first page", () -> CustomDialog.getInstance() != null && CustomDialog.getInstance().getActivity() == main);
    }
}
