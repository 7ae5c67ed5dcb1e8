package com.selvelix.trafficmove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the backend stand-in, waiting for its answers, a saved login. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in (once per run) and puts its data back to the seed. */
    public static void backend() {
        BackendStandIn.start();
        BackendStandIn.reset();
    }

    /** Runs the main looper until the condition holds; the answers come on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The seed account's login as the app saves it after app/login (AccountPresenter.saveLoginInfo). */
    public static void savedLogin() {
        StandInState.Account account = BackendStandIn.state().accounts.get(StandInState.PHONE);
        Context context = CardApplication.getInstance();
        SharedPrefsUtils.putPreference(context, "token", account.token);
        SharedPrefsUtils.putPreference(context, "RyToken", account.ryToken);
        SharedPrefsUtils.putPreference(context, "phone", account.phone);
        SharedPrefsUtils.putPreference(context, "userId", account.userId);
        SharedPrefsUtils.putPreference(context, "isLogin", true);
        SharedPrefsUtils.putPreference(context, AppPrefs.SERIAL_NO, StandInState.SERIAL);
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of the shown TextViews (buttons and fields included) under a view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
