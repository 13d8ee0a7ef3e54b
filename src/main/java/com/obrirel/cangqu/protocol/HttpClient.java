/*
 * Adapts Retrofit's Client interface onto an OkHttpClient, AES-encrypting outgoing byte-array
 * bodies and transforming responses according to an "etype" header. A call runs through execute:
 * encryptRequestBody may swap in an encrypted body, createRequest converts the request to OkHttp
 * form, parseResponse wraps the reply back into a Retrofit Response, and decryptResponseBody
 * replaces the body when etype is 1 (AES decrypt) or 3 (plain text checked for a logout result
 * code). Which keys are used depends on whether ProtocolManager holds a "cqkey" header. A result
 * code of -1 or -2 posts to a Handler that clears the session, broadcasts a close action and opens
 * the login screen through the Context stored statically by the Context constructor.
 */
package com.obrirel.cangqu.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.MainLoginActivity;
import com.obrirel.cangqu.utils.AESUtils;
import com.obrirel.cangqu.utils.Base64Decoder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okio.BufferedSink;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import com.obrirel.cangqu.protocol.mode.User;

class HttpClient implements Client {

    /**
     * Both timeouts are 30 000 ms and are applied only to clients built by the
     * generateDefaultOkHttp overloads; a client passed in directly keeps its own settings.
     */
    static final int CONNECT_TIMEOUT_MILLIS = 30 * 1000;
    static final int READ_TIMEOUT_MILLIS = 30 * 1000;
    /**
     * 加密方式
     */
    static final String E_TYPE = "etype";

    private final OkHttpClient client;

    public HttpClient() {
        this(generateDefaultOkHttp());
    }

    /**
     * Only this constructor records a Context in the static mContext, which the logout path needs
     * for its broadcast and for starting the login activity.
     */
    public HttpClient(Context context) {
        this(generateDefaultOkHttp(context));
    }

    /**
     * A null client is rejected here, so execute never has to handle a missing client.
     */
    public HttpClient(OkHttpClient client) {
        if (client == null) throw new NullPointerException("client == null");
        this.client = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // encryptRequestBody returns null when the body is not a TypedByteArray or encryption
        // threw, and then the original request is sent. Likewise decryptResponseBody returns null
        // when no etype handling applies, and then the parsed response is returned as is.
        Request encryptedRequest = encryptRequestBody(request);
        Response response = parseResponse(
                client.newCall(createRequest(encryptedRequest != null ? encryptedRequest : request)).execute());
        Response decryptedResponse = decryptResponseBody(response);
        return decryptedResponse == null ? response : decryptedResponse;
    }

    static com.squareup.okhttp.Request createRequest(Request request) {
        RequestBody body = createRequestBody(request.getBody());
        // OkHttp 2.7 refuses a POST without a body; a call with no fields sends an empty one.
        if (body == null && com.squareup.okhttp.internal.http.HttpMethod.requiresRequestBody(request.getMethod())) {
            body = RequestBody.create(null, new byte[0]);
        }
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder() //
                .url(request.getUrl()) //
                .method(request.getMethod(), body);

        // Null header values are replaced by empty strings, because OkHttp's builder rejects a
        // null value.
        List<Header> headers = request.getHeaders();
        for (int i = 0, size = headers.size(); i < size; i++) {
            Header header = headers.get(i);
            String value = header.getValue();
            if (value == null) value = "";
            builder.addHeader(header.getName(), value);
        }
        return builder.build();

    }

