/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts): it keeps the
 * people a run adds (a name and a phone number each) and answers the two queries a contact
 * picker's caller makes: a picked contact's Uri (its _id and display name) and the phone rows of
 * Phone.CONTENT_URI whose contact_id equals the selection argument.
 */
package com.priraro.livefit.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

public final class Contacts extends ContentProvider {

    private final List<String[]> people = new ArrayList<>();

    /** Registers the provider with the running app. */
    public static Contacts install() {
        return Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** Adds a person and returns the Uri a contact picker hands back for them. */
    public Uri add(String name, String number) {
        people.add(new String[]{name, number});
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, people.size());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        boolean phones = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        int id = Integer.parseInt(phones ? args[0] : uri.getLastPathSegment());
        if (id < 1 || id > people.size()) {
            return cursor;
        }
        String[] person = people.get(id - 1);
        List<Object> row = new ArrayList<>();
        for (String column : projection) {
            row.add(column.equals(ContactsContract.Contacts._ID) ? String.valueOf(id)
                    : column.equals(ContactsContract.Contacts.DISPLAY_NAME) ? person[0] : person[1]);
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
