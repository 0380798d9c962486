/*
 * Callback through which NewPermissions reports that storage permissions were granted.
 */
package com.minotia.emptyproject.permsions;

public interface TFInterface {

    /**
     * 是否有权限
     */
    void tfChoose(Boolean statue);
}
