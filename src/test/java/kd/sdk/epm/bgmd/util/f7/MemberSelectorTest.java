/*
 * Checks that F7Utils and F8Utils open a member selector with the requested model and dimension.
 * The selector can open on a BeforeF7SelectEvent or directly on a view, and may carry a close
 * callback. F7 selects one member unless told otherwise and can find the dimension by its number
 * within a model. F8 opens for many rows and returns ListSelectedRow. A missing or zero id is
 * refused with params is null.
 */
package kd.sdk.epm.bgmd.util.f7;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.mvc.FormView;
import kd.bos.servicehelper.StandInStore;
import kd.epm.eb.business.memberf7.MemberF7Parameter;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MemberSelectorTest {

    /**
     * A callback named member, compared by identity to show it is passed through unchanged.
     */
    private final CloseCallBack callBack = new CloseCallBack(this, "member");

    private final BeforeF7SelectEvent evt = new BeforeF7SelectEvent(this);

    private final FormView view = new FormView("eb_report");

    @BeforeEach
    void setUp() {
        StandInStore.clear();
        // The dimension number Entity exists under model 1 with id 11 and under model 2 with id
        // 21, so a look-up must stay within the model asked for.
        StandInStore.put("epm_dimension", "id", 11L, "number", "Entity", "model", 1L);
        StandInStore.put("epm_dimension", "id", 21L, "number", "Entity", "model", 2L);
    }

    /**
     * Casts the shown parameter to MemberF7Parameter and checks model 1, the dimension id and the
     * selection mode. Every selector opened in these tests uses model 1.
     */
    private static MemberF7Parameter opened(FormShowParameter shown, long dimensionId, boolean multiSelect) {
        MemberF7Parameter parameter = (MemberF7Parameter) shown;
        assertEquals(Long.valueOf(1L), parameter.getModelId());
        assertEquals(Long.valueOf(dimensionId), parameter.getDimensionId());
        assertEquals(multiSelect, parameter.isMultiSelect());
        return parameter;
    }

    @Test
    void f7OpensOnTheEventOrTheView() {
        F7Utils.get().openF7(evt, null, new F7Parameter(1L, 11L));
        assertNull(opened(evt.getFormShowParameter(), 11L, false).getCloseCallBack());

        // Dimension 12 exists in no row yet the selector opens, so openF7 with an F7Parameter does
        // not look the dimension up.
        F7Utils.get().openF7(evt, callBack, new F7Parameter(1L, 12L));
        assertSame(callBack, opened(evt.getFormShowParameter(), 12L, false).getCloseCallBack());

        F7Utils.get().openF7(view, null, new F7Parameter(1L, 11L));
        assertNull(opened(view.getShownForm(), 11L, false).getCloseCallBack());
        F7Utils.get().openF7(view, callBack, new F7Parameter(1L, 11L));
        assertSame(callBack, opened(view.getShownForm(), 11L, false).getCloseCallBack());
    }

    @Test
    void f7ByDimensionNumberFindsTheDimensionInTheModel() {
        // Entity in model 1 resolves to 11, not 21. The last argument becomes the return class
        // name.
        F7Utils.get().openF7(evt, 1L, "Entity", true, "java.lang.Long");
        assertEquals("java.lang.Long", opened(evt.getFormShowParameter(), 11L, true).getReturnClassName());

        // Account is no dimension of model 1, so the call is refused. A null model gives the
        // message params is null.
        assertThrows(KDBizException.class, () -> F7Utils.get().openF7(evt, 1L, "Account", false, null));
        assertEquals("params is null.",
                assertThrows(KDBizException.class, () -> F7Utils.get().openF7(evt, null, "Entity", false, null)).getMessage());
    }

    @Test
    void f8OpensTheModelsDimensionForManyRows() {
        F8Utils.get().openF8(evt, new F7Parameter(1L, 11L));
        assertEquals(ListSelectedRow.class.getName(), opened(evt.getFormShowParameter(), 11L, true).getReturnClassName());

        F8Utils.get().openF8(view, callBack, new F7Parameter(1L, 11L));
        assertSame(callBack, opened(view.getShownForm(), 11L, true).getCloseCallBack());

        // Dimension 21 belongs to model 2, so F8 under model 1 finds no dimension and refuses. F8
        // checks the dimension against the model, unlike the F7 call with dimension 12.
        assertEquals("dimension is null.",
                assertThrows(KDBizException.class, () -> F8Utils.get().openF8(evt, new F7Parameter(1L, 21L))).getMessage());
    }

    @Test
    void missingOrZeroModelOrDimensionIsRefused() {
        // A null parameter, a null or zero model, and a zero or null dimension all fail the same
        // check for both F7 and F8.
        F7Parameter[] refused = {null, new F7Parameter(null, 11L), new F7Parameter(0L, 11L), new F7Parameter(1L, 0L), new F7Parameter(1L, null)};
        for (F7Parameter parameter : refused) {
            assertEquals("params is null.", assertThrows(KDBizException.class, () -> F7Utils.get().openF7(evt, null, parameter)).getMessage());
            assertEquals("params is null.", assertThrows(KDBizException.class, () -> F8Utils.get().openF8(evt, parameter)).getMessage());
        }
        // None of the refused calls left a member selector parameter on the event.
        assertFalse(evt.getFormShowParameter() instanceof MemberF7Parameter);
    }
}
