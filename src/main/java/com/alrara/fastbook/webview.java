/*
 * Wraps the mobile site of the social network in a WebView with a row of shortcut buttons, a
 * progress bar, an options menu and an interstitial ad. onCreate looks up the views, starts
 * loading the ad, configures the WebView, loads the home page and gives each button a listener
 * that loads a fixed URL into the one shared mWebView. A WebChromeClient drives the progress bar
 * from load progress, and a WebViewClient swaps in a bundled image when a load fails. Back first
 * steps through web history and asks before leaving only when none is left. Leaving through the
 * dialog or the Exit menu item finishes this screen and starts appad. The ad shows itself through
 * the AdListener callback once loading has finished.
 */
package com.alrara.fastbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

public class webview extends Activity implements AdListener 
{

    /**
     * Shared by every button, menu item and the back handler; each of them loads, reloads or
     * navigates this single view.
     */
    WebView mWebView;
    private BroadcastReceiver mcSliderReceiver;
    MediaPlayer mp1 ;
    /**
     * Shown and hidden only by the chrome client below, which sets it from load progress in the
     * range 0 to 100.
     */
    ProgressBar pb ;
    ImageButton btn_chat;
    ImageButton btn_event;
    ImageButton btn_friendsr;
    ImageButton btn_hide;
    ImageButton btn_home;
    ImageButton btn_msg;
    ImageButton btn_noti;
    ImageButton btn_page;
    ImageButton btn_profile;
    ImageButton btn_refresh;
    ImageButton vis_btn;
    private InterstitialAd interstitial;
    
    @Override

    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.web);
        setProgressBarIndeterminateVisibility(true);
        btn_chat =(ImageButton)  findViewById(R.id.btn_chat);
        btn_event =(ImageButton)  findViewById(R.id.btn_event);
        btn_friendsr =(ImageButton)  findViewById(R.id.btn_friendsr);
        btn_hide =(ImageButton)  findViewById(R.id.btn_hide);
        btn_home =(ImageButton)  findViewById(R.id.btn_home);
        btn_msg =(ImageButton)  findViewById(R.id.btn_msg);
        btn_noti =(ImageButton)  findViewById(R.id.btn_noti);
        btn_page =(ImageButton)  findViewById(R.id.btn_page);
        btn_refresh =(ImageButton)  findViewById(R.id.btn_refresh);
        vis_btn = (ImageButton) findViewById(R.id.imageButton1);
        final HorizontalScrollView sv = (HorizontalScrollView) findViewById(R.id.contenedor_botones);
        final LinearLayout vis = (LinearLayout) findViewById(R.id.vis_layout);
        
        pb = (ProgressBar) findViewById(R.id.progressBar1);
        // loadAd is asynchronous: this call returns at once, and the ad is shown later from
        // onReceiveAd, which reaches this activity because it is the registered listener.
        interstitialAds = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
        interstitialAds.setAdListener(this);
        AdRequest ads= new AdRequest();  
        interstitialAds.loadAd(ads);
        EasyTracker.getInstance().setContext(webview.this);
        pb.setProgress(0);

        // A WebView with any WebViewClient set handles link navigation itself instead of handing
        // the link to a browser.
        WebViewClient yourWebClient = new WebViewClient();

        mWebView = (WebView) findViewById(R.id.web);

        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(yourWebClient);
        
        // The colour string is #AARRGGBB, so the leading ff makes the background fully opaque; it
        // is what shows before the page draws.
        mWebView.setBackgroundColor(Color.parseColor("#ff3b5998")); 
        
        // A wide viewport together with overview mode starts pages zoomed out, so their full width
        // fits the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        
        mWebView.getSettings().setLoadWithOverviewMode(true);

        
       
        
        mWebView.setWebChromeClient(new WebChromeClient()  //to display progress
        {
          
      
            @Override
            public void onProgressChanged(WebView view, int progress) 
            { 
            	
            	// The bar is shown again when a new load starts after an earlier load hid it. For
            	// example, progress 40 makes it visible with value 40, and 100 then sets it to
            	// GONE.
            	if (progress<100 && pb.getVisibility() == ProgressBar.GONE)
            {
                pb.setVisibility(ProgressBar.VISIBLE);
            }
            	
             
              pb.setProgress(progress);
              
            
            if (progress == 100) 
            {
              pb.setVisibility(ProgressBar.GONE);
              
            }                   
            }
          });
        // The progress was reset to 0 above, so the bar starts empty for this first load.
        mWebView.loadUrl("http://m.facebook.com");
        
        // setWebViewClient replaces the plain client set earlier, so from here on this subclass
        // both keeps navigation inside the view and handles errors.
        mWebView.setWebViewClient(new WebViewClient()  //to display internet error
        {
            
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {

                    // Whatever the error code, the failed page is replaced by an image bundled in
                    // the app assets.
                    mWebView.loadUrl("file:///android_asset/net.png");

                }

            });
        
        btn_chat.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mWebView.loadUrl("https://m.facebook.com/buddylist.php?");
				
			}
		});
        btn_event.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mWebView.loadUrl("https://www.facebook.com/events/list");
				
			}
		});
        btn_friendsr.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mWebView.loadUrl("https://www.facebook.com/friends/");
				
			}
		});
        
        // btn_hide and vis_btn swap which of the two containers is visible: one collapses the
        // button bar into the small layout holding vis_btn, and the other restores the bar.
        btn_hide.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				sv.setVisibility(View.GONE);
				vis.setVisibility(View.VISIBLE);
				
			}
		});
        vis_btn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				vis.setVisibility(View.GONE);
				sv.setVisibility(View.VISIBLE);

				
			}
		});
        btn_home.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mWebView.loadUrl("http://m.facebook.com");
				
			}
		});
        btn_msg.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mWebView.loadUrl("https://m.facebook.com/messages");
				
			}
		});
        btn_noti.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mWebView.loadUrl("https://m.facebook.com/notifications.php?");
				
			}
		});
        btn_page.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mWebView.loadUrl("https://www.facebook.com/pages");
				
			}
		});
        btn_refresh.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// reload requests whatever page is current again, which is the error image if that
				// is what was last loaded.
				mWebView.reload();
				
			}
		});

        
       
    }
  
    
    /**
     * Pairs with activityStop in onStop, so the tracker records only the time this screen is in
     * the foreground.
     */
    @Override
    public void onStart() 
    { 
      super.onStart();
      EasyTracker.getInstance().activityStart(this);
    }

