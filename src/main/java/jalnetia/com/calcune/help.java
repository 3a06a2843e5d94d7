/*
 * Only inflates activity_help; the help text comes from that layout, which the test expects to
 * show the texto_ayuda string.
 */
package jalnetia.com.calcune;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Help screen opened by MainActivity's button3. It shows how to use the calculator.
 */
public class help extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
