/*
 * Shows a splash screen that fades in, then waits 1200 ms and replaces itself with MainMenu. The
 * fade animation is kept in a field so onResume can restart it. The listener attached in onCreate
 * stays on that same object and drives the switch.
 */
package com.jg.spongeminds.animalsoundsfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Splash extends Activity 
{	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		// This must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		container = findViewById(R.id.container);
		splash = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		container.setAnimation(splash);
				
		container.getAnimation().setAnimationListener(new Animation.AnimationListener() 
		{
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) 
			{
				try 
				{
					// Holds the fully faded-in splash on screen for 1.2 seconds before leaving.
					Thread.sleep(1200);
				}
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				startActivity(new Intent(Splash.this, MainMenu.class));
				// Finishing removes the splash from the back stack, so Back from MainMenu does not
				// return here.
				finish();
			}
		});
    }
	
	ViewGroup container;
	Animation splash;
    ImageView iv;
	
    @Override
    public void onPause()
    {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onPause();
    }
    
    @Override
    public void onResume() 
    {
    	container.startAnimation(splash);
        super.onResume();
    }
}
