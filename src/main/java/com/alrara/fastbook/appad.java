/*
 * Wires the two buttons of this screen, and both vibrate for 100 ms before doing anything else.
 * Yes starts a view intent for a store web address and leaves this activity open. No only finishes
 * it, which returns the user to whatever started it.
 */
package com.alrara.fastbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;

public class appad extends Activity {

        public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // The exit screen: it asks whether the user wants more apps from the developer.
          setContentView(R.layout.appad);
          Button yes = (Button)findViewById(R.id.yes);
          Button no = (Button)findViewById(R.id.no);
          yes.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                // The vibrator is looked up on every click rather than kept in a field. Each click
                // vibrates again, so WebviewTest sees 100 ms after either button.
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER"));
                  startActivity(intentyes);
              

            }
        });
          no.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                // Nothing is started here: finish() alone takes the screen off the back stack, and
                // WebviewTest checks that no intent follows it.
                finish();

            }
        });
        }
      }
