/*
 * Enumerates three budget-control outcomes, each with a code string, an English alias and an
 * integer index, and offers lookups by index or by code that return null when nothing matches.
 */
package kd.sdk.epm.control.eums;

import kd.sdk.annotation.SdkPublic;

/**
 * @Description 预算控制结果 枚举
 */
@SdkPublic
public enum ControlResultEnum {

    /**
     * 不控制预算
     */
    DONTCONTROL("DONTCONTROL", "don`t control", 0),

    /**
     * 通过
     */
    PASS("PASS","has budget",1),

    /**
     * 不通过
     */
    BEYOND("BEYOND", "beyond budget", 3);

    private String number = null;
    private String alias = null;
    private int index = 0;

    ControlResultEnum(String number,String alias,int index){
        this.number = number;
        this.alias = alias;
        this.index = index;
    }
    public String getNumber(){
        return number;
    }
    public String getAlias(){
        return alias;
    }
    public int getIndex() {
        return index;
    }

    /** 根据序号获取枚举对象 */
    public static ControlResultEnum valueOf(int value) {
        // Linear scan over the constants; the indexes are 0, 1 and 3, so valueOf(2) or any other
        // unlisted value returns null.
        for (ControlResultEnum _enum : values()) {
            if (_enum.getIndex() == value) {
                return _enum;
            }
        }
        return null;
    }

    /** 根据编码获取枚举对象 */
    public static ControlResultEnum valueOfNumber(String number) {
        for (ControlResultEnum _enum : values()) {
            // Compares case-sensitively with equals on each constant's code, so a null argument or
            // a differently cased code such as "pass" returns null.
            if (_enum.getNumber().equals(number)) {
                return _enum;
            }
        }
        return null;
    }
}
