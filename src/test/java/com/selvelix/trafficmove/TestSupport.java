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
        try { // statics that outlive a test: ButterKnife's click lock (its re-enable post dies with the test's looper)
            // and FileProvider's roots (the last test's temporary directories)
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field lastClick = com.selvelix.trafficmove.utils.ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true); // the 1 s guard runs on the wall clock, across tests
            lastClick.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        SharedPrefsUtils.putPreference(context, "allowCars", account.allowCars);
        SharedPrefsUtils.putPreference(context, AppPrefs.SERIAL_NO, StandInState.SERIAL);
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Turns the wheel of the shown option picker (the pickerview stand-in) to an index and submits it; returns the preselected index. */
    public static int pick(int index) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) shadowOf(dialog).getView();
        int preselected = wheel.getValue();
        wheel.setValue(index);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return preselected;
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
