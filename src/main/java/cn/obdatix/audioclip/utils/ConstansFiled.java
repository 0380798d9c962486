/*
 * Integer result codes for a set operation: success, failure, permission denied.
 */
package cn.obdatix.audioclip.utils;

public class ConstansFiled {
    public final static int SET_SUCCESS = 0;
    public final static int SET_FAILED = 1;
    public final static int SET_PERMISSION_DENIED = 2;
}
