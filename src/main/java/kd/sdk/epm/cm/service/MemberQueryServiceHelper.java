/*
 * Queries members through "MemberQueryMsService", passing one parameter string and returning
 * either a tree as a string or a set of member ids.
 */
package kd.sdk.epm.cm.service;

import java.util.Set;

import kd.sdk.epm.cm.util.CmSdkSpiFactory;

public class MemberQueryServiceHelper {

    /**
     * 按选项排序的成员树
     *
     * @param paramJson
     * @return
     */
    public static String queryMemberTree(String paramJson) {
        return (String) CmSdkSpiFactory.invokeBizService("MemberQueryMsService", "queryMemberTree", paramJson);
    }

    /**
     * 按选项排序的平级成员
     *
     * @param paramJson
     * @return
     */
    public static Set<Long> queryMembers(String paramJson) {
        // The cast is unchecked, so element types are enforced only when the elements are read.
        return (Set<Long>) CmSdkSpiFactory.invokeBizService("MemberQueryMsService", "queryMembers", paramJson);
    }
}
