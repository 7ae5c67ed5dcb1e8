/*
 * Exercises LoginActivity and the screens it opens (registration, password reset and the update
 * prompt) against a BackendStandIn backend that setUp resets. Helpers type into EditTexts and
 * click buttons as a user would. They then take the next started Intent through nextStarted and
 * build the target screen from it, so each later step starts from the Intent the app really
 * produced. Asynchronous replies are awaited with waitFor on toasts, finishing state or field
 * contents. Saved preferences and the backend's account records are then compared with what was
 * entered.
 */
package com.selvelix.trafficmove.ui.activity;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.TestSupport;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.utils.CryptoUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3, 4 and 7, all started from the login screen, and the error paths they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Built in setUp; updatePrompt replaces it with a new instance, and from then on login refers
     * to that one.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void logIn(String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    private void assertOpensTheMainScreen() {
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /**
     * Asserts the click started exactly the expected class, then builds that class from the same
     * Intent so the extras the app put in reach the new screen.
     */
    private <T extends Activity> T open(int id, Class<T> screen) {
        login.findViewById(id).performClick();
        Intent next = nextStarted(login);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The code screen with the phone typed in and the code asked for; waits for the server's code when one comes. */
    private <T extends Activity> T askCode(int id, Class<T> screen, String phone, boolean comes) {
        T s = open(id, screen);
        type(s, R.id.et_phone, phone);
        s.findViewById(R.id.tv_get_verify_code).performClick();
        // When no code is expected the server should refuse, so nothing waits here and the caller
        // checks the refusal toast instead.
        if (comes) {
            waitFor("the SMS code", () -> ((EditText) s.findViewById(R.id.et_verify_code)).length() > 0);
        }
        return s;
    }

    /**
     * Always asks for a code for StandInState.PHONE and waits for it; a null code keeps the one
     * that arrived. Both password fields get the same value, so only the code can make the reset
     * fail.
     */
    private ForgetActivity resetTo(String password, String code) {
        ForgetActivity forget = askCode(R.id.tv_forget, ForgetActivity.class, StandInState.PHONE, true);
        if (code != null) type(forget, R.id.et_verify_code, code); // not the code that came
        type(forget, R.id.et_password, password);
        type(forget, R.id.et_password_ok, password);
        forget.findViewById(R.id.btn_forget_ok).performClick();
        return forget;
    }

    /**
     * Reads the array from the application's resources, so it works whichever screen is open; an
     * index past the array's end throws ArrayIndexOutOfBoundsException.
     */
    private static String errorText(int index) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.public_error_code)[index];
    }

    /**
     * Both the newer version and the install permission must be set before the login screen is
     * rebuilt, because its startup check shows the prompt and the positive button's path depends
     * on the permission; the login field is reassigned, so later steps act on the new screen.
     */
    private AlertDialog updatePrompt(boolean installAllowed) {
        BackendStandIn.state().latestVersion = "1.1";
        shadowOf(login.getPackageManager()).setCanRequestPackageInstalls(installAllowed);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // getLatestAlertDialog stays null until an AlertDialog has been shown, which is what the
        // wait relies on.
        waitFor("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return prompt;
    }

    @Test
    public void logInWithPhoneAndPasswordSavesTheLoginConnectsTheImAndOpensTheMainScreen() {
        logIn(StandInState.PHONE, StandInState.PASSWORD);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen learns it follows a fresh login through the logintype extra.
        assertEquals("login", next.getStringExtra("logintype"));
        StandInState.Account account = BackendStandIn.state().accounts.get(StandInState.PHONE);
        // The saved token must be the very token the backend issued to this account.
        assertEquals(account.token, SharedPrefsUtils.getPreference(login, "token", ""));
        assertEquals(true, SharedPrefsUtils.getPreference(login, "isLogin", false));
        // IM connects after the main screen starts, so the user id is polled; it must match the
        // account's userId on the backend.
        waitFor("the IM connection", () -> account.userId.equals(RongIMClient.getInstance().getCurrentUserId()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        // The password differs from StandInState.PASSWORD, and the toast must carry the backend's
        // own message text unchanged.
        logIn(StandInState.PHONE, "654321");
        waitFor("the server's message", () -> ShadowToast.showedToast("wrong password"));
        assertFalse(login.isFinishing());
        assertEquals(false, SharedPrefsUtils.getPreference(login, "isLogin", false));
    }

    @Test
    public void anEmptyPhoneIsRefusedWithoutARequest() {
        // The empty phone is rejected on the client: the tip toast is checked at once, with no
        // wait.
        logIn("", StandInState.PASSWORD);
        assertTrue(ShadowToast.showedToast(login.getString(R.string.login_toast_tip)));
        assertNull(ShadowDialog.getLatestDialog()); // the progress dialog comes with the request
    }

    @Test
    public void registerWithAnSmsCodeThenTheNewAccountLogsIn() {
        // This number has no account, so the backend issues a code; askCode waits until it appears
        // in et_verify_code, and it must match the code the backend stored for the number.
        RegisterActivity register = askCode(R.id.tv_register, RegisterActivity.class, "13900139000", true);
        assertEquals(BackendStandIn.state().verifyCodes.get("13900139000"),
                ((EditText) register.findViewById(R.id.et_verify_code)).getText().toString());
        type(register, R.id.et_password, "abc123");
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        // The protocol box must be ticked before registering; when registration finishes, the
        // still-open login screen is used with the new credentials.
        register.findViewById(R.id.btn_register).performClick();
        waitFor("back to the login screen", register::isFinishing);
        assertTrue(ShadowToast.showedToast(register.getString(R.string.regester_success_str)));
        logIn("13900139000", "abc123");
        assertOpensTheMainScreen();
    }

    @Test
    public void aRegisteredPhoneGetsNoRegistrationCode() {
        // The phone already has an account, so no code is awaited; the toast is entry 3 of
        // public_error_code and the code field stays empty.
        RegisterActivity register = askCode(R.id.tv_register, RegisterActivity.class, StandInState.PHONE, false);
        waitFor("the error code's toast", () -> ShadowToast.showedToast(errorText(3)));
        assertEquals(0, ((EditText) register.findViewById(R.id.et_verify_code)).length());
    }

    @Test
    public void resetThePasswordWithAnSmsCodeThenTheNewPasswordWorks() {
        ForgetActivity forget = resetTo("newpass1", null);
        waitFor("back to the login screen", forget::isFinishing);
        // The backend keeps the MD5 of the password, so the expected value is hashed the same way
        // through CryptoUtils.
        assertEquals(CryptoUtils.md5("newpass1"), BackendStandIn.state().accounts.get(StandInState.PHONE).password);
        logIn(StandInState.PHONE, "newpass1");
        assertOpensTheMainScreen();
    }

    @Test
    public void aWrongSmsCodeIsToastedFromTheErrorCodeList() {
        // A code other than the one received is typed; the toast is entry 2 of the error list and
        // the reset screen stays open.
        ForgetActivity forget = resetTo("newpass1", "0000000");
        waitFor("the error code's toast", () -> ShadowToast.showedToast(errorText(2)));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void anUpdateIsDownloadedWithProgressAndInstalledThroughTheFileProvider() {
        // With the permission granted, confirming must start an ACTION_VIEW for the
        // package-archive MIME type on a content URI of the app's FileProvider authority.
        updatePrompt(true);
        Intent install = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.selvelix.trafficmove.fileProvider", install.getData().getAuthority());
        // The progress bar must reach 100 and the dialog close; the downloaded file under
        // Traffcmoves is then expected to be 131072 bytes.
        waitFor("the full progress, the dialog closed", () -> login.progressBar.getProgress() == 100 && !login.dialog.isShowing());
        assertEquals(131072, new File(Environment.getExternalStorageDirectory(), "Traffcmoves/Traffcmoves.apk").length());
    }

    @Test
    public void withoutTheInstallPermissionTheUpdateAsksForItFirst() {
        // Without the permission, confirming must first start the unknown-sources settings screen;
        // after permission is granted and RESULT_OK is fed back, the prompt must be shown again.
        AlertDialog asked = updatePrompt(false);
        Intent settings = nextStarted(login);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(login.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(login).receiveResult(settings, Activity.RESULT_OK, null);
        // Compared by identity with the first prompt because both carry the same login_update_msg
        // text.
        waitFor("the update prompt again", () -> ShadowAlertDialog.getLatestAlertDialog() != asked);
        assertEquals(login.getString(R.string.login_update_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
