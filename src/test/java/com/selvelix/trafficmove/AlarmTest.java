/*
 * Tests the alarm screens against the collisions that BackendStandIn holds for StandInState.SERIAL
 * and the unread counters kept in preferences through AppPrefs. Each test sets counters or edits
 * the collisions list first, builds a screen, waits for its asynchronous load, then compares the
 * shown rows with the backend list by formatting sysTime through the same DateUtils call (times
 * versus shownTimes). Deletions are checked both on screen and in the collisions list, which the
 * backend changes in place. The push test counts ACTION_WARN_MESSAGE broadcasts and reads the
 * notifications through the shadow NotificationManager.
 */
package com.selvelix.trafficmove;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.savedLogin;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.activity.ImgActivity;
import com.selvelix.trafficmove.ui.activity.LowVoltageActivity;
import com.selvelix.trafficmove.ui.activity.MessageActivity;
import com.selvelix.trafficmove.ui.activity.WarnMessageActivity;
import com.selvelix.trafficmove.utils.DateUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.view.TitleView;

import io.rong.imlib.RongIMClient;

import org.android.dialog.fragment.CustomDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 38-40 and 46: the alarm hub, collision alarms, low-voltage history and the alarm push. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Application context used for the counter preferences and the notification service.
     */
    private final Context app = CardApplication.getInstance();
    /**
     * The same list object the backend uses, so deletes made by the screens are visible here and
     * can be compared with a copy.
     */
    private List<JsonObject> collisions;

    @Before
    public void setUp() {
        TestSupport.backend();
        savedLogin();
        collisions = BackendStandIn.state().devices.get(StandInState.SERIAL).collisions;
    }

    @Test
    public void hubShowsUnreadCountsRefreshesOnTheBroadcastAndOpensTheLists() {
        // Set before the hub is built, so its first drawing shows them.
        SharedPrefsUtils.putPreference(app, AppPrefs.POINT_COLLISION, 3);
        SharedPrefsUtils.putPreference(app, AppPrefs.POINT_LOW_VOLTAGE, 1200);
        Activity hub = Robolectric.buildActivity(WarnMessageActivity.class).setup().get();
        assertEquals("3", count(hub, R.id.warn_collision).getText().toString());
        // 1200 is above 999, so the badge is capped and shows "999+".
        assertEquals("999+", count(hub, R.id.warn_lowVoltage).getText().toString());
        SharedPrefsUtils.putPreference(app, AppPrefs.POINT_COLLISION, 4);
        // A zero count hides the badge entirely, checked after the broadcast.
        SharedPrefsUtils.putPreference(app, AppPrefs.POINT_LOW_VOLTAGE, 0);
        // setPackage makes the broadcast explicit to the app's own package.
        hub.sendBroadcast(new Intent(AppPrefs.ACTION_WARN_MESSAGE).setPackage(hub.getPackageName()));
        // The receiver runs on the main looper, so the redraw is waited on instead of asserted at
        // once.
        waitFor("the counts redrawn", () -> count(hub, R.id.warn_collision).getText().toString().equals("4"));
        assertEquals(View.GONE, count(hub, R.id.warn_lowVoltage).getVisibility());
        hub.findViewById(R.id.warn_collision).performClick();
        Intent next = nextStarted(hub);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // The hub opens the list with type "false", while notifications open it with "true" (see
        // opened).
        assertEquals("false", next.getStringExtra("type"));
        hub.findViewById(R.id.warn_lowVoltage).performClick();
        assertEquals(LowVoltageActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void collisionListLoadsPagesOfTenAndARowOpensItsPhoto() {
        // Nine copies of the third alarm with ids 900 to 908, each one minute earlier than the one
        // before (i = 0 gives −60 s, i = 8 gives −540 s); with the three existing alarms that
        // makes 12, i.e. a first page of 10 and a second of 2.
        for (int i = 0; i < 9; i++) {
            JsonObject c = collisions.get(2).deepCopy();
            c.addProperty("id", 900 + i);
            c.addProperty("sysTime", c.get("sysTime").getAsLong() - (i + 1) * 60);
            collisions.add(c);
        }
        // A non-zero count that opening the list must reset to 0.
        SharedPrefsUtils.putPreference(app, AppPrefs.POINT_COLLISION, 2);
        Activity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor("the first page", () -> rows(list).getAdapter().getItemCount() == 10);
        assertEquals(0, (int) AppPrefs.getPointCollision());
        // Compares only the laid-out rows with the same number of leading backend alarms, so the
        // list must keep the backend's order.
        assertEquals(times(collisions.subList(0, rows(list).getChildCount())), shownTimes(list));
        // Tapping row 1's content opens ImgActivity with collision 1's url as imgpath.
        row(list, 1).findViewById(R.id.swipe_content).performClick();
        Intent next = nextStarted(list);
        assertEquals(ImgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(collisions.get(1).get("url").getAsString(), next.getStringExtra("imgpath"));
        // Scroll to the last loaded row, wait until no further scroll is possible, then deliver
        // SCROLL_STATE_IDLE directly; that idle-at-the-end state is what loads the next page, 10 +
        // 2 = 12 items.
        rows(list).scrollToPosition(9);
        waitFor("the end of the list", () -> !rows(list).canScrollVertically(1));
        rows(list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("the second page", () -> rows(list).getAdapter().getItemCount() == 12);
        rows(list).scrollToPosition(11);
        // Row 11 only exists after the second page, so its time being shown proves the new rows
        // are drawn.
        waitFor("the last row", () -> shownTimes(list).contains(times(collisions).get(11)));
    }

    @Test
    public void anEmptyAlarmHistoryShowsTheEmptyView() {
        // Emptied before the screen is built, so the first load returns nothing.
        collisions.clear();
        Activity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor("the empty view", () -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editModeDeletesExactlyTheCheckedAlarms() {
        // Index 2 is removed before index 0 so the indices do not shift: removing 0 first would
        // make index 2 point at the original fourth alarm.
        List<JsonObject> kept = new ArrayList<>(collisions);
        kept.remove(2);
        kept.remove(0);
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor("the list", () -> rows(list).getChildCount() == 3);
        ((TitleView) list.findViewById(R.id.titleView)).getRightView().performClick();
        waitFor("the check boxes", () -> row(list, 0).findViewById(R.id.checkbox).getVisibility() == View.VISIBLE);
        click(row(list, 0).findViewById(R.id.swipe_content));
        click(row(list, 2).findViewById(R.id.swipe_content));
        deleteConfirmed(list);
        waitFor("the rows removed", () -> rows(list).getChildCount() == 1);
        // The backend kept only the unchecked alarm, so exactly rows 0 and 2 were sent for
        // deletion.
        assertEquals(kept, collisions);
        assertEquals(times(kept), shownTimes(list));
        // The delete bar is hidden once the deletion is done.
        assertEquals(View.GONE, list.findViewById(R.id.deletelayout).getVisibility());
    }

    @Test
    public void selectAllDeletesEveryLoadedAlarm() {
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor("the list", () -> rows(list).getChildCount() == 3);
        ((TitleView) list.findViewById(R.id.titleView)).getRightView().performClick();
        // select_status checks every loaded row; with three alarms all are deleted.
        click(list.findViewById(R.id.select_status));
        deleteConfirmed(list);
        waitFor("the rows removed", () -> rows(list).getChildCount() == 0);
        assertEquals(0, collisions.size());
    }

    @Test
    public void swipeDeleteRemovesThatRow() {
        List<JsonObject> kept = new ArrayList<>(collisions);
        // Swipe-deleting row 1 should leave alarms 0 and 2 in their order.
        kept.remove(1);
        Activity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor("the list", () -> rows(list).getChildCount() == 3);
        row(list, 1).findViewById(R.id.btnDelete).performClick();
        waitFor("the row removed", () -> rows(list).getChildCount() == 2);
        assertEquals(kept, collisions);
        assertEquals(times(kept), shownTimes(list));
    }

    @Test
    public void lowVoltageHistoryShowsAbnormalAndNormalRowsAndClearsTheCount() {
        // A non-zero low-voltage count that opening the history must reset to 0.
        SharedPrefsUtils.putPreference(app, AppPrefs.POINT_LOW_VOLTAGE, 5);
        Activity list = Robolectric.buildActivity(LowVoltageActivity.class).setup().get();
        waitFor("the history", () -> rows(list).getChildCount() == 2);
        // The backend's two readings: the first shown as abnormal in red, the second as normal.
        TextView first = row(list, 0).findViewById(R.id.state), second = row(list, 1).findViewById(R.id.state);
        assertEquals(list.getString(R.string.abnormal), first.getText().toString());
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(list.getString(R.string.normal), second.getText().toString());
        assertEquals(0, AppPrefs.getPointLowVoltage());
    }

    @Test
    public void alarmPushRaisesTheCountBroadcastsAndNotifiesWithTheList() {
        // The "splash" start connects the IM client, through which the pushes arrive.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("logintype", "splash")).setup().get();
        waitFor("the IM connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        // One-element array so the anonymous receiver can increment it.
        int[] broadcasts = {0};
        main.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter(AppPrefs.ACTION_WARN_MESSAGE));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // As asserted below, push 7 must produce the collision notification and raise the
        // collision count to 1, and push 12 the low-voltage one.
        BackendStandIn.pushAlarm(StandInState.SERIAL, 7);
        waitFor("the collision notification", () -> shadowOf(nm).size() == 1);
        assertEquals(1, AppPrefs.getPointCollision());
        Notification first = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(MessageActivity.class.getName(), opened(first));
        // Without advancing the clock the second push would get the same id and replace the first
        // notification, leaving the count at 1 instead of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)); // the notification id is the uptime
        BackendStandIn.pushAlarm(StandInState.SERIAL, 12);
        waitFor("the low-voltage notification", () -> shadowOf(nm).size() == 2);
        assertEquals(1, AppPrefs.getPointLowVoltage());
        // One ACTION_WARN_MESSAGE broadcast per push.
        assertEquals(2, broadcasts[0]);
        List<Notification> all = new ArrayList<>(shadowOf(nm).getAllNotifications());
        // Removing the first notification leaves the low-voltage one without relying on the order
        // getAllNotifications returns.
        all.remove(first);
        assertEquals(LowVoltageActivity.class.getName(), opened(all.get(0)));
    }

    /**
     * Taps v, then calls waitFor with a condition already true; used for taps whose effect is
     * checked by a later wait.
     */
    private static void click(View v) {
        v.performClick();
        waitFor("the click", () -> true);
    }

    /** Taps Delete and confirms in this screen's dialog. */
    private static void deleteConfirmed(Activity a) {
        click(a.findViewById(R.id.deletebtn));
        // CustomDialog is a shared instance, so the check on its activity ties the dialog to this
        // screen, and the non-null view means it has been drawn.
        waitFor("the confirm dialog", () -> CustomDialog.getInstance().getActivity() == a && CustomDialog.getInstance().getView() != null);
        CustomDialog.getInstance().getView().findViewById(R.id.sdl__positive_button).performClick();
    }

    private static String opened(Notification n) {
        // The intent saved in the notification's PendingIntent; every alarm notification must
        // carry type "true".
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("true", intent.getStringExtra("type"));
        return intent.getComponent().getClassName();
    }

    private static TextView count(Activity hub, int row) {
        // The count badge is the me_item_details view inside the given hub row.
        return hub.findViewById(row).findViewById(R.id.me_item_details);
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.list);
    }

    private static View row(Activity a, int i) {
        // Indexes laid-out children, not adapter positions, so only rows currently on screen are
        // reachable.
        return rows(a).getChildAt(i);
    }

    private static List<String> times(List<JsonObject> items) {
        List<String> l = new ArrayList<>();
        // Formats sysTime as the list rows show it, so the two lists of strings can be compared
        // directly.
        for (JsonObject o : items) l.add(DateUtils.formatDateTimeSeconds(o.get("sysTime").getAsString()));
        return l;
    }

    private static List<String> shownTimes(Activity a) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rows(a).getChildCount(); i++) l.add(((TextView) row(a, i).findViewById(R.id.time)).getText().toString());
        return l;
    }
}
