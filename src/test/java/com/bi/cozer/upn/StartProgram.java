package com.bi.cozer.upn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.splashscreen.SplashActivity_;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the stand-in servers, launches the program's launcher under
 * Robolectric, follows the screens it opens and prints what each shows. A first run reaches the
 * intro and its sign-up; a second launch reaches the login, where a seeded member signs in.
 * Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void run() {
        StandIns.start().settings().forEach((k, v) -> {
            if (k.endsWith(".api.url")) {
                System.out.println(k + "=" + v);
            }
        });
        Activity splash = show(Robolectric.buildActivity(SplashActivity_.class).setup().get());
        Activity intro = follow(splash);
        intro.findViewById(R.id.llRegister).performClick();
        follow(intro);

        splash = show(Robolectric.buildActivity(SplashActivity_.class).setup().get());
        show(StandIns.launch(StandIns.logIn(follow(splash), "admin@alumni.test", "password1")));
    }

    private static Activity follow(Activity from) {
        return show(StandIns.launch(StandIns.nextStarted(from)));
    }

    private static Activity show(Activity screen) {
        long settle = System.currentTimeMillis() + 1500;
        StandIns.waitFor(() -> System.currentTimeMillis() > settle);
        Set<String> texts = new LinkedHashSet<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("\n== " + screen.getClass().getSimpleName() + "\n   " + String.join(" | ", texts));
        return screen;
    }

    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) {
                texts.add(shown.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
