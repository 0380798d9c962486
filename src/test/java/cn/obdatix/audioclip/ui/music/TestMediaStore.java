/*
 * Acts as an in-memory audio media provider for tests, registered under the MediaStore authority.
 * add stores one row per file. query filters rows with matches, sorts them newest first by
 * date_modified and copies the requested columns into a MatrixCursor. describeAudio sets up the
 * Robolectric media shadows so that any file written by writeAudio reads as audio of the given
 * length, to both MediaMetadataRetriever and MediaPlayer.
 */
package cn.obdatix.audioclip.ui.music;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper, the system media store as the app reads it: one in-memory audio table behind the
 * "media" authority (no SQLite: the native runtime is not there on every machine). It answers the
 * selections the app sends: none, "<column> LIKE ?" and "<column>=?", newest date_modified first.
 */
public class TestMediaStore extends ContentProvider {

    /**
     * Rows in insertion order. insert gives each one an _ID of its 1-based position at the time it
     * is added.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    /** Registers a fresh store for this test (Robolectric drops it after the test). */
    public static TestMediaStore register() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Makes files whose text is "AUDIO" read as audio of durationMs, both to MediaMetadataRetriever
     * (which gets a file descriptor: it is keyed by the file's text) and to MediaPlayer.
     */
    public static void describeAudio(int durationMs) {
        // A file descriptor's data source is keyed by the first 16 bytes of the file as text.
        // Every file from writeAudio therefore maps to the key "AUDIO". An empty file gives n = -1
        // and Math.max makes that an empty key. A read error also gives an empty key.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                byte[] buffer = new byte[16];
                int n = new FileInputStream(fd).read(buffer);
                return new String(buffer, 0, Math.max(n, 0), StandardCharsets.UTF_8);
            } catch (IOException e) {
                return "";
            }
        });
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("AUDIO"),
                MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("AUDIO"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // Every player source gets the same duration, whatever the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Writes a file the readers above take for audio. */
    public static File writeAudio(File dir, String name, long modified) throws IOException {
        // Creates the folder when it does not exist, so the caller can pass a new directory.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("AUDIO".getBytes(StandardCharsets.UTF_8));
        }
        // Milliseconds. add divides this by 1000 to get date_modified.
        file.setLastModified(modified);
        return file;
    }

    /** Adds a file as the media scanner would. */
    public void add(File file, long durationMs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Audio.Media.SIZE, file.length());
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        // Seconds, so 1_000_000 ms is stored as 1000.
        values.put(MediaStore.Audio.Media.DATE_MODIFIED, file.lastModified() / 1000);
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns the live list, so callers can see what insert and delete did.
     */
    public List<ContentValues> rows() {
        return rows;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            if (matches(row, selection, selectionArgs)) {
                found.add(row);
            }
        }
        // Newest first. List.sort is stable, so rows with the same date keep their insertion
        // order.
        found.sort((a, b) -> Long.compare(dateOf(b), dateOf(a)));
        // With no projection, the columns are the union of keys over every row, not only the
        // matching rows, in first-seen order. Columns a row lacks come out as null.
        if (projection == null) {
            Map<String, Object> all = new LinkedHashMap<>();
            for (ContentValues row : rows) {
                for (String key : row.keySet()) {
                    all.put(key, null);
                }
            }
            projection = all.keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static long dateOf(ContentValues row) {
        // A row without date_modified counts as 0 and sorts after every dated row.
        Long date = row.getAsLong(MediaStore.Audio.Media.DATE_MODIFIED);
        return date == null ? 0 : date;
    }

    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        // Removes a trailing "LIKE ?" or "=?" from the selection to get the column name. For
        // example, "_display_name LIKE ?" gives "_display_name". A row without that column never
        // matches.
        String value = row.getAsString(selection.replaceAll("\\s*(LIKE|=)\\s*\\?$", "").trim());
        if (value == null) {
            return false;
        }
        if (selection.endsWith("LIKE ?")) {
            // Drops the % wildcards and compares as a case-insensitive substring. For example,
            // "%SON%" matches "song.mp3". Only args[0] is used.
            return value.toLowerCase().contains(args[0].replace("%", "").toLowerCase());
        }
        // Any other selection is an exact string match on args[0].
        return value.equals(args[0]);
    }

    @Override
    public String getType(Uri uri) {
        return "audio/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.Audio.Media._ID, rows.size() + 1);
        rows.add(row);
        // The returned id is the new list size, which equals the _ID just stored.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int before = rows.size();
        // Uses the same matching as query, so a null selection deletes every row.
        rows.removeIf(row -> matches(row, selection, selectionArgs));
        return before - rows.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates are not supported: no row changes, and 0 is returned.
        return 0;
    }
}
