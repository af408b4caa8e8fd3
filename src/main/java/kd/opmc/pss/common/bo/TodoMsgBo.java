package kd.opmc.pss.common.bo;

import lombok.Data;

@Data
public class TodoMsgBo {
    private String msgId;
    private String actEvalObjId;
    private Long handlerId;
    private String msgType;
    private String updateFlag;
    private boolean expired;
}
