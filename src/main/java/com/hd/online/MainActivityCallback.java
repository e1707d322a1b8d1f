package com.hd.online;

import app.dialogs.ActivityCallbacks;

/**
 * The callback MainActivity hands to the install dialog's listeners; DismissClickListener casts to
 * it.
 */
public class MainActivityCallback implements ActivityCallbacks.ActivityCallback {
}
