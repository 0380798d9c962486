/* Stand-in for the Huawei video editor UI SDK (com.huawei.hms.videoeditor.ui.api, not served by any registry here):
   one saved editing draft. */
package com.huawei.hms.videoeditor.ui.api;

public class DraftInfo {

    private final String draftId;
    private final String draftName;
    private final String draftCoverPath;
    private final long draftUpdateTime;
    private final long draftSize;

    /**
     * @param draftUpdateTime last change, in milliseconds since the epoch
     * @param draftSize       size of the draft's files, in bytes
     */
    public DraftInfo(String draftId, String draftName, String draftCoverPath, long draftUpdateTime, long draftSize) {
        this.draftId = draftId;
        this.draftName = draftName;
        this.draftCoverPath = draftCoverPath;
        this.draftUpdateTime = draftUpdateTime;
        this.draftSize = draftSize;
    }

    public String getDraftId() {
        return draftId;
    }

    public String getDraftName() {
        return draftName;
    }

    public String getDraftCoverPath() {
        return draftCoverPath;
    }

    public long getDraftUpdateTime() {
        return draftUpdateTime;
    }

    public long getDraftSize() {
        return draftSize;
    }
}