// Stop Easy Tracker
    @Override
    public void onStop() 
    {
      super.onStop();
      EasyTracker.getInstance().activityStop(this);
    }      

    //back Button Code

    @Override
    public void onBackPressed() 
    {
        // Back goes through the WebView's own history first; the exit dialog appears only once the
        // first page is reached.
        if (mWebView.canGoBack()) 
        {
            mWebView.goBack();
        } 
        else    
        { 

              

            //ask before leaving the app

            final AlertDialog.Builder builderalert = new AlertDialog.Builder(this);
            
        
            // Because the dialog is cancelable, the back key or a tap outside closes it without
            // acting, the same as pressing No.
            builderalert.setCancelable(true);
        
            builderalert.setMessage("Do you really want to exit  App?");
        
            builderalert.setPositiveButton("Yes", new DialogInterface.OnClickListener()             
            
            {
            
                 @Override
                 public void onClick(DialogInterface dialog, int which) 
                 {
                	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
              		v.vibrate(100);
                    // finish only marks this activity to close, so the lines after it still run
                    // and start appad.
                    finish();
                    Intent intentadalert = new Intent(getApplicationContext(),appad.class);
                    startActivity(intentadalert);
                }
            
                 });
        
            builderalert.setNegativeButton("No", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) 
                {
                  	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                }
            });
            builderalert.show();
        }
    }
  
  
  //Addition Of Menu When menu Key HardWare Button Press
  
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
      
    }
  
    @Override

    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	// Each recognised item buzzes, performs its action and returns true to mark the event as
    	// handled.
    	if (item.getItemId() ==  R.id.Refresh)
        { 
           	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
          	v.vibrate(100); mWebView.reload();
         
           return true;
        } 
        
        else if (item.getItemId() == R.id.Exit)
        {
           	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
          	v.vibrate(100);
            finish();
            Intent intentad = new Intent(getApplicationContext(),appad.class);
            startActivity(intentad);
            return true;
           
        }
        
        else if (item.getItemId() == R.id.about)
        {
           	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
          	v.vibrate(100);
            Intent intentad = new Intent(getApplicationContext(),about.class);
            startActivity(intentad);
            return true;
           
        }
        
        else if (item.getItemId() == R.id.share)
        {
         
           	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
          	v.vibrate(100);  
           	Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Please Downlaod Android App of Fastfacebook. Please click below link to download Fastfacebook\n" + "http://play.google.com/store/apps/details?id=com.alrara.fastbook");
            startActivity(Intent.createChooser(share, "Share Text"));              
            
           return true;
        }
        
        else if (item.getItemId() == R.id.contact)
        {
         
           	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
          	v.vibrate(100);
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            String aEmailList[] = { "developer@example.com","developer.alt@example.com"};
            
          emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
           emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "user from ffbook");
              emailIntent.setType("text/plain");
              emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sended From ffacebook");
             startActivity(emailIntent);
                       
           return true;
        }
        
        else if(item.getItemId() == R.id.like)
        {
          Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        	v.vibrate(100);
          try {
        	  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000")); 
	                startActivity(intent);
          } catch (Exception e) {
        	  startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/exampledevapps")));
          }
          
          // Unlike the other branches, this one returns the base class result instead of true once
          // the page has been opened.
          return super.onOptionsItemSelected(item);
        }
        
        
        else if(item.getItemId() == R.id.MoreApps)
        {
        	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        	v.vibrate(100);
        	Intent intentyes = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER"));
            startActivity(intentyes);
        
            return true;
        }
        else if(item.getItemId() ==  R.id.twitter)
        {
        	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        	v.vibrate(100);
        	Intent intentyes = new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/ExampleDevApps"));
            startActivity(intentyes);
        
            return true;
        }
        
        else
        { 
            // Any item id not matched above is passed to the base class.
            return super.onOptionsItemSelected(item);
        }
               	 
      }
    
    /**
     * The field starts as null and is assigned in onCreate before loadAd, so the listener
     * callbacks, which come only after loading starts, see a non-null ad.
     */
    private InterstitialAd interstitialAds = null;
    /**
     * The empty callbacks are required by the AdListener interface; if loading fails,
     * onFailedToReceiveAd does nothing and no ad is shown.
     */
    public void onDismissScreen(Ad arg0) {
      
    }
  
  
    public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) { 
    
      
    }
  
  
    public void onLeaveApplication(Ad arg0) {
      
    }
  
  
    public void onPresentScreen(Ad arg0) {
      
    }
  
  
    /**
     * isReady is checked before show, and the ad is shown as soon as it arrives, so it can appear
     * over the page at any time after onCreate.
     */
    public void onReceiveAd(Ad ad) {
      if (interstitialAds.isReady()) {
        
        interstitialAds.show();
    }
      
    }
  
}
