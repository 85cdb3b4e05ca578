/*
 * Stand-in for the captcha (a sign-in-type outside service, not served here): the real view shows
 * the provider's puzzle and reports the ticket and random string that the SMS request carries for
 * the server to check. This plain stand-in shows no puzzle: it reports a ticket and a randstr at
 * once, so the code runs on.
 */
package com.dorroro.greenpic.view;

import java.util.UUID;

/**
 * The captcha step before an SMS code is sent.
 */
public class SmsCaptchaView {

    public interface CaptchaCallback {
        void onCaptchaSuccess(String Ticket, String Randstr);
    }

    /** Reports the captcha passed, with a fresh ticket and randstr. */
    public void verify(CaptchaCallback callback) {
        String ticket = "ticket-" + UUID.randomUUID();
        String randstr = UUID.randomUUID().toString().substring(0, 8);
        callback.onCaptchaSuccess(ticket, randstr);
    }
}
