/*
 * Wires eight views of a fragment's layout so that a click on any of them calls the fragment's
 * onViewClicked with the clicked view, leaving the fragment to tell them apart. The constructor
 * finds each view in the given source view and keeps it in a field. unbind uses those fields to
 * remove the listeners, so both methods must list the same views. unbind may run only once, and a
 * second call throws.
 */
package cn.obdatix.audioclip.ui.music;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obdatix.audioclip.R;

public class MusicListFragment_ViewBinding implements Unbinder {
  private MusicListFragment target;

  /**
   * The fragment never sees these view fields; they are kept only so unbind can detach each
   * listener.
   */
  private View tvMusicWy;

  private View tvMusicQq;

  private View tvMusicKg;

  private View tvMusicMg;

  private View tvMusicKw;

  private View tvMusicQqReceive;

  private View tvMusicWeChatReceive;

  private View tvMusicLy;

  public MusicListFragment_ViewBinding(final MusicListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // eight ids fails here rather than on the first click; the string names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_music_wy, "method 'onViewClicked'");
    tvMusicWy = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_qq, "method 'onViewClicked'");
    tvMusicQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_kg, "method 'onViewClicked'");
    tvMusicKg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_mg, "method 'onViewClicked'");
    tvMusicMg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_kw, "method 'onViewClicked'");
    tvMusicKw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_qqReceive, "method 'onViewClicked'");
    tvMusicQqReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_weChatReceive, "method 'onViewClicked'");
    tvMusicWeChatReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_ly, "method 'onViewClicked'");
    tvMusicLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings already cleared, so a second call throws instead of running on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener's hold on target, so the fragment can be
    // freed while these views live on.
    tvMusicWy.setOnClickListener(null);
    tvMusicWy = null;
    tvMusicQq.setOnClickListener(null);
    tvMusicQq = null;
    tvMusicKg.setOnClickListener(null);
    tvMusicKg = null;
    tvMusicMg.setOnClickListener(null);
    tvMusicMg = null;
    tvMusicKw.setOnClickListener(null);
    tvMusicKw = null;
    tvMusicQqReceive.setOnClickListener(null);
    tvMusicQqReceive = null;
    tvMusicWeChatReceive.setOnClickListener(null);
    tvMusicWeChatReceive = null;
    tvMusicLy.setOnClickListener(null);
    tvMusicLy = null;
  }
}
