/* Stand-in for the host platform: an OLAP select command, the dimensions it returns and the members it keeps. */
package kd.bos.olap.dataSources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectCommandInfo {

    private final List<String> dimensions = new ArrayList<>();

    private final Map<String, List<String>> filters = new LinkedHashMap<>();

    public void addDimensions(String... dimensionNumbers) {
        dimensions.addAll(Arrays.asList(dimensionNumbers));
    }

    public List<String> getDimensions() {
        return dimensions;
    }

    public void addFilter(String dimensionNumber, String... memberNumbers) {
        filters.put(dimensionNumber, Arrays.asList(memberNumbers));
    }

    public Map<String, List<String>> getFilters() {
        return filters;
    }
}
