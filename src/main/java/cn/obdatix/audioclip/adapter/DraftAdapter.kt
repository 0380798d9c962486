/*
 * Binds draft records from the video editor API into list rows showing name, update time, cover
 * image and size. Tapping a row reopens the editor on that draft. Tapping the more icon asks for
 * confirmation, then deletes the draft, removes its row and reports the result in a toast. Both
 * click handlers first drop rapid repeat taps via ClickUtil.
 */
package cn.obdatix.audioclip.adapter

import android.view.View
import android.widget.ImageView
import android.widget.Toast

import cn.obdatix.audioclip.R
import cn.obdatix.audioclip.dialog.CommonDialog

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.internal.ContextUtils
import com.selnovel.common.utils.ClickUtil
import com.huawei.hms.videoeditor.ui.api.DraftInfo
import com.huawei.hms.videoeditor.ui.api.MediaApplication
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption

class DraftAdapter : BaseQuickAdapter<DraftInfo, BaseViewHolder>(R.layout.item_draft_info) {
    override fun convert(holder: BaseViewHolder, item: DraftInfo) {
        holder.setText(R.id.tv_title, item.draftName)
        // The pattern renders the update timestamp in milliseconds as year.month.day with 24-hour
        // time to the minute.
        holder.setText(
            R.id.tv_time, TimeUtils.millis2String(
                item.draftUpdateTime, "yyyy.MM.dd HH:mm"
            )
        )
        Glide.with(holder.itemView).load(item.draftCoverPath)
            .into(holder.getView<ImageView>(R.id.iv_img))
        // The stored byte count is shown scaled to a fitting memory unit rather than as raw bytes.
        holder.setText(
            R.id.tv_size,
            ConvertUtils.byte2FitMemorySize(item.draftSize)
        )

        // Listeners are set again on every bind because rows are recycled, so each closure
        // captures the item currently bound to this holder.
        holder.itemView.setOnClickListener {
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            // Start mode 2 reopens the editor on the given draft
            var launchOption = VideoEditorLaunchOption.Builder()
                .setStartMode(2)
                .setDraftId(item.draftId)
                .build()
            MediaApplication.getInstance()
                .launchEditorActivity(ContextUtils.getActivity(holder.itemView.context), launchOption)
        }
        holder.getView<View>(R.id.iv_more).setOnClickListener {
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            val dialog = CommonDialog(mContext, "确定要删除当前视频吗？", object : CommonDialog.CommonListener {
                override fun doSure() {
                    // If deleteDrafts throws, the row removal is skipped, so the list keeps
                    // matching the stored drafts and only the failure toast shows.
                    try {
                        MediaApplication.getInstance()
                            .deleteDrafts(listOf(item.draftId))
                        // The position is read when the user confirms, not at bind time, so it
                        // follows any shifts from earlier removals.
                        remove(holder.adapterPosition)
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Toast.makeText(mContext, "删除失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }
            })
            dialog.show()
        }
    }
}
