/*
 * Empty class; AdCloseListener takes an instance as a constructor argument but does not keep it.
 */
package app.dialogs;

public class AdDialogHolder {
}
