/*
 * Holds the empty DetailCallback interface, whose implementations the detail dialog listeners cast
 * to DetailServerCallback.
 */
package app.dialogs;

public class DetailCallbacks {
    public interface DetailCallback {
    }
}
