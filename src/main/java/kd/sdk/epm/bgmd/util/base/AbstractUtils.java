/*
 * Argument guards shared by the model, dimension and business-model helpers: each static check
 * throws KDBizException when its value is absent, so callers stop before building any query. Ids
 * count as absent when null or 0, strings when null or empty after trimming, and collections or
 * arrays when null or empty. Every message says "is null", even when the cause is a zero id or a
 * blank string.
 */
package kd.sdk.epm.bgmd.util.base;

import java.util.Collection;

import kd.bos.exception.KDBizException;
import kd.sdk.annotation.SdkPublic;

@SdkPublic
public abstract class AbstractUtils {

    protected static void verifyModelId(Long modelId) {
        if (modelId == null || modelId == 0L)
            throw new KDBizException("modelId is null.");
    }

    protected static void verifyModelNumber(String modelNumber) {
        if (modelNumber == null || "".equals(modelNumber.trim()))
            throw new KDBizException("modelNumber is null.");
    }

    /**
     * Only the array itself is checked, so null or blank elements pass. A call with a single
     * String argument binds to the non-varargs overload above, which also rejects blank text.
     */
    protected static void verifyModelNumber(String... modelNumbers) {
        if (modelNumbers == null || modelNumbers.length == 0)
            throw new KDBizException("modelNumbers is null.");
    }

    protected static void verifyDimensionId(Long dimensionId) {
        if (dimensionId == null || dimensionId == 0)
            throw new KDBizException("dimensionId is null.");
    }

    protected static void verifyDimensionNumber(String dimensionNumber) {
        if (dimensionNumber == null || "".equals(dimensionNumber.trim()))
            throw new KDBizException("dimensionNumber is null.");
    }

    protected static void verifyMemberNumbers(Collection<String> memberNumbers) {
        if (memberNumbers == null || memberNumbers.isEmpty())
            throw new KDBizException("memberNumbers is null.");
    }

    protected static void verifyBusModelId(Long busModelId) {
        if (busModelId == null || busModelId == 0L)
            throw new KDBizException("busModelId is null.");
    }

    protected static void verifyBusModelNumber(String busModelNumber) {
        if (busModelNumber == null || "".equals(busModelNumber.trim()))
            throw new KDBizException("busModelNumber is null.");
    }

    protected static void verifyDatasetId(Long datasetId) {
        if (datasetId == null || datasetId == 0L)
            throw new KDBizException("datasetId is null.");
    }

}
