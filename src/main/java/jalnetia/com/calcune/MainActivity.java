/*
 * Computes an electricity bill from two meter readings using stepped consumption bands, shows the
 * per-band breakdown, and keeps a rotating history of results. onCreate stamps the screen with the
 * current date and time, restores the last two readings from a private preferences file, binds the
 * views and starts ad loading. The calcular click handler first tries to show an interstitial,
 * then parses both readings, saves them, splits their difference into eighteen bands held in
 * fields, prices each band and writes the totals to the screen. It finally calls guardar, which
 * copies the shown date, time, consumption, total and later reading into the first free of thirty
 * history slots in the same preferences file.
 */
package jalnetia.com.calcune;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Every band amount, charge and view reference lives in instance fields rather than locals, so
 * calcular must reset the band fields at the start of each press, and guardar reads its history
 * values back from the views rather than from the numeric fields.
 */
public class MainActivity extends AppCompatActivity{

    /**
     * rtarifa and rconsumo show the short total and consumption. rango1d to rango18d show the kWh
     * placed in each band, and imp1d to imp18d show each band's charge. consumod and imported
     * repeat consumption and total with labels. guardar later copies the text of rconsumo and
     * rtarifa into the history, so the format set here is also the stored format.
     */
    public TextView rtarifa,rconsumo,rango1d,rango2d,rango3d,rango4d,rango5d,rango6d,rango7d,rango8d,rango9d,rango10d,rango11d,
            rango12d,rango13d,rango14d,rango15d,rango16d,rango17d,rango18d,
            imported,imp1d,imp2d,imp3d,imp4d,imp5d,imp6d,imp7d,imp8d,imp9d,imp10d,imp11d,
            imp12d,imp13d,imp14d,imp15d,imp16d,imp17d,imp18d,consumod;
    /**
     * lectura1 holds the earlier reading and lectura2 the later one. Consumption is lectura2 minus
     * lectura1, and the raw text of lectura2 is what the history keeps as the reading.
     */
    public EditText lectura1,lectura2;
    /**
     * Working numbers for calcular. rango1 to rango18 are the kWh assigned to each band, and v1 to
     * v18 are the same values with negatives replaced by zero. importe1 to importe18 are each
     * band's charge, and resultado is the total. These values persist between presses, which is
     * why calcular zeroes the band fields before recomputing.
     */
    public double consumo,resultado,rango1,rango2,rango3,rango4,rango5,rango6,rango7,rango8,rango9,rango10,rango11,
    rango12,rango13,rango14,rango15,rango16,rango17,rango18,
    v1,v2,v3,v4,v5,v6,v7,v8,v9,v10,v11,v12,v13,v14,v15,v16,v17,v18,
    importe1,importe2,importe3,importe4,importe5,importe6,importe7,importe8,importe9,importe10,importe11,
    importe12,importe13,importe14,importe15,importe16,importe17,importe18;
    /**
     * Date and time labels, filled once in onCreate. guardar stores their text, so a history entry
     * carries the moment the screen was opened, not the moment of the calculation.
     */
    public TextView fecha,horario;

    /**
     * Name of the private SharedPreferences file. It holds both the restored readings
     * (configuration4, configuration5) and the thirty-slot history.
     */
    String Configuration = "myconfiguration";
    /**
     * Compact forms built in onCreate: the date as year, two-digit month and two-digit day with no
     * separators, and the time as two-digit 24-hour hour plus two-digit minute.
     */
    String fechaactual,horaactual;
    /**
     * Log tag for the Log.i calls in the interstitial load callbacks.
     */
    private static final String TAG = "MainActivity";

    /**
     * Banner view from the layout. It gets a single ad request at the end of onCreate.
     */
    private AdView mAdView;

