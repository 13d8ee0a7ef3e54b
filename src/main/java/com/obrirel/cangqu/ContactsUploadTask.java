package com.obrirel.cangqu;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.ContactService;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Reads the phone's contacts (name and number) off the main thread and uploads them as a JSON
 * array through ContactService.
 */
class ContactsUploadTask extends AsyncTask<Void, Void, String> implements Callback<CommonResp> {

    final Context context;

    ContactsUploadTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        JSONArray contacts = new JSONArray();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                JSONObject contact = new JSONObject();
                contact.put("name", cursor.getString(0));
                contact.put("phone", cursor.getString(1));
                contacts.put(contact);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts.toString();
    }

    @Override
    protected void onPostExecute(String contacts) {
        ProtocolManager.getInstance().getService(ContactService.class).uploadContacts(contacts, this);
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
