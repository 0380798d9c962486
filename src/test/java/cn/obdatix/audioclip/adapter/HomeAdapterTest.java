package cn.obdatix.audioclip.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.bean.HomeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The format grid of the 格式转换 tab (J09): HomeAdapter rows in a two-column RecyclerView, as
 * HomeFragment sets them up, and a row tap reporting its position.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {

    /**
     * Lays the list out on a 1080x1920 screen scrolled to position and returns that row.
     */
    static View rowAt(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridShowsEachTargetAndReportsTheTappedRow() {
        Application app = RuntimeEnvironment.getApplication();
        List<HomeItem> list = new ArrayList<>();
        list.add(new HomeItem(new ColorDrawable(Color.BLACK), R.mipmap.img_mp3, "音频转PM3", Color.parseColor("#2699F5")));
        list.add(new HomeItem(new ColorDrawable(Color.BLACK), R.mipmap.img_aac, "音频转AAC", Color.parseColor("#774FFF")));
        list.add(new HomeItem(new ColorDrawable(Color.BLACK), R.mipmap.img_m4a, "音频转M4A", Color.parseColor("#F829DF")));
        HomeAdapter adapter = new HomeAdapter(R.layout.home_rec_item, list);
        List<Integer> tapped = new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(app);
        recyclerView.setLayoutManager(new GridLayoutManager(app, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, i) -> tapped.add(i));

        View row = rowAt(recyclerView, 1);
        TextView text = row.findViewById(R.id.home_item_text);
        assertEquals("音频转AAC", text.getText().toString());
        assertEquals(Color.parseColor("#774FFF"), text.getCurrentTextColor());
        assertEquals(list.get(1).getParentBg(), row.findViewById(R.id.home_item_parent).getBackground());

        rowAt(recyclerView, 2).performClick();
        assertEquals(List.of(2), tapped);
    }
}
