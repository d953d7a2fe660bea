/*
 * Shows one DBHelper contact record for viewing, editing or deleting, or an empty form for adding
 * one, chosen by the int extra id: a value above 0 loads that row and locks the fields, anything
 * else leaves an add form. Picking a Natchathiram from a list puts its text in the email view,
 * sets Nat_id to the list index, and derives the Raasi name and Rasi_id, with the name shown in
 * the phone view. For a loaded record the options menu offers edit, which unlocks the fields, or
 * delete, which removes the row after a confirmation. run saves the form by updating the loaded
 * row or inserting a new one, then opens MainActivity.
 */
package com.BrileNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class DisplayContact extends Activity
{
	TextView name;
	TextView phone;
	TextView email;
	TextView street;
	TextView add,place,home,people,notify;
	EditText txtDate,txtTime;
	String Raasi_name,Nat_name;
	/**
	 * Numbers stored with the record: Nat_id is the index of the picked list item, and Rasi_id
	 * runs from 0 for Mesham to 11 for Meenam. Both start at 0 and are overwritten by a load or a
	 * pick.
	 */
	int Rasi_id,Nat_id;

	int from_Where_I_Am_Coming = 0;
	
	final String[] Date = {
		    "Today",
		    "Choose Date"
		};
	private DBHelper mydb ;
	  /**
	   * Row id of the loaded record, set only when the id extra is above 0; the delete action
	   * removes this row.
	   */
	  int id_To_Update = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		name = (TextView) findViewById(R.id.editTextName);
		phone = (TextView) findViewById(R.id.editTextPhone);
		email = (TextView) findViewById(R.id.TextStreet);
		home=(TextView)findViewById(R.id.home);
		people=(TextView)findViewById(R.id.people);
	
		// The people tab is drawn highlighted to mark this screen, and home opens Activity_Home.
		people.setBackgroundResource(R.drawable.people_focus);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println("successs");
				Intent intent=new Intent(DisplayContact.this, Activity_Home.class);
				startActivity(intent);
			}
		});
	// Created before the extras are read because loading a record and every later save or delete
	// use it.
	mydb = new DBHelper(this);
		// The view held in email shows the Natchathiram, so tapping it opens the list. In view
		// mode it is made non-clickable below, so the list opens only after Edit.
		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopUpNat();

			}
		});
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			// getInt gives 0 when the key is missing, so a launch without id is treated as adding.
			int Value = extras.getInt("id");
			if(Value>0){
				//means this is the view part not the add contact part.
				Cursor rs = mydb.getData(Value);
				id_To_Update = Value;
				// The row's street column holds Rasi_id and its place column holds Nat_id; the
				// three text columns go to the views.
				rs.moveToFirst();
		 
				String nam = rs.getString(rs.getColumnIndex("name"));
				String phon = rs.getString(rs.getColumnIndex("phone"));
				String emai = rs.getString(rs.getColumnIndex("email"));
				Rasi_id = rs.getInt(rs.getColumnIndex("street"));
				Nat_id = rs.getInt(rs.getColumnIndex("place"));

			
				
				// The cursor is closed once the values are copied out, before the views are
				// filled.
				if (!rs.isClosed()) 
				{
					rs.close();
				}
				Button b = (Button)findViewById(R.id.button1);
				// The save button is hidden in view mode; the Edit menu item shows it again.
				b.setVisibility(View.INVISIBLE);
		
				name.setText(nam);
				// Fields are made non-focusable and non-clickable so the record stays fixed until
				// Edit re-enables them.
				name.setFocusable(false);
				name.setClickable(false);
		
				phone.setText(phon);
				phone.setFocusable(false);	
				phone.setClickable(false);

				email.setText(emai);
				email.setFocusable(false);
				email.setClickable(false);


			}
		}
	}
	String Rsi_Name;
	private void showPopUpNat() {
		// Nat_id takes the item's index, so the stored number follows the order of the adobe_Item
		// array.
		final CharSequence[] name = getResources().getStringArray(R.array.adobe_Item);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				DisplayContact.this);
		alertDialog.setTitle("Natchathiram");
		alertDialog.setItems(name, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int items) {
				email.setText(name[items]);
				Nat_name=(String) name[items];
				Nat_id=items;
				Log.i("Natc_id", "Nat_id:"+Nat_id);
				 // The chain maps the picked text to its Raasi with case-sensitive substring
				 // tests. The first match wins, so the order of the tests decides which Raasi a
				 // text gets. When nothing matches, phone, Rsi_Name and Rasi_id keep their
				 // previous values.
				 if((Nat_name).contains("Ashwini(Ashwini)")){
					phone.setText("Mesham");
					Rsi_Name="Mesham";
					Rasi_id=0;
					Log.i("Rasi_id", "Rasi_id:"+Rasi_id);
				}
				else
					if((Nat_name).contains("Bharani(Apabharani)")){
						phone.setText("Mesham");
						Rsi_Name="Mesham";
						Rasi_id=0;
						Log.i("Rasi_id", "Rasi_id:"+Rasi_id);
					}
					else
						if((Nat_name).contains("Karthigai(Krithika - Padham-1)")){
							phone.setText("Mesham");
							Rsi_Name="Mesham";
							Rasi_id=0;
							Log.i("Rasi_id", "Rasi_id:"+Rasi_id);

						}
						else
							if((Nat_name).contains("Karthigai(Krithika - Padham-2,3,4)")){
								phone.setText("Vrishabam");
								Rsi_Name="Vrishabam";
								Rasi_id=1;
							}
							else
								if((Nat_name).contains("Rohini(Rohini)")){
									phone.setText("Vrishabam");
									Rsi_Name="Vrishabam";
									Rasi_id=1;
								}
								else
									if((Nat_name).contains("Mrigashirisham (Mrigashirsha - Padham-1,2)")){
										phone.setText("Vrishabam");
										Rsi_Name="Vrishabam";
										Rasi_id=1;
									}
									else
										if((Nat_name).contains("Mrigashirisham (Mrigashirsha - Padham-3,4)")){
											phone.setText("Midhunam");
											Rsi_Name="Midhunam";
											Rasi_id=2;
										}
										else
											if((Nat_name).contains("Thiruvathirai")){
												phone.setText("Midhunam");
												Rsi_Name="Midhunam";
												Rasi_id=2;
											}
											else
												if((Nat_name).contains("Punarpoosam (Punarvasu - Padham-1,2,3)")){
													phone.setText("Midhunam");
													Rsi_Name="Midhunam";
													Rasi_id=2;
												}
												else
													if((Nat_name).contains("Punarpoosam (Punarvasu- Padham-4)")){
														phone.setText("Kadagam");
														Rsi_Name="Kadagam";
														Rasi_id=3;
													}
													else
														if((Nat_name).contains("Poosam")){
															phone.setText("Kadagam");
															Rsi_Name="Kadagam";
															Rasi_id=3;
														}
														else
															if((Nat_name).contains("Ayilyam")){
																phone.setText("Kadagam");
																Rsi_Name="Kadagam";
																Rasi_id=3;
															}
															else
																if((Nat_name).contains("Magham")){
																	phone.setText("Simmam");
																	Rsi_Name="Simmam";
																	Rasi_id=4;
																}
																else
																	if((Nat_name).contains("Pooram")){
																		phone.setText("Simmam");
																		Rsi_Name="Simmam";
																		Rasi_id=4;
																	}
																	else
																		if((Nat_name).contains("Utthiram (Uttaraphalguni - Padham-1)")){
																			phone.setText("Simmam");
																			Rsi_Name="Simmam";
																			Rasi_id=4;
																		}
																		else
																			if((Nat_name).contains("Utthiram (Uttaraphalguni- Padham-1,2,4)")){
																				phone.setText("Kanni");
																				Rsi_Name="Kanni";
																				Rasi_id=5;
																			}
																			else
																				if((Nat_name).contains("Hastham")){
																					phone.setText("Kanni");
																					Rsi_Name="Kanni";
																					Rasi_id=5;
																				}
																				else
																					if((Nat_name).contains("Chitthirai (Chitra- Padham-1,2)")){
																						phone.setText("Kanni");
																						Rsi_Name="Kanni";
																						Rasi_id=5;
																					}
																					else
																						if((Nat_name).contains("Chitthirai (Chitra - Padham-3,4)")){
																							phone.setText("Dhulam");
																							Rsi_Name="Dhulam";
																							Rasi_id=6;
																						}
																						else
																							if((Nat_name).contains("Swadhi")){
																								phone.setText("Dhulam");
																								Rsi_Name="Dhulam";
																								Rasi_id=6;
																							}
																							else
																								if((Nat_name).contains("Vishagam (Vishakha- Padham-1,2,3)")){
																									phone.setText("Dhulam");
																									Rsi_Name="Dhulam";
																									Rasi_id=6;
																								}
																								else
																									if((Nat_name).contains("Vishagam (Vishakha- Padham-4)")){
																										phone.setText("Viruchigam");
																										Rsi_Name="Viruchigam";
																										Rasi_id=7;
																									}
																									else
																										if((Nat_name).contains("Anusham")){
																											phone.setText("Viruchigam");
																											Rsi_Name="Viruchigam";
																											Rasi_id=7;
																										}
																										else
																											if((Nat_name).contains("Kettai")){
																												phone.setText("Viruchigam");
																												Rsi_Name="Viruchigam";
																												Rasi_id=7;
																											}
																											else
																												if((Nat_name).contains("Moolam")){
																													phone.setText("Dhanusu");
																													Rsi_Name="Dhanusu";
																													Rasi_id=8;
																												}
																												else
																													if((Nat_name).contains("Pooradam")){
																														phone.setText("Dhanusu");
																														Rsi_Name="Dhanusu";
																														Rasi_id=8;
																													}
																													else
																														if((Nat_name).contains("Uthiradam (Utthirashada- Padham-1)")){
																															phone.setText("Dhanusu");
																															Rsi_Name="Dhanusu";
																															Rasi_id=8;
																														}
																														else
																															if((Nat_name).contains("Uthiradam (Utthirashad- Padham-1,2,3)")){
																																phone.setText("Magaram");
																																Rsi_Name="Magaram";
																																Rasi_id=9;
																															}
																															else
																																if((Nat_name).contains("Thiruvonam")){
																																	phone.setText("Magaram");
																																	Rsi_Name="Magaram";
																																	Rasi_id=9;
																																}
																																else
																																	if((Nat_name).contains("Avittam (Sravishta- Padham-1,2)")){
																																		phone.setText("Magaram");
																																		Rsi_Name="Magaram";
																																		Rasi_id=9;
																																	}
																																	else
																																		if((Nat_name).contains("Avittam (Sravishta- Padham-3,4)")){
																																			phone.setText("Kumbam");
																																			Rsi_Name="Kumbam";
																																			Rasi_id=10;
																																		}
																																		else
																																			if((Nat_name).contains("Sadhayam")){
																																				phone.setText("Kumbam");
																																				Rsi_Name="Kumbam";
																																				Rasi_id=10;
																																			}
																																			else
																																				if((Nat_name).contains("Poorattadhi\t(Purvaproshtapada- Padham-1,2,3)")){
																																					phone.setText("Kumbam");
																																					Rsi_Name="Kumbam";
																																					Rasi_id=10;
																																				}
																																				else
																																					if((Nat_name).contains("Poorattadhi (Purvaproshtapada- Padham-4)")){
																																						phone.setText("Meenam");
																																						Rsi_Name="Meenam";
																																						Rasi_id=11;
																																					}
																																					else
																																						if((Nat_name).contains("Utthirattadhi")){
																																							phone.setText("Meenam");
																																							Rsi_Name="Meenam";
																																							Rasi_id=11;
																																						}
																																						else
																																							if((Nat_name).contains("Revadhi")){
																																								phone.setText("Meenam");
																																								Rsi_Name="Meenam";
																																								Rasi_id=11;
																																							}


			}
		});
		AlertDialog alert = alertDialog.create();
		alert.show();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// The menu follows the same id extra as onCreate: above 0 gives main_list for a loaded
		// record, otherwise main. With no extras nothing is inflated, but true is still returned.
		Bundle extras = getIntent().getExtras();
		
		if(extras !=null)
		{
			int Value = extras.getInt("id");
			
			if(Value>0){
				getMenuInflater().inflate(R.menu.main_list, menu);
			}
			else{
				getMenuInflater().inflate(R.menu.main, menu);
			}
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		switch(item.getItemId())
		{
		case R.id.Edit_Contact:
			// Edit undoes the view-mode lock from onCreate: it shows the save button and lets the
			// three views take focus and clicks again.
			Button b = (Button)findViewById(R.id.button1);
			b.setVisibility(View.VISIBLE);
			name.setEnabled(true);
			name.setFocusableInTouchMode(true);
			name.setClickable(true);
			
			phone.setEnabled(true);
			phone.setFocusableInTouchMode(true);
			phone.setClickable(true);
			
			email.setEnabled(true);
			email.setFocusableInTouchMode(true);
			email.setClickable(true);
			return true;
			
		case R.id.Delete_Contact:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.deleteContact)
			.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					mydb.deleteContact(id_To_Update);
					Toast.makeText(getApplicationContext(), "Deleted Successfully", 
						Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getApplicationContext(),MainActivity.class);
					intent.putExtra("Rasi_id", Rasi_id);
					intent.putExtra("Nat_id", Nat_id);
					startActivity(intent);
				}
			})
			.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
