package app.consent;

import org.json.JSONObject;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The state of ConfigLoadTask's POST request: its parameters, connection, body and parsed answer.
 */
public class HttpClient {
    public String charset = "UTF-8";
    public StringBuilder sbParams;
    public URL urlObj;
    public HttpURLConnection conn;
    public String paramsString;
    public DataOutputStream outputStream;
    public StringBuilder result;
    public JSONObject jsonObject;
}
