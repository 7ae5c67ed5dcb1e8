/*
 * Turns a server result code into a message from the public_error_code string array and, for some
 * codes, a follow-up action: logout or the ForgetActivity screen. A call with the flag off shows
 * the message as a centered toast on a short-lived looper thread. That thread starts
 * DelayedCheckTask, which two seconds later calls checkResponseCode again for the same context and
 * code with the flag on, running the action without another toast. The singleton's context, code
 * and message fields are rewritten on each call, so ToastThread copies them when it is created.
 */
package com.selvelix.trafficmove.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.presenter.AccountPresenter;
import com.selvelix.trafficmove.ui.activity.ForgetActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;

public class ResponseCodeHandler {

    private static String TAG = "g";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, so
     * one handler is shared even when several network threads ask at once.
     */
    private static volatile ResponseCodeHandler instance;
    private String errorMessage;
    Context context;
    int errorCode;

    public static ResponseCodeHandler getInstance() {
        try {
            if (instance == null) {
                synchronized (ResponseCodeHandler.class) {
                    if (instance == null) {
                        instance = new ResponseCodeHandler();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Action 0 builds an AccountPresenter with a null view and posts its logout to the main
     * looper, so it runs on the UI thread whatever thread called; action 1 opens ForgetActivity
     * from the application context; other values do nothing.
     */
    private void handleErrorAction(int actionCode) {
        if (actionCode == 0) {
            AccountPresenter accountPresenter = new AccountPresenter(null);
            new Handler(Looper.getMainLooper()).post(accountPresenter::logout);
        } else if (actionCode == 1) {
            ActivityUtils.startActivity(CardApplication.getInstance(), ForgetActivity.class);
        }
    }

    /**
     * Maps a server result code to its message. Without the control flag the message is shown
     * as a toast; with it, the follow-up action (logout or password screen) is run.
     *
     * @return true only for code 0
     */
    public boolean checkResponseCode(Context context, int code, boolean uiNoNeedChange) {
        Logger.warn(TAG, "checkResponseCode isControl=" + uiNoNeedChange);
        this.context = context;
        this.errorCode = code;
        // The array is read by fixed index, so it needs at least 18 entries in this order.
        // Example: code 24 gives codes[3], an unlisted code such as 999 gives codes[13], and code
        // 0 leaves the message empty and returns true.
        String[] codes = context.getResources().getStringArray(R.array.public_error_code);
        errorMessage = "";
        boolean success = true;
        if (code != 0) {//除0以外，都是错误
            if (code == 1) {
                errorMessage = codes[0];
            } else if (code == 10) {
                errorMessage = codes[1];
            } else if (code == 21) {
                errorMessage = codes[2];
            } else if (code == 24) {
                errorMessage = codes[3];
            } else if (code == 201) {
                errorMessage = codes[4];
                // The action runs only on the flag-on re-check: logout for 201, 202, 209, 210 and
                // 211, the password screen for 207.
                if (uiNoNeedChange) {
                    handleErrorAction(0);
                }
            } else if (code == 202) {
                errorMessage = codes[5];
                if (uiNoNeedChange) {
                    handleErrorAction(0);
                }
            } else if (code == 203) {
                errorMessage = codes[6];
            } else if (code == 204) {
                errorMessage = codes[7];
            } else if (code == 207) {
                errorMessage = codes[8];
                if (uiNoNeedChange) {
                    handleErrorAction(1);
                }
            } else if (code == 209) {
                errorMessage = codes[9];
                if (uiNoNeedChange) {
                    handleErrorAction(0);
                }
            } else if (code == 210) {
                errorMessage = codes[10];
                if (uiNoNeedChange) {
                    handleErrorAction(0);
                }
            } else if (code == 211) {
                errorMessage = codes[11];
                if (uiNoNeedChange) {
                    handleErrorAction(0);
                }
            } else if (code == 250) {
                errorMessage = codes[12];
            } else if (code == 502) {
                handleErrorAction(1);
            } else if (code == 240) {
                errorMessage = codes[14];
            } else if (code == 241) {
                errorMessage = codes[15];
            } else if (code == 200) {
                errorMessage = codes[16];
            } else if (code == 301) {
                errorMessage = codes[17];
            } else {
                errorMessage = codes[13];
            }
            success = false;
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            // A toast starts only on a flag-off pass with a non-empty message, so the flag-on
            // re-check cannot start another toast and loop.
            if (!uiNoNeedChange) {
                new ToastThread().start();
            }
        }
        return success;
    }

    class ToastThread extends Thread {

        final ResponseCodeHandler handler = ResponseCodeHandler.this;
        // The check that started this thread, kept apart from the handler's fields, which the next
        // check overwrites.
        final Context context = handler.context;
        final int errorCode = handler.errorCode;
        final String errorMessage = handler.errorMessage;

        @Override
        public void run() {
            try {
                // This background thread has no looper, and both Toast and the no-argument Handler
                // need one, so it is prepared here and run by Looper.loop.
                Looper.prepare();
                Toast toast = Toast.makeText(CardApplication.getInstance(), errorMessage, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                new Thread(new DelayedCheckTask(this)).start();
                // Quitting after 3000 ms lets loop() return so the thread ends; quitSafely still
                // delivers messages already due.
                new Handler().postDelayed(Looper.myLooper()::quitSafely, 3000);
                Looper.loop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
