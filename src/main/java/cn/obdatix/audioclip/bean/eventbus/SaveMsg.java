/*
 * Event message with no fields, so only its type carries meaning.
 */
package cn.obdatix.audioclip.bean.eventbus;

public class SaveMsg {
    public SaveMsg() {
    }
}
