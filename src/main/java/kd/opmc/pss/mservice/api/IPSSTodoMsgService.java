package kd.opmc.pss.mservice.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IPSSTodoMsgService {
    Map<String, Object> saveOrUpdateTodoMsg(List<Map<String, Object>> todoMsgMap);

    void expireConfirmTodoMsgByObjAndHandlerId(String actEvalObjId, List<Long> handlerIdList);

    Set<Long> getConfirmTodoMsgTodoHandlers(String actEvalObjId);
}
