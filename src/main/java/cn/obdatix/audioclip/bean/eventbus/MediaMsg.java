/*
 * Event message that pairs an Audio with one boolean flag; the constructor sets both, and the
 * setters can replace either value later.
 */
package cn.obdatix.audioclip.bean.eventbus;

import cn.obdatix.audioclip.bean.Audio;

public class MediaMsg {
    private Audio audio;
    /**
     * A single flag covers both add and delete; nothing here says which value means which.
     */
    private boolean isAddOrDelete;

    public MediaMsg(Audio audio, boolean isAddOrDelete) {
        this.audio = audio;
        this.isAddOrDelete = isAddOrDelete;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public boolean isAddOrDelete() {
        return isAddOrDelete;
    }

    public void setAddOrDelete(boolean addOrDelete) {
        isAddOrDelete = addOrDelete;
    }
}
