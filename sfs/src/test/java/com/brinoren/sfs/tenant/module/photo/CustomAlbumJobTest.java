package com.brinoren.sfs.tenant.module.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.music.activity.renewal.SelectThumbnailActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import stubs.sfs.SfsServer;

/**
 * Custom albums, by finger from the launcher: the contents tab's My albums → the seed's custom album shows its
 * photos with their counts; a photo of the test's own album goes by its row's menu (Add to my album; the menu's popup is a
 * window of its own a finger reaches) into a new custom album, stored for the member and listed as theirs, which opens with
 * the photo and its counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class CustomAlbumJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void customAlbumsShowTheirPhotosWithTheirCounts() throws Exception {
        // the test's own album and photo, collected twice and posted once; the seed album's first photo collected once
        addTourPhotos();
        for (int[] c : new int[][]{{481, 482}, {482, 482}, {483, 411}}) server.addRecord("collections", json("{\"collection_id\": " + c[0] + ", \"contents_id\": " + c[1] + ", \"membership_number\": 2}"));
        JsonObject post = server.records("feeds").get(1);
        post.addProperty("article_no", 481);
        post.addProperty("contents_id", 482);
        server.addRecord("feeds", post);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            // the contents tab's My albums: the seed's album
            JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Favourite shots"));
            JobSupport.tap(root, "Favourite shots");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Stage"));
            assertEquals(Arrays.asList("1", "0"), counts(root, "Stage"));
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Set"));
            assertEquals(Arrays.asList("0", "0"), counts(root, "Set"));

            openNewAlbumForm(activity, root);
            ((EditText) activity.findViewById(R.id.music_create_playlist_title_editText)).setText("Road trip");
            JobSupport.tap(root, activity.getString(R.string.photo_menu_create_custom_album_title));
            assertTrue("the member's albums list it", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Road trip"), 15000));
            assertTrue(server.records("custom_albums").stream().anyMatch(a -> "Road trip".equals(a.get("title").getAsString())
                    && a.get("membership_number").getAsInt() == JobSupport.memberNo(server) && "[482]".equals(a.get("photo_ids").toString().replace("\"", ""))));
            JobSupport.tap(root, "Road trip");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Backstage"));
            assertTrue("the new album shows its photo", JobSupport.shownTexts(root).contains("Backstage"));
            assertEquals(Arrays.asList("2", "1"), counts(root, "Backstage"));
        }
    }

    /** The test's own album (Tour Photos) with its photo (Backstage). */
    private void addTourPhotos() {
        server.addRecord("photo_albums", json("{\"contents_id\": 481, \"title\": \"Tour Photos\", \"p_album_title\": \"Tour Photos\", \"image_url\": \"{base}/thumbnails/pa481.png\", \"image_small_url\": \"{base}/thumbnails/pa481_s.png\", "
                + "\"photo_image_big_url\": \"{base}/thumbnails/pa481.png\", \"sales_kind\": 1, \"key_ids\": [1], \"purchase_flg\": 0, \"collection_count\": 0, \"post_count\": 0}"));
        server.addRecord("photos", json("{\"contents_id\": 482, \"album_contents_id\": 481, \"composed_contents_id\": 4810, \"photo_title\": \"Backstage\", \"image_small_url\": \"{base}/thumbnails/photo482_s.png\", "
                + "\"photo_image_big_url\": \"{base}/thumbnails/photo482.png\", \"photo_image_small_url\": \"{base}/thumbnails/photo482_s.png\", \"slide_no\": 1, \"purchase_flg\": 0}"));
    }

    /** Contents tab → Photos → the test's album, its photo's menu: Add to my album, the new-album button: the form. */
    private static void openNewAlbumForm(TopActivity activity, View root) throws InterruptedException {
        JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
        JobSupport.tap(root, activity.getString(R.string.contents_category_name_photo));
        JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Tour Photos"));
        JobSupport.tap(root, "Tour Photos");
        JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Backstage"));
        JobSupport.touch(((View) JobSupport.findAll(root, "Backstage").get(0).getParent()).findViewById(R.id.icon_3dots_menu));
        // the menu's popup window, a window of its own
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        JobSupport.tap(menu.getContentView().getRootView(), activity.getString(R.string.menu_title_add_to_my_album));
        JobSupport.tap(root, activity.getString(R.string.photo_create_custom_album_header_title_make)); // the new-album button
        assertTrue(StartSupport.await(() -> activity.findViewById(R.id.music_create_playlist_title_editText) != null, 15000));
    }

    /**
     * The new custom album form covers the album page it opens over: it has a background, and a finger
     * on the album's controls under it (Share, a photo row's menu) reaches only the form.
     */
    @Test
    public void theNewAlbumFormCoversTheAlbum() throws Exception {
        addTourPhotos();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openNewAlbumForm(activity, root);
            View form = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.brinoren.sfs.tenant.module.photo.fragment.PhotoCreateCustomAlbumFragment).findFirst().get().getView();
            View album = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment).findFirst().get().getView();
            assertEquals("the form is opaque", android.graphics.PixelFormat.OPAQUE, form.getBackground().getOpacity());
            List<View> under = new java.util.ArrayList<>(JobSupport.findAll(album, activity.getString(R.string.contents_detail_share)));
            under.add(((View) JobSupport.findAll(album, "Backstage").get(0).getParent()).findViewById(R.id.icon_3dots_menu));
            for (View control : under) {
                StartSupport.touch(control, form);  // the touch at the control's centre is the form's
                JobSupport.await(() -> false, 500);
            }
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue("the form stays, no menu opened over it", form.isShown() && (menu == null || !menu.isShowing()));
        }
    }

    /** The collection and post counts the shown row of the photo reads. */
    private static List<String> counts(View root, String photo) {
        View row = (View) JobSupport.findAll(root, photo).get(0).getParent();
        return Arrays.asList(((TextView) row.findViewById(R.id.collection_count)).getText().toString(), ((TextView) row.findViewById(R.id.post_count)).getText().toString());
    }

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * With two photos on the device (a red and a blue one), the form's Change thumbnail shows both; a
     * finger picks the blue one (marked, the red not); Done puts it on the form as the thumbnail; Save stores the album
     * with that picture. The choice shows its title, Cancel and Done once each, dark on its white bar;
     * a pick left by Cancel leaves the form as it was.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDevicePhotoBecomesTheAlbumsThumbnail() throws Exception {
        addTourPhotos();
        putDevicePhotos();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openNewAlbumForm(activity, root);
            chooseThumbnail(activity, root, Color.RED, activity.getString(R.string.music_select_thumbnail_cancel));
            assertTrue("Cancel leaves the form's thumbnail", colour(activity.findViewById(R.id.contents_list_thumbnail_image)) != Color.RED);
            chooseThumbnail(activity, root, Color.BLUE, activity.getString(R.string.music_select_thumbnail_done));
            assertTrue("the form shows it as the thumbnail", StartSupport.await(() -> colour(activity.findViewById(R.id.contents_list_thumbnail_image)) == Color.BLUE, 5000));
            ((EditText) activity.findViewById(R.id.music_create_playlist_title_editText)).setText("Blue days");
            JobSupport.tap(root, activity.getString(R.string.photo_menu_create_custom_album_title));
            assertTrue("the album is stored", StartSupport.await(() -> server.records("custom_albums").stream().anyMatch(a -> "Blue days".equals(a.get("title").getAsString())), 15000));
            JsonObject album = server.records("custom_albums").stream().filter(a -> "Blue days".equals(a.get("title").getAsString())).findFirst().get();
            assertEquals("a chosen thumbnail", 1, album.get("thumbnail_kind").getAsInt());
            try (java.io.InputStream in = new java.net.URL(album.get("image_url").getAsString()).openStream()) {
                int stored = BitmapFactory.decodeStream(in).getPixel(5, 5);
                assertTrue("stored with the blue photo", Color.blue(stored) > 200 && Color.red(stored) < 50);
            }
        }
    }

    /**
     * The form's Change thumbnail: the choice shows both photos, its title, Cancel and Done once each and drawn dark;
     * a finger picks the photo of the colour (marked, the other not), then the shown button; its answer goes to the form.
     */
    private static void chooseThumbnail(TopActivity activity, View root, int colour, String button) throws Exception {
        JobSupport.tap(root, activity.getString(R.string.photo_create_change_thumbnail));
        Intent pick = StartSupport.awaitStartedActivity(SelectThumbnailActivity.class, 10000);
        try (ActivityController<SelectThumbnailActivity> screen = Robolectric.buildActivity(SelectThumbnailActivity.class, pick).setup()) {
            View window = screen.get().getWindow().getDecorView();
            RecyclerView grid = screen.get().findViewById(R.id.recycler_view);
            assertTrue("the grid shows both photos", StartSupport.await(() -> grid.getChildCount() == 2 && cell(grid, Color.RED) != null && cell(grid, Color.BLUE) != null, 10000));
            for (String text : new String[]{activity.getString(R.string.edit_playlist_custom_album_select_device_title),
                    activity.getString(R.string.music_select_thumbnail_cancel), activity.getString(R.string.music_select_thumbnail_done)}) {
                assertEquals(text + " shows once", 1, java.util.Collections.frequency(JobSupport.shownTexts(window), text));
                assertTrue(text + " is drawn dark", drawnDark(JobSupport.findAll(window, text).get(0)));
            }
            StartSupport.assertTextsApart(window);
            JobSupport.touch(cell(grid, colour));
            assertTrue("the picked one is marked", cell(grid, colour).findViewById(R.id.check_icon).isShown()
                    && !cell(grid, colour == Color.RED ? Color.BLUE : Color.RED).findViewById(R.id.check_icon).isShown());
            JobSupport.tap(window, button);
            assertTrue(screen.get().isFinishing());
            shadowOf(activity).receiveResult(pick, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        }
    }

    /** Whether the window drawn shows a dark pixel inside the view's box (its text on a light bar). */
    private static boolean drawnDark(View view) {
        View root = view.getRootView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int x = Math.max(0, at[0]); x < Math.min(drawn.getWidth(), at[0] + view.getWidth()); x++) {
            for (int y = Math.max(0, at[1]); y < Math.min(drawn.getHeight(), at[1] + view.getHeight()); y++) {
                if (Color.luminance(drawn.getPixel(x, y)) < 0.3f) return true;
            }
        }
        return false;
    }

    /** Two photos put on the device (rows of the media store, their files): a red and a blue one; the app may read them. */
    public static void putDevicePhotos() throws java.io.IOException {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, Integer.toHexString(colour) + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            android.net.Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            java.io.File file;
            try (android.database.Cursor c = resolver.query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                file = new java.io.File(c.getString(0));
            }
            file.getParentFile().mkdirs();
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colour);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // the resolver reads the row's file
            shadowOf(resolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(row)), () -> {
                try {
                    return new java.io.FileInputStream(file);
                } catch (java.io.FileNotFoundException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            });
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** The grid's cell showing the photo of that colour, or null. */
    private static View cell(RecyclerView grid, int colour) {
        for (int i = 0; i < grid.getChildCount(); i++) if (colour(grid.getChildAt(i).findViewById(R.id.thumbnail)) == colour) return grid.getChildAt(i);
        return null;
    }

    /** The colour at the middle of the picture the view shows, or 0 when it shows none. */
    private static int colour(View view) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) view).getDrawable();
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);  // a cleared picture holds no bitmap
    }

    /**
     * The new album form's fields read what they take; the My albums list Save opens has a
     * background, and a finger on its blank part below its row is the list's (nothing beneath takes it).
     */
    @Test
    public void theSavedAlbumsListCoversThePage() throws Exception {
        addTourPhotos();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openNewAlbumForm(activity, root);
            EditText title = activity.findViewById(R.id.music_create_playlist_title_editText), caption = activity.findViewById(R.id.music_create_playlist_caption_editText);
            assertEquals("Album title", title.getHint().toString());
            assertEquals("Description", caption.getHint().toString());
            title.setText("Road trip");
            JobSupport.tap(root, activity.getString(R.string.photo_menu_create_custom_album_title));
            assertTrue("the member's albums list it", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Road trip"), 15000));
            View list = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.brinoren.sfs.tenant.module.photo.fragment.PhotoCustomAlbumFragment).findFirst().get().getView();
            assertEquals("the list is opaque", android.graphics.PixelFormat.OPAQUE, list.getBackground().getOpacity());
            StartSupport.touch(list.findViewById(R.id.webcontents_no_contents_text), list);  // below its row: a blank line
            assertTrue("the list stays", list.isShown());
        }
    }
}
