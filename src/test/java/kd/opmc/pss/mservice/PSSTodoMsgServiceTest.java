package kd.opmc.pss.mservice;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class PSSTodoMsgServiceTest {
    private final PSSTodoMsgService service = new PSSTodoMsgService();

    private Object sendConfirmsOfA(String msgs) {
        // Each object literal gets object 'a' and type confirm injected, e.g. "{msgId:1}" becomes
        // "{actEvalObjId:'a',msgType:'confirm',msgId:1}".
        String json = "[" + msgs.replace("{", "{actEvalObjId:'a',msgType:'confirm',") + "]";
        return service.saveOrUpdateTodoMsg((List) JSON.parseArray(json)).get("success");
    }

    private void assertHandlers(Long... handlerIds) {
        assertEquals(new HashSet<>(Arrays.asList(handlerIds)), service.getConfirmTodoMsgTodoHandlers("a"));
    }

    @Test
    public void keepsTheConfirmTodosOfAnEvaluationObject() {
        // msgId 3 has no handlerId, so success is false, yet the valid 7 and 8 are kept.
        assertEquals(false, sendConfirmsOfA("{msgId:1,handlerId:7,updateFlag:0},{msgId:2,handlerId:8,updateFlag:0},"
            + "{msgId:3,updateFlag:0}"));
        assertHandlers(7L, 8L);
        // Completing msgId 1 closes handler 7. The empty literal carries no msgId and is dropped.
        sendConfirmsOfA("{msgId:1,updateFlag:'complete'},{}");
        assertHandlers(8L);
        // Rollback reopens 7, and msgId 2 now names handler 11, so 8 leaves the set.
        assertEquals(true, sendConfirmsOfA("{msgId:1,handlerId:7,updateFlag:'rollback'},"
            + "{msgId:2,handlerId:11,updateFlag:1}"));
        service.expireConfirmTodoMsgByObjAndHandlerId("a", Arrays.asList(11L));
        assertHandlers(7L);
    }
}
