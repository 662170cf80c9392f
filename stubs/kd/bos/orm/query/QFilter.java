/*
 * Stand-in for the host platform: a query condition. It tests a row for "=" and "in", and joins
 * further conditions with and / or, read from left to right.
 */
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    /**
     * Joined conditions in order, each with "AND" or "OR".
     */
    private final List<Object[]> nests = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter and(QFilter filter) {
        nests.add(new Object[] {"AND", filter});
        return this;
    }

    public QFilter or(QFilter filter) {
        nests.add(new Object[] {"OR", filter});
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[] {this};
    }

    /**
     * A deep copy: joining onto it leaves this filter as it is.
     */
    public QFilter copy() {
        QFilter copy = new QFilter(property, cp, value);
        for (Object[] nest : nests) {
            copy.nests.add(new Object[] {nest[0], ((QFilter) nest[1]).copy()});
        }
        return copy;
    }

    public String getProperty() {
        return property;
    }

    public boolean test(DynamicObject row) {
        boolean result = compare(row.get(property));
        for (Object[] nest : nests) {
            boolean next = ((QFilter) nest[1]).test(row);
            result = "AND".equals(nest[0]) ? result && next : result || next;
        }
        return result;
    }

    private boolean compare(Object rowValue) {
        if (rowValue instanceof DynamicObject) {
            rowValue = ((DynamicObject) rowValue).get("id");
        }
        if ("=".equals(cp)) {
            return same(rowValue, value);
        }
        if ("in".equalsIgnoreCase(cp)) {
            Collection<?> values = value instanceof Object[] ? Arrays.asList((Object[]) value) : (Collection<?>) value;
            for (Object one : values) {
                if (same(rowValue, one)) {
                    return true;
                }
            }
            return false;
        }
        // Only "=" and "in" are tested in this stub, and any other compare, such as ">" or "like",
        // throws here, while the platform's QFilter accepts those compares.
        throw new IllegalArgumentException("unsupported compare: " + cp);
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
        }
        return a.toString().equals(b.toString());
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(property).append(' ').append(cp).append(' ');
        text.append(value instanceof String ? "'" + value + "'" : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        for (Object[] nest : nests) {
            QFilter filter = (QFilter) nest[1];
            text.append(' ').append(nest[0]).append(' ');
            text.append(filter.nests.isEmpty() ? filter.toString() : "(" + filter + ")");
        }
        return text.toString();
    }
}
