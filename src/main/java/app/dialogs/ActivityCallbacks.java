/*
 * Holds the empty ActivityCallback interface that DismissClickListener takes as its callback type.
 */
package app.dialogs;

public class ActivityCallbacks {
    public interface ActivityCallback {
    }
}
