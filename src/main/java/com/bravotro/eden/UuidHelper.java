package com.bravotro.eden;

class UuidHelper
{
  static String buildUuid(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    String str = Md5Util.md5Hex(paramString1 + paramString2 + paramString3 + paramString4);
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(str.substring(0, 8)).append("-");
    localStringBuilder.append(str.substring(8, 12)).append("-");
    localStringBuilder.append(str.substring(12, 16)).append("-");
    localStringBuilder.append(str.substring(16, 20)).append("-");
    localStringBuilder.append(str.substring(20, 32));
    return localStringBuilder.toString();
  }
}
