/*
 * Builds and sends one multipart/form-data POST. The constructor connects and wraps the request
 * body in a PrintWriter, and each addFormField writes one part framed by the shared boundary.
 * finish writes the closing delimiter, checks the status and reads the reply. Calls must come in
 * that order, with finish only once, because it closes the writer and disconnects.
 */
package com.zalmerex.rtlexam.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds one multipart/form-data POST request: the constructor opens the connection, addFormField
 * writes text fields, and finish sends the closing boundary and returns the reply's lines.
 */
public class MultipartUtility {
    /**
     * Multipart framing uses CRLF line ends regardless of the platform's line separator.
     */
    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final HttpURLConnection httpConn;
    private final String charset;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    /**
     * Opens a POST connection to requestURL with a random boundary. Field text is encoded with
     * charset.
     */
    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // Removing the hyphens from a UUID's 36 characters leaves 32 hex digits, so every boundary
        // is 36 characters long: four dashes followed by those digits.
        boundary = "----" + UUID.randomUUID().toString().replace("-", "");

        URL url = new URL(requestURL);
        httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream connects, so an unreachable URL fails here, inside the
        // constructor.
        outputStream = httpConn.getOutputStream();
        // Autoflush acts only on println, printf and format, never on append, so addFormField
        // flushes by hand.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    /**
     * Adds one text part named name with body value.
     */
    public void addFormField(String name, String value) {
        // Each part is "--" plus the boundary, its headers, a blank line, then the value and CRLF.
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"")
                .append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        writer.append(LINE_FEED);
        // The value goes out as is, encoded with the charset given to the constructor.
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }

    /**
     * Same as addFormField.
     */
    public void addFormField2(String name, String value) {
        addFormField(name, value);
    }

    /**
     * Writes the closing boundary and sends the request. Returns the reply's lines when the status
     * is HTTP_OK, otherwise throws IOException. The connection is disconnected either way.
     */
    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<String>();
        try {
            // The "--" after the boundary marks the last part and tells the server the body has
            // ended.
            writer.append("--").append(boundary).append("--").append(LINE_FEED);
            // PrintWriter hides write errors; checkError flushes and reports them.
            if (writer.checkError()) {
                throw new IOException("Failed to write the request body");
            }
            // Closing the writer completes the request body, which must be whole before the status
            // is read.
            writer.close();

            // getResponseCode sends the request if it has not gone yet and blocks until the status
            // line arrives.
            int status = httpConn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(httpConn.getInputStream(), charset));
            try {
                String line;
                // readLine drops line ends, so the list holds one entry per reply line and stays
                // empty for an empty reply.
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            } finally {
                reader.close();
            }
        } finally {
            // In finally, so disconnect runs on success and on every exception thrown above.
            httpConn.disconnect();
        }
        return response;
    }
}
