/*
 * Tests the personal-details screen and the profile-picture change, both opened from the main menu
 * after logging in. A provider under a test authority supplies MIME types, and picture bytes are
 * registered with the shadow content resolver, so a pick request can be answered with a real
 * image. The tests cover masking and eye toggles, an empty EPF number, a picked JPEG that is
 * scaled, previewed, uploaded and shown again in the details, a PNG that is refused and undoes the
 * earlier choice, and an upload attempted with no picture.
 */
package com.example.sangwariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cspc.sangwariapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import databinding.PersonalInfoBinding;

/** Real graphics, so that the picked, uploaded and shown pictures are real JPEG bytes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PersonalInfoAndPictureTest.FrameworkMedia.class)
public class PersonalInfoAndPictureTest extends AppTestBase {
    /**
     * The provider registration and the picture URIs share this authority; it must match in both
     * places, or the resolver would not find the provider's types.
     */
    private static final String GALLERY = "com.example.sangwariapp.testgallery";

    /** Robolectric's shadow makes getBitmap a blank 100x100 bitmap; this empty one runs the framework's. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkMedia {
    }

    /** Stands in for the gallery's types; the streams are registered with the content resolver. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Only a path ending in .png is reported as image/png; every other path is reported as
         * image/jpeg.
         */
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".png") ? "image/png" : "image/jpeg"; }
        /**
         * Queries and writes are not used by these tests, so they return nothing.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private MainActivity main;

    @Before
    public void setUpGallery() {
        // Each test starts in a new Robolectric environment, so the provider is registered again
        // before every test.
        Robolectric.setupContentProvider(GalleryProvider.class, GALLERY);
    }

    /** Opens the personal details from the menu and waits for the service's answer. */
    private PersonalInfo openInfo() {
        // The share button opens the details; follow must come first because the progress dialog
        // belongs to the new screen.
        main.binding.shareButton.performClick();
        PersonalInfo info = follow(main, PersonalInfo.class);
        waitUntil(() -> !info.progressDialog.isShowing());
        return info;
    }

    private ChangeProfilePic openPic() {
        // Kept in the field because openInfo, called here and again after an upload, clicks
        // through main.
        main = login("8000000003", "emp@789");
        PersonalInfo info = openInfo();
        info.binding.changePicButton.performClick();
        return follow(info, ChangeProfilePic.class);
    }

    /** Puts a 400x300 picture, red left half and blue right half, in the gallery. */
    private static Uri picture(String name, Bitmap.CompressFormat format) {
        // The bitmap is filled blue, then clipped to x 0..199 and painted red, so pixels with x
        // below 200 are red and the rest blue.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 200, 300);
        canvas.drawColor(Color.RED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 95 keeps JPEG colours within isColor's tolerance; PNG ignores the quality value.
        assertTrue(bitmap.compress(format, 95, bytes));
        Uri uri = Uri.parse("content://" + GALLERY + "/" + name);
        // Each open gets a new stream over the same bytes, so the picture can be read more than
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        return uri;
    }

    /** Taps the preview, checks the pick request, and answers it with the given picture. */
    private static void pick(ChangeProfilePic screen, Uri picture) {
        // Tapping the preview image sends the pick request.
        preview(screen).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // The pick request must ask for JPEG only.
        assertEquals("image/jpeg", asked.intent.getType());
        // The answer goes to the screen's result handling with the picture's URI as data.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private static ImageView preview(ChangeProfilePic screen) { return (ImageView) screen.binding.topRightCorner; }

    private static String status(ChangeProfilePic screen) { return text((TextView) screen.binding.bottomLeftCornerSize); }

    private static String text(TextView view) { return view.getText().toString(); }

    private static boolean shows(ImageView view, int drawable) {
        // Compares pixels against the freshly loaded resource, because the drawable shown is a
        // different object; sameAs also checks size and config.
        Bitmap expected = ((BitmapDrawable) view.getContext().getDrawable(drawable)).getBitmap();
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected);
    }

    private static boolean isColor(int pixel, int color) {
        // Only red and blue are compared, each within 39 of the target, to absorb JPEG loss; for
        // example, red 230 with blue 20 passes as red.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    @Test
    public void detailsAreFormattedMaskedAndEachEyeShowsItsNumber() {
        main = login("8000000003", "emp@789");
        PersonalInfoBinding b = openInfo().binding;
        assertEquals(List.of("Amit Shah", "8000000003", "Unskilled", "21/Mar/1988", "05/Oct/2026", "Male"),
                List.of(text(b.empName), text(b.mobileNo), text(b.categoryName), text(b.dob), text(b.dateOfJoining), text(b.gender)));
        // Each masked number shows the fixed prefix XXXX-XXXX- and the last five characters; for
        // example, account 10203040506 shows as XXXX-XXXX-40506.
        assertEquals(List.of("XXXX-XXXX-40506", "XXXX-XXXX-00789", "XXXX-XXXX-10103", "XXXX-XXXX-34569"),
                List.of(text(b.bankAccountNo), text(b.ifscCode), text(b.epfAccountNo), text(b.esicNo)));
        // With no stored photo, the details show the browse placeholder.
        assertTrue(shows(b.profilePic, R.drawable.browse_new_pic));

        // Each eye toggles its own field between full and masked text and swaps its icon to match.
        b.bankAccountEye.performClick();
        assertEquals("10203040506", text(b.bankAccountNo));
        assertTrue(shows(b.bankAccountEye, R.drawable.eye_look_icon));
        b.bankAccountEye.performClick();
        assertEquals("XXXX-XXXX-40506", text(b.bankAccountNo));
        assertTrue(shows(b.bankAccountEye, R.drawable.eye_hide_icon));

        // The other three eyes each open only their own field.
        b.ifscCodeEye.performClick();
        b.epfAccountEye.performClick();
        b.esicEye.performClick();
        assertEquals(List.of("ICIC0000789", "MHBAN00123450000010103", "3101234569"),
                List.of(text(b.ifscCode), text(b.epfAccountNo), text(b.esicNo)));
        for (ImageView eye : new ImageView[]{b.ifscCodeEye, b.epfAccountEye, b.esicEye})
            assertTrue(shows(eye, R.drawable.eye_look_icon));
    }

    @Test
    public void emptyEpfNumberStillShowsTheFieldsAfterIt() {
        main = login("9123456780", "reg@456");
        PersonalInfoBinding b = openInfo().binding;
        // With an empty EPF number the mask leaves just the prefix XXXX-XXXX-, the ESIC field
        // after it is still filled, and no toast appears.
        assertEquals(List.of("XXXX-XXXX-34567", "XXXX-XXXX-00456", "XXXX-XXXX-", "XXXX-XXXX-34568"),
                List.of(text(b.bankAccountNo), text(b.ifscCode), text(b.epfAccountNo), text(b.esicNo)));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void pickedJpegIsPreviewedUploadedAndShownInTheDetails() {
        ChangeProfilePic screen = openPic();
        pick(screen, picture("photo.jpg", Bitmap.CompressFormat.JPEG));
        Bitmap chosen = screen.selectedPic;
        // The 400x300 picture is kept at 200x150, half its size in each direction.
        assertEquals(List.of(200, 150), List.of(chosen.getWidth(), chosen.getHeight()));
        // The preview shows the very bitmap held in selectedPic.
        assertSame(chosen, ((BitmapDrawable) preview(screen).getDrawable()).getBitmap());
        assertEquals(screen.getString(R.string.imageSelected), status(screen));

        ((View) screen.binding.bottomRightCornerSize).performClick();
        // The upload toast appears at once, before the service answers.
        assertEquals(screen.getString(R.string.waitPicUploading), ShadowToast.getTextOfLatestToast());
        // The progress dialog stays up until the upload's answer arrives.
        waitUntil(() -> !screen.progressDialog.isShowing());
        assertEquals(screen.getString(R.string.picUploaded), status(screen));

        ((View) screen.binding.bottomRightCorner).performClick();
        // This control returns to the menu, which is followed so openInfo can click through it.
        main = follow(screen, MainActivity.class);
        Bitmap photo = ((BitmapDrawable) openInfo().binding.profilePic.getDrawable()).getBitmap();
        assertEquals(List.of(200, 150), List.of(photo.getWidth(), photo.getHeight()));
        // Sampled at x 40 and x 160 of the 200-wide photo, either side of the midline at 100, so
        // both halves must come back from the service in place.
        assertTrue(isColor(photo.getPixel(40, 75), Color.RED));
        assertTrue(isColor(photo.getPixel(160, 75), Color.BLUE));
    }

    @Test
    public void pngIsRefusedAndUndoesTheEarlierChoice() {
        ChangeProfilePic screen = openPic();
        pick(screen, picture("photo.jpg", Bitmap.CompressFormat.JPEG));
        // Picking a PNG after a JPEG makes the screen refuse it and discard the earlier JPEG,
        // restoring the status text and the placeholder.
        pick(screen, picture("photo.png", Bitmap.CompressFormat.PNG));
        assertEquals(screen.getString(R.string.selectJpgImg), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.statusOfUploadtext), status(screen));
        assertNull(screen.selectedPic);
        assertTrue(shows(preview(screen), R.drawable.browse_new_pic));
    }

    @Test
    public void uploadWithoutAPictureOnlyAsksForOne() {
        ChangeProfilePic screen = openPic();
        ((View) screen.binding.bottomRightCornerSize).performClick();
        // With nothing picked, the upload control only shows the status prompt as a toast, and no
        // progress dialog opens.
        assertEquals(screen.getString(R.string.statusOfUploadtext), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.progressDialog.isShowing());
    }
}
