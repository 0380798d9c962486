package cn.obdatix.audioclip.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.ui.fragment.VideoFragment;

import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.minotia.emptyproject.api.TestAppServer;
import com.selnovel.common.base.GroupActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Manage video drafts on the 视频作品 page that 作品 › 视频剪辑 opens. No editor runs here, so
 * the draft the editor would have saved is put into the editor stand-in's list.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftJobsTest {

    @SuppressWarnings("unchecked")
    private static List<DraftInfo> savedDrafts() throws Exception {
        Field drafts = MediaApplication.class.getDeclaredField("drafts");
        drafts.setAccessible(true);
        return (List<DraftInfo>) drafts.get(MediaApplication.getInstance());
    }

    /**
     * The rows drop a tap that comes within 500 ms (wall clock) of the last one let through, and
     * that time is kept for the whole JVM.
     */
    private static void letTapInterval() throws InterruptedException {
        Thread.sleep(600);
    }

    @After
    public void clearDrafts() throws Exception {
        savedDrafts().clear();
        letTapInterval();
    }

    /** The draft is listed with its name and size; a tap reopens it in the editor; 更多 › 确定 deletes it. */
    @Test
    public void draftIsListedReopenedAndDeleted() throws Exception {
        savedDrafts().add(new DraftInfo("draft-22", "旅行", "", 1_700_000_000_000L, 3 * 1024 * 1024));
        VideoFragment works = new VideoFragment();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
        works.getView().findViewById(R.id.edit_vedio_jl).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        GroupActivity page = Robolectric.buildActivity(GroupActivity.class, open).setup().get();
        TextView count = page.findViewById(R.id.music_size);
        TestAppServer.await(() -> "1".equals(count.getText().toString()));

        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("旅行", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3.000MB", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());

        letTapInterval();
        row.performClick();
        assertTrue(ShadowLog.getLogsForTag("MediaApplication").stream()
                .anyMatch(log -> log.msg.contains("startMode=2, draftId=draft-22")));

        letTapInterval();
        row.findViewById(R.id.iv_more).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除当前视频吗？", ((TextView) confirm.findViewById(R.id.tv_hint)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MediaApplication.getInstance().getDraftList().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
