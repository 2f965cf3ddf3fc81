/*
 * Formats the MD5 hex of the four concatenated inputs as a UUID-style string in groups of 8, 4, 4,
 * 4 and 12 characters, so equal inputs always give the same result; md5Hex must return at least 32
 * characters or substring throws.
 */
package com.bravotro.eden;

class UuidHelper
{
  static String buildUuid(String appId, String appVersion, String secret, String identifier)
  {
    String hash = Md5Util.md5Hex(appId + appVersion + secret + identifier);
    StringBuilder uuid = new StringBuilder();
    uuid.append(hash.substring(0, 8)).append("-");
    uuid.append(hash.substring(8, 12)).append("-");
    uuid.append(hash.substring(12, 16)).append("-");
    uuid.append(hash.substring(16, 20)).append("-");
    uuid.append(hash.substring(20, 32));
    return uuid.toString();
  }
}
