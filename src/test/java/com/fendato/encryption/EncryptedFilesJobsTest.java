/*
 * Checks the six pages of MyEncryFileActivity and the reader they open, working on a real folder
 * and the app's SQLite table. Every test empties both first. Files come from make, written into
 * the folder the pages scan; texts come from insert into the table. File keys are stored in
 * SPUtils under the file name. Rows are found by their tv_name text through names and row, and key
 * answers the latest key dialog. Each test taps or long-presses a row, answers the dialog, then
 * reads the started intent, toast, list or disk.
 */
package com.fendato.encryption;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.encryption.activity.FileOpenActivity;
import com.fendato.encryption.activity.MainActivity;
import com.fendato.encryption.activity.MyEncryFileActivity;
import com.fendato.encryption.fragment.AllFragment;
import com.fendato.encryption.utils.MySQLiteOpenHelper;
import com.fendato.encryption.utils.TimeUtil;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kept files and texts (MyEncryFileActivity's pages) and FileOpenActivity. Tall screen: all rows laid out. */
@Config(qualifiers = "h2000dp")
public class EncryptedFilesJobsTest extends AppTestCase {
    /**
     * The store folder, read before each test from AllFragment's static FILE_PATH, so that files
     * are written exactly where the pages read.
     */
    private File dir;

    /** The folder the pages read: their FILE_PATH, fixed when the classes first load. */
    @Before
    public void emptyStore() throws Exception {
        // FILE_PATH is private, so reflection reads it. Because it is static, get needs no
        // instance, hence get(null).
        Field f = AllFragment.class.getDeclaredField("FILE_PATH");
        f.setAccessible(true);
        dir = new File((String) f.get(null));
        // Removing and recreating the folder, and deleting every table row, keeps files and texts
        // from earlier tests out of all pages.
        rm(dir);
        dir.mkdirs();
        MySQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete(MySQLiteOpenHelper.TABLE_NAME, null, null);
    }

    @Test
    public void myFilesFromTheMineTabOpenWithTheirKey() throws Exception {
        File txt = make("note.txt", "明文内容");
        File mp3 = make("song.mp3", "x");
        // Keys are stored in preferences under the bare file name. The key-lookup test below shows
        // that a full-path entry is not consulted.
        SPUtils.put(RuntimeEnvironment.getApplication(), "note.txt", "k1");
        SPUtils.put(RuntimeEnvironment.getApplication(), "song.mp3", "k2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        idle(); // ButterKnife's click debounce
        main.findViewById(R.id.stv_encrypt).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyEncryFileActivity.class.getName(), next.getComponent().getClassName());
        MyEncryFileActivity act = Robolectric.buildActivity(MyEncryFileActivity.class, next).setup().get();

        // Page 0 lists every file, whatever its type.
        RecyclerView all = page(act, 0);
        assertEquals(Arrays.asList("note.txt", "song.mp3"), names(all));
        View row = row(all, "note.txt");
        // The time column shows the file's last-modified time, formatted by
        // TimeUtil.getDate2String.
        assertEquals(TimeUtil.getDate2String(txt.lastModified()),
                ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        row.performClick();
        // A wrong key, here the other file's key, only toasts and starts nothing, so the same row
        // can be tapped again.
        key("k2");
        assertEquals("请输入正确的密钥", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        row.performClick();
        key("k1");
        Intent open = shadowOf(act).getNextStartedActivity();
        // A text file opens in FileOpenActivity with its path in the filePath extra, and the
        // reader shows its plain content inside fl_container.
        assertEquals(txt.getPath(), open.getStringExtra("filePath"));
        FileOpenActivity reader = Robolectric.buildActivity(FileOpenActivity.class, open).setup().get();
        assertTrue(shown(reader.findViewById(R.id.fl_container)).contains("明文内容"));

        row(all, "song.mp3").performClick();
        key("k2");
        Intent view = shadowOf(act).getNextStartedActivity();
        // The mp3 is not opened in the app; it goes out as an ACTION_VIEW intent whose data path
        // is the file itself.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(mp3.getPath(), view.getData().getPath());
    }

    @Test
    public void encryptedTextsShowTheMessageWithTheKeyAndDeleteThatRowOnly() {
        insert("你好", "密文A", "k1");
        insert("你好", "密文B", "k2");
        insert("再见", "密文C", "k3");
        MyEncryFileActivity act = Robolectric.buildActivity(MyEncryFileActivity.class).setup().get();
        // Page 5 lists the stored texts. Each row shows its ciphertext in tv_name until it is
        // unlocked.
        RecyclerView texts = page(act, 5);
        assertEquals(Arrays.asList("密文A", "密文B", "密文C"), names(texts));

        row(texts, "密文C").performClick();
        key("k1");
        assertEquals("请输入正确的密钥", ShadowToast.getTextOfLatestToast());
        row(texts, "密文C").performClick();
        // The first key, k1, belongs to another row and is refused. The right key replaces only
        // that row's ciphertext with its message, so 密文C becomes 再见 while the other rows keep
        // theirs.
        key("k3");
        assertEquals(Arrays.asList("再见", "密文A", "密文B"), names(texts));

        row(texts, "密文A").performLongClick();
        // Item 0 of the long-press menu deletes, and idling runs the deletion and the list update.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(Arrays.asList("再见", "密文B"), names(texts));
        // group_concat over the remaining rows, sorted by encry, checks the table itself. Only 密文A
        // is gone, and 密文C is still stored even though its row now shows the message.
        assertEquals("密文B,密文C", DatabaseUtils.stringForQuery(MySQLiteOpenHelper.getInstance(act).getReadableDatabase(),
                "SELECT group_concat(encry) FROM (SELECT encry FROM " + MySQLiteOpenHelper.TABLE_NAME + " ORDER BY encry)", null));
    }

    @Test
    public void eachPageListsItsTypeByExtensionWithItsIcon() throws Exception {
        // sub/b.PNG sits in a subfolder and has an upper-case extension, and f has none. Together
        // they check recursion into folders, case-insensitive matching and the fallback page.
        for (String name : new String[]{"a.jpg", "sub/b.PNG", "c.mp4", "d.mp3", "e.txt", "f"}) {
            make(name, "x");
        }
        MyEncryFileActivity act = Robolectric.buildActivity(MyEncryFileActivity.class).setup().get();
        // The expected lists per page are: 0 all, 1 images, 2 video, 3 audio, and 4 everything
        // else, including f. Each list is sorted to match what names returns.
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("a.jpg", "b.PNG", "c.mp4", "d.mp3", "e.txt", "f"), Arrays.asList("a.jpg", "b.PNG"),
                Collections.singletonList("c.mp4"), Collections.singletonList("d.mp3"), Arrays.asList("e.txt", "f"));
        for (int i = 0; i < 5; i++) {
            assertEquals("page " + i, expected.get(i), names(page(act, i)));
        }
        RecyclerView all = page(act, 0);
        // The icons line up with page 0's sorted names: two image icons, then video, then music,
        // then the same iv_my_video icon for both e.txt and f.
        int[] icons = {R.mipmap.ic_image_gary, R.mipmap.ic_image_gary, R.mipmap.ic_video_gray,
                R.mipmap.ic_music_gray, R.mipmap.iv_my_video, R.mipmap.iv_my_video};
        for (int i = 0; i < icons.length; i++) {
            String name = expected.get(0).get(i);
            ImageView icon = row(all, name).findViewById(R.id.iv_head);
            // getCreatedFromResId tells which drawable resource the row's icon was loaded from.
            assertEquals(name, icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theKeyIsLookedUpByTheFileName() throws Exception {
        make("one/same.doc", "x");
        make("two/same.doc", "x");
        SPUtils.put(RuntimeEnvironment.getApplication(), "same.doc", "k");
        // A key saved under one/same.doc's full path must not open it. Only the name is looked up,
        // so both same.doc files share the key k.
        SPUtils.put(RuntimeEnvironment.getApplication(), new File(dir, "one/same.doc").getPath(), "byPath");
        MyEncryFileActivity act = Robolectric.buildActivity(MyEncryFileActivity.class).setup().get();
        RecyclerView docs = page(act, 4);
        // Either file may come first, since listing order is unspecified. byPath is wrong for
        // both, so the check holds either way.
        docs.getChildAt(0).performClick();
        key("byPath");
        assertEquals("请输入正确的密钥", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            docs.getChildAt(i).performClick();
            key("k");
            assertEquals(FileOpenActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Lifting the finger after a long press leaves the delete menu up, and no key dialog, on every page. */
    @Test
    public void releasedLongPressOnlyOffersDelete() throws Exception {
        for (String name : new String[]{"a.jpg", "c.mp4", "d.mp3", "e.txt"}) {
            make(name, "x");
        }
        insert("你好", "密文A", "k1");
        MyEncryFileActivity act = Robolectric.buildActivity(MyEncryFileActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            // pressLong returns the dialog left showing after the finger lifts. On all six pages
            // it must be the latest alert dialog, the delete menu, and not a key dialog.
            android.app.Dialog shown = pressLong(((RecyclerView) page(act, i)).getChildAt(0));
            assertEquals("page " + i, ShadowAlertDialog.getLatestAlertDialog(), shown);
        }
    }

    /** The long press of the files job. */
    @Test
    public void deleteRemovesThatFileAndRowOnly() throws Exception {
        File a = make("a.jpg", "x");
        File b = make("b.jpg", "x");
        File c = make("c.jpg", "x");
        MyEncryFileActivity act = Robolectric.buildActivity(MyEncryFileActivity.class).setup().get();
        // Deleting on page 1, the image page, checks that deletion works outside page 0 as well.
        RecyclerView pics = page(act, 1);
        row(pics, "b.jpg").performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), names(pics));
        // Only b.jpg's file is removed from disk.
        assertTrue(a.exists() && c.exists());
        assertFalse(b.exists());
        // A freshly built screen lists only a.jpg and c.jpg, so the deletion reached the disk and
        // not just the adapter.
        act = Robolectric.buildActivity(MyEncryFileActivity.class).setup().get();
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), names(page(act, 0)));
    }

    private File make(String name, String content) throws Exception {
        File f = new File(dir, name);
        // Parent folders are created first, so names such as sub/b.PNG or one/same.doc can be
        // written.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Deletes depth-first: a folder's children go before the folder, since a non-empty folder is
     * not deleted. listFiles returns null for plain files and missing paths, which ends the
     * recursion.
     */
    private static void rm(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) rm(c);
        }
        f.delete();
    }

    /**
     * The columns are msg, the message; encry, the text shown before unlocking; and password, the
     * key that unlocks it.
     */
    private static void insert(String msg, String encry, String password) {
        ContentValues v = new ContentValues();
        v.put("msg", msg);
        v.put("encry", encry);
        v.put("password", password);
        MySQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert(MySQLiteOpenHelper.TABLE_NAME, null, v);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(RecyclerView rv) {
        // Idling first lets pending list updates and layout run, so the children reflect the
        // latest data.
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        Collections.sort(out); // listFiles has no order
        return out;
    }

    /**
     * Returns the first laid-out row whose tv_name equals the name, and fails the test if none
     * does.
     */
    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void key(String key) {
        // The key dialog is taken as the latest dialog, so the tap just before must have opened
        // it. Idling afterwards runs whatever the confirm started.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_key)).setText(key);
        d.findViewById(R.id.btn_confirm).performClick();
        idle();
    }
}
