/*
 * Plays a sound for each animal in a grid. onCreate loads one raw resource per name in animalArray
 * into a single SoundPool. playAnimal matches a tapped view's tag to a name and plays that name's
 * sound. The pool is shared by all methods and is released in onDestroy. A modal dialog lets the
 * user close it or finish the activity.
 */
package com.jg.spongeminds.animalsoundsfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

public class AnimalGrid extends Activity {
    SoundPool mSoundPool;
    /**
     * Order matters here: each name's index plus one is used as its sound ID in playAnimal,
     * matching the order of loading in onCreate.
     */
    static String[] animalArray = { "bear", "bird", "bull", "cat", "chicken", "cow", "dog", "duck", "donkey", "elephant", "frog", "horse", "lion", "monkey", "owl", "panther", "penguin", "pig", "rooster", "seal", "sheep", "tiger", "turkey", "zebra" };

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animal_grid);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Only one stream can play at a time, so a new tap cuts off a sound that is still playing.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        for(int i=0;i<animalArray.length;i++)
        {
        	newSound("animal_"+animalArray[i]);
        }
    }
    
    public void newSound(String filename) {
        try {
   
            // For "bear" this looks up raw/animal_bear. A missing name gives 0, so
            // openRawResourceFd throws NotFoundException.
            int resourceID = getResources().getIdentifier(filename, "raw", "com.jg.spongeminds.animalsoundsfree"); 
            AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(resourceID);
            mSoundPool.load(assetFileDescriptor, 0);
            // SoundPool keeps its own copy of the descriptor.
            assetFileDescriptor.close();
        } 
        catch(Resources.NotFoundException notFound) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'");
        }
        catch(IOException closeFailed) {
            // the sound is already loaded
        }
    }
    
    public void playAnimal(View v)
    {
    	for(int i=0;i<animalArray.length;i++)
        {
    		if(animalArray[i].equals(v.getTag().toString()))
    		{
    			// A tag of "cat" is index 3, so sound ID 4 plays once, at full volume and normal
    			// rate. A tag that matches no name plays nothing.
    			mSoundPool.play(i+1, 1.0f, 1.0f, 0, 0, 1.0f);
    			break;
    		}
        }
    }
    
    private Dialog mDialog;
    public void showCustomDialog()
    {
    	mDialog = new Dialog(this, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_endofquiz);
        // The dialog is not cancelable, so only the two buttons below can close it.
        mDialog.setCancelable(false);
        mDialog.show();
        mDialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				//play again
				mDialog.dismiss();
			}
		});
        mDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				//go back to menu
				mDialog.dismiss();
				finish();
			}
		});
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release no sound can play, and the pool cannot be reused.
        mSoundPool.release();
    }

    public void onBackPressed() 
    {
    	super.onBackPressed();
    }
}
