/*
 * Declares one no-argument callback, onExitEdit, for an implementer to handle.
 */
package listeners;

public interface EditModeListener {
    void onExitEdit();
}
