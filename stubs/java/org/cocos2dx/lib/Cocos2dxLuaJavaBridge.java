// Stand-in for the cocos2d-x Lua-Java bridge: instead of calling into Lua it prints each call as
// "lua[<handler id>] <- <text>" and keeps it, so that a console or a test can read what Lua would hear.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    public static final List<String> calls = new ArrayList<>();

    /**
     * Unlike cocos2d-x, this never calls Lua.
     */
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        String line = "lua[" + luaFunctionId + "] <- " + value;
        synchronized (calls) {
            calls.add(line);
        }
        System.out.println(line);
        return 0;
    }
}
