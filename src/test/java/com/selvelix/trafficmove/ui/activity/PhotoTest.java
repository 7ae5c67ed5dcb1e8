/*
 * Covers remote photo capture, the paged photo list with deletion, the full-screen photo with
 * saving, and the audio screen. Each test runs on top of the main screen that
 * HomeCameraTest.mainScreen prepares, with IM connected. Buttons are pressed through
 * HomeCameraTest's tap and click, so the main looper runs after every click. Results are compared
 * with the device record in BackendStandIn's state: photo counts, the mirrorType of the newest
 * photo and the viewIds left after a delete.
 */
package com.selvelix.trafficmove.ui.activity;

import static com.selvelix.trafficmove.TestSupport.nextStarted;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static com.selvelix.trafficmove.standin.StandInState.SERIAL;
import static com.selvelix.trafficmove.ui.fragment.HomeCameraTest.click;
import static com.selvelix.trafficmove.ui.fragment.HomeCameraTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.MainActivity;
import com.selvelix.trafficmove.ui.fragment.HomeCameraTest;
import com.selvelix.trafficmove.view.TitleView;

import java.io.File;
import java.time.Duration;

import org.android.dialog.fragment.CustomDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 29-31 and 37: remote photos, the photo list, the full-screen photo, the audio screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    MainActivity main;
    /**
     * The same object the backend updates, so reads after an action see its changes.
     */
    StandInState.Device device;

    @Before
    public void setUp() {
        main = HomeCameraTest.mainScreen();
        device = BackendStandIn.state().devices.get(SERIAL);
    }

    /**
     * The count taken before the tap lets the assertion require exactly one new photo. The wait
     * ends only when the image has a drawable and the spinner layout is GONE. The newest photo is
     * expected at index 0 with the given mirrorType.
     */
    void takesAPhoto(Activity screen, int button, int mirrorType) {
        int photos = device.photos.size();
        tap(screen.findViewById(button));
        waitFor("the photo", () -> ((ImageView) screen.findViewById(R.id.photo_img)).getDrawable() != null
                && screen.findViewById(R.id.photo_progres_layout).getVisibility() == View.GONE);
        assertEquals(photos + 1, device.photos.size());
        assertEquals(mirrorType, device.photos.get(0).get("mirrorType").getAsInt());
    }

    @Test
    public void homePhotoItemTakesARemotePhotoOfTheFrontCamera() {
        // click searches the whole window for the on_photo text and taps its nearest clickable
        // ancestor.
        click(main.getWindow().getDecorView(), main.getString(R.string.on_photo));
        Intent next = nextStarted(main);
        assertEquals(Photograph010Activity.class.getName(), next.getComponent().getClassName());
        // mirrorType 1 is expected from this screen's main button, and 2 from the two-camera
        // screen's sub button below.
        takesAPhoto(Robolectric.buildActivity(Photograph010Activity.class, next).setup().get(), R.id.photo_main_pic, 1);
    }

    @Test
    public void twoCameraPhotoScreenTakesARearPhoto() {
        takesAPhoto(Robolectric.buildActivity(PhotographActivity.class).setup().get(), R.id.photo_sub_pic, 2);
    }

    /**
     * The type extra picks which photos are listed; the wait needs at least one row, so a type
     * with no photos never satisfies it.
     */
    PhotographMainListActivity list(String type) {
        Intent intent = new Intent(main, PhotographMainListActivity.class).putExtra("type", type);
        PhotographMainListActivity list = Robolectric.buildActivity(PhotographMainListActivity.class, intent).setup().get();
        waitFor("the first page", () -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.phpto_list_recyclerview);
    }

    /**
     * scrollToPosition only requests a scroll; idling the main looper for 100 ms lets the
     * RecyclerView lay out, after which findViewHolderForAdapterPosition can return the row. A row
     * still not laid out gives null and a NullPointerException.
     */
    static void tapRow(Activity a, int position) {
        rows(a).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows(a).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void photoListPagesAndDeletesTheCheckedPhoto() {
        // Ten copies of the photo at index 1, each with its own viewId starting at 500, push the
        // list past one page. deepCopy keeps the copies from sharing a single JsonObject.
        for (int i = 0; i < 10; i++) {
            JsonObject p = device.photos.get(1).deepCopy();
            p.addProperty("viewId", 500 + i);
            device.photos.add(p);
        }
        PhotographMainListActivity list = list("1");
        assertEquals(10, rows(list).getAdapter().getItemCount());
        // Scrolling to the tenth row and running two seconds of looper time triggers loading more;
        // twelve rows means the second page has arrived.
        rows(list).smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the second page", () -> rows(list).getAdapter().getItemCount() == 12);
        // The viewId is turned into a string so it can be compared with the device JSON's
        // getAsString below.
        String second = list.photoAdapter.getData().get(1).getViewId() + "";
        // The title's right view enters edit mode, so tapping row 1 marks it for deletion.
        tap(((TitleView) list.findViewById(R.id.titleView)).getRightView());
        tapRow(list, 1);
        tap(list.findViewById(R.id.deletebtn));
        click(CustomDialog.getInstance().getDialog().getWindow().getDecorView(), list.getString(R.string.dialog_ok));
        // Deletion must remove the photo both from the adapter, leaving eleven rows, and from the
        // device's photos in the backend.
        waitFor("the deletion", () -> rows(list).getAdapter().getItemCount() == 11);
        assertFalse(list.photoAdapter.getData().stream().anyMatch(p -> second.equals(p.getViewId() + "")));
        assertFalse(device.photos.stream().anyMatch(p -> second.equals(p.get("viewId").getAsString())));
    }

    @Test
    public void aTappedPhotoShowsFullScreenAndIsSaved() {
        PhotographMainListActivity list = list("2");
        tapRow(list, 0);
        Intent next = nextStarted(list);
        // The full-screen screen must receive the row's URL as its imgpath extra.
        assertEquals(list.photoAdapter.getData().get(0).getUrl(), next.getStringExtra("imgpath"));
        ImgActivity img = Robolectric.buildActivity(ImgActivity.class, next).setup().get();
        waitFor("the photo", () -> ((ImageView) img.findViewById(R.id.photoview)).getDrawable() != null);
        // The right view saves the shown photo; exactly one .jpg must appear under traffcmovesImg
        // on external storage, and download_success must be the latest toast.
        tap(((TitleView) img.findViewById(R.id.titleView)).getRightView());
        File dir = new File(Environment.getExternalStorageDirectory(), "traffcmovesImg");
        waitFor("the saved JPEG", () -> dir.list() != null && dir.list().length == 1);
        assertTrue(dir.list()[0].endsWith(".jpg"));
        assertEquals(img.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAudioScreenOpensWithItsLayout() {
        Activity audio = Robolectric.buildActivity(AudioActivity.class).setup().get();
        // Only checks that the layout was inflated as the single child of the content frame.
        assertEquals(1, ((android.view.ViewGroup) audio.findViewById(android.R.id.content)).getChildCount());
    }
}
