/*
 * main runs the one test through JUnitCore, so the Robolectric runner builds an Android
 * environment outside the usual test task. The test first copies target/datos/shared_prefs into
 * the app's data folder, then starts the launcher activity and idles the main looper. If two
 * readings were given, it fills the fields, clicks and idles again. It then prints every non-empty
 * text in the view tree and copies the preferences back.
 */
package jalnetia.com.calcune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app as its host would, under Robolectric: it opens the manifest's launcher activity
 * and prints the texts its screen shows. Given two readings (the property lecturas), it first
 * types them into the earlier and the current reading fields and taps Calcular, as a user would.
 * The app's preferences are kept in target/datos between starts, as a device keeps an app's data.
 * Run: mvn -q test-compile exec:exec [-Dlecturas="100 280"]
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    public static void main(String[] args) {
        Result resultado = JUnitCore.runClasses(Arranque.class);
        for (Failure fallo : resultado.getFailures()) {
            System.err.println(fallo.getTrace());
        }
        // Exit status is 1 when any failure was printed, so a calling script can tell a failed
        // start from a good one.
        System.exit(resultado.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void arrancar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File guardadas = new File("target/datos/shared_prefs");
        File preferencias = new File(context.getDataDir(), "shared_prefs");
        // Done before the activity is built, so its onCreate already sees the saved history and
        // the last readings.
        copiar(guardadas, preferencias);

        // Resolves the manifest's launcher activity, and Class.forName loads it by name, so the
        // entry screen is not fixed here; a package with no launcher gives a null intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An unset property trims to an empty string, which splits into one element, so nothing is
        // typed; "100 280" gives two elements and fills both fields.
        String[] lecturas = System.getProperty("lecturas", "").trim().split("\\s+");
        if (lecturas.length == 2) {
            ((TextView) activity.findViewById(R.id.editText2)).setText(lecturas[0]);
            ((TextView) activity.findViewById(R.id.editText)).setText(lecturas[1]);
            activity.findViewById(R.id.button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        imprimir(activity.getWindow().getDecorView());
        copiar(preferencias, guardadas);
    }

    private static void imprimir(View vista) {
        // Button and EditText are TextViews too, so labels and field contents print, in tree
        // order, depth first.
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
            System.out.println(((TextView) vista).getText());
        } else if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimir(((ViewGroup) vista).getChildAt(i));
            }
        }
    }

    private static void copiar(File de, File a) throws Exception {
        if (de.isDirectory()) {
            a.mkdirs();
            for (File archivo : de.listFiles()) {
                Files.copy(archivo.toPath(), new File(a, archivo.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
