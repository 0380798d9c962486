/*
 * Callback that receives recorded audio bytes with begin and end positions.
 */
package cn.obdatix.audioclip.utils.recorder;

public interface RecordStreamListener {
	void recordOfByte(byte[] data, int begin, int end);
}
