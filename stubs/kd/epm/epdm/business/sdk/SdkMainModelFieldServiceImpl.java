/*
 * Stand-in for the host data application's main model field service, which SdkSpiFactory maps:
 * gives the numbers of the "epdm_mainmodelfield" rows of StandInStore (model, number) for the
 * parameter's model number.
 */
package kd.epm.epdm.business.sdk;

import java.util.ArrayList;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.sdk.epm.epdm.service.ISdkMainModelFieldService;
import kd.sdk.epm.service.EpmParameter;
import kd.sdk.epm.service.EpmResult;

public class SdkMainModelFieldServiceImpl implements ISdkMainModelFieldService {

    @Override
    public EpmResult<List<String>> execute(EpmParameter parameter) {
        List<String> fields = new ArrayList<>();
        QueryServiceHelper.query("epdm_mainmodelfield", "number", new QFilter("model", "=", parameter.getModelNumber()).toArray())
                .forEach(row -> fields.add(row.getString("number")));
        return new EpmResult<>(fields);
    }
}
