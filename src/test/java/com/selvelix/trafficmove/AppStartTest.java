/*
 * Starts SplashActivity with and without a saved login and follows the screen it starts, then
 * checks that MainActivity gets a new IM token from the backend when the stored one is refused.
 * setUp gives each test a fresh backend; only the tests that call savedLogin have a login in
 * preferences.
 */
package com.selvelix.trafficmove;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.savedLogin;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.ui.activity.SplashActivity;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1, the app's start; the first test is also the README's start command (it prints the first screen). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void startShowsTheLoginScreenWithoutASavedLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Prints the screen's simple name and the texts visible in its decor view.
        System.out.println("Screen: " + login.getClass().getSimpleName() + " "
                + TestSupport.visibleTexts(login.getWindow().getDecorView()));
    }

    @Test
    public void startWithASavedLoginOpensTheMainScreenAndConnectsTheIm() {
        savedLogin();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The "splash" extra is what makes MainActivity connect the IM client, which the next line
        // waits for.
        assertEquals("splash", next.getStringExtra("logintype"));
        Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
    }

    @Test
    public void aRefusedImTokenIsReplacedThroughTheBackend() {
        savedLogin();
        // Overwritten after savedLogin, so the first IM connect uses the refused token.
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "RyToken", "ry-refused");
        Intent intent = new Intent().putExtra("logintype", "splash");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor("a new IM token and connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        // The stored token must differ from "ry-refused", so a new one was saved.
        assertEquals(false, "ry-refused".equals(SharedPrefsUtils.getPreference(CardApplication.getInstance(), "RyToken", "")));
    }
}
