/*
 * Carries a single immutable string message.
 */
package cn.obdatix.audioclip.event;

public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
