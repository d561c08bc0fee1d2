/*
 * Builds an OkHttpClient from settings collected on a Builder: timeouts, interceptors, an optional
 * disk cache, a cookie jar, an event listener factory, debug logging and optional mutual-TLS
 * certificates. The setters only record values, and build applies them in one pass. setSslConfig
 * either leaves the system TLS settings alone or replaces them with a socket factory built from
 * the supplied key and trust stores.
 */
package com.allen.library.config;

import android.app.Application;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * describe：统一的 OkHttpClient 配置
 */
public class OkHttpConfig {

    /**
     * 缓存大小 10M
     */
    private static final long CACHE_MAX_SIZE = 10 * 1024 * 1024;

    /**
     * Each setter overwrites the previous value rather than merging, so calling setAddInterceptor
     * twice keeps only the second set.
     */
    public static class Builder {
        private final Application application;
        private Interceptor[] interceptors;
        private boolean isCache;
        private CookieJar cookieJar;
        private InputStream bksFile;
        private String password;
        private InputStream[] certificates;
        /**
         * Timeouts are in seconds, since build passes TimeUnit.SECONDS; all three default to 10.
         */
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private boolean isDebug;
        private EventListener.Factory eventListenerFactory;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setAddInterceptor(Interceptor... interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder setCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        public Builder setCookieType(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        /**
         * @param bksFile      客户端证书(p12)
         * @param password     证书密码
         * @param certificates 信任的服务端证书库
         */
        public Builder setSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
            this.bksFile = bksFile;
            this.password = password;
            this.certificates = certificates;
            return this;
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder eventListenerFactory(EventListener.Factory factory) {
            this.eventListenerFactory = factory;
            return this;
        }

        public OkHttpClient build() {
            // Failed connections are always retried by the client, whatever the other settings.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            if (interceptors != null) {
                // Interceptors are added in array order, and OkHttp runs application interceptors
                // in the order they were added.
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            if (isCache) {
                // The cache lives in an rxHttpCacheData folder under the app's cache directory,
                // capped at 10 * 1024 * 1024 = 10485760 bytes.
                builder.cache(new Cache(new File(application.getCacheDir(), "rxHttpCacheData"), CACHE_MAX_SIZE));
            }
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            // A failure in the TLS setup throws out of build, so no client is returned.
            setSslConfig(builder);
            if (eventListenerFactory != null) {
                builder.eventListenerFactory(eventListenerFactory);
            }
            if (isDebug) {
                // Added after the user interceptors, so it logs the request as they have left it
                // and the response before they see it.
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Logger.d("RxHttpUtils request: " + request.method() + " " + request.url());
                        // Exceptions from proceed pass through unlogged, so only completed
                        // responses get the second log line.
                        Response response = chain.proceed(request);
                        Logger.d("RxHttpUtils response: " + response.code() + " " + request.url());
                        return response;
                    }
                });
            }
            return builder.build();
        }

        /**
         * 证书都给出时使用双向认证; 缺少证书时保持系统默认的 https 校验
         */
        private void setSslConfig(OkHttpClient.Builder builder) {
            // Mutual TLS needs both a client store and at least one trust store; if either is
            // missing, the default HTTPS checks stay in place silently. Only certificates[0] is
            // ever read.
            if (bksFile == null || certificates == null || certificates.length == 0 || certificates[0] == null) {
                return;
            }
            try {
                KeyStore clientKeyStore = KeyStore.getInstance("PKCS12");
                // The same password opens the client store, its keys and the trust store. A null
                // password throws here and surfaces as the IllegalStateException below.
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(clientKeyStore, password.toCharArray());

                // The trust store is read as BKS while the client store is read as PKCS12, so each
                // stream must be in that format.
                KeyStore trustStore = KeyStore.getInstance("BKS");
                trustStore.load(certificates[0], password.toCharArray());
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(trustStore);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp's sslSocketFactory needs exactly one X509TrustManager to pair with the
                // factory, so any other result is rejected.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // A null SecureRandom lets the SSLContext use its default source.
                sslContext.init(keyManagerFactory.getKeyManagers(), trustManagers, null);
                builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            } catch (Exception e) {
                Logger.e("RxHttpUtils ssl config error:" + e.getMessage());
                // Any failure in the TLS setup, checked or runtime, is logged and rethrown
                // unchecked with the original as its cause.
                throw new IllegalStateException("RxHttpUtils ssl config error", e);
            }
        }
    }
}
