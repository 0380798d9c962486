/*
 * Drives MediaStoreActivity through Robolectric, using TestMediaStore as the media provider and
 * shadow media players to watch previews. setUp registers a fresh store and sets every audio file
 * to last 75 s. song writes files and adds them to the store. open builds a picker with a "form"
 * extra. page, row, name and pick reach into the picker's fragments and lists. The tests check the
 * list order, search, preview, the multi-select bar and the intent or result each form hands over.
 * Every controller that is opened is recorded, and closeAll destroys it after the test.
 */
package cn.obdatix.audioclip.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.Toasts;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.ui.activity.Audio_Speed_Acitivity;
import cn.obdatix.audioclip.ui.audio.AudioCutActivity;
import cn.obdatix.audioclip.ui.audio.AudioEditorActivity;
import cn.obdatix.audioclip.ui.audio.AudioMergeActivity;
import cn.obdatix.audioclip.ui.audio.AudioMixActivity;
import cn.obdatix.audioclip.ui.fade.FadeActivity;

import com.google.android.material.tabs.TabLayout;
import com.minotia.emptyproject.api.TestAppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The source picker as the tools open it with their "form": its three pages, the search,
 * the preview, the multi-select bar, and the hand-over of the picked file to each tool's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaStoreJobsTest {

    /**
     * Recreated for each test in setUp. song adds its files here, and the picker's lists read from
     * it.
     */
    private TestMediaStore store;
    /**
     * The folder under external storage where song writes its files.
     */
    private File music;
    /**
     * Filled by the create listener set in setUp, holding one shadow per MediaPlayer the app
     * creates, so playing() can find the one that was started.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Every activity built by open or openFolder, kept so that closeAll can destroy it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // A new provider is registered for each test, so files added in one test are never listed
        // in another.
        store = TestMediaStore.register();
        // Each file written by writeAudio reads as 75000 ms of audio, which the list shows as
        // "01:15".
        TestMediaStore.describeAudio(75000);
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        // Where the tests put their songs. Nothing is written to it until song is called.
        music = new File(Environment.getExternalStorageDirectory(), "Music");
    }

    /** Pickers and their pages subscribe to the app-wide EventBus until they are destroyed. */
    @After
    public void closeAll() {
        // Also called in the middle of the third test, between forms, so that only the current
        // picker is alive.
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        // Cleared so that a later call does not destroy the same controllers again.
        opened.clear();
    }

    /**
     * Writes the file with the given modification time in milliseconds and adds it to the store,
     * which keeps that time in seconds. For example, 2_000_000L becomes 2000.
     */
    private File song(String name, long modified) throws Exception {
        File file = TestMediaStore.writeAudio(music, name, modified);
        store.add(file, 75000);
        return file;
    }

    /** Opened the way the tool tabs open it: a bundle with the form. */
    private MediaStoreActivity open(String form) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaStoreActivity.class);
        intent.putExtra("form", form);
        ActivityController<MediaStoreActivity> controller = Robolectric.buildActivity(MediaStoreActivity.class, intent).setup();
        // Recorded so that closeAll destroys it.
        opened.add(controller);
        MediaStoreActivity picker = controller.get();
        // ButterKnife's click listeners ignore clicks until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Returns the view of the first attached fragment of that type. Fails the test if no such
     * fragment is attached yet.
     */
    private static View page(MediaStoreActivity picker, Class<? extends Fragment> type) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not loaded");
    }

    /**
     * Returns the first recorded player in the STARTED state, or null when none is playing.
     */
    private ShadowMediaPlayer playing() {
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                return player;
            }
        }
        return null;
    }

    /**
     * The RecyclerView only creates view holders after it is measured and laid out. Without this,
     * findViewHolderForAdapterPosition returns null and the call fails. A 1080x1920 size leaves
     * room for every row these tests use.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.mp3_name)).getText().toString();
    }

    /**
     * Clicks the row's check button, then runs the main looper so that posted work, such as
     * starting the next screen, happens before the caller asserts.
     */
    private static void pick(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.item_checked_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickerListsSearchesAndPreviewsTheAudioAndHandsOneToTheCutScreen() throws Exception {
        // The dates become 1000 and 2000 seconds in the store. The store lists newest first, so
        // song.mp3 is row 0 and voice.wav is row 1.
        File older = song("voice.wav", 1_000_000L);
        File newer = song("song.mp3", 2_000_000L);
        MediaStoreActivity picker = open("cut");

        TabLayout tabs = picker.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title_item)).getText().toString());
        }
        assertEquals(List.of("多媒体", "下载库", "全部音频"), titles);
        assertEquals(View.GONE, picker.findViewById(R.id.rl_multiple).getVisibility());

        // The ad slot stays hidden: the ads stand-in has no advert for it.
        assertEquals(View.GONE, page(picker, MediaListFragment.class).findViewById(R.id.rl_content).getVisibility());
        RecyclerView list = page(picker, MediaListFragment.class).findViewById(R.id.media_recyclerview);
        assertEquals("song.mp3", name(list, 0));
        assertEquals("voice.wav", name(list, 1));
        // 75000 ms from describeAudio gives 1 minute 15 seconds.
        assertEquals("01:15", ((TextView) row(list, 0).findViewById(R.id.mp3_time)).getText().toString());

        // A tap on a row plays it; a second tap stops it.
        row(list, 1).performClick();
        ShadowMediaPlayer player = playing();
        assertEquals(DataSource.toDataSource(older.getPath()), player.getDataSource());
        // The playing row's name is drawn in the highlight color.
        assertEquals(Color.parseColor("#FDA75E"), ((TextView) row(list, 1).findViewById(R.id.mp3_name)).getCurrentTextColor());
        row(list, 1).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        assertNull(playing());

        // Played again, a search shortens the list while it plays; its end still finds the row.
        row(list, 1).performClick();
        EditText search = page(picker, MediaListFragment.class).findViewById(R.id.media_search_edit);
        // "son" is in "song.mp3" but not in "voice.wav", so one row is left.
        search.setText("son");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("song.mp3", name(list, 0));
        // 76 s runs past the 75 s duration, so the player completes even though its row has been
        // filtered out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(76));
        assertNull(playing());

        pick(list, 0);
        Intent cut = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioCutActivity.class.getName(), cut.getComponent().getClassName());
        // The picked file's path travels in the "type" extra.
        assertEquals(newer.getPath(), cut.getStringExtra("type"));
    }

    @Test
    public void joinBarCountsThePicksUpToThreeLetsThePopDropOneAndNeedsTwo() throws Exception {
        for (int i = 0; i < 4; i++) {
            // The modification times fall with i (4, 3, 2 and 1 million ms), so the newest-first
            // list shows part0 to part3 in that order.
            song("part" + i + ".mp3", 1_000_000L * (4 - i));
        }
        // This form shows the multi-select bar.
        MediaStoreActivity picker = open("LANSHU_UNI");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_multiple).getVisibility());
        RecyclerView list = page(picker, MediaListFragment.class).findViewById(R.id.media_recyclerview);

        // Pressing the button with nothing picked only shows a toast.
        picker.findViewById(R.id.tv_media_choose).performClick();
        assertTrue(Toasts.all().contains("请选择音频！"));
        for (int i = 0; i < 4; i++) {
            pick(list, i);
        }
        // The fourth pick is refused, and the count stays at 3.
        assertTrue(Toasts.all().contains("一次最多拼接3个音频！"));
        assertEquals("查看已选择（3 )", text(picker, R.id.tv_media_choose));

        picker.findViewById(R.id.tv_media_choose).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView picked = pop.getContentView().findViewById(R.id.rv_media_popup);
        View first = row(picked, 0);
        // Each name in the pop is prefixed with its position in the picks.
        assertEquals("0.part0.mp3", ((TextView) first.findViewById(R.id.tv_media_pop_name_item)).getText().toString());
        // Removing part0 from the pop also updates the count on the bar.
        first.findViewById(R.id.ibn_media_pop_delete_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("查看已选择（2 )", text(picker, R.id.tv_media_choose));
        pop.dismiss();

        picker.findViewById(R.id.tv_media_confirm).performClick();
        Intent join = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioMergeActivity.class.getName(), join.getComponent().getClassName());
        ArrayList<Audio> audioList = join.getParcelableArrayListExtra("audioList");
        // The remaining picks are handed over in the order they were picked.
        assertEquals(List.of("part1.mp3", "part2.mp3"), List.of(audioList.get(0).getDisplayName(), audioList.get(1).getDisplayName()));
        assertTrue(picker.isFinishing());

        // With fewer than two picked the bar refuses to go on.
        MediaStoreActivity again = open("LANSHU_UNI");
        again.findViewById(R.id.tv_media_confirm).performClick();
        assertTrue(Toasts.all().contains("请选择二到三个音频拼接！"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void everyPageHandsThePickedFileToTheScreenOfTheForm() throws Exception {
        File listed = song("song.mp3", 2_000_000L);
        // forms and screens are parallel arrays: forms[i] must open screens[i].
        String[] forms = {"cut", "speed", "fade", "editor"};
        Class<?>[] screens = {AudioCutActivity.class, Audio_Speed_Acitivity.class, FadeActivity.class, AudioEditorActivity.class};
        for (int i = 0; i < forms.length; i++) {
            MediaStoreActivity picker = open(forms[i]);

            // 多媒体: the media store list.
            pick(page(picker, MediaListFragment.class).findViewById(R.id.media_recyclerview), 0);
            assertHandedOver(shadowOf(picker).getNextStartedActivity(), screens[i], listed);

            // 下载库: a folder button opens that folder's list.
            MusicListActivity folder = openFolder(picker, forms[i], 0);
            pick(folder.findViewById(R.id.rv_music_list), 0);
            assertHandedOver(shadowOf(folder).getNextStartedActivity(), screens[i],
                    new File(folder.getIntent().getStringExtra("path"), "d.mp3"));

            // 全部音频: a search over the whole storage.
            View all = page(picker, AllAudioFragment.class);
            ((EditText) all.findViewById(R.id.media_search_edit)).setText("song");
            all.findViewById(R.id.tv_audio_search).performClick();
            RecyclerView found = all.findViewById(R.id.media_recyclerview);
            // The whole-storage search finishes later, so the test waits until its list is shown
            // before picking.
            TestAppServer.await(() -> found.getVisibility() == View.VISIBLE);
            pick(found, 0);
            assertHandedOver(shadowOf(picker).getNextStartedActivity(), screens[i], listed);
            // Destroys this round's picker and folder list before the next form is opened.
            closeAll();
        }

        // Mixing collects one pick from the list and one from a folder, refuses a third, then goes on with both.
        MediaStoreActivity picker = open("LANSHU_MIX");
        pick(page(picker, MediaListFragment.class).findViewById(R.id.media_recyclerview), 0);
        // 1 is passed as alreadyPicked because one file has just been picked from the list.
        MusicListActivity folder = openFolder(picker, "LANSHU_MIX", 1);
        pick(folder.findViewById(R.id.rv_music_list), 0);
        // A second pick in the folder would be the third in all, so it is refused and the count
        // stays at 2.
        pick(folder.findViewById(R.id.rv_music_list), 0);
        assertEquals("一次最多混合两个音频！", Toasts.latest());
        assertEquals("查看已选择（2 )", text(picker, R.id.tv_media_choose));
        picker.findViewById(R.id.tv_media_confirm).performClick();
        Intent mix = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioMixActivity.class.getName(), mix.getComponent().getClassName());
        assertEquals(2, mix.getParcelableArrayListExtra("audioList").size());

        // Recording over an accompaniment gets the path back as the picker's result.
        picker = open("LANSHU_BIANLU");
        pick(page(picker, MediaListFragment.class).findViewById(R.id.media_recyclerview), 0);
        // The form sets result code 123 and finishes instead of starting a tool screen.
        assertEquals(123, shadowOf(picker).getResultCode());
        assertEquals(listed.getPath(), shadowOf(picker).getResultIntent().getStringExtra("audioPath"));
        assertTrue(picker.isFinishing());

        // ... and from a folder of the 下载库 page, through the picker.
        picker = open("LANSHU_BIANLU");
        folder = openFolder(picker, "LANSHU_BIANLU", 0);
        pick(folder.findViewById(R.id.rv_music_list), 0);
        // Passes the folder list's result to the picker as its activity result. The picker must
        // pass the path on as its own result and finish.
        shadowOf(picker).receiveResult(folder.getIntent(), shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        assertEquals(123, shadowOf(picker).getResultCode());
        assertEquals(new File(folder.getIntent().getStringExtra("path"), "d.mp3").getPath(),
                shadowOf(picker).getResultIntent().getStringExtra("audioPath"));
        assertTrue(picker.isFinishing());
    }

    /** Taps 网易云 on the 下载库 page and opens the list it starts, holding one file. */
    private MusicListActivity openFolder(MediaStoreActivity picker, String form, int alreadyPicked) throws Exception {
        // Taps this button, then checks the extras on the intent the picker starts before building
        // that list from it.
        page(picker, MusicListFragment.class).findViewById(R.id.tv_music_wy).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(MusicListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("网易云下载的音乐", intent.getStringExtra("title"));
        assertEquals(form, intent.getStringExtra("form"));
        // audioNumber carries the number already picked; -1 means the extra is missing.
        assertEquals(alreadyPicked, intent.getIntExtra("audioNumber", -1));
        // d.mp3 is written into the folder named by the intent before the list activity is built,
        // so the list holds just that one file.
        TestMediaStore.writeAudio(new File(intent.getStringExtra("path")), "d.mp3", 1000L);
        ActivityController<MusicListActivity> controller = Robolectric.buildActivity(MusicListActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void assertHandedOver(Intent intent, Class<?> screen, File file) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(file.getPath(), intent.getStringExtra("type"));
    }
}
