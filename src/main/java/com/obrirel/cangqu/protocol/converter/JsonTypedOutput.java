/*
 * Request body that holds JSON already encoded to bytes and reports their length and a JSON mime
 * type naming the charset.
 */
package com.obrirel.cangqu.protocol.converter;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

class JsonTypedOutput implements TypedOutput
{
	private final byte[] jsonBytes;
	private final String mimeType;

	JsonTypedOutput(byte[] jsonBytes, String encode)
	{
		this.jsonBytes = jsonBytes;
		// For example, an encode value of UTF-8 gives application/json; charset=UTF-8.
		this.mimeType = String.format("application/json; charset=%s", new Object[] { encode });
	}

	public String fileName()
	{
		// Returns no file name because the body is not sent as a file part.
		return null;
	}

	public long length()
	{
		return this.jsonBytes.length;
	}

	public String mimeType()
	{
		return this.mimeType;
	}

	public void writeTo(OutputStream out)
			throws IOException
	{
		out.write(this.jsonBytes);
	}
}
