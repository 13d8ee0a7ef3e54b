/*
 * Retrofit interceptor for the Context ProtocolManager: it copies the shared headers and appends a
 * cqt query parameter holding the current time in milliseconds, unencrypted.
 */
package com.obrirel.cangqu.protocol;

import java.util.Iterator;

import retrofit.RequestInterceptor;

class TimestampRequestInterceptor implements RequestInterceptor {
    final ProtocolManager protocolManager;

    TimestampRequestInterceptor(ProtocolManager protocolManager) {
        this.protocolManager = protocolManager;
    }

    @Override
    public void intercept(RequestFacade request) {

        Iterator iter = protocolManager.mHeaders.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            request.addHeader(key, protocolManager.mHeaders.get(key));
        }

        // The value is digits only, so it needs no URL escaping when added as encoded.
        request.addEncodedQueryParam("cqt", String.valueOf(System.currentTimeMillis()));
    }
}
