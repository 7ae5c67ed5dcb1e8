/*
 * Drives the Me tab of MainActivity after a saved login and checks both the screen that follows
 * and the account record kept in BackendStandIn's state. mePage builds MainActivity with a
 * logintype extra, switches to the Me tab and, for "splash" only, waits for the IM client to have
 * a current user before returning MeFragment's view. The logout tests share
 * assertLoggedOutToTheLoginScreen, which checks the next started screen, the isLogin preference,
 * the IM user and that the main screen is finishing.
 */
package com.selvelix.trafficmove;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.savedLogin;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.DemoActivity;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.ui.activity.ModifyActivity;
import com.selvelix.trafficmove.utils.CryptoUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5, 6 and 10 from the Me page of a logged-in main screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private MainActivity main;
    /**
     * The backend's record for StandInState.PHONE; tests read password and token straight from it
     * after acting in the UI.
     */
    private StandInState.Account account;

    @Before
    public void setUp() {
        TestSupport.backend();
        savedLogin();
        // Looked up only after backend() and savedLogin(), so it is the record of this test's
        // fresh backend state.
        account = BackendStandIn.state().accounts.get(StandInState.PHONE);
    }

    private View mePage(String loginType) {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", loginType)).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_me)).setChecked(true);
        // Only the "splash" start is waited on for the IM connection; the logout tests use it so
        // that the null user checked later proves a disconnect rather than a connection that never
        // happened.
        if (loginType.equals("splash")) {
            waitFor("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        }
        return main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView();
    }

    private void assertLoggedOutToTheLoginScreen() {
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The default passed is true, so false can only come from a stored false.
        assertEquals(false, SharedPrefsUtils.getPreference(main, "isLogin", true));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertTrue(main.isFinishing());
    }

    @Test
    public void changeThePasswordSendsTheMd5OfBoth() {
        mePage("login").findViewById(R.id.me_fragment_changed).performClick();
        Intent next = nextStarted(main);
        assertEquals(ModifyActivity.class.getName(), next.getComponent().getClassName());
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, next).setup().get();
        ((EditText) modify.findViewById(R.id.input_modify_pwd)).setText(StandInState.PASSWORD);
        ((EditText) modify.findViewById(R.id.input_modify_pwdnew)).setText("654321");
        modify.findViewById(R.id.btn_modify_btn).performClick();
        waitFor("the screen closed", modify::isFinishing);
        // The backend stores the md5 of the new password, e.g. CryptoUtils.md5("654321"), not the
        // plain text.
        assertEquals(CryptoUtils.md5("654321"), account.password);
    }

    @Test
    public void logOutFromTheMePage() {
        mePage("splash").findViewById(R.id.me_fragment_login_out).performClick();
        assertLoggedOutToTheLoginScreen();
        // Logging out also clears the account's token on the backend side.
        assertNull(account.token);
    }

    @Test
    public void beingLoggedInElsewhereLogsOut() {
        mePage("splash");
        // Reported by the backend while the main screen is open; it must lead to the same logout
        // as the button, plus the squeezed-out toast.
        BackendStandIn.loginElsewhere(StandInState.PHONE);
        assertLoggedOutToTheLoginScreen();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.account_squeezed_out)));
    }

    @Test
    public void fiveQuickTapsOpenTheDataScreen() {
        View me = mePage("login");
        // Five taps with no looper idling or waiting in between.
        for (int i = 0; i < 5; i++) {
            me.findViewById(R.id.gototestdata).performClick();
        }
        Intent next = nextStarted(main);
        assertEquals(DemoActivity.class.getName(), next.getComponent().getClassName());
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, next).setup().get();
        // The data screen is recognised by "dvrtype" in its demo_test text.
        assertTrue(((TextView) demo.findViewById(R.id.demo_test)).getText().toString().contains("dvrtype"));
    }
}
