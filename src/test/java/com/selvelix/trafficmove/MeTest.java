/*
 * Robolectric tests for pages reached from the Me and Cars tabs. They cover changing the avatar
 * from the album or camera through crop and upload, sending feedback, sharing the bound car with
 * another account, a failing app update download, and the image crop screen. setUp prepares the
 * backend state and a saved login. png builds the input images, and avatarSource and cropAndUpload
 * chain the avatar steps, so the album and camera tests differ only in how the first photo
 * arrives. Results are checked in the backend's accounts, files and feedback, in preferences read
 * through CarsTest.pref, and in toasts and dialogs.
 */
package com.selvelix.trafficmove;

import static android.os.Looper.getMainLooper;
import static com.selvelix.trafficmove.CarsTest.fromMe;
import static com.selvelix.trafficmove.CarsTest.pref;
import static com.selvelix.trafficmove.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Button;

import com.selvelix.trafficmove.standin.BackendStandIn;
import com.selvelix.trafficmove.standin.StandInState;
import com.selvelix.trafficmove.ui.activity.ClipImageActivity;
import com.selvelix.trafficmove.ui.activity.FeedbackActivity;
import com.selvelix.trafficmove.ui.activity.me.MeDetailsActivity;
import com.selvelix.trafficmove.view.ClipImageLayout;
import com.selvelix.trafficmove.view.TitleView;

import org.android.dialog.fragment.CustomDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.mockwebserver.SocketPolicy;

