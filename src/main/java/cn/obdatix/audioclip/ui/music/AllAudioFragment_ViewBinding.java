/*
 * Looks up the fragment's six injected view fields in the inflated layout, failing when a required
 * view is missing, and clears them again on unbind.
 */
package cn.obdatix.audioclip.ui.music;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class AllAudioFragment_ViewBinding implements Unbinder {
  private AllAudioFragment target;

  public AllAudioFragment_ViewBinding(AllAudioFragment target, View source) {
    this.target = target;

    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.media_search_edit, "field 'mSearchEdit'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_audio_search, "field 'tvSearch'", TextView.class);
    target.ltSearch = Utils.findRequiredViewAsType(source, R.id.lt_search_pro, "field 'ltSearch'", LinearLayout.class);
    target.tv_load = Utils.findRequiredViewAsType(source, R.id.tv_load_dialog, "field 'tv_load'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAudioFragment target = this.target;
    // unbind works only once; a second call throws because the target reference was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first stops any later unbind from reaching the fragment.
    this.target = null;

    target.mSearchEdit = null;
    target.tvSearch = null;
    target.ltSearch = null;
    target.tv_load = null;
    target.mRecyclerView = null;
    target.tvEmpty = null;
  }
}
