package android.os;

/**
 * Carries nothing yet: Handler hands it from obtainMessage to handleMessage.
 */
public class Message
{
  // --------------------------------------------------------------------------
  public static Message obtain()
  {
    return new Message();
  }
}
