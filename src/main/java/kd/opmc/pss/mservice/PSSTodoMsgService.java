package kd.opmc.pss.mservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.util.CollectionUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.pss.business.application.service.TodoMsgApplicationService;
import kd.opmc.pss.common.bo.TodoMsgBo;
import kd.opmc.pss.common.utils.TodoMsgCheckUtils;
import kd.opmc.pss.mservice.api.IPSSTodoMsgService;

public class PSSTodoMsgService implements IPSSTodoMsgService {
    @Override
    public Map<String, Object> saveOrUpdateTodoMsg(List<Map<String, Object>> todoMsgMap) {
        List<TodoMsgBo> todoMsgBos = JSONObject.parseArray(JSON.toJSONString(todoMsgMap), TodoMsgBo.class);
        //过滤出更新标识为0、1或rollback的数据
        List<TodoMsgBo> saveOrUpdateTodoMsgs = todoMsgBos.stream().filter(bo -> HRStringUtils
                .equals("0", bo.getUpdateFlag()) || HRStringUtils.equals("1", bo.getUpdateFlag())
                || HRStringUtils.equals("rollback", bo.getUpdateFlag())).collect(Collectors.toList());
        //数据保存，修改方法
        TodoMsgApplicationService applicationService = new TodoMsgApplicationService();
        // Stays an empty map when no entry carries "0", "1" or "rollback", so callers then get an
        // empty result.
        Map<String, Object> validated = new HashMap<>(16);
        if (CollectionUtils.isNotEmpty(saveOrUpdateTodoMsgs)) {
            //参数校验
            validated = TodoMsgCheckUtils.validateBos("inner_rpc", saveOrUpdateTodoMsgs);
            List<TodoMsgBo> rollbackBos = saveOrUpdateTodoMsgs.stream()
                .filter(bo -> bo.getUpdateFlag().contains("rollback")).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(rollbackBos)) {
                applicationService.updateRollbackTodoMsg(rollbackBos);
            }
            // Drops the rollback entries so they are not passed to the save or update call as
            // well.
            saveOrUpdateTodoMsgs.removeAll(rollbackBos);
            if (CollectionUtils.isNotEmpty(saveOrUpdateTodoMsgs)) {
                applicationService.saveOrUpdateTodoMsg(saveOrUpdateTodoMsgs);
            }
        }
        //过滤出完结标识为complete的数据
        List<TodoMsgBo> completeTodoMsgs =
            todoMsgBos.stream().filter(bo -> bo.getUpdateFlag() != null && bo.getUpdateFlag().contains("complete"))
            .collect(Collectors.toList());
        //数据过期方法
        if (CollectionUtils.isNotEmpty(completeTodoMsgs)) {
            applicationService.expiredMsgStatus(completeTodoMsgs);
        }
        return validated;
    }

    @Override
    public void expireConfirmTodoMsgByObjAndHandlerId(String actEvalObjId, List<Long> handlerIdList) {
        // A new application service is created on each call, and no state is kept between calls.
        TodoMsgApplicationService todoMsgApplicationService = new TodoMsgApplicationService();
        todoMsgApplicationService.expireConfirmTodoMsgByObjAndHandlerId(actEvalObjId, handlerIdList);
    }

    @Override
    public Set<Long> getConfirmTodoMsgTodoHandlers(String actEvalObjId) {
        TodoMsgApplicationService todoMsgApplicationService = new TodoMsgApplicationService();
        return todoMsgApplicationService.getConfirmTodoMsgTodoHandlers(actEvalObjId);
    }
}
