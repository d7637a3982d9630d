package android.support;

/**
 * Has no members of its own; it exists only as a type to throw and catch.
 */
public class InterruptedException extends Exception
{
  // Faking them all 
}
