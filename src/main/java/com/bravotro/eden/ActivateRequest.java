/*
 * Sends one activation POST built from the shared Eden.assist settings and stores the outcome in
 * the private "token_recommendchannel" preferences. activate() gets the URL from buildUrl() and
 * the JSON body from buildRequestBody(), then repeats the request, first directly and then through
 * shuffled proxy hosts, until a status counts as final. It writes activate_status false before the
 * response is read, so the stored flag ends true only when handleResponse() sees status 200 with
 * error_code 0. Eden.assist must be set before construction, because the constructor reads its
 * context without a null check.
 */
package com.bravotro.eden;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

class ActivateRequest
{
  private Context context;
  /**
   * Holds the current time in milliseconds once the body is being built; buildSignList then turns
   * it into seconds and rewrites it before it is sent as "timestamp".
   */
  private long lastTimestamp;
  /**
   * Sent as activate_type; when it equals "new", activate() sends no Cookie header.
   */
  private String activateType;
  private String cookie;

  /**
   * Dereferences Eden.assist at once, so a null assist throws here, although later methods check
   * it for null.
   */
  ActivateRequest(String activateType, String cookie)
  {
    this.activateType = activateType;
    this.context = Eden.assist.getContext();
    this.cookie = cookie;
  }

  /**
   * Makes getVersion() direct attempts plus one per proxy. For example, with getVersion() 2 and
   * proxies "a:8080" and "b", attempts 0 and 1 go direct, and attempts 2 and 3 use the two proxies
   * in shuffled order, with "b" on port 3128.
   */
  void activate()
  {
    String url = buildUrl();
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("Eden:net", "The URI is: " + url);
    HttpClient httpClient = new DefaultHttpClient();
    HttpPost httpPost = new HttpPost(url);
    if (!this.activateType.equals("new"))
      httpPost.setHeader("Cookie", this.cookie);
    httpPost.setEntity(buildRequestBody());
    List<String> proxies = Eden.assist.getChannels();
    // Shuffles the list object that getChannels() returns, so the proxies are tried in a random
    // order on each call.
    Collections.shuffle(proxies);
    int directTries = Eden.assist.getVersion();
    HttpResponse response = null;
    for (int attempt = 0; attempt < directTries + proxies.size(); attempt++)
    {
      int statusCode = 0;
      try
      {
        // An attempt whose index is at or past the direct-try count uses the proxy at that index
        // minus the direct-try count; a host without a colon gets port 3128.
        if (attempt >= Eden.assist.getVersion())
        {
          String proxyHost = proxies.get(attempt - directTries);
          int proxyPort;
          if (proxyHost.contains(":"))
          {
            String[] hostAndPort = proxyHost.split(":");
            proxyHost = hostAndPort[0];
            proxyPort = Integer.parseInt(hostAndPort[1]);
          }
          else
          {
            proxyPort = 3128;
          }
          HttpHost proxy = new HttpHost(proxyHost, proxyPort);
          // The route is set on the one shared client, so each proxy attempt replaces the proxy
          // set before it.
          httpClient.getParams().setParameter("http.route.default-proxy", proxy);
        }
        // If execute throws, statusCode stays 0 and that counts as retryable; response keeps the
        // last result an execute call returned.
        response = httpClient.execute(httpPost);
        statusCode = response.getStatusLine().getStatusCode();
      }
      catch (ClientProtocolException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Stops on 200, 400 or any code from 500 to 599; every other code, including 0 after an
      // exception, tries again. For example, 404 retries and 503 stops.
      if ((statusCode != 200) && (statusCode != 400) && ((statusCode < 500) || (statusCode > 599)))
      {
        if ((Eden.assist != null) && (Eden.assist.isDebug()))
          Log.i("Eden:Service", "Remain retry activate times : " + (directTries + proxies.size() - attempt));
      }
      else
        break;
    }
    // Cleared before the response is parsed, so a failed attempt, a non-200 status or an
    // unparsable body leaves the flag false.
    saveBoolean("activate_status", false);
    // response is null only when no execute call returned, and then nothing is parsed.
    if (response != null)
      handleResponse(response);
  }

  private String buildUrl()
  {
    EdenAssist assist = Eden.assist;
    boolean https = assist.isEnabled();
    StringBuilder url = new StringBuilder();
    String host = assist.getHost();
    int port;
    if (assist.isEnabled())
      port = assist.getHttpsPort();
    else
      port = assist.getHttpPort();
    if (https)
      url.append("https://");
    else
      url.append("http://");
    int slash = host.indexOf('/');
    if (slash == -1)
    {
      url.append(host).append(":").append(port);
    }
    else
    {
      url.append(host.substring(0, slash)).append(":").append(port).append(host.substring(slash));
    }
    url.append("/auth/activate");
    return url.toString();
  }

  private String hashString(String value)
  {
    return Md5Util.md5Hex(value);
  }

  /**
   * Parses only status 200; any other code is just logged.
   */
  private void handleResponse(HttpResponse response)
  {
    int statusCode = response.getStatusLine().getStatusCode();
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("Eden", "statusCode: " + statusCode);
    if (statusCode == 200)
    {
      HttpEntity entity = response.getEntity();
      try
      {
        InputStream content = entity.getContent();
        // Reads the whole body as UTF-8 and joins the lines without newlines before the JSON
        // parse.
        BufferedReader reader = new BufferedReader(new InputStreamReader(content, "utf-8"));
        StringBuffer body = new StringBuffer();
        while (true)
        {
          String line = reader.readLine();
          if (line == null)
            break;
          body.append(line);
        }
        JSONObject json = new JSONObject(body.toString());
        int errorCode = json.getInt("error_code");
        if ((Eden.assist != null) && (Eden.assist.isDebug()))
          Log.i("Eden", "errorCode: " + errorCode);
        // error_code 1000 calls init() on the assist and returns, so activate_status stays false.
        if (errorCode == 1000)
        {
          Eden.assist.init();
          return;
        }
        if (errorCode == 0)
        {
          // The token and recommend_channel are saved only when a Set-Cookie header exists, but
          // error_code 0 sets the status true either way.
          Header cookieHeader = response.getFirstHeader("Set-Cookie");
          if (cookieHeader != null)
          {
            saveString("token", cookieHeader.getValue());
            if (!json.isNull("recommend_channel"))
            {
              saveString("recommend_channel", json.getString("recommend_channel"));
            }
          }
          saveBoolean("activate_status", true);
        }
      }
      catch (IllegalStateException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Writes synchronously with commit() to the same preferences file that saveBoolean uses;
   * Eden.assist is dereferenced before its null check, so it must be set.
   */
  void saveString(String key, String value)
  {
    SharedPreferences.Editor editor = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).edit();
    editor.putString(key, value);
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("EdenSava", key + ":  " + value);
    editor.commit();
  }

  void saveBoolean(String key, boolean value)
  {
    SharedPreferences.Editor editor = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE).edit();
    editor.putBoolean(key, value);
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("EdenSava", key + ":  " + value);
    editor.commit();
  }

  // Returns the given values and appends a checksum of the signed values to the timestamp.
  private List<String> buildSignList(String appName, String identifier, String osVersion, String deviceInfo, String randomUuid)
  {
    // Turns the milliseconds set by buildRequestBody into seconds, so this method must run only
    // once for each body.
    this.lastTimestamp /= 1000L;
    // Holds appName, identifier, osVersion, deviceInfo and randomUuid in that order, and
    // buildRequestBody reads them by index 0 to 4.
    List<String> values = new ArrayList<>();
    String[] signed = new String[] { appName, identifier, osVersion, deviceInfo, randomUuid, Long.toString(this.lastTimestamp) };
    int signedCount = signed.length;
    values.add(appName);
    String[] keys = "".split(",");
    int keyCount = keys.length;
    values.add(identifier);
    StringBuffer checksumSource = new StringBuffer();
    int index = 0;
    while (index < signedCount)
    {
      String value = signed[index];
      // Values at even positions are appended as given and those at odd positions reversed; for
      // example, "abc" at index 1 adds "cba".
      if ((index & 0x1) == 0)
        checksumSource.append(value);
      else
        checksumSource.append(reverseString(value));
      String key = keys[(index % keyCount)];
      StringBuffer mixed = new StringBuffer();
      for (int c = 0; c < "exampleden".length(); c++)
        try
        {
          mixed.append((char) ("exampleden".charAt(c) ^ key.charAt(c)));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      checksumSource.append(Long.toString(Long.parseLong(mixed.toString())));
      index++;
    }
    values.add(osVersion);
    String hash = hashString(checksumSource.toString());
    // The checksum is the product of the hash's character codes modulo 1000000007, which keeps it
    // inside a long. It is then cut to its last three decimal digits.
    long checksum = 1L;
    for (int c = 0; c < hash.length(); c++)
      checksum = hash.charAt(c) * checksum % 1000000007L;
    values.add(deviceInfo);
    checksum %= 1000L;
    this.lastTimestamp = Long.parseLong(Long.toString(this.lastTimestamp) + String.format("", checksum));
    values.add(randomUuid);
    return values;
  }

  /**
   * Returns null if the JSON build, the UTF-8 encoding or the package lookup throws.
   */
  private StringEntity buildRequestBody()
  {
    JSONObject body = new JSONObject();
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
    double screenInches = 0.0D;
    boolean hasMetrics = false;
    if ((metrics != null) && (windowManager != null))
    {
      windowManager.getDefaultDisplay().getMetrics(metrics);
      // Divides the diagonal in pixels by 160 times density; for example, 1080x1920 at density 3
      // gives about 2203 / 480, roughly 4.59 inches.
      screenInches = Math.sqrt(metrics.heightPixels * metrics.heightPixels + metrics.widthPixels * metrics.widthPixels) / (160.0F * metrics.density);
      hasMetrics = true;
    }
    String packageName = this.context.getPackageName();
    // Must be set before buildSignList is called, since that method reads and rewrites this value.
    this.lastTimestamp = System.currentTimeMillis();
    try
    {
      String appId = Eden.assist.getAppId();
      String appVersion = Eden.assist.getExtra();
      // When getExtra() is null, the installed package's versionCode is sent as app_version.
      if (appVersion == null)
        appVersion = String.valueOf(this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
      // The UUID comes only from appId, app version, secret and identifier, so the same inputs
      // give the same random_uuid on every call.
      List<String> signList = buildSignList(appId, Eden.assist.getIdentifier(), Build.VERSION.RELEASE, Build.MODEL, UuidHelper.buildUuid(appId, appVersion, Eden.assist.getSecret(), Eden.assist.getIdentifier()));
      body.put("app_name", signList.get(0));
      body.put("app_version", appVersion);
      body.put("activate_type", this.activateType);

        body.put("os_name", "android");
      body.put("os_version", signList.get(2));
      body.put("device_info", signList.get(3));
      if ((Eden.assist != null) && (Eden.assist.getSecret() != null))
        body.put("channel_code", Eden.assist.getSecret());
      if ((Eden.assist != null) && (Eden.assist.getProductId() != null))
        body.put("corp_2345_appid", Eden.assist.getProductId());
      if ((Eden.assist != null) && (Eden.assist.getSignature() != null))
        body.put("", Eden.assist.getSignature());
      if ((Eden.assist != null) && (Eden.assist.getPaths() != null))
        for (PathInfo pathInfo : Eden.assist.getPaths())
          body.put(pathInfo.getPath(), pathInfo.getValue());
      // If a device-id getter throws SecurityException or NullPointerException, those fields are
      // sent as empty strings and the body is still built.
      try
      {
        String appKey = Eden.getAppKey();
        if (!TextUtils.isEmpty(appKey))
          body.put("imei", appKey.trim());
        body.put("simid", Eden.getChannelId());
        body.put("", Eden.getUserId());
      }
      catch (SecurityException e)
      {
        e.printStackTrace();
        body.put("imei", "");
        body.put("simid", "");
        body.put("", "");
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
        body.put("imei", "");
        body.put("simid", "");
        body.put("", "");
      }
      body.put("locale", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
      body.put("manufacturer", Build.MANUFACTURER);
      body.put("api_level", Build.VERSION.SDK_INT);
      body.put("wifi", NetworkInfo2.getWifiStatus(this.context));
      // Sends the value as buildSignList left it, not the time in milliseconds.
      body.put("timestamp", this.lastTimestamp);
      // Resolution, dpi and physical size are added only when the window manager was available.
      if (hasMetrics)
      {
        body.put("resolution", metrics.heightPixels + "*" + metrics.widthPixels);
        body.put("dpi", metrics.densityDpi);
        body.put("physical_size", String.format("", screenInches));
      }
      if ((Eden.assist != null) && (Eden.assist.getSource() != null))
        body.put("recommend_channel", Eden.assist.getSource());
        
      if ((Eden.assist != null) && (Eden.assist.getAppName() != null))
        body.put("product_category", Eden.assist.getAppName());
      body.put("", Eden.assist.isTestMode());
      body.put("identifier", signList.get(1));
      body.put("random_uuid", signList.get(4));
      if ((Eden.assist != null) && (Eden.assist.isDebug()))
        Log.i("Eden:httpBody", body.toString());
      return new StringEntity(body.toString(), "UTF-8");
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * buildSignList uses this for the values at odd positions.
   */
  public String reverseString(String value)
  {
    return new StringBuffer(value).reverse().toString();
  }
}
