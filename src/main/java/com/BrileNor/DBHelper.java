/*
 * Stores saved profiles in one SQLite table and reads them back. Screens insert, update and delete
 * rows by id, read one row through a cursor, and list all names in id order. Because deleteContact
 * closes the gap in ids, a list position plus one is always a row's id.
 */
package com.BrileNor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved profiles: name, Raasi name (phone), Natchathiram label (email), Rasi_id (street) and
 * Nat_id (place). Ids always run 1..n in list order, a delete closing its gap, which MainActivity's
 * position + 1 relies on.
 */
public class DBHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "Palan.db";
	public static final String CONTACTS_TABLE_NAME = "contacts";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Builds the table the first time the database is opened. The street and place columns are
		// integers; the other columns are text.
		db.execSQL("create table " + CONTACTS_TABLE_NAME
				+ " (id integer primary key, name text, phone text, email text,"
				+ " street integer, place integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// There is only version 1 so far.
	}

	/**
	 * Returns false only when SQLiteDatabase.insert reports -1 for a failed row. The id column is
	 * left out, so SQLite assigns the next id.
	 */
	public boolean insertContact(String name, String phone, String email, int street, int place) {
		return getWritableDatabase().insert(CONTACTS_TABLE_NAME, null,
				values(name, phone, email, street, place)) != -1;
	}

	/**
	 * The caller must close the returned cursor. It has no row when the id is missing, and it
	 * holds every column with id first.
	 */
	public Cursor getData(int id) {
		return getReadableDatabase().rawQuery(
				"select * from " + CONTACTS_TABLE_NAME + " where id = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Returns true when at least one row with that id was rewritten. It returns false when no row
	 * had that id.
	 */
	public boolean updateContact(Integer id, String name, String phone, String email, int street,
			int place) {
		return getWritableDatabase().update(CONTACTS_TABLE_NAME,
				values(name, phone, email, street, place), "id = ?",
				new String[] { String.valueOf(id) }) > 0;
	}

	public Integer deleteContact(Integer id) {
		SQLiteDatabase db = getWritableDatabase();
		// The delete runs before the renumbering. Otherwise the row being removed would take part
		// in the id shift.
		int deleted = db.delete(CONTACTS_TABLE_NAME, "id = ?", new String[] { String.valueOf(id) });
		// Shifts every later id down by one, so the ids stay 1..n. For example, deleting id 2 out
		// of 1..3 turns id 3 into id 2.
		db.execSQL("update " + CONTACTS_TABLE_NAME + " set id = id - 1 where id > ?",
				new Object[] { id });
		return deleted;
	}

	public ArrayList<String> getAllContacts() {
		ArrayList<String> names = new ArrayList<String>();
		Cursor res = getReadableDatabase().rawQuery(
				"select name from " + CONTACTS_TABLE_NAME + " order by id", null);
		while (res.moveToNext()) {
			names.add(res.getString(0));
		}
		res.close();
		return names;
	}

	/**
	 * Shared by insert and update, so both always write the same five columns.
	 */
	private static ContentValues values(String name, String phone, String email, int street,
			int place) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", name);
		contentValues.put("phone", phone);
		contentValues.put("email", email);
		contentValues.put("street", street);
		contentValues.put("place", place);
		return contentValues;
	}
}
