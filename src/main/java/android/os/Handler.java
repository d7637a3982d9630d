/*
 * Delivers messages synchronously: sendMessage calls the overridable handleMessage directly on the
 * caller's thread and always reports success.
 */
package android.os;

public class Handler
{
  // --------------------------------------------------------------------------
  public void handleMessage(Message msg)
  {
    // Nothing      
  }

  // --------------------------------------------------------------------------
  final public Message obtainMessage()
  {
    return Message.obtain();
  }
  
  // --------------------------------------------------------------------------
  final public boolean sendMessage(Message msg)
  {
    // Delivered synchronously
    handleMessage(msg);
    
    // There is no queue, so delivery can neither fail nor be deferred.
    return true;
  }
}
