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
  private long lastTimestamp;
  private String activateType;
  private String cookie;

  ActivateRequest(String activateType, String cookie)
  {
    this.activateType = activateType;
    this.context = Eden.assist.getContext();
    this.cookie = cookie;
  }

  void activate()
  {
    String str1 = buildUrl();
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("Eden:net", "The URI is: " + str1);
    HttpClient localDefaultHttpClient = new DefaultHttpClient();
    HttpPost localHttpPost = new HttpPost(str1);
    if (!this.activateType.equals("new"))
      localHttpPost.setHeader("Cookie", this.cookie);
    localHttpPost.setEntity(buildRequestBody());
    List localList = Eden.assist.getChannels();
    Collections.shuffle(localList);
    int i = Eden.assist.getVersion();
    HttpResponse localHttpResponse = null;
    for (int j = 0; j < i + localList.size(); j++)
    {
      int k = 0;
      try
      {
        if (j >= Eden.assist.getVersion())
        {
          String str2 = (String)localList.get(j - i);
          int m;
          if (str2.contains(":"))
          {
            String[] arrayOfString = str2.split(":");
            String str3 = arrayOfString[0];
            m = Integer.valueOf(arrayOfString[1]).intValue();
            str2 = str3;
          }
          else
          {
            m = 3128;
          }
          HttpHost localHttpHost = new HttpHost(str2, m);
          localDefaultHttpClient.getParams().setParameter("http.route.default-proxy", localHttpHost);
        }
        localHttpResponse = localDefaultHttpClient.execute(localHttpPost);
        k = localHttpResponse.getStatusLine().getStatusCode();
      }
      catch (ClientProtocolException localClientProtocolException)
      {
        localClientProtocolException.printStackTrace();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      if ((k != 200) && (k != 400) && ((k < 500) || (k > 599)))
      {
        if ((Eden.assist != null) && (Eden.assist.isDebug()))
          Log.i("Eden:Service", "Remain retry activate times : " + (i + localList.size() - j));
      }
      else
        break;
    }
    saveBoolean("activate_status", false);
    if (localHttpResponse != null)
      handleResponse(localHttpResponse);
  }

  private String buildUrl()
  {
    EdenAssist localEdenAssist = Eden.assist;
    boolean bool = localEdenAssist.isEnabled();
    StringBuilder localStringBuilder = new StringBuilder();
    String str = localEdenAssist.getHost();
    int i;
    if (localEdenAssist.isEnabled())
      i = localEdenAssist.getHttpsPort();
    else
      i = localEdenAssist.getHttpPort();
    if (bool)
      localStringBuilder.append("https://");
    else
      localStringBuilder.append("http://");
    int j = str.indexOf('/');
    if (j == -1)
    {
      localStringBuilder.append(str).append(":").append(i);
    }
    else
    {
      String str2 = str.substring(0, j);
      localStringBuilder.append(str2).append(":").append(i).append(str.substring(j));
    }
    localStringBuilder.append("/auth/activate");
    String str1 = localStringBuilder.toString();
    return str1;
  }

  private String hashString(String paramString)
  {
    return Md5Util.md5Hex(paramString);
  }

  private void handleResponse(HttpResponse paramHttpResponse)
  {
    int i = paramHttpResponse.getStatusLine().getStatusCode();
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("Eden", "statusCode: " + i);
    if (i == 200)
    {
      HttpEntity localHttpEntity = paramHttpResponse.getEntity();
      try
      {
        InputStream localInputStream = localHttpEntity.getContent();
        BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream, "utf-8"));
        StringBuffer localStringBuffer = new StringBuffer();
        while (true)
        {
          String str1 = localBufferedReader.readLine();
          if (str1 == null)
            break;
          localStringBuffer.append(str1);
        }
        JSONObject localJSONObject = new JSONObject(localStringBuffer.toString());
        int j = localJSONObject.getInt("error_code");
        if ((Eden.assist != null) && (Eden.assist.isDebug()))
          Log.i("Eden", "errorCode: " + j);
        if (j == 1000)
        {
          Eden.assist.init();
          return;
        }
        if (j == 0)
        {
          Header localHeader = paramHttpResponse.getFirstHeader("Set-Cookie");
          if (localHeader != null)
          {
            saveString("token", localHeader.getValue());
            if (!localJSONObject.isNull("recommend_channel"))
            {
              String str2 = localJSONObject.getString("recommend_channel");
              saveString("recommend_channel", str2);
            }
          }
          saveBoolean("activate_status", true);
        }
      }
      catch (IllegalStateException localIllegalStateException)
      {
        localIllegalStateException.printStackTrace();
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
      }
    }
  }

  void saveString(String paramString1, String paramString2)
  {
    SharedPreferences.Editor localEditor = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", 0).edit();
    localEditor.putString(paramString1, paramString2);
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("EdenSava", paramString1 + ":  " + paramString2);
    localEditor.commit();
  }

  void saveBoolean(String paramString, boolean paramBoolean)
  {
    SharedPreferences.Editor localEditor = Eden.assist.getContext().getSharedPreferences("token_recommendchannel", 0).edit();
    localEditor.putBoolean(paramString, paramBoolean);
    if ((Eden.assist != null) && (Eden.assist.isDebug()))
      Log.i("EdenSava", paramString + ":  " + paramBoolean);
    localEditor.commit();
  }

  // Returns the given values and appends a checksum of the signed values to the timestamp.
  private List<String> buildSignList(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
  {
    this.lastTimestamp /= 1000L;
    ArrayList localArrayList = new ArrayList();
    String[] arrayOfString1 = new String[] { paramString1, paramString2, paramString3, paramString4, paramString5, Long.toString(this.lastTimestamp) };
    int j = arrayOfString1.length;
    localArrayList.add(paramString1);
    String[] str1 = "".split(",");
    int k = str1.length;
    localArrayList.add(paramString2);
    StringBuffer localStringBuffer1 = new StringBuffer();
    int i = 0;
    while (i < j)
    {
      String str2 = arrayOfString1[i];
      if ((i & 0x1) == 0)
        localStringBuffer1.append(str2);
      else
        localStringBuffer1.append(reverseString(str2));
      String str3 = str1[(i % k)];
      StringBuffer localStringBuffer2 = new StringBuffer();
      for (int i1 = 0; i1 < "exampleden".length(); i1++)
        try
        {
          localStringBuffer2.append((char) (Integer.valueOf("exampleden".charAt(i1)).intValue() ^ Integer.valueOf(str3.charAt(i1)).intValue()));
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      localStringBuffer1.append(Long.toString(Long.valueOf(localStringBuffer2.toString()).longValue()));
      i++;
    }
    localArrayList.add(paramString3);
    String str4 = hashString(localStringBuffer1.toString());
    long l = 1L;
    for (int m = 0; m < str4.length(); m++)
      l = Integer.valueOf(str4.charAt(m)).intValue() * l % 1000000007L;
    localArrayList.add(paramString4);
    l %= 1000L;
    this.lastTimestamp = Long.valueOf(Long.toString(this.lastTimestamp) + String.format("", new Object[] { Long.valueOf(l) }));
    localArrayList.add(paramString5);
    return localArrayList;
  }

  private StringEntity buildRequestBody()
  {
    JSONObject localJSONObject = new JSONObject();
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    WindowManager localWindowManager = (WindowManager)this.context.getSystemService("window");
    double d1 = 0.0D;
    boolean bool = false;
    if ((localDisplayMetrics != null) && (localWindowManager != null))
    {
      localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
      d1 = Math.sqrt(localDisplayMetrics.heightPixels * localDisplayMetrics.heightPixels + localDisplayMetrics.widthPixels * localDisplayMetrics.widthPixels) / (160.0F * localDisplayMetrics.density);
      bool = true;
    }
    String str1 = this.context.getPackageName();
    this.lastTimestamp = System.currentTimeMillis();
    try
    {
      String str2 = Eden.assist.getAppId();
      String str3 = Eden.assist.getExtra();
      if (str3 == null)
        str3 = String.valueOf(this.context.getPackageManager().getPackageInfo(str1, 0).versionCode);
      List localList = buildSignList(str2, Eden.assist.getIdentifier(), Build.VERSION.RELEASE, Build.MODEL, UuidHelper.buildUuid(str2, str3, Eden.assist.getSecret(), Eden.assist.getIdentifier()));
      localJSONObject.put("app_name", (String)localList.get(0));
      localJSONObject.put("app_version", str3);
      localJSONObject.put("activate_type", this.activateType);

        localJSONObject.put("os_name", "android");
      localJSONObject.put("os_version", (String)localList.get(2));
      localJSONObject.put("device_info", (String)localList.get(3));
      if ((Eden.assist != null) && (Eden.assist.getSecret() != null))
        localJSONObject.put("channel_code", Eden.assist.getSecret());
      if ((Eden.assist != null) && (Eden.assist.getProductId() != null))
        localJSONObject.put("corp_2345_appid", Eden.assist.getProductId());
      if ((Eden.assist != null) && (Eden.assist.getSignature() != null))
        localJSONObject.put("", Eden.assist.getSignature());
      if ((Eden.assist != null) && (Eden.assist.getPaths() != null))
        for (PathInfo localPathInfo : Eden.assist.getPaths())
          localJSONObject.put(localPathInfo.getPath(), localPathInfo.getValue());
      try
      {
        String str4 = Eden.getAppKey();
        if (!TextUtils.isEmpty(str4))
          localJSONObject.put("imei", str4.trim());
        localJSONObject.put("simid", Eden.getChannelId());
        localJSONObject.put("", Eden.getUserId());
      }
      catch (SecurityException localSecurityException)
      {
        localSecurityException.printStackTrace();
        localJSONObject.put("imei", "");
        localJSONObject.put("simid", "");
        localJSONObject.put("", "");
      }
      catch (NullPointerException localNullPointerException)
      {
        localNullPointerException.printStackTrace();
        localJSONObject.put("imei", "");
        localJSONObject.put("simid", "");
        localJSONObject.put("", "");
      }
      localJSONObject.put("locale", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
      localJSONObject.put("manufacturer", Build.MANUFACTURER);
      localJSONObject.put("api_level", Build.VERSION.SDK_INT);
      localJSONObject.put("wifi", NetworkInfo2.getWifiStatus(this.context));
      localJSONObject.put("timestamp", this.lastTimestamp);
      if (bool)
      {
        localJSONObject.put("resolution", localDisplayMetrics.heightPixels + "*" + localDisplayMetrics.widthPixels);
        localJSONObject.put("dpi", localDisplayMetrics.densityDpi);
        localJSONObject.put("physical_size", String.format("", new Object[] { Double.valueOf(d1) }));
      }
      if ((Eden.assist != null) && (Eden.assist.getSource() != null))
        localJSONObject.put("recommend_channel", Eden.assist.getSource());
        
      if ((Eden.assist != null) && (Eden.assist.getAppName() != null))
        localJSONObject.put("product_category", Eden.assist.getAppName());
      localJSONObject.put("", Eden.assist.isTestMode());
      localJSONObject.put("identifier", (String)localList.get(1));
      localJSONObject.put("random_uuid", (String)localList.get(4));
      if ((Eden.assist != null) && (Eden.assist.isDebug()))
        Log.i("Eden:httpBody", localJSONObject.toString());
      StringEntity localStringEntity = new StringEntity(localJSONObject.toString(), "UTF-8");
      return localStringEntity;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
    }
    return null;
  }

  public String reverseString(String paramString)
  {
    return new StringBuffer(paramString).reverse().toString();
  }
}
