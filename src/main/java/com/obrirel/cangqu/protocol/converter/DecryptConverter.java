/*
 * Retrofit converter that reads response bodies as JSON into the requested type with Gson, and
 * writes request objects as Gson JSON bytes wrapped in JsonTypedOutput. The charset defaults to
 * UTF-8.
 */
package com.obrirel.cangqu.protocol.converter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class DecryptConverter implements Converter {
	private final Gson gson;
	private String charset;

	public DecryptConverter(Gson gson) {
		this(gson, "UTF-8");
	}

	public DecryptConverter(Gson gson, String charset) {
		this.gson = gson;
		this.charset = charset;
	}

	public Object fromBody(TypedInput body, Type type)
			throws ConversionException {
		String charset = this.charset;
		// A charset named in the response Content-Type takes precedence; otherwise
		// MimeUtil.parseCharset falls back to the configured charset.
		if (body.mimeType() != null) {
			charset = MimeUtil.parseCharset(body.mimeType(), charset);
		}

		InputStreamReader isr = null;

		try {
			isr = new InputStreamReader(body.in(), charset);

			return this.gson.fromJson(isr, type);
		} catch (IOException e) {
			// IO and parse failures are both wrapped in ConversionException, so Retrofit reports
			// them as conversion errors.
			throw new ConversionException(e);
		} catch (JsonParseException e) {
			throw new ConversionException(e);
		} finally {
			if (isr != null) {
				try {
					// Closing the reader in finally also closes the body stream, and any error on
					// close is ignored.
					isr.close();
				} catch (IOException localIOException1) {
				}
			}

		}

	}

	public TypedOutput toBody(Object object) {
		try {
			return new JsonTypedOutput(this.gson.toJson(object).getBytes(this.charset), this.charset);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name surfaces here as an AssertionError rather than as a checked
			// exception.
			throw new AssertionError(e);
		}
	}

}
