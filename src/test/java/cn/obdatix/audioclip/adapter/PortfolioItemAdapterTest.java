/*
 * Builds two audio entries with FileUtils.getAudioInfo from real files in the app's files folder,
 * deletes one of the files, then binds both entries through PortfolioItemAdapter into a
 * RecyclerView that is laid out by hand. The first row must show the name, the formatted size and
 * a visible date equal to TimeUtils.getDateToRecord of the file's modification time. The second
 * row, whose file no longer exists, must hide its date as INVISIBLE. A click on that row's
 * more_edit must reach the child-click listener with position 1.
 */
package cn.obdatix.audioclip.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.utils.FileUtils;
import cn.obdatix.audioclip.widget.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The 音频作品 list: PortfolioItemAdapter rows for files read by FileUtils, and the
 * more_edit button reaching the child-click listener the way PortfolioActivity wires it.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioItemAdapterTest {

    /**
     * Writes the given number of zero bytes, so the file's length is known exactly; the row's size
     * text is compared with Formatter.formatFileSize of that count.
     */
    private static File writeFile(File dir, String name, int bytes) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Lays the list out on a 1080x1920 screen scrolled to position and returns that row. */
    private static View rowAt(RecyclerView recyclerView, int position) {
        // Scrolling before the layout pass makes the layout manager bind the requested position,
        // so a row further down the list would still have a view holder.
        recyclerView.scrollToPosition(position);
        // A RecyclerView that is not attached to a window never gets a layout pass of its own;
        // without this explicit measure and layout, findViewHolderForAdapterPosition returns null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsShowTheFilesAndMoreEditReportsItsRow() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getFilesDir();
        File kept = writeFile(dir, "kept.mp3", 2048);
        File gone = writeFile(dir, "gone.mp3", 10);
        List<Audio> audioList = new ArrayList<>();
        // Both entries are read while their files still exist, so gone.mp3 keeps the name and size
        // it had before the delete below.
        audioList.add(FileUtils.getAudioInfo(kept.getPath(), 1));
        audioList.add(FileUtils.getAudioInfo(gone.getPath(), 1));
        // A file deleted after the list was read: its row can no longer read a date.
        assertTrue(gone.delete());

        PortfolioItemAdapter adapter = new PortfolioItemAdapter(R.layout.item_portfolio, audioList);
        List<String> clicks = new ArrayList<>();
        // The listener maps the reported position back through audioList, the same list given to
        // the adapter, so position 1 names gone.mp3; clicks on any other child view are ignored.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.more_edit) {
                clicks.add("more_edit " + audioList.get(position).getDisplayName());
            }
        });
        RecyclerView recyclerView = new RecyclerView(app);
        recyclerView.setLayoutManager(new LinearLayoutManager(app));
        recyclerView.setAdapter(adapter);

        View first = rowAt(recyclerView, 0);
        assertEquals("kept.mp3", ((TextView) first.findViewById(R.id.music_name)).getText().toString());
        assertEquals(Formatter.formatFileSize(app, 2048), ((TextView) first.findViewById(R.id.music_size)).getText().toString());
        TextView date = first.findViewById(R.id.mp3_date);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(TimeUtils.getDateToRecord(kept.lastModified()), date.getText().toString());
        View second = rowAt(recyclerView, 1);
        assertEquals(View.INVISIBLE, second.findViewById(R.id.mp3_date).getVisibility());

        // Expects exactly one recorded click, naming the second row's file.
        second.findViewById(R.id.more_edit).performClick();
        assertEquals(List.of("more_edit gone.mp3"), clicks);
    }
}
