package android.util;

public class Log
{
  // --------------------------------------------------------------------------
  public static int w(String tag, String msg)
  {
    // No log stuff. can be the place to add custom logging
    return 0;
  }

}
