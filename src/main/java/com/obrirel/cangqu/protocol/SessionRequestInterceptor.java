/*
 * Retrofit interceptor for the no-argument ProtocolManager: it copies every shared header onto the
 * request and appends the encrypted session query parameter.
 */
package com.obrirel.cangqu.protocol;

import java.util.Iterator;

import retrofit.RequestInterceptor;

/**
 * @description:请求拦截，拦截参数
 */
class SessionRequestInterceptor implements RequestInterceptor {

    final ProtocolManager protocolManager;

    SessionRequestInterceptor(ProtocolManager protocolManager) {
        this.protocolManager = protocolManager;
    }

    @Override
    public void intercept(RequestFacade request) {

        Iterator iter = protocolManager.mHeaders.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            request.addHeader(key, protocolManager.mHeaders.get(key));
        }

        // This runs for each request, so each request gets a fresh timestamp and, before login, a
        // new userSecret.
        request.addEncodedQueryParam("session", protocolManager.getQueryString());        //加密的query参数
    }
}
