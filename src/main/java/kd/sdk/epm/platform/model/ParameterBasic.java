/*
 * Holds the model number, fiscal year and period as basic parameters, plus a map of extra named
 * values. The whole object converts to and from JSON through JSONUtils, and any IOException is
 * rethrown unchecked.
 */
package kd.sdk.epm.platform.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kd.bos.util.JSONUtils;

/**
 * 强类型基础参数
 *
 */
public class ParameterBasic {


    public static final String P_MODEL = "model";
    public static final String P_FY = "fy";
    public static final String P_PERIOD = "period";

    private String modelNumber;
    private String fy;
    private String period;

    /**
     * Annotated so the JSON mapper reads and writes this private map, which has no bean-style
     * getter or setter. The capacity of 8 is only an initial size.
     */
    @JsonProperty
    private final Map<String, Object> properties = new HashMap<>(8);


    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getFy() {
        return fy;
    }

    public void setFy(String fy) {
        this.fy = fy;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
     * assignment. A missing key returns null.
     */
    public <T> T getProperties(String key) {
        return (T) properties.get(key);
    }

    public void setProperties(String key, Object value) {
        this.properties.put(key, value);
    }
    @Override
    public String toString() {
        try {
            return JSONUtils.toString(this);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public String toJson() {
      return toString();
    }

    /**
     * The JSON must match the fields and annotations of clazz for JSONUtils to map it.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return JSONUtils.cast(json, clazz);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
