/*
 * Drives MainActivity through Robolectric. abrir builds a fresh activity, calcular types two
 * readings and clicks Calcular, and the checks read back view texts, the myconfiguration
 * preferences and started intents. Preferences written in one test stay visible to later
 * activities in that same test, which the history and refill checks rely on. The looper is idled
 * after each step because the ad stub answers through posted tasks.
 */
package jalnetia.com.calcune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity abrir() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the interstitial load that the stub posts to the main looper, so the ad is ready
        // and its "Anuncio Listo" toast is shown before a test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String texto(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes straight into the activity's two reading fields and clicks, then idles so any posted
     * work finishes before the assertions.
     */
    private static void calcular(MainActivity activity, String anterior, String actual) {
        activity.lectura1.setText(anterior);
        activity.lectura2.setText(actual);
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("myconfiguration", Context.MODE_PRIVATE);
    }

    @Test
    public void abreConFechaHoraFlechaYCamposVacios() {
        MainActivity activity = abrir();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), texto(activity, R.id.fecha));
        // Expects 12-hour time with a.m. or p.m. written with points, e.g. 09:05 p.m.
        assertTrue(texto(activity, R.id.hora).matches("\\d\\d:\\d\\d [ap]\\.m\\."));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("", texto(activity, R.id.editText2));
        assertEquals("", texto(activity, R.id.editText));
    }

    @Test
    public void calculaElImporteYGuardaLasLecturas() {
        MainActivity activity = abrir();
        calcular(activity, "100", "280");
        // The 180 kWh splits over the tiers as 100, 50, 30 and 0. The charges 33.00, 53.50 and
        // 42.90 imply 0.33, 1.07 and 1.43 per kWh, which sum to 129.40.
        assertEquals("$ 129.40", texto(activity, R.id.textView));
        assertEquals("180 KWh", texto(activity, R.id.textView3));
        assertEquals("100", texto(activity, R.id.textView6));
        assertEquals("50", texto(activity, R.id.textView7));
        assertEquals("30", texto(activity, R.id.textView8));
        assertEquals("0", texto(activity, R.id.textView9));
        assertEquals("33.00", texto(activity, R.id.textView50));
        assertEquals("53.50", texto(activity, R.id.textView51));
        assertEquals("42.90", texto(activity, R.id.textView52));
        assertEquals("Consumo total: 180 KWh", texto(activity, R.id.textView16));
        assertEquals("Total a pagar: $129.40", texto(activity, R.id.textView18));

        // A second activity on the same preferences refills the earlier and current fields with
        // the last saved readings.
        MainActivity siguiente = abrir();
        assertEquals("100", texto(siguiente, R.id.editText2));
        assertEquals("280", texto(siguiente, R.id.editText));
    }

    @Test
    public void reglasDeLosRangos() {
        MainActivity activity = abrir();
        // Exactly 150 kWh fills tier 2 to its boundary and leaves tier 3 empty.
        calcular(activity, "0", "150");
        assertEquals("50", texto(activity, R.id.textView7));
        assertEquals("0", texto(activity, R.id.textView8));
        // 100 × 0.33 + 50 × 1.07 = 33.00 + 53.50 = 86.50.
        assertEquals("$ 86.50", texto(activity, R.id.textView));

        // Above 5000 kWh every capped tier is full and the last one takes the rest.
        calcular(activity, "0", "5200");
        assertEquals("800", texto(activity, R.id.textView78));
        assertEquals("200", texto(activity, R.id.textView77));
        assertEquals("4000.00", texto(activity, R.id.textView85));
        assertEquals("$ 61911.00", texto(activity, R.id.textView));

        // A current reading below the earlier one charges the negative consumption at tier 1.
        calcular(activity, "280", "100");
        assertEquals("-180", texto(activity, R.id.textView6));
        assertEquals("0", texto(activity, R.id.textView7));
        // -180 × 0.33 = -59.40.
        assertEquals("$ -59.40", texto(activity, R.id.textView));

        // An empty field leaves the results and the history as they were.
        calcular(activity, "", "300");
        assertEquals("$ -59.40", texto(activity, R.id.textView));
        // The three calculations so far filled slots 1 to 3, with the third holding 100; slot 4
        // stays empty because nothing was saved.
        assertEquals("", preferencias().getString("fecha4", ""));
        assertEquals("100", preferencias().getString("lectura3", ""));

        // So does text that is no number, such as a lone point or only spaces.
        calcular(activity, ".", "  ");
        assertEquals("$ -59.40", texto(activity, R.id.textView));
        assertEquals("", preferencias().getString("fecha4", ""));
    }

    @Test
    public void guardaTreintaEntradasYLaSiguienteBorraElHistorial() {
        MainActivity activity = abrir();
        // Reading i from 0 saves i kWh into slot i, so slot 30 holds 30 KWh at 30 × 0.33 = $ 9.90.
        for (int i = 1; i <= 30; i++) {
            calcular(activity, "0", String.valueOf(i));
        }
        SharedPreferences preferencias = preferencias();
        // The saved date and time are the ones the screen shows.
        assertEquals(texto(activity, R.id.fecha), preferencias.getString("fecha30", ""));
        assertEquals(texto(activity, R.id.hora), preferencias.getString("hora30", ""));
        assertEquals("30", preferencias.getString("lectura30", ""));
        assertEquals("30 KWh", preferencias.getString("consumo30", ""));
        assertEquals("$ 9.90", preferencias.getString("importe30", ""));

        calcular(activity, "0", "31");
        // A 31st save wipes every slot and starts again at slot 1, so only lectura1 holds a value.
        assertEquals("31", preferencias.getString("lectura1", ""));
        assertEquals("", preferencias.getString("fecha2", ""));
        assertEquals("", preferencias.getString("lectura30", ""));
    }

    @Test
    public void lecturasMuestraElHistorial() {
        MainActivity activity = abrir();
        calcular(activity, "100", "280");
        calcular(activity, "280", "300");
        // The menu item only starts LecturasActivity; getNextStartedActivity returns its intent
        // without launching it, so the test builds that activity itself.
        shadowOf(activity).clickMenuItem(R.id.action_update);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LecturasActivity.class.getName(), intent.getComponent().getClassName());

        LecturasActivity lecturas = Robolectric.buildActivity(LecturasActivity.class, intent).setup().get();
        ListView lista = lecturas.findViewById(R.id.lista);
        // Both saves store the date and time the screen shows, so both lines start with the same
        // moment.
        String momento = texto(activity, R.id.fecha) + " " + texto(activity, R.id.hora);
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals(momento + "  Lectura: 280  180 KWh  $ 129.40", lista.getAdapter().getItem(0));
        // 300 - 280 = 20 kWh, all in tier 1: 20 × 0.33 = 6.60.
        assertEquals(momento + "  Lectura: 300  20 KWh  $ 6.60", lista.getAdapter().getItem(1));
    }

    @Test
    public void ayudaAbreLaPantallaDeAyuda() {
        MainActivity activity = abrir();
        activity.findViewById(R.id.button3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(help.class.getName(), intent.getComponent().getClassName());

        help ayuda = Robolectric.buildActivity(help.class, intent).setup().get();
        // The help screen's text view must show the texto_ayuda string resource.
        assertEquals(ayuda.getString(R.string.texto_ayuda), texto(ayuda, R.id.textoAyuda));
    }

    @Test
    public void flechaArribaCierraLaPantalla() {
        MainActivity activity = abrir();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Tapping Up (android.R.id.home) must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anuncioIntersticialSeUsaUnaVezYSeVuelveACargar() {
        MainActivity activity = abrir();
        assertEquals("Anuncio Listo", ShadowToast.getTextOfLatestToast());
        // Counts the toasts so far. The first Calcular uses the loaded ad, and the stub's show
        // reports it shown then dismissed without adding a toast.
        int avisos = ShadowToast.shownToastCount();

        calcular(activity, "100", "280");
        assertEquals(avisos, ShadowToast.shownToastCount());

        // Clicking again without idling finds the ad already used and no new one delivered, so the
        // failure toast appears; idling then delivers a fresh load.
        activity.findViewById(R.id.button).performClick();
        assertEquals("El anuncio no se cargó", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anuncio Listo", ShadowToast.getTextOfLatestToast());
        assertNotEquals(avisos, ShadowToast.shownToastCount());
    }
}
