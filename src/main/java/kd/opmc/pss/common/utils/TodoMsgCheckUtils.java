package kd.opmc.pss.common.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import kd.opmc.pss.common.bo.TodoMsgBo;

public class TodoMsgCheckUtils {
    public static Map<String, Object> validateBos(String source, List<TodoMsgBo> todoMsgBos) {
        Map<String, Object> result = new HashMap<>(16);
        //去掉缺少必填字段的数据
        if (todoMsgBos.removeIf(bo -> Stream.of(bo.getMsgId(), bo.getActEvalObjId(), bo.getHandlerId())
            .anyMatch(value -> value == null || "".equals(value)))) {
            result.put("errorMsg", source + ": msgId, actEvalObjId and handlerId are required");
        }
        // Success is false exactly when an entry was dropped; an empty list gives true.
        result.put("success", !result.containsKey("errorMsg"));
        return result;
    }
}
