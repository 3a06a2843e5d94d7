/*
 * Reads the preferences file named by Configuration once, in onCreate, turns each filled slot into
 * one line of text and hands the list to an ArrayAdapter that fills the lista view. Nothing here
 * writes that file, so the screen shows whatever the last save left.
 */
package jalnetia.com.calcune;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * History screen opened by MainActivity's action_update menu item. It lists, in slot order, the
 * entries that MainActivity.guardar() wrote to slots 1 to 30 of the preferences file. A slot
 * counts only when its fechaN key is not empty, as in guardar().
 */
public class LecturasActivity extends AppCompatActivity {

    /**
     * Must match the file name the writer uses; any other name opens a different, empty file and
     * the list comes out empty.
     */
    String Configuration = "myconfiguration";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecturas);
        SharedPreferences settings = getSharedPreferences(Configuration, MODE_PRIVATE);
        ArrayList<String> lecturas = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            String fecha = settings.getString("fecha" + i, "");
            if (!fecha.isEmpty()) {
                // Missing keys read as empty, so a line keeps its fixed labels, e.g. "  Lectura:
                // 280  180 KWh  $ 129.40" after the date and time.
                lecturas.add(fecha + " " + settings.getString("hora" + i, "")
                        + "  Lectura: " + settings.getString("lectura" + i, "")
                        + "  " + settings.getString("consumo" + i, "")
                        + "  " + settings.getString("importe" + i, ""));
            }
        }
        ListView lista = findViewById(R.id.lista);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lecturas));
    }
}
