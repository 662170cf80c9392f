/*
 * QFBuilder holds a list of QFilter. toFilter ANDs the list into a new filter, or gives null when
 * the list is empty; or() joins onto the last held filter only; remove drops filters by field name
 * without regard to case. Filters are evaluated in memory against rows built by row().
 */
package kd.sdk.epm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

import org.junit.jupiter.api.Test;

class QFBuilderTest {

    /**
     * Builds an unnamed row with fields a, b and c, so that QFilter.test can evaluate a filter
     * without a query.
     */
    private static DynamicObject row(Object a, Object b, Object c) {
        DynamicObject row = new DynamicObject();
        row.set("a", a);
        row.set("b", b);
        row.set("c", c);
        return row;
    }

    @Test
    void toFilterAndsACopyAndLeavesTheHeldFiltersAlone() {
        QFBuilder builder = new QFBuilder("a", "=", 1L).add("b", "=", 2L);
        QFilter filter = builder.toFilter();
        // ANDing "c = 3" onto the returned filter must not reach the held filters. The first still
        // prints "a = 1", and a fresh toFilter still accepts c = 4.
        filter.and(new QFilter("c", "=", 3L));

        assertTrue(filter.test(row(1L, 2L, 3L)));
        assertFalse(filter.test(row(1L, 2L, 4L)));
        assertEquals("a = 1", builder.getFilters().get(0).toString());
        assertTrue(builder.toFilter().test(row(1L, 2L, 4L)));
        assertNull(new QFBuilder().toFilter());
    }

    @Test
    void orJoinsTheLastFilterOnly() {
        // Only "b = 2" takes the or, which gives a = 1 AND (b = 2 OR c = 3). Row (1, 0, 3) passes,
        // (0, 0, 3) fails, and the builder still holds two filters.
        QFBuilder builder = new QFBuilder("a", "=", 1L).add("b", "=", 2L).or("c", "=", 3L);

        assertTrue(builder.toFilter().test(row(1L, 0L, 3L)));
        assertFalse(builder.toFilter().test(row(0L, 0L, 3L)));
        assertEquals(2, builder.toArray().length);
        // An empty builder has no last filter to join, so or throws IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> new QFBuilder().or("a", "=", 1L));
    }

    @Test
    void removeDropsEveryFilterOnTheFieldIgnoringCase() {
        QFBuilder builder = new QFBuilder().add("model", "=", 1L).add("number", "in", new String[] {"x"}).add("Model", "=", 2L);

        // "MODEL" matches both "model" and "Model", which leaves only the number filter.
        builder.remove("MODEL");

        assertEquals(1, builder.toList().size());
        assertEquals("number", builder.toList().get(0).getProperty());
    }
}
