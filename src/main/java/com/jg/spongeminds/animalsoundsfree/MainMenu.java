/*
 * Shows the main_menu layout; its one handler, openGrid, opens the AnimalGrid screen on top of the
 * menu.
 */
package com.jg.spongeminds.animalsoundsfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainMenu extends Activity 
{
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
    }
	
	/**
	 * Has the public void (View) form that a layout click handler needs.
	 */
	public void openGrid(View v)
	{
		startActivity(new Intent(MainMenu.this, AnimalGrid.class));
	}
}
