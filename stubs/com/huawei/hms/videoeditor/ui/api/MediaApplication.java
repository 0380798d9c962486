/* Stand-in for the Huawei video editor UI SDK (com.huawei.hms.videoeditor.ui.api, not served by any registry here):
   the SDK's entry point. The video editor itself is not rebuilt: launchEditorActivity opens nothing and only logs,
   the draft list is kept in memory (empty, since no editor saves drafts), no export ever runs. */
package com.huawei.hms.videoeditor.ui.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaApplication {

    private static final String TAG = "MediaApplication";

    private static final MediaApplication INSTANCE = new MediaApplication();

    private final List<DraftInfo> drafts = new ArrayList<>();
    private String apiKey;
    private String licenseId;
    private MediaExportCallBack mediaExportCallBack;

    private MediaApplication() {
    }

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    /**
     * Told when an export ends. No editor runs here, so it is never called.
     */
    public void setOnMediaExportCallBack(MediaExportCallBack mediaExportCallBack) {
        this.mediaExportCallBack = mediaExportCallBack;
    }

    /**
     * The video editor is not part of this build: nothing opens.
     */
    public void launchEditorActivity(Context context, VideoEditorLaunchOption option) {
        Log.w(TAG, "video editor not available, not launched: " + option);
    }

    /**
     * The saved drafts, as a new list.
     */
    public synchronized List<DraftInfo> getDraftList() {
        return new ArrayList<>(drafts);
    }

    /**
     * Removes the drafts with these ids.
     */
    public synchronized void deleteDrafts(List<String> draftIds) {
        Iterator<DraftInfo> iterator = drafts.iterator();
        while (iterator.hasNext()) {
            if (draftIds.contains(iterator.next().getDraftId())) {
                iterator.remove();
            }
        }
    }
}
