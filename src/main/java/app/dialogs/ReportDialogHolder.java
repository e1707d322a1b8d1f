/*
 * Empty class; ReportClickListener and HideDialogListener take an instance but do not keep it.
 */
package app.dialogs;

public class ReportDialogHolder {
}
