/*
 * Checks the model, dimension, business-model and dataset look-ups against rows put in the store.
 * It covers which models a user may use, finding a model by id or by several numbers, finding a
 * dimension only within its own model, and linking a dataset to its business model. A look-up that
 * matches nothing gives null or an empty collection. A zero or null id, or a blank number, gives
 * KDBizException with a fixed message.
 */
package kd.sdk.epm.bgmd.util.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.StandInStore;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModelUtilsTest {

    private DynamicObject budget;

    @BeforeEach
    void setUp() {
        StandInStore.clear();
        // budget is kept so that dimension 11 can hold its model as an object. Dimension 21 holds
        // the plain id 2.
        budget = StandInStore.put("epm_model", "id", 1L, "number", "BUDGET", "name", "预算");
        StandInStore.put("epm_model", "id", 2L, "number", "PLAN", "name", "计划");
        StandInStore.put("epm_model", "id", 3L, "number", "CSL", "name", "合并");
        StandInStore.put("bos_user", "id", 7L, "number", "zhang");
        // User 7, number zhang, may use models 1 and 3; user 8 may use only model 2.
        StandInStore.put("epm_modeluser", "model", 1L, "user", 7L);
        StandInStore.put("epm_modeluser", "model", 3L, "user", 7L);
        StandInStore.put("epm_modeluser", "model", 2L, "user", 8L);
        StandInStore.put("epm_dimension", "id", 11L, "number", "Entity", "name", "组织", "model", budget);
        StandInStore.put("epm_dimension", "id", 21L, "number", "Entity", "name", "组织", "model", 2L);
        // User 8 is the one asked about when no user number is given.
        RequestContext.get().setCurrUserId(8L);
    }

    private static List<String> numbers(DynamicObjectCollection rows) {
        List<String> numbers = new ArrayList<>();
        rows.forEach(row -> numbers.add(row.getString("number")));
        return numbers;
    }

    @Test
    void getModelsGivesTheModelsTheUserMayUse() {
        // zhang gets BUDGET and CSL. With no number, the current user 8 gets PLAN. The unknown
        // number nobody also falls back to the current user's PLAN.
        assertEquals(Arrays.asList("BUDGET", "CSL"), numbers(CubeUtils.getModels(null, "zhang")));
        assertEquals(Arrays.asList("PLAN"), numbers(CubeUtils.getModels("id,number", null)));
        assertEquals(Arrays.asList("PLAN"), numbers(CubeUtils.getModels(null, "nobody")));
        RequestContext.get().setCurrUserId(9L);
        // User 9 has no model rows, so the result is an empty collection, not null.
        assertTrue(CubeUtils.getModels(null, null).isEmpty());
    }

    @Test
    void getModelFindsByIdAndByNumbers() {
        assertEquals("预算", CubeUtils.getModel(1L, null).getString("name"));
        // Id 4 matches no row, so the result is null.
        assertNull(CubeUtils.getModel(4L, "id,number"));
        // A zero id counts as missing.
        assertEquals("modelId is null.", assertThrows(KDBizException.class, () -> CubeUtils.getModel(0L, null)).getMessage());

        // NONE has no row and is dropped. The rows come back as BUDGET then PLAN, not in argument
        // order.
        assertEquals(Arrays.asList("BUDGET", "PLAN"), numbers(CubeUtils.getModel("PLAN", "BUDGET", "NONE")));
        // No numbers give an empty collection.
        assertTrue(CubeUtils.getModel().isEmpty());
    }

    @Test
    void dimensionsAreFoundWithinTheirModel() {
        // Entity in model 1 is dimension 11, even though that row holds its model as an object.
        assertEquals(11L, DimensionUtils.getDimension(1L, "Entity").getLong("id"));
        assertEquals("组织", DimensionUtils.getDimension(2L, 21L, "name").getString("name"));
        // Dimension 21 exists but under model 2, so asking under model 1 gives null.
        assertNull(DimensionUtils.getDimension(1L, 21L, null));
        assertEquals(Long.valueOf(21L), DimensionUtils.getDimensionId(2L, "Entity"));
        assertNull(DimensionUtils.getDimensionId(1L, "Account"));
        // A blank number counts as missing.
        assertEquals("dimensionNumber is null.",
                assertThrows(KDBizException.class, () -> DimensionUtils.getDimension(1L, " ")).getMessage());
        assertEquals("dimensionId is null.",
                assertThrows(KDBizException.class, () -> DimensionUtils.getDimension(1L, 0L, null)).getMessage());
    }

    @Test
    void businessModelsAndTheDatasetsUnderThem() {
        // SALES exists under models 1 and 2. Dataset 41 points to model 1's SALES row as an
        // object.
        DynamicObject sales = StandInStore.put("eb_businessmodel", "id", 31L, "number", "SALES", "name", "销售", "model", 1L);
        StandInStore.put("eb_businessmodel", "id", 32L, "number", "COST", "name", "成本", "model", 1L);
        StandInStore.put("eb_businessmodel", "id", 33L, "number", "SALES", "name", "销售", "model", 2L);
        StandInStore.put("eb_dataset", "id", 41L, "number", "DS1", "businessmodel", sales);

        // The three-argument form searches by number within the model; the two-argument form
        // searches by id alone.
        assertEquals(31L, BusinessModelUtils.getBusModel(1L, "SALES", null).getLong("id"));
        assertNull(BusinessModelUtils.getBusModel(1L, "STAFF", "id"));
        assertEquals("COST", BusinessModelUtils.getBusModel(32L, "number").getString("number"));
        assertNull(BusinessModelUtils.getBusModel(34L, null));
        // A blank field list still loads number. Only model 1's two business models come back, not
        // model 2's SALES.
        assertEquals(Arrays.asList("SALES", "COST"), numbers(BusinessModelUtils.getBusModels(1L, " ")));
        assertEquals("busModelNumber is null.",
                assertThrows(KDBizException.class, () -> BusinessModelUtils.getBusModel(1L, "", null)).getMessage());

        // Dataset 41 gives the id of its business model, 31. The unknown dataset 42 gives null.
        assertEquals(Long.valueOf(31L), BusinessModelUtils.getBizModelByDataset(41L));
        assertNull(BusinessModelUtils.getBizModelByDataset(42L));
        assertEquals("datasetId is null.",
                assertThrows(KDBizException.class, () -> BusinessModelUtils.getBizModelByDataset(null)).getMessage());
    }
}
