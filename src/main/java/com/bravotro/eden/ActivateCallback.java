package com.bravotro.eden;

/**
 * Callback that receives an activation status flag and a recommended channel string.
 */
public abstract interface ActivateCallback
{
  public abstract void setActivateStatus(boolean status);
  
  public abstract void setRecommendChannel(String channel);
}
