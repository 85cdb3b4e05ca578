/*
 * Runs the captcha before an SMS code is requested. The captcha is a sign-in-type outside service;
 * SmsCaptchaView is its plain stand-in, which passes at once.
 */
package com.dorroro.greenpic.utils;

import android.app.Activity;

import com.dorroro.greenpic.view.SmsCaptchaView;

/**
 * The captcha check in front of the SMS code requests.
 */
public class SmsSendCheckUtil {

    /** Runs the captcha over the activity; callback gets its ticket and randstr when it passes. */
    public static void captchaVerify(Activity activity, SmsCaptchaView.CaptchaCallback callback) {
        new SmsCaptchaView().verify(callback);
    }
}
