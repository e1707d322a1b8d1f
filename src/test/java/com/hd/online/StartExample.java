/*
 * Walks the app as a user would and records each screen in turn: splash, premium, the three bottom
 * tabs and a movie detail. next turns the last intent an activity started into a built activity.
 * settle gives background requests time while draining the main looper. show prints every visible
 * text and writes a PNG of the window. The walk depends on order: the splash must store domain and
 * pass its delay before it starts premium, and cancelling premium is what starts the main screen.
 */
package com.hd.online;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quick.mycalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import testutil.Host;

/**
 * The start: does the host's part (backend replacement, routing, remote config setting) and runs the app as Android
 * does: MyApplication, the launcher SplashActivity through its delay, then the screens it leads to. Each screen's
 * visible texts are printed and a PNG of it is saved under target/screens.
 * Run: mvn test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Host.start();
        // The device's id (Robolectric's device has none); the backend's data holds this device's saved movies.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        show("splash", splash);
        // domain is one of the copied config keys, so its presence shows that the fetch result has
        // been stored.
        Host.waitFor(() -> splash.getSharedPreferences(splash.getPackageName(), 0).contains("domain"));
        // Virtual time of 3400 ms takes the looper past the splash delay, so the splash has
        // started its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        Activity premium = next(splash);
        show("premium", premium);

        // Cancel on the premium screen leads on to MainActivity.
        premium.findViewById(R.id.btnCancel).performClick();
        Activity main = next(premium);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Each tab is selected through the navigation view and settled so its backend data
        // arrives. It is then saved as main- followed by the item's resource entry name.
        int[] tabs = {R.id.navigation_setting, R.id.navigation_search, R.id.navigation_wishlist};
        for (int tab : tabs) {
            nav.setSelectedItemId(tab);
            settle();
            show("main-" + main.getResources().getResourceEntryName(tab), main);
        }

        nav.setSelectedItemId(R.id.navigation_setting);
        settle();
        RecyclerView row = main.findViewById(R.id.movieshot).findViewById(R.id.rcMovie);
        // The first item of the hot row must already be laid out, because
        // findViewHolderForAdapterPosition returns null otherwise.
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(main);
        settle();
        show("detail", detail);
    }

    /** Builds the activity that the given one started last, as Android would. */
    private static Activity next(Activity from) {
        // Idling first delivers any start still queued on the main looper before the queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes the intent it returns, so every screen consumes exactly one start.
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            // asSubclass throws ClassCastException, not the caught exception, if the named class
            // is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the backend answer and the main looper deliver (requests run off the main thread). */
    private static void settle() {
        // 25 rounds of 40 ms give background requests about 1000 ms in total to post their
        // results.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // An interrupt ends the settling early without failing the caller.
                return;
            }
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Both sizes are clamped to 1 because createBitmap rejects a zero width or height, which a
        // window that was never laid out can have.
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped together with all its children, so only what
        // shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, buttons included, add nothing to the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
