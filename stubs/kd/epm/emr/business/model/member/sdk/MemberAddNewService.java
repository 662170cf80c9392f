/*
 * Stand-in for the host report application's member service, which SdkSpiFactory maps: adds the
 * member the parameter describes (model number, properties dimension, parent, number, name) as an
 * "epm_member" row of StandInStore, and gives its new id.
 */
package kd.epm.emr.business.model.member.sdk;

import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.StandInStore;
import kd.sdk.epm.emr.service.member.IMemberAddNewService;
import kd.sdk.epm.service.EpmParameter;
import kd.sdk.epm.service.EpmResult;

public class MemberAddNewService implements IMemberAddNewService {

    @Override
    public EpmResult<Long> execute(EpmParameter parameter) {
        String number = parameter.getProperties("number");
        if (number == null) {
            throw new KDBizException("number is null.");
        }
        long id = StandInStore.nextId("epm_member");
        StandInStore.put("epm_member", "id", id, "modelnumber", parameter.getModelNumber(), "dimension", parameter.getProperties("dimension"),
                "parent", parameter.getProperties("parent"), "number", number, "name", parameter.getProperties("name"));
        return new EpmResult<>(id);
    }
}
