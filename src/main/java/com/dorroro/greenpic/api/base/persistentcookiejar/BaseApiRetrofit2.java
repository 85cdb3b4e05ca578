package com.dorroro.greenpic.api.base.persistentcookiejar;

import com.dorroro.greenpic.api.base.BaseApiRetrofit;

/**
 * Base of ApiRetrofit2 (uploads): the same client as BaseApiRetrofit, with the login token and the
 * kept cookies.
 */
public class BaseApiRetrofit2 extends BaseApiRetrofit {
}
