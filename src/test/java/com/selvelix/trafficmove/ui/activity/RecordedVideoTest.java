/*
 * Tests the recorded-video list that PreviewListActivity fills over IM, and playing, deleting and
 * downloading its entries. Each test starts from the main screen that HomeCameraTest.mainScreen
 * prepares. The list helper builds the screen, waits until pushCount shows an IM reply has
 * arrived, then runs the looper so rows are laid out and row can reach their holders. Results are
 * checked in three places: the adapter's data, the device's videos in BackendStandIn's state, and
 * the database download record found by serial number and URL.
 */
package com.selvelix.trafficmove.ui.activity;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static com.selvelix.trafficmove.standin.StandInState.SERIAL;
import static com.selvelix.trafficmove.ui.fragment.HomeCameraTest.click;
import static com.selvelix.trafficmove.ui.fragment.HomeCameraTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.rongcloud.rtc.RongRTCServer;

import com.selvelix.trafficmove.CallActivity;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.fragment.HomeCameraTest;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.view.TitleView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.android.dialog.fragment.CustomDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 32-35: the recorded-video list, playing, deleting and downloading a recorded video. */
@RunWith(RobolectricTestRunner.class)
public class RecordedVideoTest {
    MainActivity main;
    StandInState.Device device;

    @Before
    public void setUp() {
        main = HomeCameraTest.mainScreen();
        device = BackendStandIn.state().devices.get(SERIAL);
    }

    PreviewListActivity list(Intent intent) {
        PreviewListActivity list = Robolectric.buildActivity(PreviewListActivity.class, intent).setup().get();
        // pushCount above zero shows the list's IM reply has come; the 100 ms idle then lets the
        // RecyclerView lay out rows so view holders exist.
        waitFor("the list over IM", () -> list.pushCount > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /**
     * The string goes into the data extra unchanged; tests here pass "0" or "1".
     */
    PreviewListActivity list(String data) {
        return list(new Intent(main, PreviewListActivity.class).putExtra("data", data));
    }

    static RecyclerView rows(PreviewListActivity list) {
        return list.findViewById(R.id.recyclerview);
    }

    /**
     * Gives a NullPointerException if the row has not been laid out yet.
     */
    static View row(PreviewListActivity list, int position) {
        return rows(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Uses the static CustomDialog instance, so it must be the dialog just opened, and clicks its
     * button labelled with the given string.
     */
    void inDialog(int button) {
        click(CustomDialog.getInstance().getDialog().getWindow().getDecorView(), main.getString(button));
    }

    @Test
    public void homeVideoPreviewListsTheRecordedVideosOfAllCameras() {
        click(main.getWindow().getDecorView(), main.getString(R.string.home_videopreview_str));
        Intent next = nextStarted(main);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        // From the preview screen, video_quart_list starts the list; three rows are expected, with
        // the first name matching the device's first video.
        tap(preview.findViewById(R.id.video_quart_list));
        PreviewListActivity list = list(nextStarted(preview));
        assertEquals(3, rows(list).getAdapter().getItemCount());
        assertEquals(device.videos.get(0).get("name").getAsString(), list.adapter.getData().get(0).getName());
    }

    @Test
    public void anEmptyListHasNothingToEdit() {
        // Clearing the device's videos before building the list gives an empty reply. Edit then
        // toasts not_data_str instead of showing the delete bar.
        device.videos.clear();
        PreviewListActivity list = list("1");
        assertEquals(0, rows(list).getAdapter().getItemCount());
        tap(((TitleView) list.findViewById(R.id.titleView)).getRightView());
        assertEquals(list.getString(R.string.not_data_str), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list.findViewById(R.id.deletelayout).getVisibility());
    }

    @Test
    public void aTappedVideoPlaysInARoom() {
        PreviewListActivity list = list("0");
        // The first tap only expands the row to show lay_download. Play must then start
        // CallActivity in a room that RongRTCServer reports open.
        tap(row(list, 0));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.lay_download).getVisibility());
        tap(row(list, 0).findViewById(R.id.btn_download_play));
        Intent call = nextStarted(list);
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertTrue(RongRTCServer.isOpen(call.getStringExtra("blinktalk.io.ROOMID")));
    }

    @Test
    public void checkedVideosAreDeletedOnTheDevice() {
        PreviewListActivity list = list("0");
        // Row 1's URL is kept so the deleted video can be identified afterwards in both the
        // adapter and the device's list.
        String url = list.adapter.getData().get(1).getUrl();
        tap(((TitleView) list.findViewById(R.id.titleView)).getRightView());
        tap(row(list, 1));
        tap(list.findViewById(R.id.deletebtn));
        inDialog(R.string.dialog_ok);
        // The row count is polled because the deletion is confirmed over IM; dropping to two shows
        // it arrived.
        waitFor("the deletion confirmed over IM", () -> rows(list).getAdapter().getItemCount() == 2);
        assertFalse(list.adapter.getData().stream().anyMatch(v -> v.getUrl().equals(url)));
        assertFalse(device.videos.stream().anyMatch(v -> v.get("url").getAsString().equals(url)));
    }

    /**
     * Matches by the fixed serial and the video's URL; gives null until a download record exists.
     */
    static DriveVideoDao stored(DriveVideoBean video) {
        return DatabaseProvider.getRouteDao().queryBySerNoAndUrl(SERIAL, video.getUrl());
    }

    /**
     * Each step opens the same row button's dialog and picks start, pause or resume by its label.
     */
    void downloadButton(PreviewListActivity list, int button) {
        tap(row(list, 0).findViewById(R.id.btn_download_));
        inDialog(button);
    }

    @Test
    public void aVideoUploadedByTheDeviceDownloadsPausesAndResumes() throws Exception {
        PreviewListActivity list = list("0");
        DriveVideoBean video = list.adapter.getData().get(0);
        tap(row(list, 0));
        downloadButton(list, R.string.start);
        // A downloadIndex above zero means bytes have already been written.
        waitFor("the download", () -> stored(video) != null && stored(video).getDownloadIndex() > 0);
        downloadButton(list, R.string.pause);
        Thread.sleep(1000); // longer than the rest of the transfer
        DriveVideoDao paused = stored(video);
        File file = new File(paused.getLocalPath(), paused.getName());
        // The test expects state 2 after pausing and state 3 once finished; the index must stay
        // below 65536 and equal the file's length, so it counts bytes written.
        assertEquals(2, paused.getDownloadState());
        assertTrue(paused.getDownloadIndex() < 65536);
        assertEquals(paused.getDownloadIndex(), file.length());
        downloadButton(list, R.string.resume);
        waitFor("the rest of the download", () -> stored(video).getDownloadState() == 3);
        // The finished file must match, byte for byte, what the backend holds under /files/video/
        // plus the file name.
        assertArrayEquals(BackendStandIn.state().files.get("/files/video/" + paused.getName()), Files.readAllBytes(file.toPath()));
    }
}
