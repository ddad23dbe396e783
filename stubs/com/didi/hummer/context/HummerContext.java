/*
 * Stand-in for the script-engine host (the JS runtime that runs a hummer page). It runs no script:
 * it keeps the registered native modules by JS class name and the registered scripts by file name,
 * and delivers what the bridge script's Base constructor and its
 * invoke(className, objID, method, ...args) send to the registered module.
 */
package com.didi.hummer.context;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HummerContext {

    private final Context context;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private final Map<String, String> scripts = new LinkedHashMap<>();
    private final Map<Long, Object> objects = new HashMap<>();
    private long nextObjID = 1;

    public HummerContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Registers a native module under its JS class name; a later one of the same name replaces it. */
    public void twohundredfortytwotuwwrt(NativeModule module) {
        modules.put(module.getJSClassName(), module);
    }

    /** Keeps a script under its file name. */
    public void twohundredfortytwotuwwrt(String script, String fileName) {
        scripts.put(fileName, script);
    }

    public Map<String, NativeModule> getModules() {
        return modules;
    }

    public String getScript(String fileName) {
        return scripts.get(fileName);
    }

    /** What the script's `new ClassName(...args)` does: creates the native object and returns its objID. */
    public long newObject(String className, Object... args) {
        Object object = module(className).createInstance(this, args);
        long objID = nextObjID++;
        objects.put(objID, object);
        return objID;
    }

    public Object getObject(long objID) {
        return objects.get(objID);
    }

    /** The script's invoke(): objID 0 is a static call and reaches the module with no object. */
    public Object invoke(String className, long objID, String method, Object... args) {
        return module(className).invoke(this, objID == 0 ? null : objects.get(objID), method, args);
    }

    private NativeModule module(String className) {
        NativeModule module = modules.get(className);
        if (module == null) {
            throw new IllegalArgumentException("no module registered for " + className);
        }
        return module;
    }
}
