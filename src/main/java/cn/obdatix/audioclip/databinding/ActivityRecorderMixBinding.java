/*
 * Binds the views of the recorder-mix screen into one object whose final fields stay tied to a
 * single view tree. inflate loads R.layout.activity_recorder_mix and forwards the root to bind.
 * bind resolves twelve required children in a fixed order and constructs the object only when all
 * of them are present. If one is absent, bind stops at the first gap and throws a
 * NullPointerException naming that resource. getRoot then gives callers the RelativeLayout root to
 * install as content.
 */
package cn.obdatix.audioclip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.obdatix.audioclip.R;

public final class ActivityRecorderMixBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibnBarBack;

  @NonNull
  public final ImageButton ibnRecorderMixStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ltBtn;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvBarConfirm;

  @NonNull
  public final TextView tvRecorderMixAudioName;

  @NonNull
  public final TextView tvRecorderMixChoose;

  @NonNull
  public final TextView tvRecorderMixPlay;

  @NonNull
  public final TextView tvRecorderMixRemind;

  @NonNull
  public final TextView tvRecorderMixReset;

  @NonNull
  public final TextView tvRecorderMixTime;

  /**
   * Only bind calls this, and it passes arguments by position. Several parameters share the
   * TextView type, so a swapped argument would compile and silently bind the wrong view.
   */
  private ActivityRecorderMixBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibnBarBack, @NonNull ImageButton ibnRecorderMixStart,
      @NonNull ImageView image, @NonNull LinearLayout ltBtn, @NonNull RelativeLayout rlBar,
      @NonNull TextView tvBarConfirm, @NonNull TextView tvRecorderMixAudioName,
      @NonNull TextView tvRecorderMixChoose, @NonNull TextView tvRecorderMixPlay,
      @NonNull TextView tvRecorderMixRemind, @NonNull TextView tvRecorderMixReset,
      @NonNull TextView tvRecorderMixTime) {
    this.rootView = rootView;
    this.ibnBarBack = ibnBarBack;
    this.ibnRecorderMixStart = ibnRecorderMixStart;
    this.image = image;
    this.ltBtn = ltBtn;
    this.rlBar = rlBar;
    this.tvBarConfirm = tvBarConfirm;
    this.tvRecorderMixAudioName = tvRecorderMixAudioName;
    this.tvRecorderMixChoose = tvRecorderMixChoose;
    this.tvRecorderMixPlay = tvRecorderMixPlay;
    this.tvRecorderMixRemind = tvRecorderMixRemind;
    this.tvRecorderMixReset = tvRecorderMixReset;
    this.tvRecorderMixTime = tvRecorderMixTime;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecorderMixBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither attaches the root nor gives it parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecorderMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below so the binding is built the same way
    // either way. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_recorder_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecorderMixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ibn_bar_back;
      // findViewById searches the root and its descendants, and its generic result is cast on
      // assignment. A view found under this id but of another class throws ClassCastException
      // rather than taking the missing-view path.
      ImageButton ibnBarBack = rootView.findViewById(id);
      if (ibnBarBack == null) {
        break missingId;
      }

      id = R.id.ibn_recorder_mix_start;
      ImageButton ibnRecorderMixStart = rootView.findViewById(id);
      if (ibnRecorderMixStart == null) {
        break missingId;
      }

      // The id is plain image, so any descendant using that id satisfies this lookup. The first
      // match in the tree is the one bound.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lt_btn;
      LinearLayout ltBtn = rootView.findViewById(id);
      if (ltBtn == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      RelativeLayout rlBar = rootView.findViewById(id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_confirm;
      TextView tvBarConfirm = rootView.findViewById(id);
      if (tvBarConfirm == null) {
        break missingId;
      }

      id = R.id.tv_recorder_mix_audioName;
      TextView tvRecorderMixAudioName = rootView.findViewById(id);
      if (tvRecorderMixAudioName == null) {
        break missingId;
      }

      id = R.id.tv_recorder_mix_choose;
      TextView tvRecorderMixChoose = rootView.findViewById(id);
      if (tvRecorderMixChoose == null) {
        break missingId;
      }

      id = R.id.tv_recorder_mix_play;
      TextView tvRecorderMixPlay = rootView.findViewById(id);
      if (tvRecorderMixPlay == null) {
        break missingId;
      }

      id = R.id.tv_recorder_mix_remind;
      TextView tvRecorderMixRemind = rootView.findViewById(id);
      if (tvRecorderMixRemind == null) {
        break missingId;
      }

      id = R.id.tv_recorder_mix_reset;
      TextView tvRecorderMixReset = rootView.findViewById(id);
      if (tvRecorderMixReset == null) {
        break missingId;
      }

      id = R.id.tv_recorder_mix_time;
      TextView tvRecorderMixTime = rootView.findViewById(id);
      if (tvRecorderMixTime == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a RelativeLayout; any other root class throws
      // ClassCastException at this cast.
      return new ActivityRecorderMixBinding((RelativeLayout) rootView, ibnBarBack,
          ibnRecorderMixStart, image, ltBtn, rlBar, tvBarConfirm, tvRecorderMixAudioName,
          tvRecorderMixChoose, tvRecorderMixPlay, tvRecorderMixRemind, tvRecorderMixReset,
          tvRecorderMixTime);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // tv_recorder_mix_time is missing, the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
