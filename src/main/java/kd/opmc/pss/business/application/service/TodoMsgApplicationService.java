package kd.opmc.pss.business.application.service;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.db.MemoryDB;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.pss.common.bo.TodoMsgBo;

public class TodoMsgApplicationService {
    public void saveOrUpdateTodoMsg(List<TodoMsgBo> todoMsgBos) {
        // A second bo with the same msgId replaces the first, so in a batch the later bo wins.
        todoMsgBos.forEach(bo -> MemoryDB.TODO_MSGS.put(bo.getMsgId(), bo));
    }

    public void updateRollbackTodoMsg(List<TodoMsgBo> todoMsgBos) {
        setExpired(todoMsgBos, false);
    }

    public void expiredMsgStatus(List<TodoMsgBo> todoMsgBos) {
        setExpired(todoMsgBos, true);
    }

    public void expireConfirmTodoMsgByObjAndHandlerId(String actEvalObjId, List<Long> handlerIdList) {
        confirmMsgs(actEvalObjId).filter(bo -> handlerIdList.contains(bo.getHandlerId()))
            .forEach(bo -> bo.setExpired(true));
    }

    public Set<Long> getConfirmTodoMsgTodoHandlers(String actEvalObjId) {
        // The set drops duplicates when several open messages share one handler.
        return confirmMsgs(actEvalObjId).filter(bo -> !bo.isExpired()).map(TodoMsgBo::getHandlerId)
            .collect(Collectors.toSet());
    }

    private void setExpired(List<TodoMsgBo> todoMsgBos, boolean expired) {
        // Flags are set on the stored objects, not on the passed ones, which may be partial
        // copies.
        todoMsgBos.stream().map(bo -> MemoryDB.TODO_MSGS.get(bo.getMsgId())).filter(bo -> bo != null)
            .forEach(bo -> bo.setExpired(expired));
    }

    private Stream<TodoMsgBo> confirmMsgs(String actEvalObjId) {
        return MemoryDB.TODO_MSGS.values().stream().filter(bo -> HRStringUtils.equals(actEvalObjId,
            bo.getActEvalObjId()) && HRStringUtils.equals("confirm", bo.getMsgType()));
    }
}
