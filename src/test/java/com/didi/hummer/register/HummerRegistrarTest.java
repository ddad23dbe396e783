/*
 * Verifies that HummerRegistrar.register puts one native module into a HummerContext for each
 * class the bridge script assigns on __GLOBAL__, in the script's order. It also checks that the
 * script itself is registered as hummerx.js, and that every native call written in the script
 * reaches a method its module knows.
 */
package com.didi.hummer.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.hummer.context.HummerContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class HummerRegistrarTest {

    @Test
    public void registersOneModulePerScriptClassAndTheScript() {
        HummerContext context = new HummerContext(RuntimeEnvironment.getApplication());
        HummerRegistrar.register(context);

        List<String> scriptClasses = new ArrayList<>();
        // Collects the class names from assignments of the form __GLOBAL__.Name = in the script.
        Matcher m = Pattern.compile("__GLOBAL__\\.(\\w+) = ").matcher(HummerRegistrar.BRIDGE_SCRIPT);
        while (m.find()) {
            scriptClasses.add(m.group(1));
        }
        assertEquals(14, scriptClasses.size());
        // Comparing lists also checks order, so getModules must keep registration order.
        assertEquals(scriptClasses, new ArrayList<>(context.getModules().keySet()));
        assertSame(HummerRegistrar.BRIDGE_SCRIPT, context.getScript("hummerx.js"));
        // every native method the script invokes is answered by its module (none throws "no method")
        Matcher calls = Pattern.compile("invoke\\('(\\w+)', [^,]+, '(\\w+)'").matcher(HummerRegistrar.BRIDGE_SCRIPT);
        int count = 0;
        while (calls.find()) {
            count++;
            try {
                // Calls with object 0 and no arguments; an IllegalArgumentException means the
                // module has no such method.
                context.invoke(calls.group(1), 0, calls.group(2));
            } catch (IllegalArgumentException e) {
                throw new AssertionError(calls.group(1) + "." + calls.group(2) + ": " + e.getMessage());
            } catch (RuntimeException expected) {
                // the module was reached and failed on the missing arguments or object
            }
        }
        // Guards against the pattern matching too few calls, which would let the loop pass without
        // checking anything.
        assertTrue(count > 30);
    }

    @Test(expected = NullPointerException.class)
    public void nullContextThrows() {
        // A null context fails at once with NullPointerException.
        HummerRegistrar.register(null);
    }
}
