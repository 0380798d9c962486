/*
 * Holds one text value with a getter and no setter or constructor argument.
 */
package cn.obdatix.audioclip.bean;

/**
 * 字典配置（免费次数）
 */
public class TimeInfo {

    private String dictionaryValue;

    public String getDictionaryValue() {
        return dictionaryValue;
    }
}
