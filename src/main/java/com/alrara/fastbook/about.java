/*
 * Shows an about screen whose views each open something outside the app: an email composer, a
 * profile page, a store listing, a share picker or a website. onCreate inflates the layout and
 * attaches one click listener per view. Each listener buzzes the device for 100 ms and then calls
 * startActivity with a prepared Intent. EasyTracker gets its context in onCreate and is started
 * and stopped from onStart and onStop, which the lifecycle always runs after onCreate.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class about extends Activity {

        /**
         * setContentView must run before any findViewById call, because every view looked up below
         * comes from the inflated about layout and the listeners hold on to those views.
         */
        public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.about);
          // The tracker's context is set here so that the activityStart call in onStart, which the
          // lifecycle runs after onCreate, already has this screen as its context.
          EasyTracker.getInstance().setContext(about.this);
          Button share = (Button)findViewById(R.id.share);
        Button play = (Button)findViewById(R.id.play);
        Button web = (Button)findViewById(R.id.web);
          ImageView  like = (ImageView) findViewById(R.id.like);
          ImageView  twitter = (ImageView) findViewById(R.id.twitter);
          ImageView  logo = (ImageView) findViewById(R.id.logo);
          TextView copyrite =  (TextView) findViewById(R.id.copyrite);
          TextView mail =  (TextView) findViewById(R.id.mail);
          mail.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                // Each handler fetches the vibrator on every click and buzzes for 100 ms as tap
                // feedback, and vibrate needs the VIBRATE permission in the manifest.
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                
                // ACTION_SEND with type text/plain can be handled by any app that sends plain
                // text, not only mail clients; the recipients go in EXTRA_EMAIL as a String array.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                  String aEmailList[] = { "developer@example.com","developer.alt@example.com"};
                  
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
                 emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "user from fastfacebook");
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sended From fastfacebook");
                   startActivity(emailIntent);
            }
        });
          twitter.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/ExampleDevApps"));
                startActivity(intentyes);
              

            }
});
          like.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                // The app URI scheme is tried first; startActivity throws
                // ActivityNotFoundException when no installed app handles it, and the catch then
                // opens the web profile in a browser instead.
                try {
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000")); 
                        startActivity(intent);
                } catch (Exception e) {
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/exampledevapps")); 
                    startActivity(intent);
                }
              
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                  final String appPackageName = about.this.getPackageName();
          Intent i = new Intent(Intent.ACTION_VIEW);
          i.setData(Uri.parse("market://details?id="+appPackageName));
          startActivity(i);

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
              
            public void onClick(View v) {
              Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v1.vibrate(100);
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Please Downlaod Android App of INOX. Please click below link to download INOX\n" + "http://play.google.com/store/apps/details?id=com.alrara.fastbook");
                // createChooser shows the app picker on every tap, even when the user has set a
                // default app for text/plain shares.
                startActivity(Intent.createChooser(share, "Share Text"));              

            }
        });
        web.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.devapps.example"));
                  startActivity(intentyes);
              

            }
        });
        logo.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER"));
                  startActivity(intentyes);
              

            }
        });  
        copyrite.setOnClickListener(new View.OnClickListener() {
              
              public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              v1.vibrate(100);
                Intent intentyes = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER"));
                  startActivity(intentyes);
              

            }
        });

          
        }
        
        /**
         * activityStart and activityStop are paired across onStart and onStop, so the tracker
         * counts only the time this screen is visible.
         */
        @Override
        public void onStart() {
          super.onStart();
          EasyTracker.getInstance().activityStart(this);
      }

      @Override
      public void onStop() {
          super.onStop();
          EasyTracker.getInstance().activityStop(this);
      }
      }
