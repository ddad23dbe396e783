/*
 * Declares a final, empty class that no outside code can instantiate.
 */
package xcrash.lib;

public final class Utils {
    private Utils() {
    }
}