    /**
     * The body streams from the TypedOutput only when OkHttp writes it, and it reports
     * output.length() so OkHttp can set Content-Length. A null output gives a null body.
     */
    private static RequestBody createRequestBody(final TypedOutput output) {
        if (output == null) return null;
        final MediaType type = MediaType.parse(output.mimeType());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return output.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                output.writeTo(sink.outputStream());
            }
        };
    }

    static Response parseResponse(com.squareup.okhttp.Response response) {
        return new Response(response.request().urlString(), response.code(), response.message(),
                createHeaders(response.headers()), createResponseBody(response));
    }

    private static List<Header> createHeaders(Headers headers) {
        int count = headers.size();
        List<Header> headerList = new ArrayList<Header>(count);
        for (int i = 0; i < count; i++) {
            headerList.add(new Header(headers.name(i), headers.value(i)));
        }
        return headerList;
    }

    private static TypedInput createResponseBody(final com.squareup.okhttp.Response response) {
        try {
            // Only a declared length of exactly 0 turns into a null Retrofit body; -1 (unknown
            // length) is still wrapped. An IOException here is logged and wrapping goes on.
            if (response.body().contentLength() == 0) return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new TypedInput() {

            @Override
            public String mimeType() {
                MediaType mediaType = response.body().contentType();
                return mediaType == null ? null : mediaType.toString();
            }

            @Override
            public long length() {
                long length = 0;
                try {
                    length = response.body().contentLength();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return length;
            }

            @Override
            public InputStream in() throws IOException {
                // Reads the live OkHttp body, so it can be consumed once; decryptResponseBody
                // buffers it fully before building its replacement.
                return response.body().byteStream();
            }
        };
    }

    private static OkHttpClient generateDefaultOkHttp() {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        client.setReadTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        return client;
    }

    private static Context mContext;

    /**
     * mContext is static, so it is shared by all instances and the last Context passed in is the
     * one used.
     */
    private static OkHttpClient generateDefaultOkHttp(Context context) {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        client.setReadTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        mContext = context;
        return client;
    }

    /**
     * Turns the body bytes into a String with the platform default charset, encrypts it with
     * getEncryptKey and re-encodes the result as UTF-8 under the original mime type; URL, method
     * and headers are copied. Any exception is logged and null is returned, so execute sends the
     * original body.
     */
    private Request encryptRequestBody(Request request) {
        TypedOutput body = request.getBody();
        if (body instanceof TypedByteArray) {
            byte[] bytes = ((TypedByteArray) body).getBytes();
            String content = new String(bytes, 0, bytes.length);

            try {
                byte[] encryptBytes = AESUtils.encrypt(content, getEncryptKey()).getBytes("UTF-8");
                TypedByteArray typedByteArrayNew = new TypedByteArray(body.mimeType(), encryptBytes);
                return new Request(request.getMethod(), request.getUrl(), request.getHeaders(), typedByteArrayNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

	/**
	 * With no "cqkey" header, decryption and encryption both use ProtocolManager's encrypt key as
	 * stored. Once "cqkey" is set, decryption uses the Base64-decoded userSecret while
	 * getEncryptKey uses the Base64-decoded encrypt key.
	 */
	private String getDecryptKey(String content) {
		String result = null;
		if (TextUtils.isEmpty(ProtocolManager.getInstance().getHeader("cqkey"))) {
			result = ProtocolManager.getInstance().getEncryptKey();
		} else {
			result = Base64Decoder.decode(ProtocolManager.getInstance().userSecret);
		}

        return result;
    }

    private String getEncryptKey() {
        String result = null;
        if (TextUtils.isEmpty(ProtocolManager.getInstance().getHeader("cqkey"))) {
            result = ProtocolManager.getInstance().getEncryptKey();
        } else {
            result = Base64Decoder.decode(ProtocolManager.getInstance().getEncryptKey());
        }
        return result;
    }

	private Response decryptResponseBody(final Response response) {
		List<Header> headers = response.getHeaders();
		for (Header header : headers) {
			// The header name must match "etype" exactly, case included. The value goes through
			// Integer.parseInt, so a non-numeric value throws NumberFormatException out of
			// execute.
			if (header.getName().equals(E_TYPE)) {
				String etype = header.getValue();
				// Skips handling when etype is empty, the body is null or its length is 0; a
				// length of -1 still proceeds.
				if (!TextUtils.isEmpty(etype) && response.getBody() != null && response.getBody().length() != 0) {
					byte[] bytes = null;
					try {
						// The whole body is buffered in memory. On a read failure the returned
						// body throws that IOException when opened, so the error reaches Retrofit
						// when the body is converted rather than here.
						bytes = streamToBytes(response.getBody().in());
					} catch (IOException e) {
						e.printStackTrace();
						return failedResponse(response, e);
					}
					// 1 means AES decryption and 3 means pass-through plus an identity check. Any
					// other number leaves the switch, the loop breaks and null is returned.
					switch (Integer.parseInt(etype)) {
					case 1:
						if (bytes != null) {
							try {
								String content = new String(bytes, 0, bytes.length);
								Log.i("HttpClient", "AES解密前的内容 = [" + content + "]");
								String contentNew = AESUtils.decrypt(content, getDecryptKey(content));
								// The replacement reports the decrypted byte count as its length.
								final byte[] decrypted = contentNew.getBytes("UTF-8");
								// One stream instance is returned from every in() call, so the
								// body can be read a single time.
								final ByteArrayInputStream in = new ByteArrayInputStream(decrypted);
								Log.i("HttpClient", "AES解密后的内容长度 = [" + contentNew.length() + "]");
								return new Response(response.getUrl(), response.getStatus(), response.getReason(),
										response.getHeaders(), new TypedInput() {
											@Override
											public String mimeType() {
												String content = response.getBody().mimeType();
												return content == null ? null : content.toString();
											}

											@Override
											public long length() {
												return decrypted.length;
											}

											@Override
											public InputStream in() throws IOException {
												return in;
											}
										});

							} catch (Exception e) {
								e.printStackTrace();
								// Decryption failures are wrapped as an IOException and surface
								// only when the body is read.
								return failedResponse(response, new IOException("AES decrypt failed", e));
							}
						}
						break;
					case 3:
						String content = new String(bytes, 0, bytes.length);
						Log.i("devuser", "result length=" + content.length());
						// checkUserIdentity only posts a message, so logout happens later on the
						// Handler's thread while this response still goes back to the caller.
						checkUserIdentity(content);
						try {
							// The body is rebuilt from the buffered bytes because reading them
							// drained the original stream.
							final ByteArrayInputStream in = new ByteArrayInputStream(content.getBytes("UTF-8"));
							return new Response(response.getUrl(), response.getStatus(), response.getReason(),
									response.getHeaders(), new TypedInput() {
										@Override
										public String mimeType() {
											String content = response.getBody().mimeType();
											return content == null ? null : content.toString();
										}

										@Override
										public long length() {
											return response.getBody().length();
										}

										@Override
										public InputStream in() throws IOException {
											return in;
										}
									});
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						break;
					}

				}
				// 只处理第一个加密方式头
				break;
			}
		}

		return null;
	}

    /**
     * Keeps the original status, headers, mime type and length; only in() fails, by throwing the
     * given error.
     */
    private static Response failedResponse(final Response response, final IOException error) {
        return new Response(response.getUrl(), response.getStatus(), response.getReason(),
                response.getHeaders(), new TypedInput() {
                    @Override
                    public String mimeType() {
                        return response.getBody().mimeType();
                    }

                    @Override
                    public long length() {
                        return response.getBody().length();
                    }

                    @Override
                    public InputStream in() throws IOException {
                        throw error;
                    }
                });
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; a null stream gives an empty array. The
     * stream is not closed here.
     */
    static byte[] streamToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (is != null) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = is.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
        }
        return baos.toByteArray();
    }

    private Toast toast;

    /**
     * A single Toast is reused, so repeated messages replace its text instead of queuing new
     * toasts.
     */
    final void showTextToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(CangquApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    String message;
    /**
     * Set on the first logout and never reset in this class, so each instance runs the logout
     * sequence at most once.
     */
    boolean isExit=false;


    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs
     * this HttpClient. For what == 1 it shows the message and drops the "cqkey" header and
     * userSecret, so later requests take the unkeyed key path. It then clears the session,
     * broadcasts and opens the login screen.
     */
    Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

	    switch (msg.what) {
	    case 1:
	    	if (message!=null) {
                if (!isExit) {
                    isExit = true;
                    showTextToast(message);
                	ProtocolManager.getInstance().removeHeader("cqkey");
                	ProtocolManager.getInstance().userSecret="";
                    UserSession.getInstance().clear();
                    UserSession.getInstance().setUser((User) null);
                    sendCloseActivityBroadcast();
                    goToLoginActivity();
                }
            }
        break;
		}
	    super.handleMessage(msg);
		}
	};

    /**
     * Sends a broadcast with action "closeCangquActivity" through the static Context; this
     * requires the Context constructor to have run.
     */
    public void sendCloseActivityBroadcast() {
        Intent intent = new Intent();
        intent.setAction("closeCangquActivity");
        mContext.sendBroadcast(intent);
    }

    /**
     * Starts MainLoginActivity with checkUpdate set to true and then finishes the stored Context.
     * That Context must be an Activity, or the cast throws ClassCastException.
     */
    final void goToLoginActivity() {
        Intent intent = new Intent(mContext, MainLoginActivity.class);
        intent.putExtra("checkUpdate", true);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * Needs a JSON object holding an int "resultCode" and a "message". Non-JSON text or a missing
     * key throws JSONException, which is logged and ignored. The message field is written before
     * the code is checked, and codes other than -1 and -2 post nothing.
     */
    private void checkUserIdentity(String result) {
        try {
            JSONObject ret = new JSONObject(result);
            int resultCode = ret.getInt("resultCode");
            message = ret.getString("message");
            if (message != null) {
                Message msg = new Message();
                // -1、-2 均触发退出登录
                switch (resultCode) {
                    case -1:
                        msg.what = 1;
                        myHandler.sendMessage(msg);
                        break;
                    case -2:
                        msg.what = 1;
                        myHandler.sendMessage(msg);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