// User cancelled the dialog
				}
			});
			AlertDialog d = builder.create();
			d.setTitle("Are you sure");
			d.show();
			
			
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Chooses update or insert from the id extra, not from id_To_Update; with no extras it does
	 * nothing.
	 */
	public void run(View view)
	{
	
            Bundle extras = getIntent().getExtras();
		
		if(extras !=null)
		{
			int Value = extras.getInt("id");
		
			if(Value>0){
				// Rasi_id and Nat_id hold the record's values, loaded in onCreate, until a new
				// Natchathiram is picked on this screen.
				if(mydb.updateContact(id_To_Update,name.getText().toString(),phone.getText().toString(), email.getText().toString(),Rasi_id,Nat_id))
				{
					Toast.makeText(getApplicationContext(), "Updated", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getApplicationContext(),MainActivity.class);
					startActivity(intent);
				}
				else
				{
					// A failed update only shows a toast and stays on this screen, keeping the
					// edits.
					Toast.makeText(getApplicationContext(), "not Updated", Toast.LENGTH_SHORT).show();
				}
			}
			else
			{

                
                    // Adding needs a name that is not blank after trimming; e.g. three spaces give
                    // the Please Enter Name toast and nothing is stored.
                    if( name.getText().toString().trim().length()>0)
                    {
                        // The text of the three views is stored with Rasi_id and Nat_id, which
                        // stay 0 unless a Natchathiram was picked.
                        if(mydb.insertContact(name.getText().toString(),phone.getText().toString(), email.getText().toString(),Rasi_id,Nat_id))
                        {
                            Toast.makeText(getApplicationContext(), "Successfully Added", Toast.LENGTH_SHORT).show();
                            
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), "not done", Toast.LENGTH_SHORT).show();
                        }
                        // MainActivity opens after any insert attempt, whether it returned true or
                        // false.
                        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "Please Enter Name ",Toast.LENGTH_SHORT).show();
                    }
				
				
			}
		}
	}
			
}
