/*
 * Static helpers with no state. getPref reads from the preferences file named after the package,
 * the file where the screens read the domain, keys and flags. The builder helpers chain
 * StringBuilder appends.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared helpers: preference reads from the package-named preferences, URL building and
 * row inflation.
 */
public class AppUtils {

    /**
     * The file name is always the package name, whatever the mode, so e.g. AdButtonClickListener's
     * "rate" flag lands in this same file.
     */
    public static String getPref(Context context, int mode, String key, String defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), mode).getString(key, defaultValue);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder joinBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The builder passed in is changed in place, so a second call on it appends after the first
     * result.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /**
     * Only parent's context is used. The view is inflated against root, which may differ from
     * parent, and attachToRoot decides whether it is added to root.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
