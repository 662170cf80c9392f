/* Stand-in for the host application: the result of a budget control request. */
package kd.epm.eb.service;

import java.util.Map;

public class BgControlResult {

    public enum ResultType {
        DONTCONTROL, PASS, BEYOND;

        public String getNumber() {
            return name();
        }
    }

    private final ResultType result;

    private final String code;

    private final Map<String, Object> warningResult;

    public BgControlResult(ResultType result, String code, Map<String, Object> warningResult) {
        this.result = result;
        this.code = code;
        this.warningResult = warningResult;
    }

    public ResultType getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public Map<String, Object> getWarningResult() {
        return warningResult;
    }
}