    /**
     * The currently loaded interstitial, or null when none is ready. loadAd sets it on success.
     * The full-screen callbacks clear it after the ad is dismissed or fails to show, and a failed
     * load clears it too. showInterstitial treats null as the signal to request another ad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Ad unit identifier passed to every interstitial load request.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final long GAME_LENGTH_MILLISECONDS = 10000;

    /**
     * Builds the screen in a required order. The date and time labels are found before their text
     * is set, and the reading fields are found before the saved readings are restored into them.
     * Ads come last, after the banner view is found. Because of the restore step, reopening the
     * activity shows the readings saved by the previous calculation, or empty fields if none was
     * ever saved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the activity is initialized before the layout is attached.
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups would find
        // nothing.
        setContentView(R.layout.activity_main);
        // Shows the action bar's up arrow. onOptionsItemSelected answers it by calling
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fecha = findViewById(R.id.fecha);
        horario = findViewById(R.id.hora);
        // Reads the current local date and time once. Every label below is derived from this
        // single snapshot, so date and time always agree.
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to get the usual month number, 1 to 12.
        int mes = (c.get(Calendar.MONTH)+1);
        int dia = c.get(Calendar.DAY_OF_MONTH);
        int anio = c.get(Calendar.YEAR);
        // hora runs from 0 to 23, and hora2 is a 12-hour copy for display. Only hours above 12 are
        // reduced: 15 becomes 3, noon stays 12, and midnight stays 0, which shows as 00.
        int hora = c.get(Calendar.HOUR_OF_DAY);
        int hora2 = hora;
        int minutos = c.get(Calendar.MINUTE);
        if (hora > 12) {
            hora2 = hora - 12;
        }
        // Each part is padded to two characters with a leading zero when it is below 10. For
        // example, day 5 becomes "05" and minute 7 becomes "07", so the labels have a fixed width.
        String day,month,hour,hour2d,minutes;
        if (dia < 10){
            day="0"+String.valueOf(dia);
        }else {
            day =String.valueOf(dia);
        }
        if (mes < 10){
            month="0"+String.valueOf(mes);
        }else {
            month=String.valueOf(mes);
        }

        // hour2d pads the 12-hour value for the visible label.
        if (hora2 < 10){
            hour2d="0"+String.valueOf(hora2);
        }else {
            hour2d=String.valueOf(hora2);
        }
        // hour pads the 24-hour value, which feeds only horaactual.
        if (hora<10){
            hour="0"+String.valueOf(hora);
        }else {
            hour=String.valueOf(hora);
        }
        if (minutos < 10){
            minutes="0"+String.valueOf(minutos);
        }else {
            minutes=String.valueOf(minutos);
        }
        // Joins year, padded month and padded day with no separators. For example, month 3 and day
        // 5 contribute "0305" after the year digits.
        fechaactual=String.valueOf(anio)+month+day;
        // Uses the 24-hour hour, so 15:07 gives "1507".
        horaactual=hour+minutes;
        // Any hour from 12 to 23 is marked p.m. Combined with hora2, 12:30 shows "12:30 p.m." and
        // 00:30 shows "00:30 a.m.".
        String ampm="a.m.";
        if (hora>=12){
            ampm="p.m.";
        }
        // The visible date runs day/month/year, the reverse order of fechaactual.
        fecha.setText(day + "/" + month + "/" + anio);
        horario.setText(hour2d + ":" + minutes + " " + ampm);

        // Both readings come back as strings with an empty default. On a first run the fields
        // therefore start blank, and calcular stops after its ad step until both are typed.
        String config4 = getSharedPreferences(Configuration, MODE_PRIVATE).getString("configuration4", "");
        String config5 = getSharedPreferences(Configuration, MODE_PRIVATE).getString("configuration5", "");

        // The button3 view opens the help activity. It needs no state from this screen.
        findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, help.class));
            }
        });
        // editText2 is the earlier reading and editText the later one, which matches the order in
        // which calcular subtracts them.
        lectura1 = findViewById(R.id.editText2);
        lectura2 = findViewById(R.id.editText);
        // These keys hold whole-number strings written by calcular, so a reading typed with
        // decimals comes back rounded.
        lectura1.setText(config4);
        lectura2.setText(config5);

        // The view ids are not in band order. Bands 1 to 10 use textView6 to textView15, while
        // bands 11 to 18 use textView84 counting down to textView77.
        rtarifa = findViewById(R.id.textView);
        rconsumo=findViewById(R.id.textView3);
        rango1d=findViewById(R.id.textView6);
        rango2d=findViewById(R.id.textView7);
        rango3d=findViewById(R.id.textView8);
        rango4d=findViewById(R.id.textView9);
        rango5d=findViewById(R.id.textView10);
        rango6d=findViewById(R.id.textView11);
        rango7d=findViewById(R.id.textView12);
        rango8d=findViewById(R.id.textView13);
        rango9d=findViewById(R.id.textView14);
        rango10d=findViewById(R.id.textView15);
        rango11d=findViewById(R.id.textView84);
        rango12d=findViewById(R.id.textView83);
        rango13d=findViewById(R.id.textView82);
        rango14d=findViewById(R.id.textView81);
        rango15d=findViewById(R.id.textView80);
        rango16d=findViewById(R.id.textView79);
        rango17d=findViewById(R.id.textView78);
        rango18d=findViewById(R.id.textView77);

        // The charge views follow the same pattern. Bands 1 to 10 use textView50 to textView59,
        // and bands 11 to 18 use textView92 counting down to textView85.
        consumod=findViewById(R.id.textView16);
        imported=findViewById(R.id.textView18);
        imp1d=findViewById(R.id.textView50);
        imp2d=findViewById(R.id.textView51);
        imp3d=findViewById(R.id.textView52);
        imp4d=findViewById(R.id.textView53);
        imp5d=findViewById(R.id.textView54);
        imp6d=findViewById(R.id.textView55);
        imp7d=findViewById(R.id.textView56);
        imp8d=findViewById(R.id.textView57);
        imp9d=findViewById(R.id.textView58);
        imp10d=findViewById(R.id.textView59);
        imp11d=findViewById(R.id.textView92);
        imp12d=findViewById(R.id.textView91);
        imp13d=findViewById(R.id.textView90);
        imp14d=findViewById(R.id.textView89);
        imp15d=findViewById(R.id.textView88);
        imp16d=findViewById(R.id.textView87);
        imp17d=findViewById(R.id.textView86);
        imp18d=findViewById(R.id.textView85);

        // Starts the Mobile Ads SDK. The completion listener is empty, so the banner and
        // interstitial requests below go out without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Banner
        mAdView = findViewById(R.id.adView);
        // One request is built and loaded into the banner each time the activity is created.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Interstitial (pop-up)
        loadAd();
    }

    /**
     * Requests one interstitial asynchronously and returns at once; the result arrives in the
     * callback. On success the ad is stored and given a full-screen callback that clears the field
     * when the ad is dismissed or cannot be shown. As a result, after each shown ad the next
     * showInterstitial call finds null and requests another. On failure the field is cleared and a
     * toast tells the user.
     */
    public void loadAd() {


        AdRequest adRequest = new AdRequest.Builder().build();

        // The callback runs later on its own schedule, so no caller of loadAd waits for the ad to
        // arrive.
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Stores the ad for the next showInterstitial call and confirms with a short toast
                // that an ad is ready.
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
                Toast.makeText(MainActivity.this, "Anuncio Listo", Toast.LENGTH_SHORT).show();

                // The callback is attached right after the load, so it is in place before the ad
                // can be shown.
                interstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                interstitialAd = null;
                                Log.d("TAG", "El anuncio fue descartado.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null;
                                Log.d("TAG", "El anuncio no se mostró.");
                            }

                            // The field stays set while the ad is on screen. Only the dismissal or
                            // failure callbacks above clear it.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "El anuncio se mostró");
                            }
                        });
            }

            // A failed load leaves no ad. The field is set to null so showInterstitial tries again
            // on the next press, and the SDK's error message is logged.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                interstitialAd = null;
                Toast.makeText(MainActivity.this, "No fue posible cargar el anuncio ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the stored interstitial if one has loaded. Otherwise it shows a toast and starts a new
     * load, so the ad can only appear on a later press. Sequence: press one shows a loaded ad, and
     * dismissing it clears the field. Press two shows the not-loaded toast and calls loadAd. Press
     * three shows the new ad if it has arrived by then.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Toast.makeText(this, "El anuncio no se cargó", Toast.LENGTH_SHORT).show();

            loadAd();

        }
    }

    /**
     * Calculate handler. It runs in this order: ad, input checks, band reset, parse, save
     * readings, band split, clamp, pricing, display, history. Every early return happens before
     * any view text or preference is changed, so invalid input leaves the previous result on
     * screen.
     */
    public void calcular (View v){

        // The ad step runs before validation, so even a press with empty fields shows an ad or
        // triggers a reload.
        showInterstitial();

        // If either reading is empty, the press ends with no message and no change to the screen.
        if (TextUtils.isEmpty(lectura1.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(lectura2.getText().toString())){
            return;
        }

            // All band fields must be zero before the split below, because each else branch
            // subtracts every other band, including bands not yet computed in this press. Without
            // the reset, a press with 180 after one with 1200 would compute band 3 as 180 minus
            // 100, minus 50, minus the leftover values of bands 4 to 13 from the earlier run. That
            // result would be negative.
            rango1 = 0;

            rango2 = 0;

            rango3 = 0;

            rango4 = 0;

            rango5 = 0;

            rango6 = 0;

            rango7 = 0;

            rango8 = 0;

            rango9 = 0;

            rango10 = 0;

            rango11 = 0;

            rango12 = 0;

            rango13 = 0;

            rango14 = 0;

            rango15 = 0;

            rango16 = 0;

            rango17 = 0;

            rango18 = 0;

            v1 = 0;

            v2 = 0;

            v3 = 0;

            v4 = 0;

            v5 = 0;

            v6 = 0;

            v7 = 0;

            v8 = 0;

            v9 = 0;

            v10 = 0;

            v11 = 0;

            v12 = 0;

            v13 = 0;

            v14 = 0;

            v15 = 0;

            v16 = 0;

            v17 = 0;

            v18 = 0;


            // Text that is not a number, including whitespace only, returns early like empty text.
            double lect1, lect2;
            // Double.parseDouble accepts a leading sign, decimals and surrounding spaces, so "
            // 1250.5" parses. Only text that is not a number at all ends the press here.
            try {
                lect1 = Double.parseDouble(lectura1.getText().toString());
                lect2 = Double.parseDouble(lectura2.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }


            // Consumption is the later reading minus the earlier one. For example, 1430 minus 1250
            // gives 180 kWh, the figure traced through the bands below.
            consumo = lect2 - lect1;
            // The file is opened under the same name and mode that onCreate reads, so the values
            // written here are the ones restored on the next launch.
            SharedPreferences settings = getSharedPreferences(Configuration, MODE_PRIVATE);
        // nf formats with no decimal places. DecimalFormat rounds half-even by default, so 150.5
        // is written as "150" and 151.5 as "152". The same formatter is reused below for every kWh
        // figure.
        DecimalFormat nf = new DecimalFormat("0");
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("configuration4", "" + nf.format(lect1));
        editor.putString("configuration5", "" + nf.format(lect2));
        // commit writes to storage synchronously on the calling thread before the calculation
        // continues.
        editor.commit();

            // The band split walks fixed limits in order. A band takes its full width when
            // consumption exceeds the band's upper limit. Otherwise it takes whatever is left
            // after subtracting all other bands: the partial amount for the band that contains the
            // total, and zero for every band above it. Widths are 100, then eight bands of 50 up
            // to 500, then 100, 100 and 300 up to 1000, then five bands of 800 up to 5000, then
            // everything above 5000.
            if (consumo > 100) {

                rango1 = 100;
            } else {
                rango1 = consumo;
            }
            // Trace for 180 kWh: band 1 took 100, and since 180 is above 150, band 2 takes its
            // full 50.
            if (consumo > 150) {
                rango2 = 50;
            } else {
                rango2 = consumo - rango1 - rango3 - rango4 - rango5 - rango6 - rango7 - rango8 - rango9 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            // For 180 kWh this limit is not exceeded, so band 3 takes 180 minus 100 minus 50, with
            // all other bands still zero, which is 30. Band 4 then gets 180 - 100 - 50 - 30 = 0,
            // and every higher band likewise gets 0.
            if (consumo > 200) {
                rango3 = 50;
            } else {
                rango3 = consumo - rango1 - rango2 - rango4 - rango5 - rango6 - rango7 - rango8 - rango9 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 250) {
                rango4 = 50;
            } else {
                rango4 = consumo - rango1 - rango2 - rango3 - rango5 - rango6 - rango7 - rango8 - rango9 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 300) {
                rango5 = 50;
            } else {
                rango5 = consumo - rango1 - rango2 - rango3 - rango4 - rango6 - rango7 - rango8 - rango9 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 350) {
                rango6 = 50;
            } else {
                rango6 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango7 - rango8 - rango9 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 400) {
                rango7 = 50;
            } else {
                rango7 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango9 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 450) {
                rango8 = 50;
            } else {
                rango8 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango7 - rango9 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 500) {
                rango9 = 50;
            } else {
                rango9 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango7 - rango8 - rango10 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            // Widths change here. The 500-to-600 and 600-to-700 bands are 100 wide each.
            if (consumo > 600) {
                rango10 = 100;
            } else {
                rango10 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango11 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 700) {
                rango11 = 100;
            } else {
                rango11 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango10 - rango12 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            // Trace for 1200 kWh: bands 1 to 11 are full (100 + 8 x 50 + 100 + 100 = 700). Band 12
            // is full at 300, reaching 1000. Band 13 then gets the remaining 1200 - 1000 = 200,
            // and the bands after it get 0.
            if (consumo > 1000) {
                rango12 = 300;
            } else {
                rango12 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango10 - rango11 -
                        rango13 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            // Bands 13 to 17 are 800 wide each, ending at 1800, 2600, 3400, 4200 and 5000.
            if (consumo > 1800) {
                rango13 = 800;
            } else {
                rango13 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango10 - rango11 -
                        rango12 - rango14 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 2600) {
                rango14 = 800;
            } else {
                rango14 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango10 - rango11 -
                        rango12 - rango13 - rango15 - rango16 - rango17 - rango18;
            }
            if (consumo > 3400) {
                rango15 = 800;
            } else {
                rango15 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango10 - rango11 -
                        rango12 - rango13 - rango14 - rango16 - rango17 - rango18;
            }
            if (consumo > 4200) {
                rango16 = 800;
            } else {
                rango16 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango10 - rango11 -
                        rango12 - rango13 - rango14 - rango15 - rango17 - rango18;
            }
            if (consumo > 5000) {
                rango17 = 800;
            } else {
                rango17 = consumo - rango1 - rango2 - rango3 - rango4 - rango5 - rango6 - rango8 - rango7 - rango9 - rango10 - rango11 -
                        rango12 - rango13 - rango14 - rango15 - rango16 - rango18;
            }
            // The last band has no upper limit. Above 5000 it takes consumption minus 5000
            // directly, which works because bands 1 to 17 add up to exactly 5000 at that point. At
            // or below 5000 it is zero.
            if (consumo > 5000) {
                rango18 = consumo - 5000;
            } else {
                rango18 = 0;
            }
            // Each v copy equals its band unless the band came out negative, in which case it is
            // zero. Pricing of bands 2 to 18 reads these copies.
            if (rango1 < 0) {
                v1 = 0;
            } else {
                v1 = rango1;
            }
            if (rango2 < 0) {
                v2 = 0;
            } else {
                v2 = rango2;
            }
            if (rango3 < 0) {
                v3 = 0;
            } else {
                v3 = rango3;
            }
            if (rango4 < 0) {
                v4 = 0;
            } else {
                v4 = rango4;
            }
            if (rango5 < 0) {
                v5 = 0;
            } else {
                v5 = rango5;
            }
            if (rango6 < 0) {
                v6 = 0;
            } else {
                v6 = rango6;
            }
            if (rango7 < 0) {
                v7 = 0;
            } else {
                v7 = rango7;
            }
            if (rango8 < 0) {
                v8 = 0;
            } else {
                v8 = rango8;
            }
            if (rango9 < 0) {
                v9 = 0;
            } else {
                v9 = rango9;
            }
            if (rango10 < 0) {
                v10 = 0;
            } else {
                v10 = rango10;
            }
            if (rango11 < 0) {
                v11 = 0;
            } else {
                v11 = rango11;
            }
            if (rango12 < 0) {
                v12 = 0;
            } else {
                v12 = rango12;
            }
            if (rango13 < 0) {
                v13 = 0;
            } else {
                v13 = rango13;
            }
            if (rango14 < 0) {
                v14 = 0;
            } else {
                v14 = rango14;
            }
            if (rango15 < 0) {
                v15 = 0;
            } else {
                v15 = rango15;
            }
            if (rango16 < 0) {
                v16 = 0;
            } else {
                v16 = rango16;
            }
            if (rango17 < 0) {
                v17 = 0;
            } else {
                v17 = rango17;
            }
            if (rango18 < 0) {
                v18 = 0;
            } else {
                v18 = rango18;
            }
        // nf2 always shows two decimals and is used for every money amount.
        DecimalFormat nf2 = new DecimalFormat("0.00");
            // The total is the sum of each band's kWh times its per-kWh price, with prices rising
            // from 0.33 in band 1 to 20.00 above 5000. For 180 kWh: 100 x 0.33 + 50 x 1.07 + 30 x
            // 1.43 = 33 + 53.5 + 42.9 = 129.4, shown as "$ 129.40".
            resultado = rango1 * 0.33 + v2 * 1.07 + v3 * 1.43 + v4 * 2.46 + v5 * 3.00 + v6 * 4.00+ v7 * 5.00+v8 * 6.00 + v9 * 7.00+v10 * 9.20+v11
                    * 9.45+v12 * 9.85+v13 * 10.80+v14 * 11.80+v15 * 12.90+v16 * 13.95+v17 * 15.00+v18 * 20.00;
            // The per-band charges repeat the same products used in resultado. A price change must
            // be made both here and in the total, or the breakdown will no longer add up to it.
            importe1=rango1 * 0.33;
            importe2=v2 * 1.07;
            importe3=v3 * 1.43;
            importe4=v4 * 2.46;
            importe5=v5 * 3.00;
            importe6=v6 * 4.00;
            importe7=v7 * 5.00;
            importe8=v8 * 6.00;
            importe9=v9 * 7.00;
            importe10=v10 * 9.20;
            importe11=v11
                    * 9.45;
            importe12=v12 * 9.85;
            importe13=v13 * 10.80;
            importe14=v14 * 11.80;
            importe15=v15 * 12.90;
            importe16=v16 * 13.95;
            importe17=v17 * 15.00;
            importe18=v18 * 20.00;


            // rtarifa and rconsumo are set before guardar runs because guardar copies their text
            // into the history. The formats produced here, such as "$ 129.40" and "180 KWh", are
            // exactly what gets stored.
            rtarifa.setText("$ " + nf2.format(resultado));
            rconsumo.setText(nf.format(consumo) + " KWh");
            // Bands 1 and 10 to 18 display their band values directly, while bands 2 to 9 display
            // their clamped copies. All are whole-number kWh amounts.
            rango1d.setText(""+nf.format(rango1));
            rango2d.setText(""+nf.format(v2));
            rango3d.setText(""+nf.format(v3));
            rango4d.setText(""+nf.format(v4));
            rango5d.setText(""+nf.format(v5));
            rango6d.setText(""+nf.format(v6));
            rango7d.setText(""+nf.format(v7));
            rango8d.setText(""+nf.format(v8));
            rango9d.setText(""+nf.format(v9));
            rango10d.setText(""+nf.format(rango10));
            rango11d.setText(""+nf.format(rango11));
            rango12d.setText(""+nf.format(rango12));
            rango13d.setText(""+nf.format(rango13));
            rango14d.setText(""+nf.format(rango14));
            rango15d.setText(""+nf.format(rango15));
            rango16d.setText(""+nf.format(rango16));
            rango17d.setText(""+nf.format(rango17));
            rango18d.setText(""+nf.format(rango18));
            imp1d.setText(""+nf2.format(importe1));
            imp2d.setText(""+nf2.format(importe2));
            imp3d.setText(""+nf2.format(importe3));
            imp4d.setText(""+nf2.format(importe4));
            imp5d.setText(""+nf2.format(importe5));
            imp6d.setText(""+nf2.format(importe6));
            imp7d.setText(""+nf2.format(importe7));
            imp8d.setText(""+nf2.format(importe8));
            imp9d.setText(""+nf2.format(importe9));
            imp10d.setText(""+nf2.format(importe10));
            imp11d.setText(""+nf2.format(importe11));
            imp12d.setText(""+nf2.format(importe12));
            imp13d.setText(""+nf2.format(importe13));
            imp14d.setText(""+nf2.format(importe14));
            imp15d.setText(""+nf2.format(importe15));
            imp16d.setText(""+nf2.format(importe16));
            imp17d.setText(""+nf2.format(importe17));
            imp18d.setText(""+nf2.format(importe18));

            // consumod and imported repeat the same consumption and total with labels, for the
            // summary section.
            consumod.setText("Consumo total: " + nf.format(consumo)+" KWh");
            imported.setText("Total a pagar: $" + nf2.format(resultado));
            // The history is written last, after every view that guardar reads has its new text.
            guardar();

    }
    /**
     * Appends the current result to thirty fixed history slots in the preferences file. Slot n
     * uses five keys: fecha, hora, consumo, importe and lectura, each followed by n. A slot counts
     * as free only when its fecha value is empty, and the first free slot from 1 to 30 receives
     * the entry. When all thirty are taken, every key is cleared and the method calls itself, so
     * the new entry lands in slot 1 and the earlier history is lost.
     */
    private void guardar(){
        SharedPreferences settings = getSharedPreferences(Configuration, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // All thirty fecha values are read up front from one settings object. Only these keys
        // decide whether a slot is occupied; the other four keys of a slot are never checked.
        String Preference1 = settings.getString("fecha1", "");
        String Preference2 = settings.getString("fecha2", "");
        String Preference3 = settings.getString("fecha3", "");
        String Preference4 = settings.getString("fecha4", "");
        String Preference5 = settings.getString("fecha5", "");
        String Preference6 = settings.getString("fecha6", "");
        String Preference7 = settings.getString("fecha7", "");
        String Preference8 = settings.getString("fecha8", "");
        String Preference9= settings.getString("fecha9", "");
        String Preference10 = settings.getString("fecha10", "");
        String Preference11 = settings.getString("fecha11", "");
        String Preference12 = settings.getString("fecha12", "");
        String Preference13 = settings.getString("fecha13", "");
        String Preference14 = settings.getString("fecha14", "");
        String Preference15 = settings.getString("fecha15", "");
        String Preference16 = settings.getString("fecha16", "");
        String Preference17 = settings.getString("fecha17", "");
        String Preference18 = settings.getString("fecha18", "");
        String Preference19 = settings.getString("fecha19", "");
        String Preference20 = settings.getString("fecha20", "");
        String Preference21 = settings.getString("fecha21", "");
        String Preference22 = settings.getString("fecha22", "");
        String Preference23 = settings.getString("fecha23", "");
        String Preference24 = settings.getString("fecha24", "");
        String Preference25 = settings.getString("fecha25", "");
        String Preference26 = settings.getString("fecha26", "");
        String Preference27 = settings.getString("fecha27", "");
        String Preference28 = settings.getString("fecha28", "");
        String Preference29 = settings.getString("fecha29", "");
        String Preference30 = settings.getString("fecha30", "");
        // Slot 1 is checked first, so after a wrap-around the history refills from the top. Each
        // value is copied from view text: date and time as shown, consumption with its KWh unit,
        // the total with its dollar sign, and the later reading exactly as typed.
        if (Preference1.isEmpty()){
            editor.putString("fecha1", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora1", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo1", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe1", "" +rtarifa.getText().toString());
            editor.commit();
            // Despite the key name, lectura1 here stores the text of the lectura2 field, the later
            // reading. It is separate from configuration5, which holds the rounded value restored
            // on launch.
            editor.putString("lectura1", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference2.isEmpty()){
            editor.putString("fecha2", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora2", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo2", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe2", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura2", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference3.isEmpty()){
            editor.putString("fecha3", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora3", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo3", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe3", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura3", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference4.isEmpty()){
            editor.putString("fecha4", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora4", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo4", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe4", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura4", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference5.isEmpty()){
            editor.putString("fecha5", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora5", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo5", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe5", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura5", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference6.isEmpty()){
            editor.putString("fecha6", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora6", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo6", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe6", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura6", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference7.isEmpty()){
            editor.putString("fecha7", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora7", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo7", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe7", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura7", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference8.isEmpty()){
            editor.putString("fecha8", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora8", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo8", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe8", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura8", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference9.isEmpty()){
            editor.putString("fecha9", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora9", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo9", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe9", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura9", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference10.isEmpty()){
            editor.putString("fecha10", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora10", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo10", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe10", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura10", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference11.isEmpty()){
            editor.putString("fecha11", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora11", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo11", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe11", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura11", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference12.isEmpty()){
            editor.putString("fecha12", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora12", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo12", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe12", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura12", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference13.isEmpty()){
            editor.putString("fecha13", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora13", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo13", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe13", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura13", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference14.isEmpty()){
            editor.putString("fecha14", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora14", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo14", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe14", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura14", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference15.isEmpty()){
            editor.putString("fecha15", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora15", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo15", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe15", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura15", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference16.isEmpty()){
            editor.putString("fecha16", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora16", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo16", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe16", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura16", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference17.isEmpty()){
            editor.putString("fecha17", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora17", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo17", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe17", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura17", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference18.isEmpty()){
            editor.putString("fecha18", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora18", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo18", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe18", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura18", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference19.isEmpty()){
            editor.putString("fecha19", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora19", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo19", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe19", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura19", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference20.isEmpty()){
            editor.putString("fecha20", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora20", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo20", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe20", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura20", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference21.isEmpty()){
            editor.putString("fecha21", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora21", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo21", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe21", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura21", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference22.isEmpty()){
            editor.putString("fecha22", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora22", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo22", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe22", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura22", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference23.isEmpty()){
            editor.putString("fecha23", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora23", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo23", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe23", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura23", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference24.isEmpty()){
            editor.putString("fecha24", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora24", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo24", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe24", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura24", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference25.isEmpty()){
            editor.putString("fecha25", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora25", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo25", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe25", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura25", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference26.isEmpty()){
            editor.putString("fecha26", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora26", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo26", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe26", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura26", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference27.isEmpty()){
            editor.putString("fecha27", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora27", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo27", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe27", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura27", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference28.isEmpty()){
            editor.putString("fecha28", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora28", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo28", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe28", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura28", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference29.isEmpty()){
            editor.putString("fecha29", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora29", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo29", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe29", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura29", "" +lectura2.getText().toString());
            editor.commit();
        }else if(Preference30.isEmpty()){
            editor.putString("fecha30", "" + fecha.getText().toString());
            editor.commit();
            editor.putString("hora30", "" +horario.getText().toString());
            editor.commit();
            editor.putString("consumo30", "" +rconsumo.getText().toString());
            editor.commit();
            editor.putString("importe30", "" +rtarifa.getText().toString());
            editor.commit();
            editor.putString("lectura30", "" +lectura2.getText().toString());
            editor.commit();
        }else {
            editor.putString("fecha1", "");
            editor.commit();
            editor.putString("hora1", "");
            editor.commit();
            editor.putString("consumo1", "");
            editor.commit();
            editor.putString("importe1", "");
            editor.commit();
            editor.putString("lectura1", "");
            editor.commit();
            editor.putString("fecha2", "");
            editor.commit();
            editor.putString("hora2", "");
            editor.commit();
            editor.putString("consumo2", "");
            editor.commit();
            editor.putString("importe2", "");
            editor.commit();
            editor.putString("lectura2", "");
            editor.commit();
            editor.putString("fecha3", "");
            editor.commit();
            editor.putString("hora3", "");
            editor.commit();
            editor.putString("consumo3", "");
            editor.commit();
            editor.putString("importe3", "");
            editor.commit();
            editor.putString("lectura3", "");
            editor.commit();
            editor.putString("fecha4", "");
            editor.commit();
            editor.putString("hora4", "");
            editor.commit();
            editor.putString("consumo4", "");
            editor.commit();
            editor.putString("importe4", "");
            editor.commit();
            editor.putString("lectura4", "");
            editor.commit();
            editor.putString("fecha5", "");
            editor.commit();
            editor.putString("hora5", "");
            editor.commit();
            editor.putString("consumo5", "");
            editor.commit();
            editor.putString("importe5", "");
            editor.commit();
            editor.putString("lectura5", "");
            editor.commit();
            editor.putString("fecha6", "");
            editor.commit();
            editor.putString("hora6", "");
            editor.commit();
            editor.putString("consumo6", "");
            editor.commit();
            editor.putString("importe6", "");
            editor.commit();
            editor.putString("lectura6", "");
            editor.commit();
            editor.putString("fecha7", "");
            editor.commit();
            editor.putString("hora7", "");
            editor.commit();
            editor.putString("consumo7", "");
            editor.commit();
            editor.putString("importe7", "");
            editor.commit();
            editor.putString("lectura7", "");
            editor.commit();
            editor.putString("fecha8", "");
            editor.commit();
            editor.putString("hora8", "");
            editor.commit();
            editor.putString("consumo8", "");
            editor.commit();
            editor.putString("importe8", "");
            editor.commit();
            editor.putString("lectura8", "");
            editor.commit();
            editor.putString("fecha9", "");
            editor.commit();
            editor.putString("hora9", "");
            editor.commit();
            editor.putString("consumo9", "");
            editor.commit();
            editor.putString("importe9", "");
            editor.commit();
            editor.putString("lectura9", "");
            editor.commit();
            editor.putString("fecha10", "");
            editor.commit();
            editor.putString("hora10", "");
            editor.commit();
            editor.putString("consumo10", "");
            editor.commit();
            editor.putString("importe10", "");
            editor.commit();
            editor.putString("lectura10", "");
            editor.commit();
            editor.putString("fecha11", "");
            editor.commit();
            editor.putString("hora11", "");
            editor.commit();
            editor.putString("consumo11", "");
            editor.commit();
            editor.putString("importe11", "");
            editor.commit();
            editor.putString("lectura11", "");
            editor.commit();
            editor.putString("fecha12", "");
            editor.commit();
            editor.putString("hora12", "");
            editor.commit();
            editor.putString("consumo12", "");
            editor.commit();
            editor.putString("importe12", "");
            editor.commit();
            editor.putString("lectura12", "");
            editor.commit();
            editor.putString("fecha13", "");
            editor.commit();
            editor.putString("hora13", "");
            editor.commit();
            editor.putString("consumo13", "");
            editor.commit();
            editor.putString("importe13", "");
            editor.commit();
            editor.putString("lectura13", "");
            editor.commit();
            editor.putString("fecha14", "");
            editor.commit();
            editor.putString("hora14", "");
            editor.commit();
            editor.putString("consumo14", "");
            editor.commit();
            editor.putString("importe14", "");
            editor.commit();
            editor.putString("lectura14", "");
            editor.commit();
            editor.putString("fecha15", "");
            editor.commit();
            editor.putString("hora15", "");
            editor.commit();
            editor.putString("consumo15", "");
            editor.commit();
            editor.putString("importe15", "");
            editor.commit();
            editor.putString("lectura15", "");
            editor.commit();
            editor.putString("fecha16", "");
            editor.commit();
            editor.putString("hora16", "");
            editor.commit();
            editor.putString("consumo16", "");
            editor.commit();
            editor.putString("importe16", "");
            editor.commit();
            editor.putString("lectura16", "");
            editor.commit();
            editor.putString("fecha17", "");
            editor.commit();
            editor.putString("hora17", "");
            editor.commit();
            editor.putString("consumo17", "");
            editor.commit();
            editor.putString("importe17", "");
            editor.commit();
            editor.putString("lectura17", "");
            editor.commit();
            editor.putString("fecha18", "");
            editor.commit();
            editor.putString("hora18", "");
            editor.commit();
            editor.putString("consumo18", "");
            editor.commit();
            editor.putString("importe18", "");
            editor.commit();
            editor.putString("lectura18", "");
            editor.commit();
            editor.putString("fecha19", "");
            editor.commit();
            editor.putString("hora19", "");
            editor.commit();
            editor.putString("consumo19", "");
            editor.commit();
            editor.putString("importe19", "");
            editor.commit();
            editor.putString("lectura19", "");
            editor.commit();
            editor.putString("fecha20", "");
            editor.commit();
            editor.putString("hora20", "");
            editor.commit();
            editor.putString("consumo20", "");
            editor.commit();
            editor.putString("importe20", "");
            editor.commit();
            editor.putString("lectura20", "");
            editor.commit();
            editor.putString("fecha21", "");
            editor.commit();
            editor.putString("hora21", "");
            editor.commit();
            editor.putString("consumo21", "");
            editor.commit();
            editor.putString("importe21", "");
            editor.commit();
            editor.putString("lectura21", "");
            editor.commit();
            editor.putString("fecha22", "");
            editor.commit();
            editor.putString("hora22", "");
            editor.commit();
            editor.putString("consumo22", "");
            editor.commit();
            editor.putString("importe22", "");
            editor.commit();
            editor.putString("lectura22", "");
            editor.commit();
            editor.putString("fecha23", "");
            editor.commit();
            editor.putString("hora23", "");
            editor.commit();
            editor.putString("consumo23", "");
            editor.commit();
            editor.putString("importe23", "");
            editor.commit();
            editor.putString("lectura23", "");
            editor.commit();
            editor.putString("fecha24", "");
            editor.commit();
            editor.putString("hora24", "");
            editor.commit();
            editor.putString("consumo24", "");
            editor.commit();
            editor.putString("importe24", "");
            editor.commit();
            editor.putString("lectura24", "");
            editor.commit();
            editor.putString("fecha25", "");
            editor.commit();
            editor.putString("hora25", "");
            editor.commit();
            editor.putString("consumo25", "");
            editor.commit();
            editor.putString("importe25", "");
            editor.commit();
            editor.putString("lectura25", "");
            editor.commit();
            editor.putString("fecha26", "");
            editor.commit();
            editor.putString("hora26", "");
            editor.commit();
            editor.putString("consumo26", "");
            editor.commit();
            editor.putString("importe26", "");
            editor.commit();
            editor.putString("lectura26", "");
            editor.commit();
            editor.putString("fecha27", "");
            editor.commit();
            editor.putString("hora27", "");
            editor.commit();
            editor.putString("consumo27", "");
            editor.commit();
            editor.putString("importe27", "");
            editor.commit();
            editor.putString("lectura27", "");
            editor.commit();
            editor.putString("fecha28", "");
            editor.commit();
            editor.putString("hora28", "");
            editor.commit();
            editor.putString("consumo28", "");
            editor.commit();
            editor.putString("importe28", "");
            editor.commit();
            editor.putString("lectura28", "");
            editor.commit();
            editor.putString("fecha29", "");
            editor.commit();
            editor.putString("hora29", "");
            editor.commit();
            editor.putString("consumo29", "");
            editor.commit();
            editor.putString("importe29", "");
            editor.commit();
            editor.putString("lectura29", "");
            editor.commit();
            editor.putString("fecha30", "");
            editor.commit();
            editor.putString("hora30", "");
            editor.commit();
            editor.putString("consumo30", "");
            editor.commit();
            editor.putString("importe30", "");
            editor.commit();
            editor.putString("lectura30", "");
            editor.commit();
            // The recursive call rereads the cleared values, finds fecha1 empty and writes the
            // entry there. The recursion therefore goes only one level deep.
            guardar();
        }
    }

    /**
     * Handles action bar items. The up arrow acts like the back button and consumes the event.
     * action_update opens LecturasActivity, then still falls through to the superclass, whose
     * return value is passed back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        if (id == R.id.action_update){
            startActivity(new Intent(this, LecturasActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates R.menu.main into the action bar. Returning true lets the menu be displayed.
     */
    @Override
    public  boolean onCreateOptionsMenu(Menu menu){

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
