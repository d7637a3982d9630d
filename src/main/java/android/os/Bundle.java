/*
 * Stores string, integer and double values under string keys in one shared map. Each key holds a
 * single value whatever its type, so putting an Integer under a key that held a String replaces
 * it.
 */
package android.os;

import java.util.HashMap;
import java.util.Map;

public class Bundle
{
  private Map<String, Object> m_map = new HashMap<String, Object>();
  
  // --------------------------------------------------------------------------
  public void putString(String key, String value)
  {
    m_map.put(key, value);
  }

  // --------------------------------------------------------------------------
  public String getString(String key)
  {
    // Returns null for a missing key; the cast throws ClassCastException if the key holds a
    // non-String.
    return (String) m_map.get(key);
  }
  
  // --------------------------------------------------------------------------
  public void putInt(String key, Integer value)
  {
    m_map.put(key, value);
  }

  // --------------------------------------------------------------------------
  public Integer getInt(String key)
  {
    // Returns Integer rather than int, so a missing key yields null and unboxing it at the call
    // site throws.
    return (Integer) m_map.get(key);
  }
  
  // --------------------------------------------------------------------------
  public void putDouble(String key, Double value)
  {
    m_map.put(key, value);
  }

  // --------------------------------------------------------------------------
  public Double getDouble(String key)
  {
    return (Double) m_map.get(key);
  }
}
