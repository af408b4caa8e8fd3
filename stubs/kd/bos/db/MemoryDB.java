// Stand-in for the platform's database: the todo messages, in memory by msgId.
package kd.bos.db;

import java.util.HashMap;
import java.util.Map;

import kd.opmc.pss.common.bo.TodoMsgBo;

public class MemoryDB {
    public static final Map<String, TodoMsgBo> TODO_MSGS = new HashMap<>(16);
}
