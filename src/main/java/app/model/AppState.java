/*
 * Lazily created shared instance holding a config reference, which stays null until assigned.
 */
package app.model;

public class AppState {
    public static AppState instance;
    public b.f.d.z.c_2 config;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
