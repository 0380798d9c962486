/* Stand-in for the Huawei video editor UI SDK (com.huawei.hms.videoeditor.ui.api, not served by any registry here):
   how the editor is opened: start mode 1 = a new project, 2 = the draft named by draftId. */
package com.huawei.hms.videoeditor.ui.api;

public class VideoEditorLaunchOption {

    private final int startMode;
    private final String draftId;

    private VideoEditorLaunchOption(Builder builder) {
        this.startMode = builder.startMode;
        this.draftId = builder.draftId;
    }

    @Override
    public String toString() {
        return "VideoEditorLaunchOption{startMode=" + startMode + ", draftId=" + draftId + "}";
    }

    public static class Builder {

        private int startMode;
        private String draftId;

        public Builder setStartMode(int startMode) {
            this.startMode = startMode;
            return this;
        }

        public Builder setDraftId(String draftId) {
            this.draftId = draftId;
            return this;
        }

        public VideoEditorLaunchOption build() {
            return new VideoEditorLaunchOption(this);
        }
    }
}