/** Cars and Me, jobs 18-21: avatar, feedback, sharing a car with another phone, cropping an image; job 7 from Me. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.savedLogin();
    }

    /** A PNG of the given size, half red and half blue. */
    private static File png(File f, int w, int h) throws Exception {
        // The whole bitmap starts red from eraseColor, then the loop paints columns from w / 2
        // onward blue; with w of 300 that is columns 150 to 299 on every row.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFF0000);
        for (int x = w / 2; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, 0xFF0000FF);
        // The parent folders are created first, because the crop output and camera paths may point
        // into directories that do not exist yet.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static MeDetailsActivity avatarSource(int row) {
        // fromMe gives the intent the Me page's head row starts, which must target
        // MeDetailsActivity.
        Intent next = fromMe(R.id.me_iemt_head);
        assertEquals(MeDetailsActivity.class.getName(), next.getComponent().getClassName());
        MeDetailsActivity me = Robolectric.buildActivity(MeDetailsActivity.class, next).setup().get();
        me.findViewById(R.id.ll_avatar).performClick();
        // Idling the main looper lets the popup window appear before its content view is read.
        shadowOf(getMainLooper()).idle();
        // row is pop_fromAlbum or pop_fromCamera, the two choices in the avatar popup.
        shadowOf(me.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        return me;
    }

    /** The crop app writes its square into the asked output; the avatar is then uploaded and saved. */
    private static void cropAndUpload(MeDetailsActivity me, Uri source) throws Exception {
        // The crop step is a CROP intent on the photo's Uri, and its output extra names the file
        // the activity will read back.
        Intent crop = shadowOf(me).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(source, crop.getData());
        // The test writes a 100 by 100 PNG at the output path itself, then returns RESULT_OK with
        // no data, so the activity must read the crop from its own output Uri.
        File cropped = png(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 100, 100);
        shadowOf(me).receiveResult(crop, Activity.RESULT_OK, null);
        StandInState.Account account = BackendStandIn.state().accounts.get(StandInState.PHONE);
        // The upload runs asynchronously, and the icon preference turning into an http URL marks
        // the backend's answer.
        waitFor("the new icon", () -> pref("icon").startsWith("http"));
        assertEquals(pref("icon"), account.icon);
        // The stored file key is the URL from /files/ onward, and its bytes must equal the cropped
        // file exactly.
        String path = account.icon.substring(account.icon.indexOf("/files/"));
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), BackendStandIn.state().files.get(path));
    }

    @Test
    public void changeTheAvatarFromTheAlbum() throws Exception {
        MeDetailsActivity me = avatarSource(R.id.pop_fromAlbum);
        // The album choice starts an ACTION_PICK for a result, and the result carries the chosen
        // photo's file Uri as data.
        ShadowActivity.IntentForResult pick = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.fromFile(png(File.createTempFile("photo", ".png"), 300, 200));
        shadowOf(me).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        cropAndUpload(me, photo);
    }

    @Test
    public void changeTheAvatarWithTheCamera() throws Exception {
        MeDetailsActivity me = avatarSource(R.id.pop_fromCamera);
        Intent shoot = shadowOf(me).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // The camera writes to the EXTRA_OUTPUT Uri, which must come from the app's fileProvider
        // authority.
        Uri photo = shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.selvelix.trafficmove.fileProvider", photo.getAuthority());
        // The shot is written under external storage at test/ plus the Uri's last segment, where
        // this provider Uri has to resolve for the crop to find it.
        png(new File(Environment.getExternalStorageDirectory(), "test/" + photo.getLastPathSegment()), 300, 200);
        // The camera result carries no data, so the activity must go on with the output Uri it
        // chose.
        shadowOf(me).receiveResult(shoot, Activity.RESULT_OK, null);
        cropAndUpload(me, photo);
    }

    @Test
    public void sendFeedbackWithAPhoneOrEmailAndContent() {
        Intent next = fromMe(R.id.me_fragment_feedback);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.input_feed)).setText("The map is slow");
        feedback.findViewById(R.id.btn_bindcar_ok).performClick();
        // Content alone is refused: a phone or an email must also be given, and this toast says
        // so.
        assertEquals("手机号和邮箱请选择一项输入", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.input_email)).setText("me@example.com");
        feedback.findViewById(R.id.btn_bindcar_ok).performClick();
        // With an email added the request is sent, and the backend keeps exactly one entry holding
        // the content and email fields.
        waitFor("the answer", () -> ShadowToast.showedToast("success"));
        assertEquals(1, BackendStandIn.state().feedback.size());
        assertEquals("The map is slow", BackendStandIn.state().feedback.get(0).get("content").getAsString());
        assertEquals("me@example.com", BackendStandIn.state().feedback.get(0).get("email").getAsString());
    }

    /** Taps the Me page's share row, types the phone into the input dialog and confirms; returns the dialog. */
    private static Dialog share(Activity main, String phone) {
        main.findViewById(R.id.me_fragment_multi_device).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's input is found among the decor view's touchable views, and every EditText
        // there gets the phone.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) if (v instanceof EditText) ((EditText) v).setText(phone);
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            // Only the button whose text equals this label is clicked; other buttons in the dialog
            // are left alone.
            if (v instanceof Button && "确认".equals(((Button) v).getText().toString())) v.performClick();
        }
        return dialog;
    }

    @Test
    public void shareTheCarWithAnotherPhone() {
        StandInState.Account other = new StandInState.Account();
        other.phone = "13900139000";
        // The other phone is registered with the backend so that sharing to it can succeed.
        BackendStandIn.state().accounts.put(other.phone, other);
        Activity main = CarsTest.meTab();
        // A ten-digit number fails the local phone check, so the dialog stays open and the
        // correct-phone toast shows.
        assertTrue(share(main, "1390013900").isShowing());
        assertEquals(main.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast());
        // An eleven-digit number unknown to the backend passes that check and closes the dialog,
        // but the server refuses it.
        assertFalse(share(main, "13700137000").isShowing());
        waitFor("the server's error", () -> ShadowToast.showedToast("account does not exist"));
        share(main, other.phone);
        waitFor("the shared car", () -> other.cars.size() == 1);
        waitFor("the server's message", () -> ShadowToast.showedToast("success"));
        // The car the other account receives carries the test serial.
        assertEquals(StandInState.SERIAL, other.cars.get(0).serNo);
    }

    @Test
    public void aFailedUpdateDownloadClosesItsProgressDialog() {
        // A latest version of 1.1 is set so that the update row offers the download prompt waited
        // on below.
        BackendStandIn.state().latestVersion = "1.1";
        Activity main = CarsTest.meTab();
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // Both drops are tried: one cuts the connection after the request, the other during the
        // apk body, and each time the progress dialog must close.
        for (SocketPolicy drop : new SocketPolicy[] {SocketPolicy.DISCONNECT_AFTER_REQUEST, SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY}) {
            BackendStandIn.state().down.put("/files/app/Traffcmoves.apk", drop);
            main.findViewById(R.id.me_fragment_update).performClick();
            // The prompt must belong to this activity and have an inflated view before its
            // positive button can be clicked.
            waitFor("the update prompt", () -> CustomDialog.getInstance() != null && CustomDialog.getInstance().getActivity() == main
                    && CustomDialog.getInstance().getView() != null);
            CustomDialog.getInstance().getView().findViewById(R.id.sdl__positive_button).performClick();
            // Confirming the prompt opens the progress dialog, taken as the latest dialog and
            // expected to be showing.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            waitFor("the progress dialog closed after " + drop, () -> !progress.isShowing());
        }
    }

    @Test
    public void cropAnImageToASquare() throws Exception {
        File image = png(File.createTempFile("image", ".png"), 400, 240);
        // ClipImageActivity reads the image to crop from the path extra.
        Activity clip = Robolectric.buildActivity(ClipImageActivity.class, new Intent().putExtra("path", image.getPath())).setup().get();
        ((TitleView) clip.findViewById(R.id.titleView)).getRightView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Bitmap square = BitmapFactory.decodeFile(shadowOf(clip).getResultIntent().getStringExtra(ClipImageActivity.cropImageExtra));
        assertTrue(square.getWidth() > 0);
        // The default crop of the 400 by 240 image must come out square and not empty.
        assertEquals(square.getWidth(), square.getHeight());
    }

    @Test
    public void aTwoToOneCropIsHalfAsTallAsItIsWide() throws Exception {
        File image = png(File.createTempFile("image", ".png"), 400, 240);
        Activity clip = Robolectric.buildActivity(ClipImageActivity.class, new Intent().putExtra("path", image.getPath())).setup().get();
        // An argument of 2 asks for a crop twice as wide as it is tall, compared using the integer
        // division width / 2.
        Bitmap wide = ((ClipImageLayout) clip.findViewById(R.id.clipImageLayout)).getClippedBitmap(2);
        assertEquals(wide.getWidth() / 2, wide.getHeight());
    }
}
