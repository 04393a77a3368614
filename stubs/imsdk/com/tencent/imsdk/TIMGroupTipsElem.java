// Stand-in for the Tencent IM SDK (com.tencent.imsdk): group tips element (no group events happen in memory).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
