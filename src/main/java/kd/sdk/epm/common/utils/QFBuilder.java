/*
 * Accumulates QFilter conditions in insertion order for an ORM query. add and and append
 * conditions, skipping null single filters and empty inputs, while or widens only the most
 * recently added condition. The list can be exported as an array or a list, or folded into one
 * QFilter that joins every condition with and.
 */
package kd.sdk.epm.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.sdk.annotation.SdkPublic;

@SdkPublic
public class QFBuilder {

    private final List<QFilter> filters = new ArrayList<>(32);

    /**
     * This is a read-only view over the live list, so later adds and removes show through it.
     */
    public List<QFilter> getFilters() {
        return Collections.unmodifiableList(this.filters);
    }

    public QFBuilder() {
    }

    public QFBuilder(String field, String qc, Object val) {
        this.filters.add(new QFilter(field, qc, val));
    }

    public QFBuilder(QFilter filter) {
        if (filter != null) {
            this.filters.add(filter);
        }
    }

    public QFBuilder add(QFilter filter) {
        if (filter != null) {
            this.filters.add(filter);
        }

        return this;
    }

    public QFBuilder add(QFilter... filters) {
        if ((filters == null) || (filters.length == 0)) {
            return this;
        }
        for (QFilter _filter : filters) {
            if (_filter != null) {
                this.filters.add(_filter);
            }
        }
        return this;
    }

    public QFBuilder add(List<QFilter> filters) {
        if ((filters != null) && (!filters.isEmpty())) {
            this.filters.addAll(filters);
        }
        return this;
    }

    public QFBuilder add(String field, String qc, Object value) {
        this.filters.add(new QFilter(field, qc, value));

        return this;
    }

    public QFilter[] toArrays() {
        return this.filters.toArray(new QFilter[0]);
    }

    public void clear() {
        this.filters.clear();
    }

    /**
     * Requires at least one filter: on an empty builder get(-1) throws IndexOutOfBoundsException.
     */
    public QFBuilder or(String field, String qc, Object val) {
        QFilter _filter = this.filters.get(this.filters.size() - 1);
        _filter.or(new QFilter(field, qc, val));
        return this;
    }

    public QFBuilder or(QFilter qFilter) {
        QFilter _filter = this.filters.get(this.filters.size() - 1);
        _filter.or(qFilter);
        return this;
    }

    public QFBuilder and(String field, String qc, Object val) {
        if (this.filters.isEmpty()) {
            add(field, qc, val);
        } else {
            this.filters.add(new QFilter(field, qc, val));
        }

        return this;
    }

    /**
     * Matches on each filter's property, ignoring case. Matches are collected first and removed
     * afterwards because removing while iterating would throw ConcurrentModificationException.
     */
    public QFBuilder remove(String field) {
        if ((this.filters.isEmpty()) || (field == null)) {
            return this;
        }
        List<QFilter> removes = new ArrayList<QFilter>();
        for (QFilter _filter : this.filters) {
            if (field.equalsIgnoreCase(_filter.getProperty())) {
                removes.add(_filter);
            }
        }
        if (!removes.isEmpty()) {
            this.filters.removeAll(removes);
        }
        return this;
    }

    public QFilter[] toArray() {
        return this.filters.toArray(new QFilter[0]);
    }

    /**
     * Backed by a fresh array, so the list is fixed-size and, unlike getFilters, does not change
     * when the builder does.
     */
    public List<QFilter> toList() {
        return Arrays.asList(toArray());
    }

    /**
     * The first filter is copied so that and-ing the rest does not alter the stored first entry.
     * Example: filters a, b, c give copy(a) and b and c. Returns null when the builder is empty.
     */
    public QFilter toFilter() {
        QFilter filter = null;
        for (QFilter _filter : this.filters) {
            if (filter == null) {
                filter = _filter.copy();
            } else {
                filter.and(_filter);
            }
        }
        return filter;
    }

    public static QFBuilder newQFilter() {
        return new QFBuilder();
    }

    /**
     * With no filters it falls back to Object's default identity string.
     */
    public String toString() {
        QFilter filter = toFilter();
        if (filter != null) {
            return filter.toString();
        }
        return super.toString();
    }


}
