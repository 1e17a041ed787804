/*
 * Robolectric tests of the profile editor opened from Mine. Each field is set through its dialog
 * or picker, the avatar comes from the camera or the gallery, and the title bar's right icon
 * saves. The first test checks the saved row with row id 1, the profile frame sent to the band and
 * the name on Mine's header. The second test checks that the stored avatar can still be read after
 * the gallery stops granting access to the picked image.
 */
package com.priraro.livefit.mvp.ui.mine;

import static com.priraro.livefit.AppHost.pick;
import static com.priraro.livefit.AppHost.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.AppHost;
import com.priraro.livefit.R;
import com.priraro.livefit.host.Gallery;
import com.priraro.livefit.mvp.model.entity.UserEntry;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 32: the profile edited from Mine is stored as row 1, sent to the band and shown on Mine's header. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void pickedProfileIsSavedSentAndShownAfterARefusedCamera() throws Exception {
        AppApplication app = AppApplication.getInstance();
        FragmentActivity main = MineHost.startOnMine();
        UserInfoActivity user = AppHost.open(main, R.id.tv_user_info, UserInfoActivity.class);

        tap(user, R.id.ir_nickname);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_name)).setText("  Ann ");
        // The name was entered with spaces around it; the saved nickname is expected trimmed.
        name.findViewById(R.id.btnSubmit).performClick();
        tap(user, R.id.ir_sex);
        // The second sex option is expected to be saved as 1.
        pick(1);
        tap(user, R.id.ir_height);
        // pick takes offsets from each picker's starting value; these two are expected to give a
        // saved height of 180 and a weight of 55.
        pick(10);
        tap(user, R.id.ir_weight);
        pick(-5);
        tap(user, R.id.ir_birthday);
        // There is one offset per wheel of the date picker. They are expected to give 1985,
        // Calendar.MARCH (month index 2) and day 10.
        pick(-5, 2, 9);

        // The camera permission refused first: a toast says so; then allowed, its thumbnail is the avatar.
        tap(user, R.id.tv_edit_head_portrait);
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.tv_take_photo).performClick();
        // The take-photo click has asked for a permission. The test answers that request directly
        // through onRequestPermissionsResult with PERMISSION_DENIED.
        PermissionsRequest asked = shadowOf(user).getLastRequestedPermission();
        user.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(user.getString(R.string.take_photo_permission_denied), ShadowToast.getTextOfLatestToast());
        // Granting CAMERA and registering a resolver for ACTION_IMAGE_CAPTURE lets the second
        // click start the camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new ResolveInfo());
        photo.findViewById(R.id.tv_take_photo).performClick();
        // The result carries an 8x8 bitmap under the "data" extra, which is the thumbnail form of
        // a camera result.
        shadowOf(user).receiveResult(shadowOf(user).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        // Band frames are captured from this point, and the link is reported up, so the save sends
        // the profile.
        List<byte[]> band = MineHost.band();
        app.isConnected = true;
        tap(user, R.id.iv_right);

        // The profile is kept as the row with row id 1.
        UserEntry saved = app.getDaoSession().getUserEntryDao().loadByRowId(1);
        assertEquals("Ann", saved.getNickName());
        assertArrayEquals(new int[]{1, 180, 55, 1985, Calendar.MARCH, 10}, new int[]{saved.getSex(), saved.getHeight(),
                saved.getWeight(), saved.getBirthYear(), saved.getBirthMonth(), saved.getBirthDay()});
        assertTrue(saved.getImgUrl().startsWith("content://"));
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1985;
        // Bytes 1 to 6 of the first frame are command 0x02, then 9, sex 1, age, height 180 and
        // weight 55. The age is the current year minus 1985, and 180 is compared after the same
        // byte cast.
        assertArrayEquals(new byte[]{0x02, 9, 1, (byte) age, (byte) 180, 55}, Arrays.copyOfRange(band.get(0), 1, 7));
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        // Saving also finishes the editor.
        assertTrue(user.isFinishing());
    }

    @Test
    public void aGalleryPictureStaysTheAvatarAfterThePickersReadGrantIsGone() throws Exception {
        AppApplication app = AppApplication.getInstance();
        FragmentActivity main = MineHost.startOnMine();
        UserInfoActivity user = AppHost.open(main, R.id.tv_user_info, UserInfoActivity.class);
        // The gallery provider must be installed before insertImage, which returns the new image's
        // URI as a string.
        Gallery.install();
        Uri picked = Uri.parse(MediaStore.Images.Media.insertImage(app.getContentResolver(),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "", null));
        // The picked picture's exact bytes are kept so they can be compared with what the saved
        // avatar URI yields later.
        byte[] picture;
        try (InputStream in = app.getContentResolver().openInputStream(picked)) {
            picture = in.readAllBytes();
        }
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // A resolver for this ACTION_PICK intent lets the local-picture row start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, new ResolveInfo());
        tap(user, R.id.tv_edit_head_portrait);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_picture).performClick();
        // The picker's result returns the inserted image's URI as data.
        shadowOf(user).receiveResult(shadowOf(user).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        tap(user, R.id.iv_right);
        // Later the gallery no longer lets the app read the picked picture.
        Gallery.install();
        // The saved URI must still open and give the same bytes after the second install.
        String saved = app.getDaoSession().getUserEntryDao().loadByRowId(1).getImgUrl();
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(saved))) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }
}
