/*
 * Immutable event carrying one count, set in the constructor and read with getNumber.
 */
package cn.obdatix.audioclip.bean.eventbus;

/**
 * 已选音频数量
 */
public class MediaNumberMsg {
    private int number;

    public MediaNumberMsg(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
