/*
 * Reads the name and one phone number of a contact picked in the contacts app. The picked Uri is
 * queried first for the contact's id and display name. That id then filters the phone data table,
 * and the first row found gives the number. An early return leaves every field not yet read as
 * null.
 */
package com.priraro.livefit.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 手机联系人工具类
 */
public class PhoneUtils {

    /**
     * 读取通讯录选中的联系人 (the Uri ACTION_PICK on Contacts.CONTENT_URI returns)
     *
     * @return {姓名, 号码}; the array is never null, an entry not found stays null. The number is the
     * contact's first phone number, as stored.
     */
    public static String[] getPhoneContacts(Context context, Uri contactUri) {
        String[] contact = new String[2];
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(contactUri,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, null);
        // When the resolver returns no cursor, both entries stay null.
        if (cursor == null) return contact;
        String contactId = null;
        if (cursor.moveToFirst()) {
            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        // Without an id the phone table cannot be filtered, so the number stays null.
        if (contactId == null) return contact;

        // The id is passed as a selection argument rather than joined into the selection string.
        Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        if (phone == null) return contact;
        // No sort order is given, so when a contact has several numbers, the provider decides
        // which one comes first.
        if (phone.moveToFirst()) {
            contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        phone.close();
        return contact;
    }
}
