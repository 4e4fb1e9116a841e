/*
 * Declares one accessor, getValue, whose Object result callers must cast.
 */
package unnamed;

public interface ValueHolder {
    Object getValue();
}
