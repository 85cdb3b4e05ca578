package com.dorroro.greenpic.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a phone number to the phone's dialer; the user places the call from there.
 */
public class CallPhoneHelper {

    private static CallPhoneHelper instance;

    public static CallPhoneHelper getInstance() {
        if (instance == null) {
            instance = new CallPhoneHelper();
        }
        return instance;
    }

    public void call(String phone, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
