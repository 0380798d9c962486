package cn.obdatix.audioclip.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdatix.audioclip.adapter.MediaAdapter;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.databinding.DialogMediaPopButtonBinding;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 已选音频弹窗：列出选择器里已选的音频，可长按拖动排序、点删除移除。
 * The list is the caller's own selection list, so a new order is the order the next screen gets.
 * A delete only reports the audio through OnDeleteListener; removing it from the list is the
 * caller's part, after which the rows are redrawn and the pop closes once nothing is left.
 * It holds its PopupWindow instead of being one: PopupWindow also has showAtLocation(IBinder, ...),
 * which makes the caller's showAtLocation(activity.findViewById(id), ...) ambiguous.
 */
public class MediaBottomPop {

    private PopupWindow mPopupWindow;
    private ArrayList<Audio> mAudioList;
    private MediaAdapter mAdapter;
    private OnDeleteListener mListener;

    public MediaBottomPop(Activity context, ArrayList<Audio> audioList) {
        mAudioList = audioList;
        DialogMediaPopButtonBinding binding = DialogMediaPopButtonBinding.inflate(LayoutInflater.from(context));
        // The pop covers the whole window; a tap beside the list panel closes it.
        mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        binding.getRoot().setOnClickListener(v -> mPopupWindow.dismiss());
        // Taps on the panel itself stay there instead of reaching the closing root.
        binding.ltMediaPopup.setClickable(true);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                Collections.swap(mAudioList, from, to);
                mAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // MediaAdapter starts the drag itself on a long press, and only with two rows or more.
                return false;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Rows show their number and their delete button keeps its position from binding,
                // so all rows are bound again once a drag ends.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter = new MediaAdapter(context, mAudioList, itemTouchHelper, new MediaAdapter.MyClickListener() {
            @Override
            public void myOnClick(int position, View v) {
                if (mListener != null) {
                    mListener.onDelete(mAudioList.get(position));
                }
                mAdapter.notifyDataSetChanged();
                if (mAudioList.isEmpty()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        binding.rvMediaPopup.setLayoutManager(new LinearLayoutManager(context));
        binding.rvMediaPopup.setAdapter(mAdapter);
        itemTouchHelper.attachToRecyclerView(binding.rvMediaPopup);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void setClickListener(OnDeleteListener listener) {
        mListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(Audio audio);
    }
}
